package com.garririo.kot.ui;

import com.garririo.kot.utils.Utils__KotDatewise;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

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
        getContentPane().setLayout(new GridBagLayout());
        JPanel main = new JPanel(new GridBagLayout());

        jLabel1 = new JLabel("[x]");
        jLabel1.setFont(new Font("Tahoma", 0, 14));
        jLabel1.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jLabel1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                doDefaultCloseAction();
            }
        });
        put(main, jLabel1, 0, 0, GridBagConstraints.NONE, GridBagConstraints.EAST, new Insets(10, 10, 0, 10));
        JLabel head = new JLabel("KOTs DATE-WISE");
        head.setFont(new Font("Tahoma", 0, 24));
        head.setForeground(new Color(0, 102, 102));
        put(main, head, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, new Insets(0, 10, 5, 10));

        JPanel filter = new JPanel(new GridBagLayout());
        pkrFrom = new JXDatePicker();
        pkrTo = new JXDatePicker();
        btnAll = button("ALL");
        btnBilled = button("BILLED");
        btnUnBilled = button("UNBILLED");
        btnAll.addActionListener(e -> utils.loadAllData());
        btnBilled.addActionListener(e -> utils.loadBilledData());
        btnUnBilled.addActionListener(e -> utils.loadUnBilledData());
        Component[] row = {label(" From "), pkrFrom, label(" To "), pkrTo, btnAll, btnBilled, btnUnBilled};
        for (int i = 0; i < row.length; i++) {
            if (row[i] instanceof JXDatePicker) {
                row[i].setFont(new Font("Tahoma", 0, 14));
            }
            put(filter, row[i], i, 0, GridBagConstraints.VERTICAL, GridBagConstraints.WEST, new Insets(0, 0, 0, 8));
        }
        put(main, filter, 0, 2, GridBagConstraints.NONE, GridBagConstraints.WEST, new Insets(5, 10, 5, 10));

        table = new JTable(new DefaultTableModel(new Object[][]{},
                new String[]{"Id", "Sl No", "KOT No", "Date", "Time", "Table", "Status", "Amount"}) {
            public boolean isCellEditable(int row, int col) {
                return false;
            }
        });
        JScrollPane scroll = new JScrollPane(table);
        scroll.setPreferredSize(new Dimension(900, 420));
        put(main, scroll, 0, 3, GridBagConstraints.BOTH, GridBagConstraints.CENTER, new Insets(5, 10, 5, 10));

        JPanel totals = new JPanel(new GridBagLayout());
        L_Billed = total();
        L_UnBilled = total();
        Component[] sums = {label("Billed : "), L_Billed, label("   UnBilled : "), L_UnBilled};
        for (int i = 0; i < sums.length; i++) {
            put(totals, sums[i], i, 0, GridBagConstraints.NONE, GridBagConstraints.EAST, new Insets(0, 0, 0, 0));
        }
        put(main, totals, 0, 4, GridBagConstraints.NONE, GridBagConstraints.EAST, new Insets(5, 10, 10, 10));

        put(getContentPane(), main, 0, 0, GridBagConstraints.BOTH, GridBagConstraints.CENTER, new Insets(0, 0, 0, 0));
        setResizable(true);
        pack();
    }

    // cell (x, y); a BOTH-filled cell takes the spare width and height, a HORIZONTAL one the spare width
    private static void put(Container p, Component comp, int x, int y, int fill, int anchor, Insets in) {
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = x;
        c.gridy = y;
        c.fill = fill;
        c.anchor = anchor;
        c.insets = in;
        c.weightx = fill == GridBagConstraints.HORIZONTAL || fill == GridBagConstraints.BOTH ? 1.0 : 0;
        c.weighty = fill == GridBagConstraints.BOTH ? 1.0 : 0;
        c.ipady = 6;
        p.add(comp, c);
    }

    private static JLabel label(String text) {
        JLabel l = new JLabel(text);
        l.setFont(new Font("Tahoma", 0, 16));
        return l;
    }

    private static JLabel total() {
        JLabel l = label("0");
        l.setForeground(new Color(0, 102, 102));
        l.setFont(new Font("Tahoma", 1, 16));
        return l;
    }

    private static JButton button(String text) {
        JButton b = new JButton(text);
        b.setFont(new Font("Tahoma", 0, 14));
        b.setContentAreaFilled(false);
        b.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
        b.setPreferredSize(new Dimension(100, 30));
        return b;
    }

    Utils__KotDatewise utils;
    JButton btnAll;
    JButton btnBilled;
    JButton btnUnBilled;
    JLabel L_Billed;
    JLabel L_UnBilled;
    private JLabel jLabel1;
    JTable table;
    JXDatePicker pkrFrom;
    JXDatePicker pkrTo;
}
