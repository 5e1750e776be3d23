/*
 * Shows an item price list in a Swing table and lets Enter open the price editor for the selected
 * item. The Load methods run InvMinList queries on the calling thread, swap the result into list
 * and rebuild the rows with PopulateTable. setupTable must run before any load, because
 * PopulateTable uses ts and model; setupUI gives the search field that the focus shortcut needs.
 * print and exportToXL pass the current table to the report preview or the spreadsheet export
 * window.
 */
package com.garririo.inv.master.utils;

import com.bfill.db.inv.master.db.InvMinList;
import com.bfill.db.models.inv.InvMaster;
import com.garririo.inv.entr.Inventory_Price;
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

public class Utils__Price_List {

    JInternalFrame frame;
    TableStyle ts;
    JTable table;
    JTextField tf_ItemSearch;
    DefaultTableModel model;
    DecimalFormat df = new DecimalFormat("0.00");
    ArrayList<InvMaster> list = new ArrayList<>();
    boolean maintainBatch = true;

    /**
     * These instance fields are the table model's column indices; setupTable, PopulateTable, the
     * shortcuts and exportToXL all rely on this order.
     */
    int ID = 0;
    int ITEM_TYPE = 1;
    int ITEM_CODE = 2;
    int ITEM_NAME = 3;
    int MRP = 4;
    int TAX = 5;
    int COST = 6;
    int PRICE = 7;
    int PURCHASE_PRICE = 8;
    int SALE_PRICE = 9;

    public Utils__Price_List(JInternalFrame frame) {
        this.frame = frame;
    }

    /**
     * Runs the query on the calling thread; unlike LoadAll, it leaves focus and selection as they
     * are.
     */
    public void Load() {
        list = new InvMinList().latest();
        PopulateTable();
    }

    /**
     * Only a non-empty list moves focus and selects the first row, because
     * setRowSelectionInterval(0, 0) throws on an empty table.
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

    public void LoadSearch(String str) {
        list = new InvMinList().search(str);
        PopulateTable();
    }

    /**
     * Writes the size of the current list into the label the caller passes in; this class keeps no
     * count label of its own.
     */
    public void InventoryCount(JLabel totalItem) {
        totalItem.setText(list.size() + " Items");
    }

    /**
     * Hides the id, type, excl-tax cost and incl-tax cost columns and right-aligns MRP, tax and
     * the two prices shown. The model must be a DefaultTableModel.
     */
    public void setupTable(JTable table) {
        this.table = table;
        model = (DefaultTableModel) table.getModel();
        ts = new TableStyle(table);
        ts.changeHeader();
        ts.HideColumn(ID);
        ts.HideColumn(ITEM_TYPE);
        ts.HideColumn(COST);
        ts.HideColumn(PURCHASE_PRICE);
        ts.cellAlign(MRP, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TAX, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(PRICE, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(SALE_PRICE, TableStyle.CELL_ALIGN_RIGHT);

        ts.autoResize();

    }

    public void setupUI(JTextField tf_ItemSearch) {
        this.tf_ItemSearch = tf_ItemSearch;
    }

    /**
     * Each row joins the item name and packing with a space, formats MRP, costs and prices as
     * "0.00", and puts the tax percentage as plain text. An item named "Oil" with packing "1L"
     * shows as "Oil 1L".
     */
    private void PopulateTable() {
        ts.clearRows();
        for (InvMaster price : list) {

            model.addRow(new Object[]{
                price.getId(),
                String.valueOf(price.getItemTypeId()),
                price.getItemCode(),
                price.getItemName() + " " + price.getPacking(),
                df.format(price.getMrp()),
                String.valueOf(price.getTaxPercentage()),
                df.format(price.getCostExclTax()),
                df.format(price.getPriceExclTax()),
                df.format(price.getCostInclTax()),
                df.format(price.getPriceInclTax())
            });
        }

    }

    /**
     * F5 reloads every item; Enter opens the price window below this frame for the id in the
     * hidden ID column.
     */
    public void setShortCuts() {
        WinKeysAction act = new WinKeysAction(frame);
        act.setFocusOnTable(table);
        act.setFocusOnSearch(tf_ItemSearch);
        act.setF5(() -> LoadAll());

        TableKeysAction tKey = new TableKeysAction(table);
        tKey.onENTER(() -> {
            String invId = ts.getString(ID);
            int typeId = ts.getInt(ITEM_TYPE);
            if (typeId == 1002) {
                new WindowOpener(frame).OpenDown(new Inventory_Price(invId));
                return;
            }

            new WindowOpener(frame).OpenDown(new Inventory_Price(invId));
        });

    }

    /**
     * Maps PAGE_TITLE and every column's header name, hidden ones included, to "COLUMN_" plus its
     * index for the jasper price-list report.
     */
    public void print() {
        Map<String, String> hm = new HashMap<>();
        hm.put("PAGE_TITLE", "PRICE LIST");
        for (int col = 0; col < table.getColumnCount(); col++) {
            hm.put(table.getColumnName(col), "COLUMN_" + col);
        }

        String fileName = "info/print/inv_price_list.jasper";
        Print_JTable PT = new Print_JTable(fileName, hm, table);
        new WindowOpener(frame).OpenDown(PT);
    }

    /**
     * The headers pair by position with the column indices, so "COST" exports the hidden excl-tax
     * cost and "PURCHASE PRICE" the hidden incl-tax cost; the file holds values the screen does
     * not show.
     */
    public void exportToXL() {
        String[] header = {
            "ITEM CODE",
            "ITEM NAME",
            "MRP",
            "TAX",
            "COST",
            "PRICE",
            "PURCHASE PRICE",
            "SALE PRICE"
        };

        int[] columns = {ITEM_CODE, ITEM_NAME, MRP, TAX, COST, PRICE, PURCHASE_PRICE, SALE_PRICE};

        new WindowOpener(frame).Open(new Table_XLSExport(table, header, columns));

    }

}
