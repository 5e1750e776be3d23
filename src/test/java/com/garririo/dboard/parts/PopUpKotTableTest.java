/*
 * Tests the KOT table pop-up on a fresh store where table T1 has two KOTs, one with 100 and 50 and
 * one with 30, 180 in all. Recalculate puts an ordered table's amount back to that sum after it
 * was set to 5. It leaves an invoiced table's 189 alone. Create invoice does nothing for the empty
 * table T2 and opens the KOT-to-invoice frame for T1.
 */
package com.garririo.dboard.parts;

import static com.garririo.kot.ui.KotFixture.kot;
import static com.garririo.kot.ui.KotFixture.table;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bfill.db.models.restro.RestroTable;
import com.bfill.db.rtable.fs.FSRestroTable_Save;
import com.bfill.fs.utils.FSData;
import com.bfill.fs.utils.FSUpdate;
import com.garririo.TestStore;
import com.garririo.kot.entr.ui.Kot_2Invoice;

import java.util.Map;

import javax.swing.JDesktopPane;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import uiAction.win.WindowOpener;

class PopUpKotTableTest {

    @BeforeEach
    void kots() throws Exception {
        TestStore.fresh();
        kot("T1", 100, 50);
        kot("T1", 30);
    }

    @Test
    void recalculateSetsTheAmountToTheUnbilledKots_butKeepsAnInvoicedOne() {
        String id = table("T1").getId();
        new FSUpdate("RESTRO_TABLES").update(id, Map.of("currValue", 5));
        new PopUp_KotTable(table("T1"), null, null).recalculate.doClick();
        assertEquals(180, FSData.get("RESTRO_TABLES", id, RestroTable.class).getCurrValue(), 0.001);
        new FSRestroTable_Save().setAsInvoiceCreated(id, "1", 189);
        // The record is read again, so this pop-up gets the invoiced state.
        new PopUp_KotTable(FSData.get("RESTRO_TABLES", id, RestroTable.class), null, null).recalculate.doClick();
        assertEquals(189, FSData.get("RESTRO_TABLES", id, RestroTable.class).getCurrValue(), 0.001);
    }

    @Test
    void invoiceOnAnOrderedTableOpensTheConversion_onAnEmptyOneNothing() {
        JDesktopPane desktop = new JDesktopPane();
        WindowOpener.setDesktop(desktop);
        try {
            new PopUp_KotTable(table("T2"), null, null).createInvoice.doClick();
            assertEquals(0, desktop.getAllFrames().length);
            new PopUp_KotTable(table("T1"), null, null).createInvoice.doClick();
            assertTrue(desktop.getAllFrames()[0] instanceof Kot_2Invoice);
        } finally {
            WindowOpener.setDesktop(null);
        }
    }
}
