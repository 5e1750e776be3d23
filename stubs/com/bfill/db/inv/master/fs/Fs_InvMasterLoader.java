// Replacement for the maker's class Fs_InvMasterLoader (not available): reads one item straight from the store.
package com.bfill.db.inv.master.fs;

import com.bfill.db.models.inv.InvMaster;
import com.bfill.fs.utils.FSData;

public class Fs_InvMasterLoader {

    public InvMaster getMaster(String id) {
        InvMaster item = FSData.get("RESTRO_ITEM_MASTER", id, InvMaster.class);
        return item == null ? new InvMaster() : item;
    }
}
