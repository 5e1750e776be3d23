/*
 * Exercises three inventory item lists (all items, price list and closing stock), each wired to a
 * bare JTable and labels before loading. Setup stores DRINKS with HOT and SWEET under it, places
 * tea and coffee in HOT and cake in SWEET, and gives opening stock to tea and coffee only. Load,
 * search and category filtering are checked by row count and the "n Items" label, and the
 * all-items export is read back from the written .xls file.
 */
package com.garririo.inv.master;

import static com.garririo.TestStore.until;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.bfill.db.pull.PullData;
import com.bfill.fs.utils.FSUpdate;
import com.garririo.TestStore;
import com.garririo.inv.master.utils.All__Items;
import com.garririo.inv.master.utils.Utils__Closing_Stock;
import com.garririo.inv.master.utils.Utils__Price_List;
import com.peasx.desktop.utils.files.Table_XLSExport;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import javax.swing.JCheckBox;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class InvListsTest {

    String hot, tea, coffee, cake;
    JInternalFrame frame = new JInternalFrame();
    JLabel label = new JLabel();
    JLabel value = new JLabel();

    @BeforeEach
    void store() throws Exception {
        TestStore.fresh();
        String drinks = TestStore.category("DRINKS", "");
        hot = TestStore.category("HOT", drinks);
        String sweet = TestStore.category("SWEET", drinks);
        tea = TestStore.item("T1", "MASALA TEA", 1001, 20, "GST", 5, drinks, hot);
        coffee = TestStore.item("C1", "COFFEE", 1001, 40, "GST", 5, drinks, hot);
        cake = TestStore.item("K1", "CAKE", 1002, 100, "GST", 18, drinks, sweet);
        opening(tea, 10, 8);
        opening(coffee, 4, 15);
        PullData.start();
    }

    /**
     * Writes the opening quantity and rate straight onto the item master record.
     */
    static void opening(String id, double qnty, double rate) {
        new FSUpdate<>("RESTRO_ITEM_MASTER").update(id, Map.of("openingQnty", qnty, "openingRate", rate));
    }

    /**
     * An empty model with the given number of columns, for setupTable to configure.
     */
    static JTable table(int columns) {
        return new JTable(new DefaultTableModel(0, columns));
    }

    @Test
    void allItemsLoadSearchByCategoryAndCount() {
        All__Items ai = new All__Items(frame);
        JTable t = table(8);
        ai.setupTable(t);
        ai.setupUI(new JTextField(), label);
        // Load fills the table directly, so these asserts need no wait.
        ai.Load();
        assertEquals(3, t.getRowCount());
        assertEquals("3 Items", label.getText());
        ai.LoadSearch("COF");
        assertEquals("COFFEE", t.getValueAt(0, All__Items.TCOL_ITEM_NAME));
        assertEquals("1 Items", label.getText());
        // HOT holds tea and coffee, so two rows.
        ai.LoadByCategory(hot);
        assertEquals(2, t.getRowCount());
        assertEquals("2 Items", label.getText());
    }

    @Test
    void allItemsExportWritesTheVisibleColumnsUnderTheirHeaders() throws Exception {
        JDesktopPane desk = new JDesktopPane();
        // The list's frame sits on a desktop so the export frame can be found among that desktop's
        // frames.
        desk.add(frame);
        All__Items ai = new All__Items(frame);
        JTable t = table(8);
        ai.setupTable(t);
        ai.setupUI(new JTextField(), label);
        ai.LoadSearch("TEA");
        ai.exportToXL();
        Table_XLSExport x = (Table_XLSExport) Arrays.stream(desk.getAllFrames()).filter(f -> f instanceof Table_XLSExport).findFirst().get();
        File f = x.export(Files.createTempFile("items", ".xls").toFile());
        try (HSSFWorkbook wb = new HSSFWorkbook(Files.newInputStream(f.toPath()))) {
            Sheet sh = wb.getSheetAt(0);
            assertEquals("[ITEM CODE, ITEM NAME, GROUP, CATEGORY, STOCK]", cells(sh.getRow(0)));
            assertEquals("[T1, MASALA TEA, , , 10 NOS]", cells(sh.getRow(1)));
            // The index is zero-based, so this means a header row plus the single tea row.
            assertEquals(1, sh.getLastRowNum());
        }
    }

    /**
     * Joins the row's cells as "[a, b, c]"; every cell must hold text, because getStringCellValue
     * throws on numeric cells.
     */
    static String cells(Row r) {
        StringBuilder s = new StringBuilder();
        r.forEach(c -> s.append(s.length() == 0 ? "[" : ", ").append(c.getStringCellValue()));
        return s.append("]").toString();
    }

    @Test
    void priceListRowsAndCount() {
        Utils__Price_List pl = new Utils__Price_List(frame);
        JTable t = table(10);
        pl.setupTable(t);
        pl.setupUI(new JTextField());
        pl.LoadAll();
        pl.InventoryCount(label);
        assertEquals(3, t.getRowCount());
        assertEquals("3 Items", label.getText());
        pl.LoadSearch("CAKE");
        pl.InventoryCount(label);
        // Cake's price of 100 with its 18 added gives 118.00 in column 9.
        assertEquals("118.00", t.getValueAt(0, 9));
        assertEquals("1 Items", label.getText());
    }

    /**
     * Closing stock rows can come in any order, so a row is found by the item id in column 0;
     * returns -1 when the id is absent.
     */
    static int row(JTable t, String id) {
        for (int r = 0; r < t.getRowCount(); r++) {
            if (t.getValueAt(r, 0).equals(id)) {
                return r;
            }
        }
        return -1;
    }

    @Test
    void closingStockFillsTheValueColumnAndTotals() throws Exception {
        JTable t = table(8);
        Utils__Closing_Stock cs = new Utils__Closing_Stock(frame);
        cs.setupTable(t);
        cs.setupUI(new JTextField(), label, value, new JCheckBox());
        cs.loadAll();
        // This list loads in the background, unlike the other two.
        until(() -> t.getRowCount() == 3);
        // Tea gives 10 × 8 = 80.00 and coffee 4 × 15 = 60.00; the count is 10 + 4 = 14 and the
        // value is 140.00, with cake adding nothing.
        assertEquals("80.00", t.getValueAt(row(t, tea), 7));
        assertEquals("60.00", t.getValueAt(row(t, coffee), 7));
        assertEquals("14 Items", label.getText());
        assertEquals("140.00", value.getText());
    }
}
