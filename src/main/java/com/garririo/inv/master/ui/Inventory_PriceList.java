/*
 * Shows item prices in the layout from Inventory_AllItems.list. Loading, searching, print, export
 * and the Enter action are handed to Utils__Price_List.
 */
package com.garririo.inv.master.ui;

import com.garririo.inv.master.utils.Utils__Price_List;
import com.garririo.ui.Forms;

import java.awt.GridBagConstraints;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import uiAction.tfield.TFieldKeys;

import uistyle.tf.TextField;

// Price list: latest on open, F5 all, search as you type; Enter opens the item's prices.
public class Inventory_PriceList extends JInternalFrame {

    public Inventory_PriceList() {
        initComponents();
        utils.setupTable(table);
        utils.setupUI(TF_Search);
        utils.setShortCuts();
        // The item count is refreshed by the model listener on every table change. It is added
        // before Load, so the first load already updates the label.
        table.getModel().addTableModelListener(e -> utils.InventoryCount(L_TotalItems));
        utils.Load();
        TFieldKeys keys = new TFieldKeys(TF_Search);
        // The search text is upper-cased before the search runs, as in the all-items list.
        keys.onKeyRelease(() -> utils.LoadSearch(TF_Search.getText().toUpperCase()));
        keys.setDOWN(() -> table.requestFocusInWindow());
    }

    private void initComponents() {
        L_TotalItems.setHorizontalAlignment(JLabel.RIGHT);
        // The count label goes into the returned body at row 3, spanning columns 3-4 to the right
        // of the search field.
        Forms.put(Inventory_AllItems.list(this, "PRICE LIST", "Search", TF_Search, table, utils::print, utils::exportToXL),
                L_TotalItems, 3, 3, 2, 0, 0, GridBagConstraints.HORIZONTAL);
        pack();
    }

    private final Utils__Price_List utils = new Utils__Price_List(this);
    private final JTable table = Forms.table("ID", "TYPE", "CODE", "ITEM NAME", "MRP", "TAX %", "COST", "PRICE", "PURCHASE PRICE", "SALE PRICE");
    private final JTextField TF_Search = new TextField().text();
    private final JLabel L_TotalItems = Forms.label("0 Items", 16);
}
