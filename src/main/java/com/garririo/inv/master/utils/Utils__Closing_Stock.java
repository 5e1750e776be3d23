/*
 * Builds a closing-stock report in a Swing table: each item's closing stock, its value per unit
 * and the product of the two, plus running totals shown in two labels. loadAll fetches every item
 * with InvMinList on a SwingWorker and, once Tasks.loaded accepts the worker, setTableItems
 * rebuilds the rows and the totals. setupTable and setupUI must run before loading, and
 * setTableItems must run before LoadTotalValues, because it sets the BigDecimal totals. Shortcuts
 * open the update and opening-stock windows for the selected item, and the search field filters
 * the rows through TableRowFilter as keys are pressed. The finished table can be printed or
 * exported to a spreadsheet.
 */
package com.garririo.inv.master.utils;

import com.bfill.db.inv.master.db.InvMinList;
import com.bfill.db.models.inv.InvMaster;
import com.garririo.inv.entr.Inventory_OpStock;
import com.garririo.inv.entr.Inventory_Update;
import com.garririo.ui.Tasks;
import com.peasx.desktop.print.preview.ui.Print_JTable;
import com.peasx.desktop.utils.files.Table_XLSExport;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import uiAction.table.TableKeysAction;
import uiAction.table.TableRowFilter;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Utils__Closing_Stock {

    JInternalFrame frame;
    JTable table;
    TableStyle ts;
    DefaultTableModel model;
    JTextField tfSearch;
    JLabel L_TotalItem;
    JLabel L_ClosingValue;
    JCheckBox zeroStock;
    DecimalFormat df = new DecimalFormat("0.00");
    ArrayList<InvMaster> list = new ArrayList<>();
    /**
     * Both totals are null until setTableItems sets them to zero, so LoadTotalValues cannot run
     * before it.
     */
    BigDecimal closingValue, closingStk;

    int valMethod = 0;

    final static int TCOL_ID = 0;
    final static int TCOL_TYPE = 1;
    final static int TCOL_CODE = 2;
    final static int TCOL_NAME = 3;
    final static int TCOL_GROUP = 4;
    final static int TCOL_STOCK = 5;
    final static int TCOL_VAL = 6;
    final static int TCOL_VALUE = 7;

    public Utils__Closing_Stock(JInternalFrame frame) {
        this.frame = frame;
    }

    /**
     * The model cast needs a DefaultTableModel; the id and type columns are hidden, and the three
     * number columns are right-aligned.
     */
    public void setupTable(JTable table) {
        this.table = table;
        model = (DefaultTableModel) table.getModel();
        ts = new TableStyle(table);
        ts.changeHeader();
        ts.HideColumn(TCOL_ID);
        ts.HideColumn(TCOL_TYPE);
        ts.cellAlign(TCOL_STOCK, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TCOL_VAL, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TCOL_VALUE, TableStyle.CELL_ALIGN_RIGHT);
    }

    /**
     * Sets the labels to "0 Items" and "0.00" so they show zero values before the first load
     * finishes.
     */
    public void setupUI(JTextField tfSearch, JLabel L_TotalItem, JLabel L_ClosingValue, JCheckBox zeroStock) {
        this.tfSearch = tfSearch;
        this.L_TotalItem = L_TotalItem;
        this.L_ClosingValue = L_ClosingValue;
        this.zeroStock = zeroStock;

        L_TotalItem.setText("0 Items");
        L_ClosingValue.setText("0.00");
    }

    public void setValMethod(int valMethod) {
        this.valMethod = valMethod;
    }

    /**
     * Started with execute() rather than Tasks.schedule, so this load is not delayed.
     */
    public void loadAll() {
        SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {

            @Override
            protected Void doInBackground() throws Exception {
                // Runs on the worker thread and replaces the list as a whole.
                list = new InvMinList().all();
                return null;
            }

            @Override
            protected void done() {
                // If Tasks.loaded rejects the worker, the table and the totals keep their earlier
                // values.
                if (!Tasks.loaded(this)) {
                    return;
                }

                setTableItems();
            }

        };

        task.execute();
    }

    public void LoadTotalValues() {
        // The item label shows the summed closing stock, not the number of rows.
        // stripTrailingZeros with toPlainString turns 7.50 into "7.5", and 700 into "700" instead
        // of "7E+2".
        L_TotalItem.setText(closingStk.stripTrailingZeros().toPlainString() + " Items");
        L_ClosingValue.setText(df.format(closingValue));
    }

    /**
     * Enter does nothing here; Ctrl+Enter and O open windows for the selected row's id.
     */
    public void Shortcuts() {
        WinKeysAction wKey = new WinKeysAction(frame);
        wKey.setFocusOnSearch(tfSearch);
        wKey.setFocusOnTable(table);

        TableKeysAction tKey = new TableKeysAction(table);
        tKey.onEnter(() -> {

        });
        tKey.onCtrlEnter(() -> {
            String invId = getSelectedId();
            new WindowOpener(frame).OpenDown(new Inventory_Update(invId));

        });

        tKey.onO(() -> {
            String invId = getSelectedId();
            new WindowOpener(frame).OpenDown(new Inventory_OpStock(invId));
        });

        // Typing in the search field filters the rows already loaded; it runs no new query.
        new TableRowFilter(table).filterOnKeyPress(tfSearch);
    }

    /**
     * The totals are reset on every call, so they cover only the current list. An empty list shows
     * "0 Items" and "0.00".
     */
    public void setTableItems() {
        new TableStyle(table).clearRows();
        closingValue = BigDecimal.ZERO;
        closingStk = BigDecimal.ZERO;

        if (list.isEmpty()) {
            LoadTotalValues();
            return;
        }

        for (InvMaster item : list) {
            // For each item, the row value is its closing stock times its current value per unit,
            // and both totals add up as BigDecimal. For example, 4 units at 2.50 give 10.00, and
            // with a second item of 3 units at 1.00 the totals become 7 items and 13.00.
            BigDecimal stk = BigDecimal.valueOf(item.getClosingStock());
            BigDecimal value = stk.multiply(BigDecimal.valueOf(item.getCurrentStockValue()));
            closingStk = closingStk.add(stk);
            closingValue = closingValue.add(value);
            model.addRow(new Object[]{
                item.getId(),
                String.valueOf(item.getItemTypeId()),
                item.getItemCode(),
                item.getItemName(),
                item.getGroupName(),
                String.valueOf(item.getClosingStock()),
                df.format(item.getCurrentStockValue()),
                df.format(value)
            });

        }
        LoadTotalValues();

    }

    /**
     * Reads the hidden id column of the selected row through ts.
     */
    private String getSelectedId() {
        return ts.getString(table.getSelectedRow(), TCOL_ID);
    }

    /**
     * Six headers pair by position with six column indices, so the hidden id and type columns are
     * not exported.
     */
    public void exportToXL() {
        String[] header = {
            "ITEM CODE",
            "ITEM NAME",
            "GROUP",
            "CLOSING STOCK",
            "VALUE/UNIT",
            "CLOSING VALUE"
        };

        int[] columns = {TCOL_CODE, TCOL_NAME, TCOL_GROUP, TCOL_STOCK, TCOL_VAL, TCOL_VALUE};

        new WindowOpener(frame).Open(
                new Table_XLSExport(table, header, columns));

    }

    /**
     * Loops over a fixed count of eight, the TCOL columns 0 to 7, so the table must have at least
     * eight columns. Each header name maps to "COLUMN_" plus its index, for the jasper report.
     */
    public void print() {
        Map<String, String> hm = new HashMap<>();
        hm.put("PAGE_TITLE", "CLOSING REPORT");
        for (int col = 0; col < 8; col++) {
            hm.put(table.getColumnName(col), "COLUMN_" + col);
        }

        String fileName = "info/print/inv_closing_stock.jasper";
        Print_JTable PT = new Print_JTable("CLOSING REPORT", fileName, hm, table);
        new WindowOpener(frame).OpenDown(PT);
    }

}
