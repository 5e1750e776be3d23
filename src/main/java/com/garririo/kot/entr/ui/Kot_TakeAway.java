package com.garririo.kot.entr.ui;

import com.garririo.kot.entr.utils.Utils__TakeAway;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ContainerAdapter;
import java.awt.event.ContainerEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import uistyle.table.style.TableStyle;

public class Kot_TakeAway extends JInternalFrame {

    public Kot_TakeAway() {
        initComponents();
        utils = new Utils__TakeAway(this);
        utils.setupTable(itemTable, kotTable, categoryTable);
        utils.setupUI(L_TotalItem, L_TotalAmount, TFSearch);
        utils.loadItemList();
        utils.searchItem();
        utils.LoadCategoryList();
        utils.setKeyEvents();
        utils.setGPanel(pnlGroup);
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
        put(main, jLabel1, 0, 0, 3, GridBagConstraints.NONE, GridBagConstraints.EAST, new Insets(10, 10, 0, 10));
        JLabel head = new JLabel("TAKE-AWAY ORDER");
        head.setFont(new Font("Tahoma", 0, 24));
        head.setForeground(new Color(0, 102, 102));
        put(main, head, 0, 1, 3, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, new Insets(0, 10, 5, 10));

        pnlGroup = new JPanel(new GridBagLayout());
        pnlGroup.setPreferredSize(new Dimension(900, 36));
        pnlGroup.addContainerListener(new ContainerAdapter() {
            public void componentAdded(ContainerEvent e) {
                pnlGroup.revalidate();
            }
        });
        put(main, pnlGroup, 0, 2, 3, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, new Insets(5, 10, 5, 10));

        JPanel search = new JPanel(new GridBagLayout());
        TFSearch = new JTextField();
        TFSearch.setFont(new Font("Tahoma", 0, 16));
        put(search, label(" Search "), 0, 0, 1, GridBagConstraints.NONE, GridBagConstraints.WEST, new Insets(0, 0, 0, 5));
        put(search, TFSearch, 1, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, new Insets(0, 0, 0, 0));
        put(main, search, 1, 3, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, new Insets(5, 5, 5, 5));

        categoryTable = table("Id", "Category");
        itemTable = table("Id", "Code", "Item Name", "Price", "Unit");
        kotTable = table("Id", "Item Id", "Item Name", "Qty", "Unit", "Amount");
        JTable[] tables = {categoryTable, itemTable, kotTable};
        int[] widths = {200, 450, 400};
        for (int i = 0; i < 3; i++) {
            JScrollPane scroll = new JScrollPane(tables[i]);
            scroll.setPreferredSize(new Dimension(widths[i], 420));
            put(main, scroll, i, 4, 1, GridBagConstraints.BOTH, GridBagConstraints.CENTER, new Insets(5, i == 0 ? 10 : 5, 5, i == 2 ? 10 : 5));
        }
        TableStyle ts = new TableStyle(kotTable);
        ts.HideColumn(0);
        ts.HideColumn(4);
        ts.cellAlign(3, TableStyle.CELL_ALIGN_CENTER);
        ts.cellAlign(5, TableStyle.CELL_ALIGN_RIGHT);

        JPanel totals = new JPanel(new GridBagLayout());
        L_TotalItem = total();
        L_TotalAmount = total();
        L_TotalAmount.setText("0.00");
        Component[] sums = {label("Items : "), L_TotalItem, label("   Total : "), L_TotalAmount};
        for (int i = 0; i < sums.length; i++) {
            put(totals, sums[i], i, 0, 1, GridBagConstraints.NONE, GridBagConstraints.EAST, new Insets(0, 0, 0, 0));
        }
        put(main, totals, 2, 5, 1, GridBagConstraints.NONE, GridBagConstraints.EAST, new Insets(5, 10, 10, 10));

        put(getContentPane(), main, 0, 0, 1, GridBagConstraints.BOTH, GridBagConstraints.CENTER, new Insets(0, 0, 0, 0));
        setResizable(true);
        pack();
    }

    private static void put(Container p, Component comp, int x, int y, int w, int fill, int anchor, Insets in) {
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = x;
        c.gridy = y;
        c.gridwidth = w;
        c.fill = fill;
        c.anchor = anchor;
        c.insets = in;
        c.weightx = fill == GridBagConstraints.HORIZONTAL || fill == GridBagConstraints.BOTH ? 1.0 : 0;
        c.weighty = fill == GridBagConstraints.BOTH ? 1.0 : 0;
        c.ipady = 6;
        p.add(comp, c);
    }

    private static JTable table(String... cols) {
        JTable t = new JTable(new DefaultTableModel(new Object[][]{}, cols) {
            public boolean isCellEditable(int row, int col) {
                return false;
            }
        });
        new TableStyle(t).changeHeader();
        return t;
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

    Utils__TakeAway utils;
    JLabel L_TotalItem;
    JLabel L_TotalAmount;
    JTextField TFSearch;
    JPanel pnlGroup;
    JTable categoryTable;
    JTable itemTable;
    JTable kotTable;
    private JLabel jLabel1;
}
