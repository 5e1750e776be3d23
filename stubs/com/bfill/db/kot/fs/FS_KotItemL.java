// Replacement for the maker's class FS_KotItemL (not available): reads KOT items from the store.
package com.bfill.db.kot.fs;

import com.bfill.db.models.restro.RestroKotItem;
import com.bfill.fs.utils.FSData;

import java.util.ArrayList;

public class FS_KotItemL {

    public ArrayList<RestroKotItem> getByMasterId(String masterId) {
        ArrayList<RestroKotItem> list = FSData.list("RESTRO_KOT_ITEMS", RestroKotItem.class);
        list.removeIf(i -> !i.getKotMasterId().equals(masterId));
        return list;
    }
}
