// Replacement for the maker's class VchMasterLoader (not available): lists sale invoices of the local database by date.
package com.bfill.db.vch.db;

import com.bfill.db.models.vch.VchMaster;
import com.bfill.db.models.xtra.AppData;

import java.util.ArrayList;

public class VchMasterLoader {

    ArrayList<VchMaster> list = new ArrayList<>();

    public VchMasterLoader getSaleByDate(long from, long to) {
        list = new ArrayList<>(AppData.vchMasters);
        list.removeIf(m -> m.getVchGroup() != 1 || m.getLongDate() < from || m.getLongDate() > to);
        return this;
    }

    public ArrayList<VchMaster> getList() {
        return list;
    }
}
