package com.garririo.xrpts.pos.cmn;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.bfill.db.models.vch.VchMaster;
import com.garririo.TestStore;
import com.garririo.sale.SaleInvoices;
import com.garririo.sale.ui.S_SalrRcpt;

import org.junit.jupiter.api.Test;

class RcptFromSaleTest {

    @Test
    void receiptsAgainstSalesListTheInvoicesAndTheSelectedId() throws Exception {
        TestStore.fresh();
        VchMaster first = SaleInvoices.sale(100);
        SaleInvoices.sale(25);

        Rcpt_FromSale report = new S_SalrRcpt();
        SaleInvoices.waitRows(report.getTable(), 2);

        assertEquals(2, report.getTable().getRowCount());
        assertEquals("2", report.L_Invoices.getText());
        assertEquals("250.00", report.L_GrandTotal.getText());
        assertEquals("0.00", report.L_Received.getText());
        assertEquals("250.00", report.L_Receivable.getText());
        int row = report.getTable().getValueAt(0, 2).equals(String.valueOf(first.getSlNo())) ? 0 : 1;
        assertEquals("200.00", report.getTable().getValueAt(row, 4));
        report.getTable().setRowSelectionInterval(row, row);
        assertEquals(first.getId(), report.getId());
    }
}
