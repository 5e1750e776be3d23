/*
 * Drives the KOT order screen and the KOT-to-invoice screen on a store holding PANEER TIKKA (100)
 * under MAINS and BEER (50) and WATER under DRINKS. The order test builds a KOT through a group
 * click, a search and the quantity buttons, saves it, and checks the stored KOT, the table and the
 * printed report frame. The convert test turns two pending KOTs into one invoice and expects the
 * dine-in entry to open.
 */
package com.garririo.kot.entr.ui;

import static com.garririo.TestStore.until;
import static org.junit.jupiter.api.Assertions.*;

import com.bfill.db.models.restro.*;
import com.bfill.db.models.vch.VchMaster;
import com.bfill.db.pull.PullData;
import com.bfill.fs.utils.FSData;
import com.garririo.TestStore;
import com.garririo.kot.ui.KotFixture;
import com.garririo.pos.entr.uis.Entr_DineIn;
import com.peasx.desktop.conf.Application;

import java.awt.event.*;

import javax.swing.*;

import net.sf.jasperreports.engine.JasperPrint;

import org.junit.jupiter.api.*;

import uiAction.win.WindowOpener;

class KotScreensTest {

    JDesktopPane desktop = new JDesktopPane();
    String paneer;
    String beer;

    @BeforeEach
    void items() throws Exception {
        TestStore.fresh();
        paneer = TestStore.item("P1", "PANEER TIKKA", 1001, 100, "GST", 5, TestStore.category("MAINS", ""), "");
        String drinks = TestStore.category("DRINKS", "");
        beer = TestStore.item("B1", "BEER", 1001, 50, "VAT", 5, drinks, "");
        TestStore.item("W1", "WATER", 1002, 20, "GST", 0, drinks, "");
        PullData.start();
        WindowOpener.setDesktop(desktop);
    }

    @AfterEach
    void noDesktop() {
        WindowOpener.setDesktop(null);
    }

    /**
     * Reads the table from stored data, so each call sees its latest status and value.
     */
    static RestroTable table(String id) {
        return FSData.get("RESTRO_TABLES", id, RestroTable.class);
    }

    /**
     * Takes the listener added last, which the tests use as the screen's own.
     */
    static <T> T last(T[] listeners) {
        return listeners[listeners.length - 1];
    }

    @Test
    void orderCollectsItemsSavesTheKotAndPrintsIt() throws Exception {
        long threads = TestStore.poolThreads();
        Kot_Create s = new Kot_Create(table("1"), null);
        until(() -> s.itemTable.getRowCount() == 2 && s.groupTable.getRowCount() == 2);
        s.btnSave.doClick();
        // Saving an empty order only shows a message, and no KOT file is written.
        assertEquals("Pick at least one item", s.L_Message.getText());
        assertFalse(new java.io.File(FSData.folder(), "RESTRO_KOT_MASTER.json").exists());

        s.groupTable.setRowSelectionInterval(1, 1);
        // Sends a single click at 5,5 on the selected group row straight to the listener; the
        // group shown then holds one item, the beer, as the 200 total below bears out.
        last(s.groupTable.getMouseListeners()).mouseClicked(new MouseEvent(s.groupTable, 0, 0, 0, 5, 5, 1, false));
        until(() -> s.itemTable.getRowCount() == 1);
        s.itemTable.setRowSelectionInterval(0, 0);
        s.collect.AddToKOT();
        s.collect.AddToKOT();
        s.TF_Search.setText("pan");
        last(s.TF_Search.getKeyListeners()).keyReleased(new KeyEvent(s.TF_Search, 0, 0, 0, KeyEvent.VK_N, 'n'));
        until(() -> "PANEER TIKKA".equals(s.itemTable.getValueAt(0, 2)));
        s.itemTable.setRowSelectionInterval(0, 0);
        s.collect.AddToKOT();
        // Two lines: beer added twice at 2 × 50, plus paneer at 100, gives 200.00.
        assertEquals("2", s.L_TotalItem.getText());
        assertEquals("200.00", s.L_TotalAmount.getText());
        s.kotTable.setRowSelectionInterval(1, 1);
        s.collect.plusQnty();
        s.kotTable.setRowSelectionInterval(0, 0);
        s.collect.sutractQnty();
        // Paneer raised to 2 adds 100 and beer lowered to 1 removes 50, so 200 + 100 − 50 = 250.
        assertEquals("250.00", s.L_TotalAmount.getText());
        // Waits for the search threads to end before saving.
        until(() -> TestStore.poolThreads() <= threads);
        s.btnSave.doClick();

        RestroKotMaster kot = FSData.get("RESTRO_KOT_MASTER", "1", RestroKotMaster.class);
        assertEquals(1, kot.getKotSLNo());
        assertEquals("P", kot.getKotStatus());
        assertEquals(250, kot.getTotalAmount());
        // Company id, then table id 1, then 0 while unbilled; the convert test below expects a
        // trailing 1 once billed.
        assertEquals(Application.FS_COMPANY_ID + "10", FSData.get("RESTRO_KOT_ITEMS", "2", RestroKotItem.class).getIsBilled());
        assertEquals("Order", table("1").getStatus());
        assertEquals(250, table("1").getCurrValue());
        assertNotNull(desktop.getAllFrames()[0].getClientProperty(JasperPrint.class));
        assertTrue(s.isClosed());
    }

    @Test
    void convertInvoicesThePendingKotsOfTheTable() throws Exception {
        KotFixture.kot(table("2"), KotFixture.pick(paneer, "PANEER TIKKA", 100, 2));
        KotFixture.kot(table("2"), KotFixture.pick(beer, "BEER", 50, 1));
        assertEquals(250, table("2").getCurrValue());
        Kot_2Invoice s = new Kot_2Invoice("2");
        until(() -> s.table.getRowCount() == 2);
        s.btnConvert.doClick();

        VchMaster inv = FSData.get("RESTRO_VCH_MASTER", "1", VchMaster.class);
        assertEquals(1, inv.getSlNo());
        // 2 × 100 + 50 = 250, and 5 percent tax on both lines gives 262.5.
        assertEquals(262.5, inv.getGrandTotal());
        assertEquals(Application.FS_COMPANY_ID + "21", FSData.get("RESTRO_KOT_ITEMS", "2", RestroKotItem.class).getIsBilled());
        RestroKotMaster kot = FSData.get("RESTRO_KOT_MASTER", "2", RestroKotMaster.class);
        assertEquals("Invoiced", kot.getKotStatus());
        assertEquals("Invoice", table("2").getStatus());
        assertEquals("1", table("2").getInvoiceId());
        assertEquals(262.5, table("2").getCurrValue());
        assertTrue(desktop.getAllFrames()[0] instanceof Entr_DineIn);
    }
}
