// Replacement for the maker's class RestroTable_Loader (not available): reads the tables from the local database.
package com.bfill.db.rtable.db;

import com.bfill.db.models.restro.RestroTable;
import com.bfill.db.models.xtra.AppData;

import java.util.ArrayList;

public class RestroTable_Loader {

    public ArrayList<RestroTable> getTables() {
        return new ArrayList<>(AppData.tables);
    }

    public ArrayList<RestroTable> getByType(String type) {
        ArrayList<RestroTable> list = getTables();
        list.removeIf(t -> !t.getTblType().equals(type));
        return list;
    }
}
