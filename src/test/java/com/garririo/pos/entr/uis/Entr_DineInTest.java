/*
 * Checks the dine-in screen end to end: a sale of two lines is saved through POSComponents, then
 * Entr_DineIn reopened by that invoice id must show the lines and tax totals and print in three
 * modes. It also checks the item search on UIActions_DINE_IN and the service charge of one
 * POS_InvVoucher line. Every test starts from TestStore.fresh() and calls PullData.start() after
 * adding items, before any voucher is built.
 */
package com.garririo.pos.entr.uis;

import static com.garririo.TestStore.until;
import static org.junit.jupiter.api.Assertions.*;

import com.bfill.db.models.vch.VchItem;
import com.bfill.db.pull.PullData;
import com.bfill.fs.utils.FSData;
import com.garririo.TestStore;
import com.garririo.pos.entr.actions.UIActions_DINE_IN;
import com.garririo.pos.entr.utils.*;
import com.garririo.ui.Forms;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;

import javax.swing.*;

import net.sf.jasperreports.engine.JasperPrint;

import org.junit.jupiter.api.*;

import uiAction.win.WindowOpener;

class Entr_DineInTest {

    /**
     * Runs after each test so a desktop pane set by one test does not receive the windows opened
     * by a later test.
     */
    @AfterEach
    void noDesktop() {
        WindowOpener.setDesktop(null);
    }

    /**
     * Builds one sale line with both taxes set to zero through the same voucher calculation the
     * counter uses, and returns its VchItem.
     */
    static VchItem line(POSComponents posc, String itemId, int price, String qnty) {
        POS_InvVoucher iv = new POS_InvVoucher().setPosComponent(posc).setInventory(itemId)
                .setPrice(new BigDecimal(price)).setTaxes(BigDecimal.ZERO, BigDecimal.ZERO).setQnty(qnty, "NOS");
        // calculate() must run before getInvVoucher(), or the returned line has no computed
        // values.
        iv.calculate();
        return iv.getInvVoucher();
    }

    @Test
    void showsTheInvoiceTotalsAndPrintsIt() throws Exception {
        TestStore.fresh();
        String paneer = TestStore.item("P1", "PANEER TIKKA", 1001, 100, "GST", 5, "", "");
        String beer = TestStore.item("B1", "BEER", 1001, 50, "VAT", 5, "", "");
        PullData.start();
        // A dine-in window opened with an empty id serves as both arguments of POSComponents, only
        // to let the invoice be built and saved.
        Entr_DineIn other = new Entr_DineIn("");
        POSComponents posc = new POSComponents(other, other);
        posc.initPos();
        // Voucher setup 1 is chosen after initPos() and before any line is added.
        posc.setVchSetup(1);
        ArrayList<VchItem> items = new ArrayList<>();
        items.add(line(posc, paneer, 100, "2.0"));
        items.add(line(posc, beer, 50, "1.0"));
        posc.setItems(items);
        posc.saveAll();

        JDesktopPane desktop = new JDesktopPane();
        WindowOpener.setDesktop(desktop);
        // Reopens the screen by the saved master's id, so the figures below come from the saved
        // invoice.
        Entr_DineIn s = new Entr_DineIn(posc.getMaster().getId());
        // Waits because the rows fill in after the constructor returns.
        until(() -> s.posTable.getRowCount() == 2);
        assertEquals("BEER", s.posTable.getValueAt(1, 1));
        assertEquals("1", s.L_InvNo.getText());
        // 2 × 100 for the paneer plus 1 × 50 for the beer gives 250.00. GST 10.00 is 5% of 200 and
        // VAT 2.50 is 5% of 50, though the lines were built with zero taxes, giving 262.50.
        assertEquals("250.00", s.L_ItemTotal.getText());
        assertEquals("10.00", s.L_Gst.getText());
        assertEquals("2.50", s.L_Vat.getText());
        assertEquals("0.00", s.L_SCharge.getText());
        assertEquals("262.50", s.L_GrandTotal.getText());

        // Mode 0 is expected to open a frame on the desktop carrying the JasperPrint as a client
        // property.
        s.print(0);
        assertNotNull(desktop.getAllFrames()[0].getClientProperty(JasperPrint.class));
        s.print(1);
        // Ctrl+P in the root pane's focused-window map must print as well: this press and print(1)
        // together leave two files in the print folder.
        Object ctrlP = s.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).get(KeyStroke.getKeyStroke("ctrl P"));
        s.getRootPane().getActionMap().get(ctrlP).actionPerformed(null);
        assertEquals(2, new File(FSData.folder(), "print").list().length);
        s.print(2);
        // Mode 2 is expected to write document.pdf in the working folder. The delete both proves
        // the file exists and removes it.
        assertTrue(new File("document.pdf").delete());
    }

    @Test
    void searchListsTheFoundItems() throws Exception {
        TestStore.fresh();
        TestStore.item("101", "VEG ROLL", 1001, 50, "GST", 5, "", "");
        TestStore.item("102", "VEG BURGER", 1001, 80, "GST", 5, "", "");
        PullData.start();
        // A bare internal frame is enough to host the actions.
        UIActions_DINE_IN actions = new UIActions_DINE_IN(new JInternalFrame());
        // The query is lower case while the names are upper case, so both VEG items must still
        // match.
        JTextField search = new JTextField("veg");
        JTable items = Forms.table("Item Name", "Packing", "MRP");
        actions.setTextFields(search);
        actions.setItemTable(items);
        // The picker is set up after the field and table are attached, and the ENTER action it
        // installs is run directly.
        actions.setItemPicker();
        search.getActionMap().get("ENTER").actionPerformed(null);
        assertEquals(2, items.getRowCount());
        assertEquals("VEG BURGER", items.getValueAt(1, 0));
    }

    @Test
    void serviceChargeIsAddedToTheLine() throws Exception {
        TestStore.fresh();
        String paneer = TestStore.item("P1", "PANEER TIKKA", 1001, 100, "GST", 5, "", "");
        PullData.start();
        // No observer is needed for a single line, so POSComponents gets nulls.
        POS_InvVoucher iv = new POS_InvVoucher().setPosComponent(new POSComponents(null, null)).setInventory(paneer)
                .setPrice(new BigDecimal(100)).setServiceCharge(new BigDecimal(10)).setQnty("2.0", "NOS");
        iv.calculate();
        VchItem item = iv.getInvVoucher();
        // The price stays 100: the charge is not folded into it.
        assertEquals(100.0, item.getPrice());
        // 20 is both 10% of the 200 line amount and 10 × 2 units, so this case doesn't tell those
        // readings apart.
        assertEquals(20.0, item.getsChrgA(), 0.001);
    }
}
