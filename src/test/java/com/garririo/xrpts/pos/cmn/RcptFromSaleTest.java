/*
 * Checks the receipts-against-sales report on two fresh sale invoices: the invoice count, totals,
 * and the amount of one invoice found by its serial number.
 */
package com.garririo.xrpts.pos.cmn;

import static com.garririo.TestStore.until;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.bfill.db.models.vch.VchMaster;
import com.garririo.TestStore;
import com.garririo.sale.SaleInvoices;
import com.garririo.sale.ui.S_SalrRcpt;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class RcptFromSaleTest {

    @Test
    void receiptsAgainstSalesListTheInvoicesWithTheirTotals() throws Exception {
        TestStore.fresh();
        VchMaster first = SaleInvoices.sale(100);
        SaleInvoices.sale(25);

        long threads = TestStore.poolThreads();
        Rcpt_FromSale[] made = new Rcpt_FromSale[1];
        // The one-element array carries the window out of the lambda, which can't assign a local
        // variable.
        SwingUtilities.invokeAndWait(() -> made[0] = new S_SalrRcpt());   // on the Swing thread, as the menu makes it
        Rcpt_FromSale report = made[0];
        until(() -> report.getTable().getRowCount() == 2);
        // Waits for the load thread to end so it does not run on into the next test.
        until(() -> TestStore.poolThreads() <= threads);   // the load's thread ends with it
        assertEquals("2", report.L_Invoices.getText());
        assertEquals("250.00", report.L_GrandTotal.getText());
        assertEquals("0.00", report.L_Received.getText());
        // With nothing received, the receivable equals the 250.00 grand total, which is 2 × 100 +
        // 2 × 25.
        assertEquals("250.00", report.L_Receivable.getText());
        // The row order is not relied on: the first invoice's row is found by its serial number in
        // column 2.
        int row = report.getTable().getValueAt(0, 2).equals(String.valueOf(first.getSlNo())) ? 0 : 1;
        // That invoice is 2 NOS at 100, so 200.00.
        assertEquals("200.00", report.getTable().getValueAt(row, 4));
    }
}
