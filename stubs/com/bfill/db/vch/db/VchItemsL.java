// Replacement for the maker's class VchItemsL (not available): reads an invoice's items from the local database.
package com.bfill.db.vch.db;

import com.bfill.db.models.vch.VchItem;
import com.bfill.db.models.xtra.AppData;

import java.util.ArrayList;

public class VchItemsL {

    public ArrayList<VchItem> getItemsByMaster(String masterId) {
        ArrayList<VchItem> list = new ArrayList<>(AppData.vchItems);
        list.removeIf(i -> !i.getMasterId().equals(masterId));
        return list;
    }
}
