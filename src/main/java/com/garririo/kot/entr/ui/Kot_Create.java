package com.garririo.kot.entr.ui;

import com.bfill.db.models.restro.RestroTable;
import com.garririo.kot.entr.utils.Kot_Observer;
import com.garririo.kot.entr.utils.Kot__Collect;

import java.awt.Color;
import java.awt.Component;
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
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

// A new KOT for a table: groups, items (type 1001) and the KOT being taken, collected by Kot__Collect.
public class Kot_Create extends JInternalFrame {

    public Kot_Create(RestroTable table, Kot_Observer observer) {
        this.table = table;
        initComponents();
        collect = new Kot__Collect(this, observer);
        collect.setupTable(itemTable, kotTable, groupTable);
        collect.setupUI(L_TotalItem, L_TotalAmount, TF_Search, cbxWaiter);
        collect.LoadGroupList();
        collect.LoadItemList();
        collect.setKeyEvents();
        kotTable.getModel().addTableModelListener(e -> L_Message.setText(""));
    }

    private void btnSaveActionPerformed() {
        if (collect.getKotList().isEmpty()) {
            L_Message.setText("Pick at least one item");
            return;
        }
        collect.Save_KOT(table);
        collect.printKot();
        doDefaultCloseAction();
    }

    private void initComponents() {
        JPanel p = new JPanel(new GridBagLayout());
        JLabel close = label("[x]", 14);
        close.setCursor(new Cursor(Cursor.HAND_CURSOR));
        close.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                doDefaultCloseAction();
            }
        });
        add(p, close, 0, 0, 3, 1, 0, GridBagConstraints.NONE);
        JLabel title = label("NEW KOT :: " + table.getTblName(), 24);
        title.setForeground(new Color(0, 102, 102));
        add(p, title, 0, 1, 3, 1, 0, GridBagConstraints.HORIZONTAL);
        add(p, new JSeparator(), 0, 2, 3, 1, 0, GridBagConstraints.HORIZONTAL);

        groupTable = table("ID", "GROUPS");
        itemTable = table("ID", "CODE", "ITEM", "PRICE", "UNIT", "BATCH");
        kotTable = table("ID", "ITEM ID", "ITEM", "QTY", "UNIT", "AMOUNT");
        TF_Search = new JTextField();
        TF_Search.setFont(new Font("Tahoma", 0, 16));
        TF_Search.setToolTipText("Type to search items (Ctrl+F)");
        add(p, label("Search (type to filter)", 14), 0, 3, 1, 0, 0, GridBagConstraints.HORIZONTAL);
        add(p, TF_Search, 1, 3, 1, 0, 0, GridBagConstraints.HORIZONTAL);
        add(p, label("KOT: + / - / Delete on a row", 14), 2, 3, 1, 0, 0, GridBagConstraints.HORIZONTAL);
        add(p, scroll(groupTable, 180), 0, 4, 1, 0.2, 1, GridBagConstraints.BOTH);
        add(p, scroll(itemTable, 400), 1, 4, 1, 0.4, 1, GridBagConstraints.BOTH);
        add(p, scroll(kotTable, 420), 2, 4, 1, 0.4, 1, GridBagConstraints.BOTH);

        JPanel bottom = new JPanel(new GridBagLayout());
        L_TotalItem = label("0", 18);
        L_TotalAmount = label("0.00", 18);
        L_Message = label("", 14);
        L_Message.setForeground(Color.RED);
        btnSave = new JButton("SAVE KOT");
        btnSave.setFont(new Font("Tahoma", 0, 14));
        btnSave.setContentAreaFilled(false);
        btnSave.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
        btnSave.addActionListener(e -> btnSaveActionPerformed());
        add(bottom, L_Message, 0, 0, 1, 1, 0, GridBagConstraints.HORIZONTAL);
        add(bottom, label("Items", 16), 1, 0, 1, 0, 0, GridBagConstraints.NONE);
        add(bottom, L_TotalItem, 2, 0, 1, 0, 0, GridBagConstraints.NONE);
        add(bottom, label("Total", 16), 3, 0, 1, 0, 0, GridBagConstraints.NONE);
        add(bottom, L_TotalAmount, 4, 0, 1, 0, 0, GridBagConstraints.NONE);
        add(bottom, btnSave, 5, 0, 1, 0, 0, GridBagConstraints.NONE);
        add(p, bottom, 0, 5, 3, 1, 0, GridBagConstraints.HORIZONTAL);

        getContentPane().setLayout(new GridBagLayout());
        add((JPanel) getContentPane(), p, 0, 0, 1, 1, 1, GridBagConstraints.BOTH);
        setPreferredSize(new Dimension(1150, 620));
        pack();
    }

    static GridBagConstraints add(JPanel p, Component comp, int x, int y, int w, double wx, double wy, int fill) {
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = x;
        c.gridy = y;
        c.gridwidth = w;
        c.weightx = wx;
        c.weighty = wy;
        c.fill = fill;
        c.anchor = GridBagConstraints.EAST;
        c.insets = new Insets(5, 10, 5, 10);
        if (comp instanceof JButton) {
            c.ipadx = 60;
            c.ipady = 14;
        }
        p.add(comp, c);
        return c;
    }

    static JLabel label(String text, int size) {
        JLabel l = new JLabel(text);
        l.setFont(new Font("Tahoma", 0, size));
        return l;
    }

    static JTable table(String... cols) {
        JTable t = new JTable(new DefaultTableModel(cols, 0) {
            @Override
            public boolean isCellEditable(int row, int col) {
                return false;
            }
        });
        t.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        return t;
    }

    static JScrollPane scroll(JTable t, int width) {
        JScrollPane s = new JScrollPane(t);
        s.setPreferredSize(new Dimension(width, 400));
        s.setMinimumSize(new Dimension(width, 200));
        return s;
    }

    RestroTable table;
    Kot__Collect collect;
    JTable groupTable;
    JTable itemTable;
    JTable kotTable;
    JTextField TF_Search;
    JComboBox<String> cbxWaiter = new JComboBox<>(); // Kot__Collect keeps it but nothing fills or reads it: not shown
    JLabel L_TotalItem;
    JLabel L_TotalAmount;
    JLabel L_Message;
    JButton btnSave;
}
