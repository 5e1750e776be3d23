/*
 * Lists sale vouchers between two date pickers, with a grand total label and an invoice count
 * label. The three setupUI overloads store the pickers, the table and the labels, and all three
 * must run before loadData, which uses each of them. loadData queries in a background worker, then
 * on the event thread rebuilds the rows while summing grand totals, and shows the sum and the
 * count. F5 reloads with the current picker dates.
 */
package com.garririo.sale.utils;

import com.bfill.db.models.vch.VchMaster;
import com.bfill.db.vch.db.VchMasterLoader;
import com.garririo.ui.Tasks;
import com.peasx.desktop.utils.xtra.DateTimes;
import com.peasx.desktop.utils.xtra.Decimals;
import com.peasx.desktop.utils.xtra.Duration;

import java.math.BigDecimal;
import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import uiAction.win.WinKeysAction;

import uistyle.dtPiker.DatePkrs;
import uistyle.table.style.TableStyle;

public class Utils_Sale_Datewise {

    JInternalFrame frame;
    JXDatePicker pkrFrom, pkrTo;
    JLabel L_GrandTotal, L_Invoice;
    JTextField TF_Search;

    JTable table;
    DefaultTableModel model;
    TableStyle tStyle;

    public Utils_Sale_Datewise(JInternalFrame frame) {

        this.frame = frame;

    }

    /**
     * Seeds both pickers from the application duration, with the start in period[0] and the end in
     * period[1].
     */
    public void setupUI(JXDatePicker pkrFrom, JXDatePicker pkrTo) {

        this.pkrFrom = pkrFrom;
        this.pkrTo = pkrTo;

        period = Duration.getAppDuration();

        pkrFrom.setDateInMillis(period[0]);
        pkrTo.setDateInMillis(period[1]);

    }

    /**
     * Hides the customer-id column and right-aligns the grand total column so amounts line up.
     */
    public void setupUI(JTable table) {

        this.table = table;
        model = (DefaultTableModel) table.getModel();

        tStyle = new TableStyle(table);
        tStyle.changeHeader();
        tStyle.HideColumn(TCOL_CUST_ID);
        tStyle.cellAlign(TCOL_GRAND_TOTAL, TableStyle.CELL_ALIGN_RIGHT);
        tStyle.autoResize();

    }

    public void setupUI(JLabel L_GrandTotal, JLabel L_Invoice, JTextField TF_Search) {

        this.L_GrandTotal = L_GrandTotal;
        this.L_Invoice = L_Invoice;
        this.TF_Search = TF_Search;
    }

    public void loadData() {

        SwingWorker<Void, Void> w = new SwingWorker<Void, Void>() {

            @Override
            protected Void doInBackground() throws Exception {

                // Reads the dates from the pickers at run time. This local array shadows the
                // field, which is only used to seed the pickers.
                long[] period = DatePkrs.getPeriod(pkrFrom, pkrTo);

                list = new VchMasterLoader()
                        .getSaleByDate(period[0], period[1])
                        .getList();

                return null;
            }

            @Override
            protected void done() {

                if (!Tasks.loaded(this)) {
                    return;
                }
                // setTableItems must come before setTotal, because it computes the totalAmount and
                // invoiceCount that setTotal displays.
                setTableItems();
                setTotal();
                // only the first load is delayed
                daley = 0;
            }

        };

        // The first load waits with 800. Once a load succeeds, daley becomes 0, so F5 reloads are
        // not delayed.
        Tasks.schedule(w, daley);

    }

    private void setTableItems() {

        tStyle.clearRows();
        // The total is reset on every load so repeated reloads do not add onto the previous sum.
        totalAmount = BigDecimal.ZERO;
        invoiceCount = list.size();

        for (VchMaster item : list) {

            // The sum is kept as a BigDecimal, so two invoices of 100.50 and 20.25 add exactly to
            // 120.75.
            totalAmount = totalAmount.add(new BigDecimal(item.getGrandTotal()));

            // Values follow the TCOL column order. The customer-id slot is filled with an empty
            // string, and that column is hidden.
            model.addRow(new Object[]{
                String.valueOf(item.getId()),
                "",
                dTimes.getStrDate(item.getLongDate()),
                item.getVchType(),
                String.valueOf(item.getSlNo()),
                item.getLedgerName(),
                item.getInvoiceItems(),
                Decimals.get2(item.getGrandTotal())});
        }
        // Notifies listeners once after all the rows have been added.
        model.fireTableDataChanged();
    }

    private void setTotal() {

        L_GrandTotal.setText(Decimals.get2(totalAmount));
        L_Invoice.setText("" + invoiceCount);

    }

    public void setWinActions() {

        WinKeysAction wKey = new WinKeysAction(frame);
        wKey.setFocusDuration(pkrFrom);
        wKey.setFocusOnTable(table);
        wKey.setFocusOnSearch(TF_Search);

        // F5 reruns the full load, so a change to either picker takes effect on refresh.
        wKey.setF5(() -> loadData());

    }

    long[] period = new long[]{0, 0};
    ArrayList<VchMaster> list = new ArrayList<>();
    long daley = 800;
    BigDecimal totalAmount = BigDecimal.ZERO;
    int invoiceCount = 0;
    DateTimes dTimes = new DateTimes();

    /**
     * Column indexes must match the order of the values added in setTableItems.
     */
    private static final int TCOL_ID = 0;
    private static final int TCOL_CUST_ID = 1;
    private static final int TCOL_DATE = 2;
    private static final int TCOL_VCH_TYPE = 3;
    private static final int TCOL_INNVOICE_NO = 4;
    private static final int TCOL_LEDGER_AC = 5;
    private static final int TCOL_ITEM_COUNT = 6;
    private static final int TCOL_GRAND_TOTAL = 7;

}
