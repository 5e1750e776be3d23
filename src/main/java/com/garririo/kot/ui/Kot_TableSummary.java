/*
 * Sums KOTs per restaurant table over a date range, with a grand total, laid out by KotDateReport.
 * Utils__KotTableSummary receives the pickers, the table and the total label. Nothing loads until
 * SHOW calls loadAll.
 */
package com.garririo.kot.ui;

import com.garririo.kot.utils.Utils__KotTableSummary;
import com.garririo.ui.Forms;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;

import org.jdesktop.swingx.JXDatePicker;

public class Kot_TableSummary extends JInternalFrame {

    public Kot_TableSummary() {
        initComponents();
        utils = new Utils__KotTableSummary(this);
        utils.setupUI(pkrFrom, pkrTo);
        utils.setupUI(table);
        utils.setupUI(L_GrandTotal);
        utils.setShortcuts();
    }

    private void initComponents() {
        pkrFrom = new JXDatePicker();
        pkrTo = new JXDatePicker();
        // utils is read at click time, after the constructor has set it.
        btnShow = Forms.button("SHOW", () -> utils.loadAll());
        table = Forms.table("Table Id", "Sl No", "Table", "KOTs", "Amount");
        L_GrandTotal = Forms.value("0");
        KotDateReport.build(this, "KOT TABLE SUMMARY", pkrFrom, pkrTo, new Object[]{btnShow}, table, 700,
                "Grand Total : ", L_GrandTotal);
    }

    Utils__KotTableSummary utils;
    JButton btnShow;
    JLabel L_GrandTotal;
    JTable table;
    JXDatePicker pkrFrom;
    JXDatePicker pkrTo;
}
