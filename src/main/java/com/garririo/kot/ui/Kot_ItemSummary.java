package com.garririo.kot.ui;

import com.garririo.kot.utils.Utils__KotItemSummary;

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
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import uiAction.table.TableRowFilter;

import uistyle.tf.TextField;

public class Kot_ItemSummary extends JInternalFrame {

    public Kot_ItemSummary() {
        initComponents();
        utils = new Utils__KotItemSummary(this);
        utils.setupUI(pkrFrom, pkrTo);
        utils.setupUI(table);
        utils.SetupUI(TF_TotalItem, TF_CancelQnty, TF_OrderQnty, TF_BilledQnty, TF_Search);
        utils.setShortcuts();
        new TableRowFilter(table).filterOnKeyPress(TF_Search);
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
        JLabel head = new JLabel("KOT ITEM SUMMARY");
        head.setFont(new Font("Tahoma", 0, 24));
        head.setForeground(new Color(0, 102, 102));
        put(main, head, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, new Insets(0, 10, 5, 10));

        JPanel filter = new JPanel(new GridBagLayout());
        pkrFrom = new JXDatePicker();
        pkrTo = new JXDatePicker();
        pkrFrom.setFont(new Font("Tahoma", 0, 14));
        pkrTo.setFont(new Font("Tahoma", 0, 14));
        btnShow = new JButton("SHOW");
        btnShow.setFont(new Font("Tahoma", 0, 14));
        btnShow.setContentAreaFilled(false);
        btnShow.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
        btnShow.setPreferredSize(new Dimension(100, 30));
        btnShow.addActionListener(e -> utils.LoadByDate());
        TF_Search = new TextField().text();
        TF_Search.setColumns(14);
        Component[] row = {label(" From "), pkrFrom, label(" To "), pkrTo, btnShow, label("    Search "), TF_Search};
        for (int i = 0; i < row.length; i++) {
            put(filter, row[i], i, 0, GridBagConstraints.VERTICAL, GridBagConstraints.WEST, new Insets(0, 0, 0, 8));
        }
        put(main, filter, 0, 2, GridBagConstraints.NONE, GridBagConstraints.WEST, new Insets(5, 10, 5, 10));

        table = new JTable(new DefaultTableModel(new Object[][]{}, new String[]{"Item Id", "Sl No", "Item Name", "Price",
            "Unit", "Ordered Qty", "Cancelled Qty", "Billed Qty", "Amount"}) {
            public boolean isCellEditable(int row, int col) {
                return false;
            }
        });
        JScrollPane scroll = new JScrollPane(table);
        scroll.setPreferredSize(new Dimension(950, 420));
        put(main, scroll, 0, 3, GridBagConstraints.BOTH, GridBagConstraints.CENTER, new Insets(5, 10, 5, 10));

        JPanel totals = new JPanel(new GridBagLayout());
        TF_TotalItem = total();
        TF_OrderQnty = total();
        TF_CancelQnty = total();
        TF_BilledQnty = total();
        Component[] sums = {label("Items "), TF_TotalItem, label("   Ordered "), TF_OrderQnty,
            label("   Cancelled "), TF_CancelQnty, label("   Billed "), TF_BilledQnty};
        for (int i = 0; i < sums.length; i++) {
            put(totals, sums[i], i, 0, GridBagConstraints.VERTICAL, GridBagConstraints.EAST, new Insets(0, 0, 0, 0));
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

    private static JTextField total() {
        JTextField f = new TextField().decimal();
        f.setColumns(6);
        f.setEditable(false);
        return f;
    }

    Utils__KotItemSummary utils;
    JButton btnShow;
    private JLabel jLabel1;
    JTable table;
    JXDatePicker pkrFrom;
    JXDatePicker pkrTo;
    JTextField TF_TotalItem;
    JTextField TF_OrderQnty;
    JTextField TF_CancelQnty;
    JTextField TF_BilledQnty;
    JTextField TF_Search;
}
