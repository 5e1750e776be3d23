/*
 * Moves every pending KOT from table T1 to T2 with the change-table form, then checks both tables
 * and the stored KOTs. T1 starts with KOTs of 150 and 30 and T2 with one of 10, so T2 ends at 150
 * + 30 + 10 = 190 holding all four items, while T1 drops to Empty and zero.
 */
package com.garririo.kot.entr.ui;

import static com.garririo.kot.ui.KotFixture.kot;
import static com.garririo.kot.ui.KotFixture.table;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bfill.db.kot.item.KotItem_Loader;
import com.bfill.db.kot.master.Kot_MasterLoader;
import com.bfill.db.models.restro.RestroKotMaster;
import com.garririo.TestStore;

import org.junit.jupiter.api.Test;

class KotChangeTableTest {

    @Test
    void movingKotsTakesTheirItemsAndAmountToTheOtherTable() throws Exception {
        TestStore.fresh();
        kot("T1", 100, 50);
        kot("T1", 30);
        kot("T2", 10);
        String t1 = table("T1").getId(), t2 = table("T2").getId();
        Kot_ChangeTable f = new Kot_ChangeTable(t1);
        assertEquals(7, f.boxTable.getItemCount());
        // Finds T2 by id in the form's targets list and uses its index there as the combo box
        // index.
        f.boxTable.setSelectedIndex(f.targets.indexOf(f.targets.stream().filter(t -> t.getId().equals(t2)).findFirst().get()));
        f.btnMove.doClick();

        assertEquals("Empty", table("T1").getStatus());
        assertEquals(0, table("T1").getCurrValue(), 0.001);
        assertEquals("Order", table("T2").getStatus());
        assertEquals(190, table("T2").getCurrValue(), 0.001);
        assertTrue(new Kot_MasterLoader().unbilled(t1).getMasters().isEmpty());
        assertTrue(new KotItem_Loader().load_Unbilled(t1).getMasters().isEmpty());
        assertEquals(4, new KotItem_Loader().load_Unbilled(t2).getMasters().size());
        for (RestroKotMaster m : new Kot_MasterLoader().unbilled(t2).getMasters()) {
            assertEquals("T2", m.getTableName());
        }
        assertFalse(new Kot_ChangeTable(t1).btnMove.isEnabled());   // nothing left to move
    }
}
