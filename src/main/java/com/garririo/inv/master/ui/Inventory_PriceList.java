package com.garririo.inv.master.ui;

import com.garririo.inv.master.utils.Utils__Price_List;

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
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import uiAction.tfield.TFieldKeys;

import uistyle.tf.TextField;

// Price list: latest on open, F5 all, search as you type; Enter opens the item's prices.
public class Inventory_PriceList extends JInternalFrame {

    public Inventory_PriceList() {
        initComponents();
        utils.setupTable(table);
        utils.setupUI(TF_Search);
        utils.setShortCuts();
        table.getModel().addTableModelListener(e -> utils.InventoryCount(L_TotalItems));
        utils.Load();
        TFieldKeys keys = new TFieldKeys(TF_Search);
        keys.onKeyRelease(() -> utils.LoadSearch(TF_Search.getText().toUpperCase()));
        keys.setDOWN(() -> table.requestFocusInWindow());
    }

    private void initComponents() {
        getContentPane().setLayout(new GridBagLayout());
        JPanel outer = new JPanel(new GridBagLayout());
        outer.setBackground(new Color(0, 102, 102));
        JPanel body = new JPanel(new GridBagLayout());

        L_Close.setFont(new Font("Tahoma", 0, 14));
        L_Close.setCursor(new Cursor(Cursor.HAND_CURSOR));
        L_Close.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                doDefaultCloseAction();
            }
        });
        add(body, L_Close, 0, 0, 5, 0, GridBagConstraints.NONE, GridBagConstraints.EAST);
        L_Title.setFont(new Font("Tahoma", 0, 24));
        L_Title.setForeground(new Color(0, 102, 102));
        add(body, L_Title, 0, 1, 5, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST);
        add(body, new JSeparator(), 0, 2, 5, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST);

        L_Search.setFont(new Font("Tahoma", 0, 16));
        add(body, L_Search, 0, 3, 1, 0, GridBagConstraints.NONE, GridBagConstraints.WEST);
        add(body, TF_Search, 1, 3, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST);
        L_TotalItems.setFont(new Font("Tahoma", 0, 16));
        add(body, L_TotalItems, 3, 3, 2, 0, GridBagConstraints.NONE, GridBagConstraints.EAST);

        JScrollPane scroll = new JScrollPane(table);
        scroll.setPreferredSize(new Dimension(900, 420));
        GridBagConstraints g = gbc(0, 4, 5, 1, GridBagConstraints.BOTH, GridBagConstraints.CENTER);
        g.weighty = 1;
        body.add(scroll, g);

        button(btnPrint, "PRINT", () -> utils.print());
        button(btnExport, "EXPORT", () -> utils.exportToXL());
        add(body, btnPrint, 3, 5, 1, 0, GridBagConstraints.NONE, GridBagConstraints.EAST);
        add(body, btnExport, 4, 5, 1, 0, GridBagConstraints.NONE, GridBagConstraints.EAST);

        g = gbc(0, 0, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.CENTER);
        g.weighty = 1;
        g.insets = new Insets(15, 15, 15, 15);
        outer.add(body, g);
        g.insets = new Insets(0, 0, 0, 0);
        getContentPane().add(outer, g);
        pack();
    }

    private void button(JButton b, String text, Runnable action) {
        b.setText(text);
        b.setFont(new Font("Tahoma", 0, 14));
        b.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
        b.setContentAreaFilled(false);
        b.setPreferredSize(new Dimension(110, 36));
        b.addActionListener(e -> action.run());
    }

    private static void add(JPanel p, Component c, int x, int y, int w, double wx, int fill, int anchor) {
        p.add(c, gbc(x, y, w, wx, fill, anchor));
    }

    private static GridBagConstraints gbc(int x, int y, int w, double wx, int fill, int anchor) {
        GridBagConstraints g = new GridBagConstraints();
        g.gridx = x;
        g.gridy = y;
        g.gridwidth = w;
        g.weightx = wx;
        g.fill = fill;
        g.anchor = anchor;
        g.insets = new Insets(5, 10, 5, 10);
        return g;
    }

    private final Utils__Price_List utils = new Utils__Price_List(this);
    private final JTable table = new JTable(new DefaultTableModel(new Object[0][], new String[]{
        "ID", "TYPE", "CODE", "ITEM NAME", "MRP", "TAX %", "COST", "PRICE", "PURCHASE PRICE", "SALE PRICE"}) {
        @Override
        public boolean isCellEditable(int row, int col) {
            return false;
        }
    });
    private final JTextField TF_Search = new TextField().text();
    private final JLabel L_Close = new JLabel("[x]");
    private final JLabel L_Title = new JLabel("PRICE LIST");
    private final JLabel L_Search = new JLabel("Search");
    private final JLabel L_TotalItems = new JLabel("0 Items");
    private final JButton btnPrint = new JButton();
    private final JButton btnExport = new JButton();
}
