/*
 * Lists the restaurant tables. Utils__RestroTable_List receives the table and then loads the rows
 * and sets up the key actions, in that order. It is made only after initComponents has built the
 * table and its scroll pane.
 */
package com.garririo.rtable.ui;

import com.garririo.rtable.utils.Utils__RestroTable_List;
import com.garririo.ui.Forms;

import java.awt.Font;
import java.awt.GridBagConstraints;

import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JTable;

// The restaurant tables; Ctrl+Enter on a row edits that table.
public class RestroTable_List extends JInternalFrame {

    public RestroTable_List() {
        initComponents();
        utils = new Utils__RestroTable_List(this);
        utils.setupTable(table);
        utils.loadTable();
        // The Ctrl+Enter and Ctrl+T keys named in the help line are set up here by utils.
        utils.setActions();
    }

    private void initComponents() {
        JPanel p = Forms.body(this, "RESTAURANT TABLES", 1);
        table.setFont(new Font("Tahoma", 0, 14));
        table.setRowHeight(26);
        table.getTableHeader().setFont(new Font("Tahoma", 0, 14));
        Forms.put(p, Forms.scroll(table, 620, 360), 0, 3, 1, 1, 1, GridBagConstraints.BOTH);
        // This help text only describes the keys that utils sets up.
        Forms.put(p, Forms.label("Ctrl+Enter: edit the selected table    Ctrl+T: go to the list", 14), 0, 4, 1, 1, 0, GridBagConstraints.HORIZONTAL);
        pack();
    }

    Utils__RestroTable_List utils;

    JTable table = Forms.table("ID", "SL NO", "TABLE NAME", "TYPE", "STATUS");
}
