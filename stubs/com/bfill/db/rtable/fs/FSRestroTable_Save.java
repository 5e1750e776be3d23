// Replacement for the maker's class FSRestroTable_Save (not available): writes a table's status and amount to the store.
package com.bfill.db.rtable.fs;

import com.bfill.db.models.restro.RestroTable;
import com.bfill.fs.utils.FSData;

import java.util.Map;

public class FSRestroTable_Save {

    public long clearTable(String tableId) {
        return FSData.merge("RESTRO_TABLES", tableId, Map.of("status", "Empty", "currValue", 0, "invoiceId", ""));
    }

    public long setAsInvoiceCreated(String tableId, String invoiceId, double grandTotal) {
        return FSData.merge("RESTRO_TABLES", tableId, Map.of("status", "Invoice", "currValue", grandTotal, "invoiceId", invoiceId));
    }

    // raises (or, negative, lowers) the table's order amount; a table left with nothing is Empty
    public long addOrder(String tableId, double amount) {
        RestroTable table = FSData.get("RESTRO_TABLES", tableId, RestroTable.class);
        double value = table.getCurrValue() + amount;
        return FSData.merge("RESTRO_TABLES", tableId, Map.of("status", value > 0.001 ? "Order" : "Empty", "currValue", Math.max(value, 0)));
    }
}
