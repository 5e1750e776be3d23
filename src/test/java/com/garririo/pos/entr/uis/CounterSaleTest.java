/*
 * Drives the counter-sale screen by typing into its search field and running its ENTER actions
 * directly, without a desktop. A code finds one item and adds it to the bill, a name that matches
 * several items fills the item table to choose from, and a repeated item raises the quantity of
 * its existing line. The bill is stored as it changes, so the tests read the voucher master and
 * items from the store without pressing any save button.
 */
package com.garririo.pos.entr.uis;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.bfill.db.models.vch.VchItem;
import com.bfill.db.models.vch.VchMaster;
import com.bfill.db.pull.PullData;
import com.bfill.db.vch.db.VchMasterLoader;
import com.bfill.fs.utils.FSData;
import com.garririo.TestStore;

import java.util.ArrayList;

import javax.swing.JComponent;

import org.junit.jupiter.api.Test;

class CounterSaleTest {

    /**
     * Sets the search text and runs the field's ENTER action, as if Enter were pressed.
     */
    static void enter(Entr_CounterSale cs, String text) {
        cs.TF_Search.setText(text);
        cs.TF_Search.getActionMap().get("ENTER").actionPerformed(null);
    }

    static void key(JComponent c, String name) {
        c.getActionMap().get(name).actionPerformed(null);
    }

    @Test
    void codeOrNameFindsItems_billIsSavedWithItsNumber() throws Exception {
        TestStore.fresh();
        TestStore.item("101", "VEG ROLL", 1002, 50, "GST", 5, "", "");
        TestStore.item("102", "VEG BURGER", 1002, 80, "GST", 5, "", "");
        PullData.start();
        Entr_CounterSale cs = new Entr_CounterSale();

        enter(cs, "101");
        enter(cs, "101");
        // "veg" matches both items, so it only fills the item table.
        enter(cs, "veg");
        assertEquals(2, cs.itemTable.getRowCount());
        assertEquals(1, cs.posTable.getRowCount());
        cs.itemTable.setRowSelectionInterval(1, 1);
        key(cs.itemTable, "ENTER");

        assertEquals(2, cs.posTable.getRowCount());
        assertEquals("2", cs.posTable.getValueAt(0, 5));
        assertEquals("VEG BURGER", cs.posTable.getValueAt(1, 2));
        // 2 × 50 + 80 = 180, plus 5 percent tax, gives 189.00.
        assertEquals("189.00", cs.L_GrandTotal.getText());
        assertEquals("1", cs.L_InvNo.getText());

        ArrayList<VchMaster> saved = FSData.list("RESTRO_VCH_MASTER", VchMaster.class);
        assertEquals(1, saved.size());
        assertEquals(1, saved.get(0).getSlNo());
        assertEquals(2, FSData.list("RESTRO_VCH_ITEMS", VchItem.class).size());
        // Pulls so the loader sees the saved bill; the range from 0 to now covers it.
        PullData.start();
        ArrayList<VchMaster> sales = new VchMasterLoader().getSaleByDate(0, System.currentTimeMillis()).getList();
        assertEquals(1, sales.size());
        assertEquals(189.0, sales.get(0).getGrandTotal(), 0.001);
    }

    @Test
    void reAddedItemGetsItsOwnQuantityPlusOne() throws Exception {
        TestStore.fresh();
        TestStore.item("A", "ALPHA", 1002, 10, "GST", 0, "", "");
        TestStore.item("B", "BETA", 1002, 20, "GST", 0, "", "");
        PullData.start();
        Entr_CounterSale cs = new Entr_CounterSale();
        for (String code : new String[]{"A", "A", "B", "A"}) {
            enter(cs, code);
        }
        // The fourth add of A goes to A's first line even after B, so A reaches 3 while B stays at
        // 1; the total is 3 × 10 + 20 = 50.
        assertEquals(3.0, cs.posc.getItems().get(0).getQntyBilled());
        assertEquals(1.0, cs.posc.getItems().get(1).getQntyBilled());
        assertEquals("3", cs.posTable.getValueAt(0, 5));
        assertEquals("50.00", cs.L_GrandTotal.getText());
        ArrayList<VchItem> saved = FSData.list("RESTRO_VCH_ITEMS", VchItem.class);
        assertEquals(2, saved.size());
        assertEquals(3.0, saved.stream().filter(i -> i.getItemName().equals("ALPHA")).findFirst().get().getQntyBilled());
    }

    @Test
    void deletedItemLeavesTheSavedBill() throws Exception {
        TestStore.fresh();
        TestStore.item("A", "ALPHA", 1002, 10, "GST", 0, "", "");
        TestStore.item("B", "BETA", 1002, 20, "GST", 0, "", "");
        PullData.start();
        Entr_CounterSale cs = new Entr_CounterSale();
        enter(cs, "A");
        enter(cs, "B");
        cs.posc.deleteItem(0);
        ArrayList<VchItem> saved = FSData.list("RESTRO_VCH_ITEMS", VchItem.class);
        assertEquals(1, saved.size());
        assertEquals("BETA", saved.get(0).getItemName());
        assertEquals(20.0, FSData.list("RESTRO_VCH_MASTER", VchMaster.class).get(0).getGrandTotal(), 0.001);
    }
}
