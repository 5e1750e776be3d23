// Replacement for the maker's class SaveKOT (not available): writes a KOT and its items to the store and raises its table's amount.
package com.bfill.db.kot.fs;

import com.bfill.db.models.PickedItem;
import com.bfill.db.models.restro.RestroKotItem;
import com.bfill.db.models.restro.RestroKotMaster;
import com.bfill.db.models.restro.RestroTable;
import com.bfill.db.rtable.fs.FSRestroTable_Save;
import com.bfill.fs.utils.FSData;
import com.garririo.kot.entr.utils.Kot_Observer;
import com.peasx.desktop.conf.Application;

import java.util.ArrayList;

public class SaveKOT {

    ArrayList<PickedItem> items;
    RestroTable table;
    Kot_Observer observer;
    RestroKotMaster master = new RestroKotMaster();

    public SaveKOT(ArrayList<PickedItem> items) {
        this.items = items;
    }

    public SaveKOT setRestroTable(RestroTable table) {
        this.table = table;
        return this;
    }

    public SaveKOT setObserver(Kot_Observer observer) {
        this.observer = observer;
        return this;
    }

    public void save() {
        long now = System.currentTimeMillis();
        long kotNo = 0;
        for (RestroKotMaster m : FSData.list("RESTRO_KOT_MASTER", RestroKotMaster.class)) {
            kotNo = Math.max(kotNo, m.getKotSLNo());
        }
        double total = 0;
        for (PickedItem p : items) {
            total += p.getAmount();
        }
        master.setAppCompanyId(Application.FS_COMPANY_ID);
        master.setKotSLNo(kotNo + 1);
        master.setTableId(table.getId());
        master.setTableName(table.getTblName());
        master.setTotalAmount(total);
        master.setKotStatus("P");
        master.setLongDate(now);
        master.setUpdateOn(now);
        master.setId(FSData.create("RESTRO_KOT_MASTER", master));
        for (PickedItem p : items) {
            RestroKotItem item = new RestroKotItem();
            item.setAppCompanyId(Application.FS_COMPANY_ID);
            item.setKotMasterId(master.getId());
            item.setTableId(table.getId());
            item.setIsBilled(Application.FS_COMPANY_ID + table.getId() + "0");
            item.setItemId(p.getItemId());
            item.setItemName(p.getItemName());
            item.setPrice(p.getPrice());
            item.setQntyBilled(p.getQnty());
            item.setUnit(p.getUnit());
            item.setAmount(p.getAmount());
            item.setLongDate(now);
            FSData.create("RESTRO_KOT_ITEMS", item);
        }
        new FSRestroTable_Save().addOrder(table.getId(), total);
        if (observer != null) {
            observer.onSave();
        }
    }

    public RestroKotMaster getMaster() {
        return master;
    }
}
