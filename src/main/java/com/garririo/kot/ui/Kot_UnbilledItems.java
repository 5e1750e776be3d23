package com.garririo.kot.ui;

import com.bfill.db.models.restro.RestroTable;
import com.garririo.kot.entr.utils.Kot_Observer;
import com.garririo.kot.utils.Utils__Kot_UnbilledItems;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

// The unbilled (pending) KOT items of a table: items, number of KOTs, table and total.
public class Kot_UnbilledItems extends JInternalFrame {

    public Kot_UnbilledItems(RestroTable rTable, Kot_Observer observer) {
        this.rTable = rTable;
        this.observer = observer;
        initComponents();
        utils = new Utils__Kot_UnbilledItems(this);
        utils.setUI(table);
        utils.setupUI(TF_Kots, TF_Table, TF_Total, TF_Waiter);
        utils.loadKotItems(rTable.getId());
        utils.setLabel(rTable.getTblName());
        utils.setupKey();
    }

    private void initComponents() {
        getContentPane().setLayout(new GridBagLayout());
        panel.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
        panel.setPreferredSize(new Dimension(760, 520));
        panel.setLayout(new GridBagLayout());

        L_Title.setFont(new Font("Tahoma", 0, 20));
        L_Title.setForeground(new Color(0, 102, 102));
        L_Title.setText("UNBILLED ITEMS");
        panel.add(L_Title, gbc(0, 0, 3, 1, new Insets(10, 10, 5, 10)));

        L_Close.setFont(new Font("Tahoma", 0, 14));
        L_Close.setText("[x]");
        L_Close.setCursor(new Cursor(Cursor.HAND_CURSOR));
        L_Close.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                doDefaultCloseAction();
            }
        });
        panel.add(L_Close, gbc(3, 0, 1, 0, new Insets(10, 10, 5, 10)));

        field(L_Table, " Table", TF_Table, 0);
        field(L_Kots, " KOTs", TF_Kots, 1);
        field(L_Total, " Total", TF_Total, 2);

        table.setModel(new DefaultTableModel(new Object[]{"ID", "KOT", "ITEM ID", "ITEM", "QNTY", "UNIT", "AMOUNT"}, 0) {
            public boolean isCellEditable(int row, int col) {
                return false;
            }
        });
        table.setFillsViewportHeight(true);
        scroll.setViewportView(table);
        GridBagConstraints c = gbc(0, 3, 4, 1, new Insets(10, 10, 10, 10));
        c.fill = GridBagConstraints.BOTH;
        c.weighty = 1;
        panel.add(scroll, c);

        c = gbc(0, 0, 1, 1, new Insets(0, 0, 0, 0));
        c.fill = GridBagConstraints.BOTH;
        c.weighty = 1;
        getContentPane().add(panel, c);
        pack();
    }

    private void field(JLabel label, String text, JTextField tf, int x) {
        label.setBackground(new Color(204, 204, 204));
        label.setFont(new Font("Tahoma", 0, 16));
        label.setText(text);
        label.setOpaque(true);
        tf.setFont(new Font("Tahoma", 0, 16));
        tf.setEditable(false);
        if (x == 2) {
            tf.setHorizontalAlignment(JTextField.RIGHT);
        }
        GridBagConstraints c = gbc(x, 1, 1, 1, new Insets(1, 10, 1, 10));
        c.ipady = 6;
        panel.add(label, c);
        c = gbc(x, 2, 1, 1, new Insets(1, 10, 1, 10));
        c.ipady = 6;
        panel.add(tf, c);
    }

    private GridBagConstraints gbc(int x, int y, int w, double wx, Insets insets) {
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = x;
        c.gridy = y;
        c.gridwidth = w;
        c.weightx = wx;
        c.fill = wx > 0 ? GridBagConstraints.HORIZONTAL : GridBagConstraints.NONE;
        c.anchor = GridBagConstraints.EAST;
        c.insets = insets;
        return c;
    }

    RestroTable rTable;
    Kot_Observer observer;
    Utils__Kot_UnbilledItems utils;

    JPanel panel = new JPanel();
    JLabel L_Title = new JLabel();
    JLabel L_Close = new JLabel();
    JLabel L_Table = new JLabel();
    JLabel L_Kots = new JLabel();
    JLabel L_Total = new JLabel();
    JTextField TF_Table = new JTextField();
    JTextField TF_Kots = new JTextField();
    JTextField TF_Total = new JTextField();
    JTextField TF_Waiter = new JTextField();
    JScrollPane scroll = new JScrollPane();
    JTable table = new JTable();
}
