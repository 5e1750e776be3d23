// Replacement for the maker's class FS_VchItemUpdatr (not available): writes invoice items to the store.
package com.bfill.db.pos.fs;

import com.bfill.db.models.vch.VchItem;
import com.bfill.fs.utils.FSData;

import java.util.ArrayList;

public class FS_VchItemUpdatr {

    public String insert1(VchItem item) {
        return FSData.create("RESTRO_VCH_ITEMS", item);
    }

    public long update(VchItem item) {
        return FSData.put("RESTRO_VCH_ITEMS", item.getId(), item);
    }

    public boolean insertAll(ArrayList<VchItem> items) {
        for (VchItem item : items) {
            item.setId(insert1(item));
        }
        return true;
    }
}
