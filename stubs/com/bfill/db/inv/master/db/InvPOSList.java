// Replacement for the maker's class InvPOSList (not available): finds items by code, else by name, for the counter.
package com.bfill.db.inv.master.db;

import com.bfill.db.models.inv.InvMaster;

import java.util.ArrayList;

public class InvPOSList {

    public ArrayList<InvMaster> getItemsWithCodeOrName(String text) {
        InvMinList items = new InvMinList();
        ArrayList<InvMaster> byCode = items.filter(i -> i.getItemCode().equalsIgnoreCase(text));
        return byCode.isEmpty() ? items.filter(i -> i.getItemName().toUpperCase().contains(text)) : byCode;
    }
}
