/*
 * Checks the unbilled-items and unbilled-KOTs screens for table T1; both load during construction,
 * so no wait is needed. The items screen shows 3 item rows, 2 KOTs and 100 + 50 + 30 = 180.
 * Deleting the 150 KOT leaves only the 30 one on screen, in the store and as the table's current
 * value.
 */
package com.garririo.kot.ui;

import static com.garririo.kot.ui.KotFixture.kot;
import static com.garririo.kot.ui.KotFixture.table;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bfill.db.kot.fs.FS_KotItemL;
import com.bfill.db.models.restro.RestroKotMaster;
import com.bfill.db.models.restro.RestroTable;
import com.bfill.fs.utils.FSData;
import com.garririo.TestStore;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// T1: a KOT of 100 + 50 and one of 30; T2: one of 10.
class KotUnbilledTest {

    @BeforeEach
    void kots() throws Exception {
        TestStore.fresh();
        kot("T1", 100, 50);
        kot("T1", 30);
        kot("T2", 10);
    }

    @Test
    void unbilledItemsShowTheItemsKotCountTableAndTotal() {
        Kot_UnbilledItems f = new Kot_UnbilledItems(table("T1"), null);
        assertEquals(3, f.table.getRowCount());
        assertEquals("2", f.TF_Kots.getText());
        assertEquals("T1", f.TF_Table.getText());
        assertEquals("180.00", f.TF_Total.getText());
    }

    @Test
    void deletingAKotRemovesItWithItsItemsAndLowersTheTable() {
        Kot_Unbilled f = new Kot_Unbilled(table("T1"), null);
        assertEquals(2, f.table.getRowCount());
        // The two rows can come in either order, so the 150 KOT is found by its total in column 5.
        int row = f.table.getModel().getValueAt(0, 5).equals("150.00") ? 0 : 1;
        String kotId = f.table.getModel().getValueAt(row, 0).toString();
        f.utils.deleteKot(kotId);
        assertEquals(1, f.table.getRowCount());
        assertEquals("1", f.TF_Kots.getText());
        assertEquals("30.00", f.TF_Total.getText());
        assertNull(FSData.get("RESTRO_KOT_MASTER", kotId, RestroKotMaster.class));
        assertTrue(new FS_KotItemL().getByMasterId(kotId).isEmpty());
        RestroTable t1 = FSData.get("RESTRO_TABLES", table("T1").getId(), RestroTable.class);
        assertEquals(30, t1.getCurrValue(), 0.001);
        // The table stays in Order status while any KOT remains.
        assertEquals("Order", t1.getStatus());

        // An empty id leaves the list unchanged.
        f.utils.deleteKot("");   // Delete with no row selected
        assertEquals(1, f.table.getRowCount());
    }
}
