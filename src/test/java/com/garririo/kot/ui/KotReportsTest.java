/*
 * Checks the date-wise KOT list, the per-item summary and the per-table summary against the
 * fixture described below. Setup saves three KOTs, marks the two T1 KOTs Invoiced and their items
 * billed, then pulls again so the reports read the changed records. Each screen loads in a
 * SwingWorker, so buttons are clicked on the event thread and the tests wait on the model's row
 * count.
 */
package com.garririo.kot.ui;

import static com.garririo.TestStore.until;
import static com.garririo.kot.ui.KotFixture.kot;
import static com.garririo.kot.ui.KotFixture.pick;
import static com.garririo.kot.ui.KotFixture.table;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.bfill.db.kot.fs.FS_KotItemL;
import com.bfill.db.models.restro.RestroKotItem;
import com.bfill.db.pull.PullData;
import com.bfill.fs.utils.FSUpdate;
import com.garririo.TestStore;
import com.peasx.desktop.conf.Application;

import java.util.Map;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Today: T1 has two KOTs (Soup 2x100 + Tea 1x50, Soup 1x100), both invoiced; T2 one pending KOT (Tea 3x50).
class KotReportsTest {

    String soup, tea;

    @BeforeEach
    void kots() throws Exception {
        TestStore.fresh();
        soup = TestStore.item("S1", "SOUP", 1001, 100, "GST", 0, "", "");
        tea = TestStore.item("T1", "TEA", 1001, 50, "GST", 0, "", "");
        PullData.start();
        String k1 = kot(table("T1"), pick(soup, "SOUP", 100, 2), pick(tea, "TEA", 50, 1));
        String k2 = kot(table("T1"), pick(soup, "SOUP", 100, 1));
        kot(table("T2"), pick(tea, "TEA", 50, 3));
        for (String id : new String[]{k1, k2}) {
            new FSUpdate("RESTRO_KOT_MASTER").update(id, Map.of("kotStatus", "Invoiced"));
            for (RestroKotItem i : new FS_KotItemL().getByMasterId(id)) {
                // The billed mark is the company id, then T1's table id, then a trailing 1.
                new FSUpdate("RESTRO_KOT_ITEMS").update(i.getId(), Map.of("isBilled", Application.FS_COMPANY_ID + table("T1").getId() + "1"));
            }
        }
        PullData.start();
    }

    // the loads run in SwingWorkers
    static void rows(JTable t, int rows) throws Exception {
        // Counts model rows, which no sorting or filtering on the view can change.
        until(() -> t.getModel().getRowCount() == rows);
    }

    @Test
    void datewiseListsKotsAndSplitsBilledFromUnbilled() throws Exception {
        Kot_Datewise f = new Kot_Datewise();
        rows(f.table, 3);
        // Billed is T1's 2 × 100 + 50 + 100 = 350; unbilled is T2's 3 × 50 = 150.
        assertEquals("350.0", f.L_Billed.getText());
        assertEquals("150.0", f.L_UnBilled.getText());
        SwingUtilities.invokeAndWait(f.btnBilled::doClick);
        rows(f.table, 2);
        assertEquals("Billed", f.table.getModel().getValueAt(1, 6));
        SwingUtilities.invokeAndWait(f.btnUnBilled::doClick);
        rows(f.table, 1);
        assertEquals("T2", f.table.getModel().getValueAt(0, 5));
        assertEquals("3", f.table.getModel().getValueAt(0, 2));
        assertEquals(150.0, f.table.getModel().getValueAt(0, 7));
        // The billed total follows the filter, so it drops to 0 when only unbilled KOTs are shown.
        assertEquals("0", f.L_Billed.getText());
    }

    @Test
    void itemSummarySumsQuantitiesAndAmountsPerItem() throws Exception {
        Kot_ItemSummary f = new Kot_ItemSummary();
        SwingUtilities.invokeAndWait(f.btnShow::doClick);
        rows(f.table, 2);
        // Soup was ordered 2 + 1 = 3 times, all billed, for 300; tea was ordered 1 + 3 = 4 times
        // with 1 billed, for 4 × 50 = 200.
        assertRow(f.table, 0, soup, "SOUP", "100.0", "3.0", "3.0", "300.0");
        assertRow(f.table, 1, tea, "TEA", "50.0", "4.0", "1.0", "200.0");
    }

    @Test
    void tableSummaryCountsKotsPerTableWithGrandTotal() throws Exception {
        Kot_TableSummary f = new Kot_TableSummary();
        SwingUtilities.invokeAndWait(f.btnShow::doClick);
        rows(f.table, 2);
        assertEquals("T1", f.table.getModel().getValueAt(0, 2));
        assertEquals("2", f.table.getModel().getValueAt(0, 3));
        // T1's two KOTs total 350; adding T2's 150 gives a grand total of 500.00.
        assertEquals("350.00", f.table.getModel().getValueAt(0, 4));
        assertEquals("1", f.table.getModel().getValueAt(1, 3));
        assertEquals("500.00", f.L_GrandTotal.getText());
    }

    /**
     * Compares model columns 0, 2, 3, 5, 7 and 8 of the row, in the order given by the parameter's
     * name.
     */
    static void assertRow(JTable t, int row, Object... itemNamePriceOrderedBilledAmount) {
        Object[] got = {t.getModel().getValueAt(row, 0), t.getModel().getValueAt(row, 2), t.getModel().getValueAt(row, 3),
            t.getModel().getValueAt(row, 5), t.getModel().getValueAt(row, 7), t.getModel().getValueAt(row, 8)};
        assertArrayEquals(itemNamePriceOrderedBilledAmount, got);
    }
}
