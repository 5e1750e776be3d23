/*
 * Lets staff take a new KOT for one restaurant table. initComponents builds the group, item and
 * KOT tables, the search field and the totals. The constructor then hands them to a Kot__Collect,
 * which loads the group and item lists and sets up the keys. Its calls must come after
 * initComponents, because they take components that method places. The KOT being built is held by
 * the collector and read back through getKotList. Saving passes the table to Save_KOT, prints the
 * KOT and closes the frame.
 */
package com.garririo.kot.entr.ui;

import com.bfill.db.models.restro.RestroTable;
import com.garririo.kot.entr.utils.Kot_Observer;
import com.garririo.kot.entr.utils.Kot__Collect;
import com.garririo.ui.Forms;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;

// A new KOT for a table: groups, items (type 1001) and the KOT being taken, collected by Kot__Collect.
public class Kot_Create extends JInternalFrame {

    /**
     * table must be set before initComponents, because the title reads table.getTblName(); a null
     * table fails there.
     */
    public Kot_Create(RestroTable table, Kot_Observer observer) {
        this.table = table;
        initComponents();
        collect = new Kot__Collect(this, observer);
        collect.setupTable(itemTable, kotTable, groupTable);
        collect.setupUI(L_TotalItem, L_TotalAmount, TF_Search, cbxWaiter);
        collect.LoadGroupList();
        collect.LoadItemList();
        collect.setKeyEvents();
        // Any change to the KOT rows clears the message, so the "Pick at least one item" warning
        // goes away once an item is added.
        kotTable.getModel().addTableModelListener(e -> L_Message.setText(""));
    }

    private void btnSaveActionPerformed() {
        // An empty KOT list stops here with a warning, so nothing is saved or printed.
        if (collect.getKotList().isEmpty()) {
            L_Message.setText("Pick at least one item");
            return;
        }
        // Save comes before print, and the frame closes only after both calls return.
        collect.Save_KOT(table);
        collect.printKot();
        doDefaultCloseAction();
    }

    private void initComponents() {
        JPanel p = Forms.body(this, "NEW KOT :: " + table.getTblName(), 3);
        TF_Search.setFont(new Font("Tahoma", 0, 16));
        TF_Search.setToolTipText("Type to search items (Ctrl+F)");
        Forms.put(p, Forms.label("Search (type to filter)", 14), 0, 3, 1, 0, 0, GridBagConstraints.HORIZONTAL);
        Forms.put(p, TF_Search, 1, 3, 1, 0, 0, GridBagConstraints.HORIZONTAL);
        Forms.put(p, Forms.label("KOT: + / - / Delete on a row", 14), 2, 3, 1, 0, 0, GridBagConstraints.HORIZONTAL);
        Forms.put(p, Forms.scroll(groupTable, 180, 400), 0, 4, 1, 0.2, 1, GridBagConstraints.BOTH);
        Forms.put(p, Forms.scroll(itemTable, 400, 400), 1, 4, 1, 0.4, 1, GridBagConstraints.BOTH);
        Forms.put(p, Forms.scroll(kotTable, 420, 400), 2, 4, 1, 0.4, 1, GridBagConstraints.BOTH);

        JPanel bottom = new JPanel(new GridBagLayout());
        L_Message.setForeground(Color.RED);
        Forms.put(bottom, L_Message, 0, 0, 1, 1, 0, GridBagConstraints.HORIZONTAL);
        Forms.put(bottom, Forms.label("Items", 16), 1, 0, 1, 0, 0, GridBagConstraints.NONE);
        Forms.put(bottom, L_TotalItem, 2, 0, 1, 0, 0, GridBagConstraints.NONE);
        Forms.put(bottom, Forms.label("Total", 16), 3, 0, 1, 0, 0, GridBagConstraints.NONE);
        Forms.put(bottom, L_TotalAmount, 4, 0, 1, 0, 0, GridBagConstraints.NONE);
        Forms.put(bottom, btnSave, 5, 0, 1, 0, 0, GridBagConstraints.NONE);
        Forms.put(p, bottom, 0, 5, 3, 1, 0, GridBagConstraints.HORIZONTAL);
        // The preferred size is set before pack, so pack sizes the frame to 1150 by 620 instead of
        // to the sum of the scroll panes.
        setPreferredSize(new Dimension(1150, 620));
        pack();
    }

    /**
     * The table this KOT is for; it is set in the constructor and later passed to Save_KOT.
     */
    RestroTable table;
    /**
     * Holds the KOT list and does the item and group loading; it is created only after
     * initComponents.
     */
    Kot__Collect collect;
    JTable groupTable = Forms.table("ID", "GROUPS");
    JTable itemTable = Forms.table("ID", "CODE", "ITEM", "PRICE", "UNIT", "BATCH");
    JTable kotTable = Forms.table("ID", "ITEM ID", "ITEM", "QTY", "UNIT", "AMOUNT");
    JTextField TF_Search = new JTextField();
    JComboBox<String> cbxWaiter = new JComboBox<>(); // Kot__Collect keeps it but nothing fills or reads it: not shown
    JLabel L_TotalItem = Forms.label("0", 18);
    JLabel L_TotalAmount = Forms.label("0.00", 18);
    JLabel L_Message = Forms.label("", 14);
    /**
     * The action is a method reference that runs only on a click, by which time the constructor
     * has set collect.
     */
    JButton btnSave = Forms.button("SAVE KOT", this::btnSaveActionPerformed);
}
