/*
 * Shows every item's closing stock and value, filtered as the user types, with the item count and
 * total closing value beside the filter. The layout comes from Inventory_AllItems.list. The data
 * work, including what the zero-stock checkbox does, is handed to Utils__Closing_Stock, which
 * receives the filter field, both labels and the checkbox.
 */
package com.garririo.inv.master.ui;

import com.garririo.inv.master.utils.Utils__Closing_Stock;
import com.garririo.ui.Forms;

import java.awt.Font;
import java.awt.GridBagConstraints;

import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;

import uistyle.tf.TextField;

// Closing stock: every item's stock and value with the totals; filter as you type, Ctrl+Enter edit, O opening stock.
public class Inventory_ClosingStock extends JInternalFrame {

    public Inventory_ClosingStock() {
        initComponents();
        utils.setupTable(table);
        utils.setupUI(TF_Search, L_TotalItem, L_ClosingValue, boxZeroStock);
        utils.Shortcuts();
        // loadAll runs last, after the table, labels, checkbox and shortcuts are connected to
        // utils.
        utils.loadAll();
    }

    private void initComponents() {
        // Columns 0-1 of row 3 hold the filter. The checkbox, item count and total value take
        // columns 2, 3 and 4.
        JPanel body = Inventory_AllItems.list(this, "CLOSING STOCK", "Filter", TF_Search, table, utils::print, utils::exportToXL);
        boxZeroStock.setFont(new Font("Tahoma", 0, 14));
        Forms.put(body, boxZeroStock, 2, 3, 1, 0, 0, GridBagConstraints.NONE);
        Forms.put(body, L_TotalItem, 3, 3, 1, 0, 0, GridBagConstraints.NONE);
        // Style 1 is Font.BOLD, so the total value stands out from the plain count label.
        L_ClosingValue.setFont(new Font("Tahoma", 1, 16));
        L_ClosingValue.setForeground(Forms.TEAL);
        L_ClosingValue.setHorizontalAlignment(JLabel.RIGHT);
        Forms.put(body, L_ClosingValue, 4, 3, 1, 0, 0, GridBagConstraints.HORIZONTAL);
        pack();
    }

    private final Utils__Closing_Stock utils = new Utils__Closing_Stock(this);
    private final JTable table = Forms.table("ID", "TYPE", "CODE", "ITEM NAME", "GROUP", "CLOSING STOCK", "VALUE/UNIT", "CLOSING VALUE");
    private final JTextField TF_Search = new TextField().text();
    private final JLabel L_TotalItem = Forms.label("", 16);
    private final JLabel L_ClosingValue = new JLabel();
    /**
     * The checkbox starts checked.
     */
    private final JCheckBox boxZeroStock = new JCheckBox("Zero stock", true);
}
