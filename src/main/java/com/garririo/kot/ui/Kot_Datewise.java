/*
 * Lists KOTs with billed and unbilled totals, using KotDateReport for the From/To layout.
 * Utils__KotDatewise receives the date pickers, the table and the two total labels. It then loads
 * every KOT as soon as the frame opens. The ALL, BILLED and UNBILLED buttons reload the table
 * through it.
 */
package com.garririo.kot.ui;

import com.garririo.kot.utils.Utils__KotDatewise;
import com.garririo.ui.Forms;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;

import org.jdesktop.swingx.JXDatePicker;

public class Kot_Datewise extends JInternalFrame {

    public Kot_Datewise() {
        initComponents();
        utils = new Utils__KotDatewise(this);
        utils.setupUI(pkrFrom, pkrTo);
        utils.setupUI(table);
        utils.setupUI(L_Billed, L_UnBilled);
        utils.setShortcuts();
        utils.loadAllData();
    }

    private void initComponents() {
        pkrFrom = new JXDatePicker();
        pkrTo = new JXDatePicker();
        // The lambdas read utils only when clicked, so it does not matter that utils is still null
        // while initComponents builds them.
        btnAll = Forms.button("ALL", () -> utils.loadAllData());
        btnBilled = Forms.button("BILLED", () -> utils.loadBilledData());
        btnUnBilled = Forms.button("UNBILLED", () -> utils.loadUnBilledData());
        table = Forms.table("Id", "Sl No", "KOT No", "Date", "Time", "Table", "Status", "Amount");
        L_Billed = Forms.value("0");
        L_UnBilled = Forms.value("0");
        KotDateReport.build(this, "KOTs DATE-WISE", pkrFrom, pkrTo, new Object[]{btnAll, btnBilled, btnUnBilled},
                table, 900, "Billed : ", L_Billed, "   UnBilled : ", L_UnBilled);
    }

    Utils__KotDatewise utils;
    JButton btnAll;
    JButton btnBilled;
    JButton btnUnBilled;
    JLabel L_Billed;
    JLabel L_UnBilled;
    JTable table;
    JXDatePicker pkrFrom;
    JXDatePicker pkrTo;
}
