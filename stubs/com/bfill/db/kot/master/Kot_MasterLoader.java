// Replacement for the maker's class Kot_MasterLoader (not available): lists and sums KOT masters of the local database.
package com.bfill.db.kot.master;

import com.bfill.db.models.restro.RestroKotMaster;
import com.bfill.db.models.xtra.AppData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

public class Kot_MasterLoader {

    ArrayList<RestroKotMaster> list = new ArrayList<>();

    Kot_MasterLoader filter(Predicate<RestroKotMaster> keep) {
        list = new ArrayList<>(AppData.kotMasters);
        list.removeIf(keep.negate());
        return this;
    }

    static Predicate<RestroKotMaster> in(long from, long to) {
        return m -> m.getLongDate() >= from && m.getLongDate() <= to;
    }

    public Kot_MasterLoader unbilled(String tableId) {
        return filter(m -> m.getTableId().equals(tableId) && m.getKotStatus().equals("P"));
    }

    public Kot_MasterLoader all(long from, long to) {
        return filter(in(from, to));
    }

    public Kot_MasterLoader billed(long from, long to) {
        return filter(in(from, to).and(m -> !m.getKotStatus().equals("P")));
    }

    public Kot_MasterLoader unbilled(long from, long to) {
        return filter(in(from, to).and(m -> m.getKotStatus().equals("P")));
    }

    // one row a table: id = the number of its KOTs, totalAmount = their sum
    public Kot_MasterLoader tableSummary(long from, long to) {
        Map<String, RestroKotMaster> byTable = new LinkedHashMap<>();
        for (RestroKotMaster m : all(from, to).list) {
            RestroKotMaster sum = byTable.computeIfAbsent(m.getTableId(), id -> {
                RestroKotMaster s = new RestroKotMaster();
                s.setTableId(id);
                s.setTableName(m.getTableName());
                s.setId("0");
                return s;
            });
            sum.setId(String.valueOf(Integer.parseInt(sum.getId()) + 1));
            sum.setTotalAmount(sum.getTotalAmount() + m.getTotalAmount());
        }
        list = new ArrayList<>(byTable.values());
        return this;
    }

    public ArrayList<RestroKotMaster> getMasters() {
        return list;
    }
}
