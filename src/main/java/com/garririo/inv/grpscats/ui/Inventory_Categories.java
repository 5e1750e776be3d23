/*
 * Shows item categories in the layout shared with the groups list, Inventory_Groups.list. Loading,
 * searching and shortcuts are handed to ListUtils_Category.
 */
package com.garririo.inv.grpscats.ui;

import com.garririo.inv.grpscats.utils.ListUtils_Category;
import com.garririo.ui.Forms;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import uiAction.tfield.TFieldKeys;

import uistyle.tf.TextField;

// Item categories: list, search as you type, F5 reloads, Ctrl+Enter edits, Delete deletes the selected category.
public class Inventory_Categories extends JInternalFrame {

    public Inventory_Categories() {
        // The layout is built first, so the search field, count label and table are in place
        // before utils receives them. The table is 760 wide.
        Inventory_Groups.list(this, "ITEM CATEGORIES", "Ctrl+F Search | Ctrl+T Table | F5 Reload | Ctrl+Enter Edit | Delete          Categories :",
                TF_Search, table, L_TotalItems, 760);
        utils = new ListUtils_Category(this);
        utils.setupUI(TF_Search);
        utils.setupUI(L_TotalItems);
        utils.setupUI(table);
        utils.loadCategory();
        utils.setupShorcuts();
        // The search runs again on every key release, so the list follows the text as it is typed.
        new TFieldKeys(TF_Search).onKeyRelease(() -> utils.searchcategory());
    }

    ListUtils_Category utils;
    private JTextField TF_Search = new TextField().text();
    private JLabel L_TotalItems = Forms.label("0", 16);
    private JTable table = Forms.table("ID", "Sl No", "Category", "Group");
}
