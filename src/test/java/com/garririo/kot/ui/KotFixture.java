package com.garririo.kot.ui;

import com.bfill.db.kot.fs.SaveKOT;
import com.bfill.db.models.PickedItem;
import com.bfill.db.models.restro.RestroTable;
import com.bfill.db.pull.PullData;
import com.bfill.db.rtable.db.RestroTable_Loader;

import java.util.ArrayList;

// Tables of the local database by name, and KOTs saved on them (one item a price, quantity 1).
public class KotFixture {

    public static RestroTable table(String name) {
        return new RestroTable_Loader().getTables().stream().filter(t -> t.getTblName().equals(name)).findFirst().get();
    }

    public static void kot(String tableName, double... prices) {
        ArrayList<PickedItem> items = new ArrayList<>();
        for (double price : prices) {
            PickedItem p = new PickedItem();
            p.setItemId("1");
            p.setItemName("ITEM " + price);
            p.setPrice(price);
            p.setQnty(1);
            p.setUnit("NOS");
            p.setAmount(price);
            items.add(p);
        }
        new SaveKOT(items).setRestroTable(table(tableName)).save();
        PullData.start();
    }
}
