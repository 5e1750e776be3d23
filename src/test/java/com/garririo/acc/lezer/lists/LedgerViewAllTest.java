/*
 * Checks the all-ledgers list after three sales: two cash sales of 100 and 25, and one of 40 to a
 * new debtor ledger in SUNDRY DEBTORS.
 */
package com.garririo.acc.lezer.lists;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.bfill.db.models.acc.Ledgers;
import com.bfill.db.pull.PullData;
import com.bfill.fs.utils.FSUpdate;
import com.garririo.TestStore;
import com.garririo.sale.SaleInvoices;

import org.junit.jupiter.api.Test;

class LedgerViewAllTest {

    @Test
    void cashIsDebitedWithItsInvoicesAndTheTotalsAddUp() throws Exception {
        TestStore.fresh();
        Ledgers debtor = new Ledgers();
        debtor.setLedgerName("RAVI");
        debtor.setGroupId("2");
        debtor.setGroupName("SUNDRY DEBTORS");
        String debtorId = new FSUpdate<Ledgers>("LEDGERS").setModel(debtor).create();
        // Pulled so the local database holds the new ledger before the sales and the screen read
        // it.
        PullData.start();
        SaleInvoices.sale(100);
        SaleInvoices.sale(25);
        SaleInvoices.sale(40, System.currentTimeMillis(), debtorId);

        LedgerView_All screen = new LedgerView_All();

        assertEquals(2, screen.table.getRowCount());
        assertEquals("CASH", screen.table.getValueAt(0, 1));
        assertEquals("250.00", screen.table.getValueAt(0, 3));
        assertEquals("250.00", screen.table.getValueAt(0, 6));
        assertEquals("2", screen.L_Count.getText());
        // 330.00 is the CASH row's 250.00 plus the debtor's 80.00 shown after filtering. Credit
        // stays at 0.00.
        assertEquals("330.00", screen.L_Debit.getText());
        assertEquals("0.00", screen.L_Credit.getText());
        assertEquals("250.00", screen.L_Cash.getText());

        // Choosing a group narrows the list to that group's ledgers, here the debtor alone with
        // 80.00.
        screen.boxGroup.setSelectedItem("SUNDRY DEBTORS");
        assertEquals(1, screen.table.getRowCount());
        assertEquals("80.00", screen.table.getValueAt(0, 3));
    }
}
