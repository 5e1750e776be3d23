package com.garririo.rtable.ui;

import com.garririo.rtable.utils.Utils__RestroTable_List;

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
import javax.swing.table.DefaultTableModel;

// The restaurant tables; Ctrl+Enter on a row edits that table.
public class RestroTable_List extends JInternalFrame {

    public RestroTable_List() {
        initComponents();
        utils = new Utils__RestroTable_List(this);
        utils.setupTable(table);
        utils.loadTable();
        utils.setActions();
    }

    private void initComponents() {
        getContentPane().setLayout(new GridBagLayout());
        panel.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
        panel.setPreferredSize(new Dimension(640, 480));
        panel.setLayout(new GridBagLayout());

        L_Title.setFont(new Font("Tahoma", 0, 20));
        L_Title.setForeground(new Color(0, 102, 102));
        L_Title.setText("RESTAURANT TABLES");
        panel.add(L_Title, gbc(0, 0, 1, 0, new Insets(10, 10, 5, 10)));

        L_Close.setFont(new Font("Tahoma", 0, 14));
        L_Close.setText("[x]");
        L_Close.setCursor(new Cursor(Cursor.HAND_CURSOR));
        L_Close.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                doDefaultCloseAction();
            }
        });
        panel.add(L_Close, gbc(1, 0, 0, 0, new Insets(10, 10, 5, 10)));

        table.setModel(new DefaultTableModel(new Object[]{"ID", "SL NO", "TABLE NAME", "TYPE", "STATUS"}, 0) {
            public boolean isCellEditable(int row, int col) {
                return false;
            }
        });
        table.setFont(new Font("Tahoma", 0, 14));
        table.setRowHeight(26);
        table.getTableHeader().setFont(new Font("Tahoma", 0, 14));
        scroll.setViewportView(table);
        panel.add(scroll, gbc(0, 1, 1, 1, new Insets(5, 10, 5, 10)));

        L_Hint.setFont(new Font("Tahoma", 0, 14));
        L_Hint.setText("Ctrl+Enter: edit the selected table    Ctrl+T: go to the list");
        panel.add(L_Hint, gbc(0, 2, 1, 0, new Insets(0, 10, 10, 10)));

        GridBagConstraints c = new GridBagConstraints();
        c.fill = GridBagConstraints.BOTH;
        c.weightx = 1;
        c.weighty = 1;
        getContentPane().add(panel, c);
        pack();
    }

    private GridBagConstraints gbc(int x, int y, double wx, double wy, Insets insets) {
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = x;
        c.gridy = y;
        c.gridwidth = y == 0 ? 1 : 2;
        c.weightx = wx;
        c.weighty = wy;
        c.fill = GridBagConstraints.BOTH;
        c.insets = insets;
        return c;
    }

    Utils__RestroTable_List utils;

    JPanel panel = new JPanel();
    JLabel L_Title = new JLabel();
    JLabel L_Close = new JLabel();
    JLabel L_Hint = new JLabel();
    JScrollPane scroll = new JScrollPane();
    JTable table = new JTable();
}
