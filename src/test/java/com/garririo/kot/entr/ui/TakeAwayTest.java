package com.garririo.kot.entr.ui;

import static com.garririo.TestStore.until;
import static org.junit.jupiter.api.Assertions.*;

import com.bfill.db.models.vch.VchMaster;
import com.bfill.db.pull.PullData;
import com.bfill.fs.utils.FSData;
import com.garririo.TestStore;
import com.garririo.pos.entr.uis.Entr_DineIn;

import java.io.File;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import uiAction.win.WindowOpener;

class TakeAwayTest {

    /**
     * Selects the last row whose name matches, then fires ENTER. With no match, ENTER acts on
     * whatever selection stands.
     */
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
    void orderTakesKotItems_groupButtonsFilter_quantityRule_savedAsASaleInvoice() throws Exception {
        TestStore.fresh();
        String snacks = TestStore.category("SNACKS", "");
        String drinks = TestStore.category("DRINKS", "");
        TestStore.item("1", "SAMOSA", 1001, 20, "GST", 5, snacks, "");
        TestStore.item("2", "PAKORA", 1001, 30, "GST", 5, snacks, "");
        TestStore.item("3", "TEA", 1001, 10, "VAT", 5, drinks, "");
        TestStore.item("4", "SOAP", 1002, 40, "GST", 5, drinks, "");
        PullData.start();
        Kot_TakeAway ta = new Kot_TakeAway();
        // SOAP is left out, so 3 of the 4 items show.
        assertEquals(3, ta.itemTable.getRowCount());

        // The group buttons arrive later. Button 0 is SNACKS, leaving SAMOSA and PAKORA.
        until(() -> ta.pnlGroup.getComponentCount() == 2);
        SwingUtilities.invokeAndWait(() -> ((JButton) ta.pnlGroup.getComponent(0)).doClick());
        assertEquals(2, ta.itemTable.getRowCount());

        add(ta, "SAMOSA");
        add(ta, "SAMOSA");
        add(ta, "PAKORA");
        add(ta, "SAMOSA");
        // A repeat joins its existing line even after another item: SAMOSA 3 × 20 + PAKORA 30 =
        // 90.00.
        assertEquals(2, ta.kotTable.getRowCount());
        assertEquals(3, ta.kotTable.getValueAt(0, 3));
        assertEquals(1, ta.kotTable.getValueAt(1, 3));
        assertEquals("90.00", ta.L_TotalAmount.getText());

        // PAKORA goes to 2: 60 + 60 = 120.00. Then SAMOSA goes to 2: 40 + 60 = 100.00.
        key(ta, 1, "PLUS");
        assertEquals("120.00", ta.L_TotalAmount.getText());
        key(ta, 0, "MINUS");
        assertEquals(2, ta.kotTable.getValueAt(0, 3));
        assertEquals("100.00", ta.L_TotalAmount.getText());
        // Lowering a quantity from 1 takes the line out.
        key(ta, 1, "MINUS");
        key(ta, 1, "MINUS");
        assertEquals(1, ta.kotTable.getRowCount());
        assertEquals("1", ta.L_TotalItem.getText());
        key(ta, 0, "DELETE");
        assertEquals(0, ta.utils.getKotList().size());
        assertEquals("0.00", ta.L_TotalAmount.getText());

        // An empty order is refused and no invoice file is written.
        ta.btnSave.doClick();
        assertEquals("Pick at least one item", ta.L_Message.getText());
        assertFalse(new File(FSData.folder(), "RESTRO_VCH_MASTER.json").exists());
        add(ta, "SAMOSA");
        add(ta, "SAMOSA");
        add(ta, "PAKORA");
        SwingUtilities.invokeAndWait(() -> ((JButton) ta.pnlGroup.getComponent(1)).doClick());
        for (int i = 0; i < 3; i++) {
            add(ta, "TEA");
        }
        // The desktop is set only around the save, so the Entr_DineIn it opens lands here. It is
        // cleared even if the save throws.
        JDesktopPane desktop = new JDesktopPane();
        WindowOpener.setDesktop(desktop);
        try {
            ta.btnSave.doClick();
        } finally {
            WindowOpener.setDesktop(null);
        }
        ArrayList<VchMaster> saved = FSData.list("RESTRO_VCH_MASTER", VchMaster.class);
        assertEquals(1, saved.size());
        // 40 + 30 + 30 = 100. GST is 5% of 70 = 3.5 and VAT is 5% of TEA's 30 = 1.5, so the grand
        // total is 105.
        assertEquals(100, saved.get(0).getItemTotal(), 0.001);
        assertEquals(3.5, saved.get(0).getGstTotal(), 0.001);
        assertEquals(1.5, saved.get(0).getVatTotal(), 0.001);
        assertEquals(105, saved.get(0).getGrandTotal(), 0.001);
        assertEquals(3, FSData.list("RESTRO_VCH_ITEMS", Object.class).size());
        assertTrue(desktop.getAllFrames()[0] instanceof Entr_DineIn);
        assertTrue(ta.isClosed());
    }
}
