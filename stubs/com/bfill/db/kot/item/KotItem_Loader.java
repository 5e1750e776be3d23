// Replacement for the maker's class KotItem_Loader (not available): lists and sums KOT items of the local database.
package com.bfill.db.kot.item;

import com.bfill.db.models.restro.RestroKotItem;
import com.bfill.db.models.xtra.AppData;
import com.peasx.desktop.conf.Application;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class KotItem_Loader {

    ArrayList<RestroKotItem> list = new ArrayList<>();

    public KotItem_Loader load_Unbilled(String tableId) {
        String unbilled = Application.FS_COMPANY_ID + tableId + "0";
        list = new ArrayList<>(AppData.kotItems);
        list.removeIf(i -> !i.getIsBilled().equals(unbilled));
        return this;
    }

    // one row an item ordered between the two times: quantities and amount summed; billed = of the items billed (isBilled ends in 1)
    public KotItem_Loader summary(long from, long to) {
        Map<String, RestroKotItem> byItem = new LinkedHashMap<>();
        for (RestroKotItem i : AppData.kotItems) {
            if (i.getLongDate() < from || i.getLongDate() > to) {
                continue;
            }
            RestroKotItem sum = byItem.computeIfAbsent(i.getItemId(), id -> {
                RestroKotItem s = new RestroKotItem();
                s.setItemId(id);
                s.setItemName(i.getItemName());
                s.setPrice(i.getPrice());
                s.setUnit(i.getUnit());
                return s;
            });
            sum.setQntyOrdered(sum.getQntyOrdered() + i.getQntyBilled());
            if (i.getIsBilled().endsWith("1")) {
                sum.setQntyBilled(sum.getQntyBilled() + i.getQntyBilled());
            }
            sum.setQntyCanceled(sum.getQntyCanceled() + i.getQntyCanceled());
            sum.setAmount(sum.getAmount() + i.getAmount());
        }
        list = new ArrayList<>(byItem.values());
        return this;
    }

    public ArrayList<RestroKotItem> getMasters() {
        return list;
    }
}
