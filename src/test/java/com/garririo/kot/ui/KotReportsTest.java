package com.garririo.kot.ui;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.bfill.db.kot.fs.SaveKOT;
import com.bfill.db.models.PickedItem;
import com.bfill.db.models.restro.RestroTable;
import com.bfill.db.pull.PullData;
import com.bfill.db.rtable.db.RestroTable_Loader;
import com.bfill.fs.utils.FSUpdate;
import com.garririo.TestStore;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.jdesktop.swingx.JXDatePicker;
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
        RestroTable t1 = table("T1"), t2 = table("T2");
        String k1 = kot(t1, pick(soup, "SOUP", 100, 2), pick(tea, "TEA", 50, 1));
        String k2 = kot(t1, pick(soup, "SOUP", 100, 1));
        kot(t2, pick(tea, "TEA", 50, 3));
        for (String id : new String[]{k1, k2}) {
            new FSUpdate("RESTRO_KOT_MASTER").update(id, Map.of("kotStatus", "Invoiced"));
        }
        PullData.start();
    }

    @Test
    void datewiseListsKotsAndSplitsBilledFromUnbilled() throws Exception {
        Kot_Datewise f = new Kot_Datewise();
        waitRows(f.table, 3);
        assertEquals("350.0", f.L_Billed.getText());
        assertEquals("150.0", f.L_UnBilled.getText());
        SwingUtilities.invokeAndWait(f.btnBilled::doClick);
        waitRows(f.table, 2);
        assertEquals("Billed", f.table.getModel().getValueAt(1, 6));
        SwingUtilities.invokeAndWait(f.btnUnBilled::doClick);
        waitRows(f.table, 1);
        assertEquals("T2", f.table.getModel().getValueAt(0, 5));
        assertEquals("3", f.table.getModel().getValueAt(0, 2));
        assertEquals(150.0, f.table.getModel().getValueAt(0, 7));
        assertEquals("0", f.L_Billed.getText());
    }

    @Test
    void itemSummarySumsQuantitiesAndAmountsPerItem() throws Exception {
        Kot_ItemSummary f = new Kot_ItemSummary();
        SwingUtilities.invokeAndWait(f.btnShow::doClick);
        waitRows(f.table, 2);
        assertRow(f.table, 0, soup, "SOUP", "100.0", "3.0", "300.0");
        assertRow(f.table, 1, tea, "TEA", "50.0", "4.0", "200.0");
    }

    @Test
    void tableSummaryCountsKotsPerTableWithGrandTotal() throws Exception {
        Kot_TableSummary f = new Kot_TableSummary();
        SwingUtilities.invokeAndWait(f.btnShow::doClick);
        waitRows(f.table, 2);
        assertEquals("T1", f.table.getModel().getValueAt(0, 2));
        assertEquals("2", f.table.getModel().getValueAt(0, 3));
        assertEquals("350.00", f.table.getModel().getValueAt(0, 4));
        assertEquals("1", f.table.getModel().getValueAt(1, 3));
        assertEquals("500.00", f.L_GrandTotal.getText());
    }

    @Test
    void emptyPeriodShowsEmptyTables() throws Exception {
        Kot_Datewise d = new Kot_Datewise();
        waitRows(d.table, 3);
        lastMonth(d.pkrFrom, d.pkrTo);
        SwingUtilities.invokeAndWait(d.btnAll::doClick);
        waitRows(d.table, 0);
        assertEquals("0", d.L_Billed.getText());

        Kot_ItemSummary i = new Kot_ItemSummary();
        SwingUtilities.invokeAndWait(i.btnShow::doClick);
        waitRows(i.table, 2);
        lastMonth(i.pkrFrom, i.pkrTo);
        SwingUtilities.invokeAndWait(i.btnShow::doClick);
        waitRows(i.table, 0);

        Kot_TableSummary t = new Kot_TableSummary();
        SwingUtilities.invokeAndWait(t.btnShow::doClick);
        waitRows(t.table, 2);
        lastMonth(t.pkrFrom, t.pkrTo);
        SwingUtilities.invokeAndWait(t.btnShow::doClick);
        waitRows(t.table, 0);
        assertEquals("0.00", t.L_GrandTotal.getText());
    }

    static RestroTable table(String name) {
        return new RestroTable_Loader().getTables().stream().filter(t -> t.getTblName().equals(name)).findFirst().get();
    }

    static PickedItem pick(String id, String name, double price, int qnty) {
        PickedItem p = new PickedItem();
        p.setItemId(id);
        p.setItemName(name);
        p.setPrice(price);
        p.setQnty(qnty);
        p.setUnit("NOS");
        p.setAmount(price * qnty);
        return p;
    }

    static String kot(RestroTable table, PickedItem... items) {
        SaveKOT save = new SaveKOT(new ArrayList<>(List.of(items))).setRestroTable(table);
        save.save();
        return save.getMaster().getId();
    }

    static void lastMonth(JXDatePicker from, JXDatePicker to) throws Exception {
        LocalDate first = LocalDate.now().minusMonths(1).withDayOfMonth(1);
        SwingUtilities.invokeAndWait(() -> {
            from.setDateInMillis(first.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
            to.setDateInMillis(first.plusMonths(1).minusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
        });
    }

    static void assertRow(JTable t, int row, Object... itemNamePriceOrderedAmount) {
        Object[] got = {t.getModel().getValueAt(row, 0), t.getModel().getValueAt(row, 2), t.getModel().getValueAt(row, 3),
            t.getModel().getValueAt(row, 5), t.getModel().getValueAt(row, 8)};
        assertArrayEquals(itemNamePriceOrderedAmount, got);
    }

    // the loads run in SwingWorkers: wait for the row count, then for the rest of the fill on the Swing thread
    static void waitRows(JTable t, int rows) throws Exception {
        for (long end = System.currentTimeMillis() + 5000; t.getModel().getRowCount() != rows && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(rows, t.getModel().getRowCount());
    }
}
