package com.garririo.acc.lezer.lists;

import com.bfill.db.acc.lezer.LedgerLoader;
import com.bfill.db.models.acc.LedgerGroup;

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
import java.util.ArrayList;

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
import javax.swing.SwingConstants;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.table.DefaultTableModel;

import uistyle.tf.TextField;

public class LedgerView_All extends JInternalFrame {

    public LedgerView_All() {
        initComponents();
        boxGroup.addItem("ALL");
        for (LedgerGroup g : groups) {
            boxGroup.addItem(g.getGroupName());
        }
        pack();
        utils = new Utils__LedgerView_All(this);
        utils.setupUI(table, TF_Search);
        utils.setupUI(L_Count, L_Debit, L_Credit, L_Cash);
        utils.loadAll();
        utils.shortcuts();
        boxGroup.addActionListener(e -> loadByGroup());
        // back from the ledger form (after its pull): show the change
        addInternalFrameListener(new InternalFrameAdapter() {
            @Override
            public void internalFrameActivated(InternalFrameEvent e) {
                loadByGroup();
                utils.loadSearch();
            }
        });
    }

    private void loadByGroup() {
        int i = boxGroup.getSelectedIndex();
        if (i <= 0) {
            utils.loadAll();
        } else {
            utils.LoadByGroup(Long.parseLong(groups.get(i - 1).getId()));
        }
    }

    private void initComponents() {
        JPanel main = new JPanel(new GridBagLayout());
        JLabel close = label("[x]", 14);
        close.setCursor(new Cursor(Cursor.HAND_CURSOR));
        close.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                doDefaultCloseAction();
            }
        });
        put(main, close, 0, 0, 1, 0, GridBagConstraints.EAST);
        JLabel title = label("LEDGERS", 24);
        title.setForeground(new Color(0, 102, 102));
        put(main, title, 0, 1, 1, 0, GridBagConstraints.HORIZONTAL);
        put(main, new JSeparator(), 0, 2, 1, 0, GridBagConstraints.HORIZONTAL);

        JPanel top = new JPanel(new GridBagLayout());
        put(top, label("Search", 14), 0, 0, 0, 0, GridBagConstraints.NONE);
        TF_Search.setPreferredSize(new Dimension(240, 30));
        put(top, TF_Search, 1, 0, 0, 0, GridBagConstraints.BOTH);
        put(top, label("Group", 14), 2, 0, 0, 0, GridBagConstraints.NONE);
        boxGroup.setFont(new Font("Tahoma", 0, 14));
        put(top, boxGroup, 3, 0, 0, 0, GridBagConstraints.BOTH);
        put(top, label("Ctrl+Enter on a row: edit the ledger", 14), 4, 0, 1, 0, GridBagConstraints.BOTH);
        JButton print = new JButton("PRINT");
        print.setFont(new Font("Tahoma", 0, 14));
        print.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
        print.setContentAreaFilled(false);
        print.setPreferredSize(new Dimension(110, 32));
        print.addActionListener(e -> utils.print());
        put(top, print, 5, 0, 0, 0, GridBagConstraints.BOTH);
        put(main, top, 0, 3, 1, 0, GridBagConstraints.HORIZONTAL);

        table.setModel(new DefaultTableModel(new String[]{"ID", "LEDGER NAME", "GROUP", "DEBIT", "CREDIT", "CR/DR",
            "BALANCE"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        JScrollPane scroll = new JScrollPane(table);
        scroll.setPreferredSize(new Dimension(950, 400));
        put(main, scroll, 0, 4, 1, 1, GridBagConstraints.BOTH);

        JPanel bottom = new JPanel(new GridBagLayout());
        String[] names = {"Ledgers", "Debit Total", "Credit Total", "Cash in Hand"};
        JLabel[] totals = {L_Count, L_Debit, L_Credit, L_Cash};
        for (int i = 0; i < 4; i++) {
            JLabel name = label(names[i], 16);
            name.setHorizontalAlignment(SwingConstants.RIGHT);
            put(bottom, name, i * 2, 0, 1, 0, GridBagConstraints.HORIZONTAL);
            totals[i].setFont(new Font("Tahoma", 0, 18));
            put(bottom, totals[i], i * 2 + 1, 0, 0, 0, GridBagConstraints.NONE);
        }
        put(main, bottom, 0, 5, 1, 0, GridBagConstraints.HORIZONTAL);

        getContentPane().setLayout(new GridBagLayout());
        put((JPanel) getContentPane(), main, 0, 0, 1, 1, GridBagConstraints.BOTH);
    }

    private static JLabel label(String text, int size) {
        JLabel l = new JLabel(text);
        l.setFont(new Font("Tahoma", 0, size));
        return l;
    }

    // EAST is an anchor (keeps the [x] at the right), the rest fills
    private static void put(JPanel panel, Component c, int x, int y, double wx, double wy, int fillOrAnchor) {
        GridBagConstraints g = new GridBagConstraints();
        g.gridx = x;
        g.gridy = y;
        g.weightx = wx;
        g.weighty = wy;
        if (fillOrAnchor == GridBagConstraints.EAST) {
            g.anchor = fillOrAnchor;
        } else {
            g.fill = fillOrAnchor;
        }
        g.insets = new Insets(5, 10, 5, 10);
        panel.add(c, g);
    }

    final JTable table = new JTable();
    final JTextField TF_Search = new TextField().text();
    final JComboBox<String> boxGroup = new JComboBox<>();
    final JLabel L_Count = new JLabel("0");
    final JLabel L_Debit = new JLabel("0.00");
    final JLabel L_Credit = new JLabel("0.00");
    final JLabel L_Cash = new JLabel("0.00");
    private final ArrayList<LedgerGroup> groups = new LedgerLoader().getGroups();
    Utils__LedgerView_All utils;
}
