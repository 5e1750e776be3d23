package com.garririo.inv.grpscats.ui;

import com.bfill.db.pull.PullInvCategory;
import com.garririo.inv.grpscats.utils.ListUtils_Group;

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
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.table.DefaultTableModel;

import uiAction.tfield.TFieldKeys;

import uistyle.tf.TextField;

// Item groups: list, search as you type, Ctrl+Enter edits the selected group.
public class Inventory_Groups extends JInternalFrame {

    public Inventory_Groups() {
        initComponents();
        utils = new ListUtils_Group(this);
        utils.setupUI(TF_Search);
        utils.setupUI(L_TotalItems);
        utils.setupUI(table);
        utils.loadGroups();
        utils.setupShorcuts();
        new TFieldKeys(TF_Search).onKeyRelease(() -> utils.searchGroup());
        // back from editing a group (the list has no reload key): show the store's groups again
        addInternalFrameListener(new InternalFrameAdapter() {
            public void internalFrameActivated(InternalFrameEvent e) {
                PullInvCategory.pull();
                utils.searchGroup();
            }
        });
    }

    private void initComponents() {
        JPanel jPanel1 = new JPanel(new GridBagLayout());
        JPanel jPanel2 = new JPanel(new GridBagLayout());
        JPanel jPanel3 = new JPanel(new GridBagLayout());
        JLabel jLabel1 = new JLabel("[x]");
        JLabel L_Headline = new JLabel("ITEM GROUPS");
        JLabel L_Search = new JLabel(" Search");
        JLabel L_Keys = new JLabel("Ctrl+F Search | Ctrl+T Table | Ctrl+Enter Edit          Groups :");
        TF_Search = new TextField().text();
        L_TotalItems = new JLabel("0");
        table = new JTable(new DefaultTableModel(new Object[]{"ID", "Sl No", "Group Name", "Under", "Maintain Stock", "Supply Type"}, 0) {
            public boolean isCellEditable(int row, int col) {
                return false;
            }
        });

        getContentPane().setLayout(new GridBagLayout());
        jPanel1.setBackground(new Color(0, 102, 102));
        jPanel1.setPreferredSize(new Dimension(900, 560));
        jPanel3.setBorder(BorderFactory.createEtchedBorder());
        jLabel1.setFont(new Font("Tahoma", 0, 14));
        jLabel1.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jLabel1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                doDefaultCloseAction();
            }
        });
        L_Headline.setFont(new Font("Tahoma", 0, 24));
        L_Headline.setForeground(new Color(0, 102, 102));
        L_Search.setFont(new Font("Tahoma", 0, 16));
        L_Search.setBackground(new Color(204, 204, 204));
        L_Search.setOpaque(true);
        L_Search.setPreferredSize(new Dimension(90, 30));
        L_Keys.setFont(new Font("Tahoma", 0, 14));
        L_TotalItems.setFont(new Font("Tahoma", 0, 16));
        L_TotalItems.setForeground(new Color(0, 102, 102));

        GridBagConstraints c = gbc(0, 0, 1, GridBagConstraints.NONE, 1, 0, new Insets(10, 10, 10, 10));
        c.anchor = GridBagConstraints.EAST;
        jPanel2.add(jLabel1, c);
        jPanel2.add(L_Headline, gbc(0, 1, 1, GridBagConstraints.HORIZONTAL, 1, 0, new Insets(0, 10, 5, 10)));
        jPanel2.add(new JSeparator(), gbc(0, 2, 1, GridBagConstraints.HORIZONTAL, 1, 0, new Insets(0, 0, 0, 0)));
        jPanel3.add(L_Search, gbc(0, 0, 1, GridBagConstraints.BOTH, 0, 0, new Insets(10, 10, 5, 1)));
        jPanel3.add(TF_Search, gbc(1, 0, 2, GridBagConstraints.BOTH, 0, 0, new Insets(10, 1, 5, 10)));
        JScrollPane scroll = new JScrollPane(table);
        scroll.setPreferredSize(new Dimension(400, 300));
        jPanel3.add(scroll, gbc(0, 1, 3, GridBagConstraints.BOTH, 1, 1, new Insets(5, 10, 5, 10)));
        c = gbc(0, 2, 2, GridBagConstraints.NONE, 1, 0, new Insets(5, 10, 10, 5));
        c.anchor = GridBagConstraints.EAST;
        jPanel3.add(L_Keys, c);
        jPanel3.add(L_TotalItems, gbc(2, 2, 1, GridBagConstraints.NONE, 0, 0, new Insets(5, 0, 10, 10)));
        jPanel2.add(jPanel3, gbc(0, 3, 1, GridBagConstraints.BOTH, 1, 1, new Insets(0, 0, 0, 0)));
        jPanel1.add(jPanel2, gbc(0, 0, 1, GridBagConstraints.BOTH, 1, 1, new Insets(15, 15, 15, 15)));
        getContentPane().add(jPanel1, new GridBagConstraints());
        pack();
    }

    private GridBagConstraints gbc(int x, int y, int w, int fill, double weightx, double weighty, Insets insets) {
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = x;
        c.gridy = y;
        c.gridwidth = w;
        c.fill = fill;
        c.weightx = weightx;
        c.weighty = weighty;
        c.insets = insets;
        return c;
    }

    ListUtils_Group utils;
    private JTextField TF_Search;
    private JLabel L_TotalItems;
    private JTable table;
}
