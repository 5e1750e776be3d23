// Replacement for the maker's class FS_VchMasterUpdatr (not available): writes invoice masters to the store.
package com.bfill.db.pos.fs;

import com.bfill.db.models.vch.VchMaster;
import com.bfill.fs.utils.FSData;

public class FS_VchMasterUpdatr {

    public String insert(VchMaster master) {
        return FSData.create("RESTRO_VCH_MASTER", master);
    }

    public boolean update(VchMaster master) {
        return !master.getId().isEmpty() && FSData.put("RESTRO_VCH_MASTER", master.getId(), master) > 0;
    }
}
