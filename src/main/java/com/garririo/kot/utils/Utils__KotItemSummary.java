/*
 * Shows one row per item with its ordered, cancelled and billed quantities and its billed amount,
 * for a date range taken from two pickers. setupUI(JTable) and setupUI(JXDatePicker, JXDatePicker)
 * must run before LoadByDate, because the worker reads the pickers and populateTable uses the
 * stored model and style. LoadByDate asks KotItem_Loader for the summary on a SwingWorker thread
 * and keeps it in the list field. After the Tasks.loaded check, the event thread rebuilds the
 * table from that list.
 */
package com.garririo.kot.utils;

import com.bfill.db.kot.item.KotItem_Loader;
import com.bfill.db.models.restro.RestroKotItem;
import com.garririo.ui.Tasks;
import com.peasx.desktop.utils.xtra.Duration;

import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import uistyle.dtPiker.DatePkrs;
import uistyle.table.style.TableStyle;

public class Utils__KotItemSummary {

    JInternalFrame frame;
    JTable table;
    DefaultTableModel model;
    TableStyle ts;
    JXDatePicker pkrFrom, pkrTo;
    ArrayList<RestroKotItem> list;
    JTextField TF_TotalItem, TF_CancelQnty, TF_OrderQnty, TF_BilledQnty, TF_Search;
    int order, cencel, billed;

    public Utils__KotItemSummary(JInternalFrame frame) {
        this.frame = frame;
    }

    /**
     * Capital S makes this a separate method, not an overload of setupUI. It only stores the five
     * text fields.
     */
    public void SetupUI(JTextField TF_TotalItem, JTextField TF_CancelQnty, JTextField TF_OrderQnty, JTextField TF_BilledQnty, JTextField TF_Search) {
        this.TF_TotalItem = TF_TotalItem;
        this.TF_CancelQnty = TF_CancelQnty;
        this.TF_OrderQnty = TF_OrderQnty;
        this.TF_BilledQnty = TF_BilledQnty;
        this.TF_Search = TF_Search;
    }

    public void setupUI(JXDatePicker pkrFrom, JXDatePicker pkrTo) {
        this.pkrFrom = pkrFrom;
        this.pkrTo = pkrTo;

        // Element 0 of the range goes to From and element 1 to To.
        long[] duration = Duration.today();
        pkrFrom.setDateInMillis(duration[0]);
        pkrTo.setDateInMillis(duration[1]);

    }

    public void setupUI(JTable table) {
        this.table = table;
        // The table must use a DefaultTableModel, or this cast throws.
        this.model = (DefaultTableModel) table.getModel();
        this.ts = new TableStyle(table);

        ts.changeHeader();
        // The item id is kept in column 0 of every row, but is hidden.
        ts.HideColumn(TCOL_ITEM_ID);
        ts.cellAlign(TCOL_SL_NO, TableStyle.CELL_ALIGN_CENTER);
        ts.cellAlign(TCOL_PRICE, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TCOL_ORDER_QNRY, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TCOL_CANCELLED_QNRY, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TCOL_BILLED_QNRY, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TCOL_BILLED_AMOUNT, TableStyle.CELL_ALIGN_RIGHT);

        ts.autoResize();

    }

    public void LoadByDate() {
        SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                long[] period = DatePkrs.getPeriod(pkrFrom, pkrTo);
                // Stays null until the first successful load, and populateTable is reached only
                // after this assignment.
                list = new KotItem_Loader().summary(period[0], period[1]).getMasters();
                return null;
            }

            @Override
            protected void done() {
                // When the check fails, the rows from the previous load stay as they were.
                if (!Tasks.loaded(this)) {
                    return;
                }
                populateTable();
            }
        };
        worker.execute();

    }

    private void populateTable() {
        ts.clearRows();
        int slNo = 1;
        for (RestroKotItem mst : list) {
            // Every number becomes a String before it goes into the model, so cells hold text. The
            // value order follows TCOL_ITEM_ID through TCOL_BILLED_AMOUNT.
            model.addRow(new Object[]{
                mst.getItemId(),
                String.valueOf(slNo),
                mst.getItemName(),
                String.valueOf(mst.getPrice()),
                mst.getUnit(),
                String.valueOf(mst.getQntyOrdered()),
                String.valueOf(mst.getQntyCanceled()),
                String.valueOf(mst.getQntyBilled()),
                String.valueOf(mst.getAmount())
            });
            // A 1-based running serial, independent of the item id.
            slNo++;
        }
        // addRow already reports each insert, and this extra event tells the views to redraw the
        // whole table once.
        model.fireTableDataChanged();
    }

    public void setShortcuts() {
    }

    /**
     * These indexes must match both the value order in populateTable and the table's column
     * layout.
     */
    private static final int TCOL_ITEM_ID = 0,
            TCOL_SL_NO = 1,
            TCOL_ITEM_NAME = 2,
            TCOL_PRICE = 3,
            TCOL_UNIT = 4,
            TCOL_ORDER_QNRY = 5,
            TCOL_CANCELLED_QNRY = 6,
            TCOL_BILLED_QNRY = 7,
            TCOL_BILLED_AMOUNT = 8;

}
