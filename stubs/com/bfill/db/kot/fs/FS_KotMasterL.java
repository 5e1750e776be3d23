// Replacement for the maker's class FS_KotMasterL (not available): reads KOT masters from the store.
package com.bfill.db.kot.fs;

import com.bfill.db.models.restro.RestroKotMaster;
import com.bfill.fs.utils.FSData;

import java.util.ArrayList;

public class FS_KotMasterL {

    public ArrayList<RestroKotMaster> getPending(String tableId) {
        ArrayList<RestroKotMaster> list = FSData.list("RESTRO_KOT_MASTER", RestroKotMaster.class);
        list.removeIf(m -> !m.getTableId().equals(tableId) || !m.getKotStatus().equals("P"));
        return list;
    }
}
