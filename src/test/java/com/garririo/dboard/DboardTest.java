/*
 * Tests the restaurant dashboard and its table tiles, each test on a fresh store and with no
 * desktop left set afterwards. The first test gives one table an open order and another an
 * invoice, then builds the dashboard on the Swing thread and waits for its tiles and type buttons.
 * It checks the total, the SHOW AC filter, that no repaint was requested off the Swing thread, and
 * that the configure button opens the table list. The other two tests check that clearing an
 * invoiced tile empties its record and that a tile follows later changes to its record.
 */
package com.garririo.dboard;

import static com.garririo.TestStore.until;
import static org.junit.jupiter.api.Assertions.*;

import com.bfill.db.models.restro.RestroTable;
import com.bfill.db.pull.PullData;
import com.bfill.db.rtable.fs.FSRestroTable_Save;
import com.bfill.fs.utils.FSData;
import com.garririo.TestStore;
import com.garririo.dboard.parts.KotTable;
import com.garririo.rtable.ui.RestroTable_List;

import java.awt.Component;
import java.lang.reflect.Field;

import javax.swing.*;

import org.junit.jupiter.api.*;

import uiAction.win.WindowOpener;

class DboardTest {

    @BeforeEach
    void store() throws Exception {
        TestStore.fresh();
    }

    @AfterEach
    void noDesktop() {
        WindowOpener.setDesktop(null);
    }

    /**
     * Looks only at fields declared on the object's own class, so an inherited field throws
     * NoSuchFieldException.
     */
    static <T> T field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(o);
    }

    static KotTable tile(String id) {
        // Built straight from the stored record for the given table id, with no dashboard around
        // it.
        KotTable tile = new KotTable(FSData.get("RESTRO_TABLES", id, RestroTable.class), null);
        tile.setData();
        return tile;
    }

    @Test
    void dashboardShowsTheTablesByTypeWithTheirTotal() throws Exception {
        new FSRestroTable_Save().addOrder("1", 120.5);
        new FSRestroTable_Save().setAsInvoiceCreated("6", "9", 30);
        PullData.start();
        JDesktopPane desktop = new JDesktopPane();
        WindowOpener.setDesktop(desktop);
        boolean[] offSwing = {false};
        // Each repaint request records whether it came from a thread other than the Swing one. The
        // flag is checked once the tiles are filled.
        RepaintManager.setCurrentManager(new RepaintManager() {
            @Override
            public void addDirtyRegion(JComponent c, int x, int y, int w, int h) {
                offSwing[0] |= !SwingUtilities.isEventDispatchThread();
                super.addDirtyRegion(c, x, y, w, h);
            }
        });
        RMS_Dboard[] made = new RMS_Dboard[1];
        SwingUtilities.invokeAndWait(() -> made[0] = new RMS_Dboard());   // on the Swing thread, as the menu makes it
        RMS_Dboard board = made[0];
        JPanel holder = field(board, "tableHolder");
        JPanel types = field(board, "panel_Buttons");
        JLabel total = field(board, "L_Total");
        // The last tile's name is awaited on its own, since it may arrive after the tile itself is
        // added.
        until(() -> holder.getComponentCount() == 8 && types.getComponentCount() == 2);
        JLabel lastName = field(holder.getComponent(7), "l_TableName");
        until(() -> lastName.getText().equals("A3"));
        // Puts back the default repaint manager before the checks, so later repaints are not
        // tracked.
        RepaintManager.setCurrentManager(null);
        assertFalse(offSwing[0], "tiles are filled on the Swing thread");
        // 150.50 is the open order's 120.5 plus the invoice's 30.
        assertEquals("150.50", total.getText());
        // SHOW AC leaves 3 tiles and a total of 30.00, the invoiced table's amount alone.
        for (Component c : types.getComponents()) {
            if (((JButton) c).getText().equals("SHOW AC")) {
                ((JButton) c).doClick();
            }
        }
        assertEquals(3, holder.getComponentCount());
        assertEquals("30.00", total.getText());
        ((JButton) field(board, "Btn_ConfigureTables")).doClick();
        assertTrue(desktop.getAllFrames()[0] instanceof RestroTable_List);
    }

    @Test
    void clearEmptiesAnInvoicedTable() throws Exception {
        // Table 2 starts invoiced at 262.5 under invoice 4. Clearing resets its status, amount and
        // invoice id.
        new FSRestroTable_Save().setAsInvoiceCreated("2", "4", 262.5);
        ((JButton) field(tile("2"), "btnClear")).doClick();
        RestroTable t = FSData.get("RESTRO_TABLES", "2", RestroTable.class);
        assertEquals("Empty", t.getStatus());
        assertEquals(0, t.getCurrValue());
        assertEquals("", t.getInvoiceId());
    }

    @Test
    void tileFollowsItsTableRecord() throws Exception {
        KotTable tile = tile("3");
        JLabel amount = field(tile, "l_Amount");
        new FSRestroTable_Save().addOrder("3", 50);
        // Polled with until, as the new amount shows some time after the save.
        until(() -> amount.getText().equals("50.00"));
        assertFalse(((JButton) field(tile, "btnClear")).isVisible());
        new FSRestroTable_Save().setAsInvoiceCreated("3", "1", 52.5);
        until(() -> amount.getText().equals("52.50"));
        // Once invoiced, the tile shows its clear button and hides its order button.
        assertTrue(((JButton) field(tile, "btnClear")).isVisible());
        assertFalse(((JButton) field(tile, "btnOrder")).isVisible());
    }
}
