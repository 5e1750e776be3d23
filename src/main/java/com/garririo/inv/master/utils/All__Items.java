/*
 * Shows the inventory item list in a Swing table and opens item editors from key shortcuts.
 * Loading runs on the calling thread: each Load method swaps the list for an InvMinList query
 * result (latest, all, a search or a category), then PopulateTable rebuilds the rows and updates
 * the count label. setupTable and setupUI must run before any load, because PopulateTable and the
 * shortcuts use the model, table, search field and label. print and exportToXL hand the current
 * table to the report preview or the spreadsheet export window.
 */
package com.garririo.inv.master.utils;

import com.bfill.db.inv.master.db.InvMinList;
import com.bfill.db.models.inv.InvMaster;
import com.garririo.inv.entr.Inventory_OpStock;
import com.garririo.inv.entr.Inventory_Price;
import com.garririo.inv.entr.Inventory_Update;
import com.peasx.desktop.print.preview.ui.Print_JTable;
import com.peasx.desktop.utils.files.Table_XLSExport;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import uiAction.table.TableKeysAction;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class All__Items {

    JInternalFrame frame;
    JTable table;
    JTextField tf_ItemSearch;
    DefaultTableModel model;
    TableStyle ts;
    DecimalFormat df = new DecimalFormat("0.00");
    ArrayList<InvMaster> list = new ArrayList<>();
    JLabel L_TotalItems;

    public static final int TCOL_INV_ID = 0;
    public static final int TCOL_GROUP_ID = 1;
    public static final int TCOL_CATEGORY_ID = 2;
    public static final int TCOL_ITEM_CODE = 3;
    public static final int TCOL_ITEM_NAME = 4;
    public static final int TCOL_INV_GROUP = 5;
    public static final int TCOL_INV_CATEGORY = 6;
    public static final int TCOL_STOCK = 7;

    public All__Items(JInternalFrame frame) {
        this.frame = frame;
    }

    /**
     * The model cast needs a DefaultTableModel. The inventory, group and category id columns are
     * hidden but kept in the model so the shortcuts can read the item id.
     */
    public void setupTable(JTable table) {
        this.table = table;
        model = (DefaultTableModel) table.getModel();
        ts = new TableStyle(table);
        ts.HideColumn(TCOL_INV_ID);
        ts.HideColumn(TCOL_GROUP_ID);
        ts.HideColumn(TCOL_CATEGORY_ID);
        ts.changeHeader();
        ts.cellAlign(TCOL_STOCK, TableStyle.CELL_ALIGN_RIGHT);
        ts.autoResize();

    }

    public void setupUI(JTextField tf_ItemSearch, JLabel L_TotalItems) {
        this.tf_ItemSearch = tf_ItemSearch;
        this.L_TotalItems = L_TotalItems;
    }

    /**
     * Called on the event thread, this waits for the query to finish before drawing.
     */
    public void Load() {
        list = new InvMinList().latest();
        PopulateTable();
    }

    /**
     * Focus and first-row selection happen only when rows exist, because
     * setRowSelectionInterval(0, 0) throws IllegalArgumentException on an empty table.
     */
    public void LoadAll() {
        list = new InvMinList().all();
        PopulateTable();
        if (list.size() > 0) {
            table.grabFocus();
            table.setRowSelectionAllowed(true);
            table.setRowSelectionInterval(0, 0);
        }
    }

    /**
     * The search string goes to InvMinList exactly as given, with no case change here.
     */
    public void LoadSearch(String str) {
        list = new InvMinList().search(str);
        PopulateTable();
    }

    /**
     * Like LoadAll, only a non-empty result moves focus to the table and selects its first row.
     */
    public void LoadByCategory(String cat) {
        list = new InvMinList().byCategory(cat);
        PopulateTable();
        if (list.size() > 0) {
            table.grabFocus();
            table.setRowSelectionAllowed(true);
            table.setRowSelectionInterval(0, 0);
        }
    }

    public void LoadByGroup(long group) {
    }

    /**
     * F5 reloads all items; P, O and Enter open the price, opening-stock and update windows below
     * this frame for the id in the selected row's hidden first column.
     */
    public void setShortCuts() {
        WinKeysAction act = new WinKeysAction(frame);
        act.setFocusOnTable(table);
        act.setFocusOnSearch(tf_ItemSearch);
        act.setF5(() -> LoadAll());

        TableKeysAction tKey = new TableKeysAction(table);

        tKey.onP(() -> {
            String l = ts.getString(table.getSelectedRow(), TCOL_INV_ID);
            new WindowOpener(frame).OpenDown(new Inventory_Price(l));
        });

        tKey.onO(() -> {
            String l = ts.getString(table.getSelectedRow(), TCOL_INV_ID);
            new WindowOpener(frame).OpenDown(new Inventory_OpStock(l));
        });

        tKey.onENTER(() -> {
            String l = ts.getString(table.getSelectedRow(), TCOL_INV_ID);
            new WindowOpener(frame).OpenDown(new Inventory_Update(l));
        });

    }

    public void inventoryCount() {
        L_TotalItems.setText(list.size() + " Items");
    }

    /**
     * Clears the table and adds one row per item: the id, the group id as a string, the category
     * id, code, name, group name, category name and stock text. An empty list leaves the table
     * empty and the label reads "0 Items".
     */
    public void PopulateTable() {
        // A new TableStyle is made here instead of reusing ts, so the rows can be cleared even if
        // ts has not been set.
        new TableStyle(table).clearRows();

        if (list.size() > 0) {
            for (InvMaster item : list) {
                model.addRow(new Object[]{
                    item.getId(),
                    String.valueOf(item.getGroupId()),
                    item.getCategoryId(),
                    item.getItemCode(),
                    item.getItemName(),
                    item.getGroupName(),
                    item.getCategoryName(),
                    item.getStrStock()
                });

            }
        }
        // Tells the table that all of its data changed, so it repaints after the rows are
        // replaced.
        model.fireTableDataChanged();
        inventoryCount();
    }

    /**
     * Maps PAGE_TITLE and, for every column, including hidden ones, its header name to "COLUMN_"
     * plus its index, so a column at index 4 maps to "COLUMN_4". Two columns with the same name
     * keep only the later index.
     */
    public void print() {
        Map<String, String> hm = new HashMap<>();
        hm.put("PAGE_TITLE", "ITEM LIST");
        for (int col = 0; col < table.getColumnCount(); col++) {
            hm.put(table.getColumnName(col), "COLUMN_" + col);
        }

        String fileName = "info/print/inv_list_of_items.jasper";
        Print_JTable PT = new Print_JTable("ITEM LIST", fileName, hm, table);
        new WindowOpener(frame).OpenDown(PT);
    }

    /**
     * The headers and the column indices pair up by position, five of each, so the hidden id
     * columns are left out of the export.
     */
    public void exportToXL() {
        String[] headers = {
            "ITEM CODE",
            "ITEM NAME",
            "GROUP",
            "CATEGORY",
            "STOCK"
        };

        int[] columns = {TCOL_ITEM_CODE, TCOL_ITEM_NAME, TCOL_INV_GROUP, TCOL_INV_CATEGORY, TCOL_STOCK};

        new WindowOpener(frame).Open(new Table_XLSExport(table, headers, columns));

    }

}
