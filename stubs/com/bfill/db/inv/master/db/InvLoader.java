// Replacement for the maker's class InvLoader (not available): reads one item from the local database.
package com.bfill.db.inv.master.db;

import com.bfill.db.models.inv.InvMaster;
import com.bfill.db.models.xtra.AppData;

public class InvLoader {

    // an empty item (id "") when the database has no such item
    public InvMaster getInventory(String id) {
        for (InvMaster item : AppData.items) {
            if (item.getId().equals(id)) {
                return item;
            }
        }
        return new InvMaster();
    }
}
