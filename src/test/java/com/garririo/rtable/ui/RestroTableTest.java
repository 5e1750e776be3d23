/*
 * Checks the restaurant table screens on a fresh store. The list must show the tables with name
 * and type and let its load thread end. The master form must save an edited name and type without
 * overwriting an order amount added after the form opened, and must refuse a blank name.
 */
package com.garririo.rtable.ui;

import static com.garririo.TestStore.until;
import static com.garririo.kot.ui.KotFixture.table;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.bfill.db.models.restro.RestroTable;
import com.bfill.db.rtable.db.RestroTable_Loader;
import com.bfill.db.rtable.fs.FSRestroTable_Save;
import com.bfill.fs.utils.FSData;
import com.garririo.TestStore;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RestroTableTest {

    /**
     * Each test gets its own store so saved tables don't carry over.
     */
    @BeforeEach
    void store() throws Exception {
        TestStore.fresh();
    }

    @Test
    void listShowsTheTablesWithTheirTypes() throws Exception {
        // Counts pool threads before the list opens so the wait below can tell when the load
        // thread has ended.
        long threads = TestStore.poolThreads();
        RestroTable_List f = new RestroTable_List();
        until(() -> f.table.getRowCount() == 8);
        until(() -> TestStore.poolThreads() <= threads);   // the load's thread ends with it
        // Model column 2 holds the table name and column 3 its type.
        assertEquals("T1", f.table.getModel().getValueAt(0, 2));
        assertEquals("AC", f.table.getModel().getValueAt(7, 3));
    }

    @Test
    void savingATableWritesItsNameAndType_notAnOrderTakenMeanwhile() {
        String id = table("T1").getId();
        RestroTable_Master f = new RestroTable_Master(id);
        // The order is added after the form has read the table, so a save that wrote back the
        // whole old record would lose it.
        new FSRestroTable_Save().addOrder(id, 40);
        assertEquals("T1", f.TF_Name.getText());
        assertEquals("HALL", f.boxType.getEditor().getItem());
        f.TF_Name.setText("WINDOW 1");
        // Typed in lower case and expected back as GARDEN, so the type is stored upper-cased.
        f.boxType.setSelectedItem("garden");
        f.btnSave.doClick();
        RestroTable saved = FSData.get("RESTRO_TABLES", id, RestroTable.class);
        assertEquals("WINDOW 1", saved.getTblName());
        assertEquals("GARDEN", saved.getTblType());
        // Status Order and value 40 come from addOrder, not from the form.
        assertEquals("Order", saved.getStatus());
        assertEquals(40, saved.getCurrValue(), 0.001);
        assertEquals("WINDOW 1", new RestroTable_Loader().getByType("GARDEN").get(0).getTblName());
    }

    @Test
    void anEmptyNameSavesNothing() {
        String id = table("T2").getId();
        RestroTable_Master f = new RestroTable_Master(id);
        // A name of spaces only counts as empty.
        f.TF_Name.setText("  ");
        f.btnSave.doClick();
        assertEquals("Table name cannot be empty.", f.L_Message.getText());
        // The stored name is still T2, so nothing was written.
        assertEquals("T2", FSData.get("RESTRO_TABLES", id, RestroTable.class).getTblName());
    }
}
