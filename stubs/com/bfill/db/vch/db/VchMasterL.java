// Replacement for the maker's class VchMasterL (not available): reads an invoice master from the local database.
package com.bfill.db.vch.db;

import com.bfill.db.models.vch.VchMaster;
import com.bfill.db.models.xtra.AppData;

public class VchMasterL {

    public VchMaster getMaster(String id) {
        for (VchMaster m : AppData.vchMasters) {
            if (m.getId().equals(id)) {
                return m;
            }
        }
        return new VchMaster();
    }
}
