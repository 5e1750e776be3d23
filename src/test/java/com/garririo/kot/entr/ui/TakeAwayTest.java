package com.garririo.kot.entr.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.bfill.db.pull.PullData;
import com.garririo.TestStore;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class TakeAwayTest {

    static void add(Kot_TakeAway ta, String name) {
        for (int r = 0; r < ta.itemTable.getRowCount(); r++) {
            if (ta.itemTable.getValueAt(r, 2).equals(name)) {
                ta.itemTable.setRowSelectionInterval(r, r);
            }
        }
        ta.itemTable.getActionMap().get("ENTER").actionPerformed(null);
    }

    static void key(Kot_TakeAway ta, int row, String name) {
        ta.kotTable.setRowSelectionInterval(row, row);
        ta.kotTable.getActionMap().get(name).actionPerformed(null);
    }

    @Test
    void orderTakesKotItems_groupButtonsFilter_quantityRule() throws Exception {
        TestStore.fresh();
        String snacks = TestStore.category("SNACKS", "");
        String drinks = TestStore.category("DRINKS", "");
        TestStore.item("1", "SAMOSA", 1001, 20, "GST", 5, snacks, "");
        TestStore.item("2", "PAKORA", 1001, 30, "GST", 5, snacks, "");
        TestStore.item("3", "TEA", 1001, 10, "GST", 5, drinks, "");
        TestStore.item("4", "SOAP", 1002, 40, "GST", 5, drinks, "");
        PullData.start();
        Kot_TakeAway ta = new Kot_TakeAway();
        assertEquals(3, ta.itemTable.getRowCount());

        long end = System.currentTimeMillis() + 5000;
        while (ta.pnlGroup.getComponentCount() < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        SwingUtilities.invokeAndWait(() -> ((JButton) ta.pnlGroup.getComponent(0)).doClick());
        assertEquals(2, ta.itemTable.getRowCount());

        add(ta, "SAMOSA");
        add(ta, "SAMOSA");
        add(ta, "PAKORA");
        add(ta, "SAMOSA");
        assertEquals(2, ta.kotTable.getRowCount());
        assertEquals(3, ta.kotTable.getValueAt(0, 3));
        assertEquals(1, ta.kotTable.getValueAt(1, 3));
        assertEquals("90.00", ta.L_TotalAmount.getText());

        key(ta, 1, "PLUS");
        assertEquals("120.00", ta.L_TotalAmount.getText());
        key(ta, 0, "MINUS");
        assertEquals(2, ta.kotTable.getValueAt(0, 3));
        assertEquals("100.00", ta.L_TotalAmount.getText());
        key(ta, 1, "MINUS");
        key(ta, 1, "MINUS");
        assertEquals(1, ta.kotTable.getRowCount());
        assertEquals("1", ta.L_TotalItem.getText());
        key(ta, 0, "DELETE");
        assertEquals(0, ta.utils.getKotList().size());
        assertEquals("0.00", ta.L_TotalAmount.getText());
    }
}
