/*
 * These are helpers shared by the KOT tests. The String overload builds one quantity-1 item per
 * price and pulls the data afterwards, while the RestroTable overload only saves the KOT and
 * returns its id.
 */
package com.garririo.kot.ui;

import com.bfill.db.kot.fs.SaveKOT;
import com.bfill.db.models.PickedItem;
import com.bfill.db.models.restro.RestroTable;
import com.bfill.db.pull.PullData;
import com.bfill.db.rtable.db.RestroTable_Loader;

import java.util.ArrayList;
import java.util.List;

// Tables of the local database by name, and KOTs saved on them.
public class KotFixture {

    public static RestroTable table(String name) {
        // Throws NoSuchElementException when no table has that name.
        return new RestroTable_Loader().getTables().stream().filter(t -> t.getTblName().equals(name)).findFirst().get();
    }

    // a KOT of one item a price, quantity 1; pulled
    public static void kot(String tableName, double... prices) {
        PickedItem[] items = new PickedItem[prices.length];
        for (int i = 0; i < prices.length; i++) {
            // Every item gets id "1" and a name built from its price, such as "ITEM 100.0".
            items[i] = pick("1", "ITEM " + prices[i], prices[i], 1);
        }
        kot(table(tableName), items);
        // Reloads the local data so the loaders see the new KOT; the other overload leaves this
        // step to the caller.
        PullData.start();
    }

    // the KOT's id
    public static String kot(RestroTable table, PickedItem... items) {
        SaveKOT save = new SaveKOT(new ArrayList<>(List.of(items))).setRestroTable(table);
        save.save();
        return save.getMaster().getId();
    }

    public static PickedItem pick(String id, String name, double price, int qnty) {
        PickedItem p = new PickedItem();
        p.setItemId(id);
        p.setItemName(name);
        p.setPrice(price);
        p.setQnty(qnty);
        p.setUnit("NOS");
        // The amount is price times quantity, for example 100 × 2 = 200.
        p.setAmount(price * qnty);
        return p;
    }
}
