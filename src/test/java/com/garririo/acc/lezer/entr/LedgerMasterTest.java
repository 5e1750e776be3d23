/*
 * Checks the ledger form on ledger 1 of a fresh seeded store. It opens with the name CASH. Saving
 * with an empty name shows a message and leaves the stored record unchanged. Saving with a new
 * name and the SUNDRY DEBTORS group stores the upper-cased name with group id 2.
 */
package com.garririo.acc.lezer.entr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.bfill.db.models.acc.Ledgers;
import com.bfill.fs.utils.FSData;
import com.garririo.TestStore;

import org.junit.jupiter.api.Test;

class LedgerMasterTest {

    @Test
    void savesTheNewNameAndGroup() throws Exception {
        TestStore.fresh();
        LedgerMaster form = new LedgerMaster("1");
        assertEquals("CASH", form.TF_Name.getText());

        form.TF_Name.setText("");
        form.btnSave.doClick();
        assertFalse(form.L_Message.getText().isBlank());
        assertEquals("CASH", FSData.get("LEDGERS", "1", Ledgers.class).getLedgerName());

        form.TF_Name.setText("Cash Box");
        form.boxGroup.setSelectedItem("SUNDRY DEBTORS");
        form.btnSave.doClick();
        Ledgers saved = FSData.get("LEDGERS", "1", Ledgers.class);
        assertEquals("CASH BOX", saved.getLedgerName());
        assertEquals("2", saved.getGroupId());
    }
}
