/*
 * Checks that the date-wise sale screen lists only invoices in the books period, counts and sums
 * them, and that typing a search text filters the table at once.
 */
package com.garririo.sale.ui;

import static com.garririo.TestStore.until;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.garririo.TestStore;
import com.garririo.sale.SaleInvoices;

import org.junit.jupiter.api.Test;

class SaleDatewiseTest {

    @Test
    void showsTheInvoicesOfTheBooksPeriodWithTheirTotal_searchFiltersThem() throws Exception {
        TestStore.fresh();
        SaleInvoices.sale(100);
        SaleInvoices.sale(25);
        // 800 × 24 × 3600 × 1000 ms is 800 days back, so this sale is expected to fall outside the
        // period and leave two rows.
        SaleInvoices.sale(40, System.currentTimeMillis() - 800L * 24 * 3600 * 1000, "");

        long threads = TestStore.poolThreads();
        Sale_Datewise screen = new Sale_Datewise();
        until(() -> screen.table.getRowCount() == 2);
        until(() -> TestStore.poolThreads() <= threads);   // the load's thread ends with it
        assertEquals("2", screen.L_Invoice.getText());
        // Each sale is 2 NOS, so 2 × 100 + 2 × 25 = 250.00.
        assertEquals("250.00", screen.L_GrandTotal.getText());
        // An empty ledger id gives the setup's CASH ledger.
        assertEquals("CASH", screen.table.getModel().getValueAt(0, 5));
        assertEquals(1, screen.table.getModel().getValueAt(0, 6));
        screen.TF_Search.setText("zz");
        // No wait is needed here: the filter applies at once on setText.
        assertEquals(0, screen.table.getRowCount());
    }
}
