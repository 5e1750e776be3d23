// Replacement for the maker's class PullRestroTable (not available): pulls the tables and publishes them when they changed.
package com.bfill.db.pull;

import com.bfill.db.models.restro.RestroTable;
import com.bfill.db.models.xtra.AppData;
import com.bfill.db.rx.Rx_RestroTable;
import com.bfill.fs.utils.FSData;
import com.google.gson.Gson;

import java.util.ArrayList;

public class PullRestroTable {

    static String held = "";

    public static synchronized void pull() {
        ArrayList<RestroTable> tables = FSData.list("RESTRO_TABLES", RestroTable.class);
        AppData.tables = tables;
        String json = new Gson().toJson(tables);
        if (json.equals(held)) {
            return;
        }
        held = json;
        Rx_RestroTable.get().getTables().onNext(tables);
    }
}
