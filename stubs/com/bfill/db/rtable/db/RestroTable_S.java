// Replacement for the maker's class RestroTable_S (not available): writes a table into the local database.
package com.bfill.db.rtable.db;

import com.bfill.db.models.restro.RestroTable;
import com.bfill.db.models.xtra.AppData;

import java.util.ArrayList;

public class RestroTable_S {

    public void update(RestroTable table) {
        ArrayList<RestroTable> list = new ArrayList<>(AppData.tables);
        list.replaceAll(t -> t.getId().equals(table.getId()) ? table : t);
        AppData.tables = list;
    }
}
