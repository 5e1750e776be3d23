/*
 * Lays out RestroTable records as KotTable panels in a GridBagLayout holder, five per row. The
 * panels are kept in an array indexed like the list, so single tables can be refreshed by name.
 * load must run before checkTableStatus or changeTableStatus, because both use that array.
 */
package com.garririo.dboard;

import com.bfill.db.models.restro.RestroTable;
import com.garririo.dboard.parts.KotTable;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class Table_Generator {

    /**
     * Fixed at construction from the list size, and it bounds every loop over the panels.
     */
    int tableCount;
    JPanel tableHolder;
    JInternalFrame frame;
    ArrayList<RestroTable> List;
    KotTable kotTables[];

    public Table_Generator() {

    }

    public Table_Generator(JPanel tableHolder, JInternalFrame frame, ArrayList<RestroTable> List) {
        this.tableCount = List.size();
        this.tableHolder = tableHolder;
        this.frame = frame;
        this.List = List;
    }

    /**
     * An empty list returns before the array is created, but tableCount is then 0, so the later
     * loops never touch the array. Twelve tables fill rows 0 and 1 with five each and place the
     * last two in columns 0 and 1 of row 2.
     */
    public void load() {
        if (List.isEmpty()) {
            return;
        }
        int count = 0, row = 0;
        kotTables = new KotTable[tableCount];
        // lay out the tables five per row
        while (count < tableCount) {
            for (int i = 0; i < 5; i++) {
                kotTables[count] = new KotTable(List.get(count), frame);
                addTablePanel(kotTables[count], i, row);
                count++;
                if (count == tableCount) {
                    break;
                }
            }
            row++;
        }
        tableHolder.repaint();
        checkTableStatus();
    }

    public void addTablePanel(JPanel panel, int x, int y) {
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = x;
        gbc.gridy = y;
        gbc.weightx = 1;
        gbc.weighty = 1;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.insets = new Insets(0, 0, 0, 0);
        tableHolder.add(panel, gbc);
    }

    /**
     * setData is deferred to the event thread, so it runs after the panels have been added.
     */
    public void checkTableStatus() {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < tableCount; i++) {
                    kotTables[i].setData();
                }
            }
        });
    }

    public void setTotal(JLabel label) {
        double total = 0;
        for (RestroTable t : List) {
            total += t.getCurrValue();
        }
        label.setText(new DecimalFormat("0.00").format(total));
    }

    /**
     * Refreshes every panel whose table name matches, so duplicate names are all refreshed; a name
     * that matches no table does nothing.
     */
    public void changeTableStatus(String tableName) {
        for (int i = 0; i < tableCount; i++) {
            if (List.get(i).getTblName().equals(tableName)) {
                kotTables[i].setData();
            }
        }
    }

}
