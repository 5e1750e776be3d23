// Replacement for the maker's class InvMinList (not available): lists items of the local database, with their closing stock.
package com.bfill.db.inv.master.db;

import com.bfill.db.models.inv.InvMaster;
import com.bfill.db.models.vch.VchItem;
import com.bfill.db.models.vch.VchMaster;
import com.bfill.db.models.xtra.AppData;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Predicate;

public class InvMinList {

    // the 25 items written last
    public ArrayList<InvMaster> latest() {
        ArrayList<InvMaster> list = all();
        list.sort(Comparator.comparingLong(InvMaster::getUpdateOn).reversed());
        return new ArrayList<>(list.subList(0, Math.min(25, list.size())));
    }

    public ArrayList<InvMaster> all() {
        return filter(i -> true);
    }

    public ArrayList<InvMaster> search(String text) {
        return filter(i -> i.getItemName().toUpperCase().contains(text) || i.getItemCode().toUpperCase().contains(text));
    }

    public ArrayList<InvMaster> byCategory(String categoryId) {
        return filter(i -> i.getCategoryId().equals(categoryId));
    }

    public ArrayList<InvMaster> byGroup(String groupId) {
        return filter(i -> i.getGroupId().equals(groupId));
    }

    // closing stock = opening quantity less the quantity sold on sale invoices; value per unit = opening rate
    ArrayList<InvMaster> filter(Predicate<InvMaster> keep) {
        Set<String> sales = new HashSet<>();
        for (VchMaster m : AppData.vchMasters) {
            if (m.getVchGroup() == 1) {
                sales.add(m.getId());
            }
        }
        ArrayList<InvMaster> list = new ArrayList<>(AppData.items);
        list.removeIf(keep.negate());
        for (InvMaster item : list) {
            double sold = 0;
            for (VchItem v : AppData.vchItems) {
                if (v.getItemId().equals(item.getId()) && sales.contains(v.getMasterId())) {
                    sold += v.getQntyBilled();
                }
            }
            item.setClosingStock(item.getOpeningQnty() - sold);
            item.setCurrentStockValue(item.getOpeningRate());
        }
        return list;
    }
}
