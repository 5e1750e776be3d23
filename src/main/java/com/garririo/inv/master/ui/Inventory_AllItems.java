/*
 * Lists inventory items with search, a category filter, print and export. Loading and the key
 * actions live in All__Items. The constructor builds the layout, then connects the table and
 * search parts to utils, runs the first load and fills the category combo. Searching reloads on
 * each key release with the text upper-cased. The category combo and categoryIds are parallel
 * lists offset by one, because ALL CATEGORIES occupies index 0.
 */
package com.garririo.inv.master.ui;

import com.bfill.db.inv.category.CategoryLoader;
import com.bfill.db.models.inv.InvCategory;
import com.garririo.inv.master.utils.All__Items;
import com.garririo.ui.Forms;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;

import uiAction.tfield.TFieldKeys;

import uistyle.tf.TextField;

// All items: latest on open, F5 all, search as you type, by category; Enter edit, P price, O opening stock.
public class Inventory_AllItems extends JInternalFrame {

    public Inventory_AllItems() {
        initComponents();
        utils.setupTable(table);
        utils.setupUI(TF_Search, L_TotalItems);
        utils.setShortCuts();
        // Load runs before the category listener exists, so filling the combo cannot trigger a
        // second load.
        utils.Load();
        loadCategories();
        TFieldKeys keys = new TFieldKeys(TF_Search);
        keys.onKeyRelease(() -> utils.LoadSearch(TF_Search.getText().toUpperCase()));
        // Down arrow in the search field moves the focus into the table, so the results can be
        // browsed from the keyboard.
        keys.setDOWN(() -> table.requestFocusInWindow());
    }

    private void loadCategories() {
        // ALL CATEGORIES is added first so it takes index 0. Each category id is appended at the
        // same time as its name, which keeps categoryIds.get(i - 1) matched to combo index i.
        boxCategory.addItem("ALL CATEGORIES");
        for (InvCategory c : new CategoryLoader().getCategories().getList()) {
            boxCategory.addItem(c.getCategoryName());
            categoryIds.add(c.getId());
        }
        // For example, index 3 loads the category at categoryIds.get(2). Index 0 and no selection
        // (-1) both fall through to LoadAll.
        boxCategory.addActionListener(e -> {
            int i = boxCategory.getSelectedIndex();
            if (i > 0) {
                utils.LoadByCategory(categoryIds.get(i - 1));
            } else {
                utils.LoadAll();
            }
        });
    }

    private void initComponents() {
        // utils::print is a bound method reference and reads utils immediately. That works because
        // utils is a field initializer, set before this method runs.
        JPanel body = list(this, "ALL ITEMS", "Search", TF_Search, table, utils::print, utils::exportToXL);
        boxCategory.setFont(new Font("Tahoma", 0, 16));
        Forms.put(body, boxCategory, 2, 3, 1, 0, 0, GridBagConstraints.HORIZONTAL);
        L_TotalItems.setHorizontalAlignment(JLabel.RIGHT);
        Forms.put(body, L_TotalItems, 3, 3, 2, 0, 0, GridBagConstraints.HORIZONTAL);
        pack();
    }

    // the lists of this package: the search row (columns 0-1; the screen's own parts go from column 2), the table, PRINT and EXPORT
    static JPanel list(JInternalFrame frame, String headline, String search, JTextField tf, JTable table, Runnable print, Runnable export) {
        JPanel body = Forms.body(frame, headline, 5);
        Forms.put(body, Forms.label(search, 16), 0, 3, 1, 0, 0, GridBagConstraints.NONE);
        Forms.put(body, tf, 1, 3, 1, 1, 0, GridBagConstraints.HORIZONTAL);
        Forms.put(body, Forms.scroll(table, 900, 420), 0, 4, 5, 1, 1, GridBagConstraints.BOTH);
        Forms.put(body, Forms.button("PRINT", print), 3, 5, 1, 0, 0, GridBagConstraints.NONE);
        Forms.put(body, Forms.button("EXPORT", export), 4, 5, 1, 0, 0, GridBagConstraints.NONE);
        return body;
    }

    /**
     * utils is built from this frame during field initialization, before the constructor body, so
     * initComponents can take its method references.
     */
    private final All__Items utils = new All__Items(this);
    private final ArrayList<String> categoryIds = new ArrayList<>();
    private final JTable table = Forms.table("ID", "GROUP ID", "CATEGORY ID", "CODE", "ITEM NAME", "GROUP", "CATEGORY", "STOCK");
    private final JTextField TF_Search = new TextField().text();
    private final JComboBox<String> boxCategory = new JComboBox<>();
    private final JLabel L_TotalItems = Forms.label("0 Items", 16);
}
