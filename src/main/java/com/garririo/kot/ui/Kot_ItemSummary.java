/*
 * Sums KOT items per item over a date range, showing ordered, cancelled and billed quantities with
 * totals below. Nothing loads when the frame opens; SHOW asks Utils__KotItemSummary to load by the
 * picked dates. TableRowFilter narrows the shown rows as text is typed in the search field.
 */
package com.garririo.kot.ui;

import com.garririo.kot.utils.Utils__KotItemSummary;
import com.garririo.ui.Forms;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.jdesktop.swingx.JXDatePicker;

import uiAction.table.TableRowFilter;

import uistyle.tf.TextField;

public class Kot_ItemSummary extends JInternalFrame {

    public Kot_ItemSummary() {
        initComponents();
        utils = new Utils__KotItemSummary(this);
        utils.setupUI(pkrFrom, pkrTo);
        utils.setupUI(table);
        // SetupUI takes the fields in this order, with cancelled before ordered, which is not
        // their order on screen.
        utils.SetupUI(TF_TotalItem, TF_CancelQnty, TF_OrderQnty, TF_BilledQnty, TF_Search);
        utils.setShortcuts();
        // The filter is attached after SetupUI, so it works on whatever rows utils loads into the
        // table.
        new TableRowFilter(table).filterOnKeyPress(TF_Search);
    }

    private void initComponents() {
        pkrFrom = new JXDatePicker();
        pkrTo = new JXDatePicker();
        btnShow = Forms.button("SHOW", () -> utils.LoadByDate());
        TF_Search = new TextField().text();
        TF_Search.setColumns(14);
        table = Forms.table("Item Id", "Sl No", "Item Name", "Price", "Unit", "Ordered Qty", "Cancelled Qty",
                "Billed Qty", "Amount");
        TF_TotalItem = total();
        TF_OrderQnty = total();
        TF_CancelQnty = total();
        TF_BilledQnty = total();
        KotDateReport.build(this, "KOT ITEM SUMMARY", pkrFrom, pkrTo, new Object[]{btnShow, "    Search ", TF_Search},
                table, 950, "Items ", TF_TotalItem, "   Ordered ", TF_OrderQnty, "   Cancelled ", TF_CancelQnty,
                "   Billed ", TF_BilledQnty);
    }

    /**
     * Builds a read-only decimal field, six columns wide, for one total.
     */
    private static JTextField total() {
        JTextField f = new TextField().decimal();
        f.setColumns(6);
        f.setEditable(false);
        return f;
    }

    Utils__KotItemSummary utils;
    JButton btnShow;
    JTable table;
    JXDatePicker pkrFrom;
    JXDatePicker pkrTo;
    JTextField TF_TotalItem;
    JTextField TF_OrderQnty;
    JTextField TF_CancelQnty;
    JTextField TF_BilledQnty;
    JTextField TF_Search;
}
