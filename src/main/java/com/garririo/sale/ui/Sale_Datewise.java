package com.garririo.sale.ui;

import com.garririo.sale.utils.Utils_Sale_Datewise;
import com.peasx.desktop.conf.Application;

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
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import uistyle.tf.TextField;

public class Sale_Datewise extends JInternalFrame {

    public Sale_Datewise() {
        initComponents();
        utils = new Utils_Sale_Datewise(this);
        utils.setupUI(pkrFrom, pkrTo);
        utils.setupUI(table);
        utils.setupUI(L_GrandTotal, L_Invoice, TF_Search);
        utils.setWinActions();
        utils.loadData();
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
        JLabel title = label("SALES DATE-WISE", 24);
        title.setForeground(new Color(0, 102, 102));
        put(main, title, 0, 1, 1, 0, GridBagConstraints.HORIZONTAL);
        put(main, new JSeparator(), 0, 2, 1, 0, GridBagConstraints.HORIZONTAL);

        JPanel top = new JPanel(new GridBagLayout());
        put(top, label("From", 14), 0, 0, 0, 0, GridBagConstraints.NONE);
        put(top, pkrFrom, 1, 0, 0, 0, GridBagConstraints.BOTH);
        put(top, label("To", 14), 2, 0, 0, 0, GridBagConstraints.NONE);
        put(top, pkrTo, 3, 0, 0, 0, GridBagConstraints.BOTH);
        JButton show = new JButton("SHOW");
        show.setFont(new Font("Tahoma", 0, 14));
        show.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
        show.setContentAreaFilled(false);
        show.setPreferredSize(new Dimension(110, 32));
        show.addActionListener(e -> utils.loadData());
        put(top, show, 4, 0, 0, 0, GridBagConstraints.BOTH);
        put(top, new JLabel(), 5, 0, 1, 0, GridBagConstraints.BOTH);
        put(top, label("Search", 14), 6, 0, 0, 0, GridBagConstraints.NONE);
        TF_Search.setPreferredSize(new Dimension(220, 30));
        put(top, TF_Search, 7, 0, 0, 0, GridBagConstraints.BOTH);
        put(main, top, 0, 3, 1, 0, GridBagConstraints.HORIZONTAL);
        for (JXDatePicker p : new JXDatePicker[]{pkrFrom, pkrTo}) {
            p.setFormats(Application.DATE_FORMAT);
            p.setFont(new Font("Tahoma", 0, 14));
        }

        table.setModel(new DefaultTableModel(new String[]{"ID", "CUST ID", "DATE", "TYPE", "INVOICE NO", "PARTY",
            "ITEMS", "GRAND TOTAL"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        JScrollPane scroll = new JScrollPane(table);
        scroll.setPreferredSize(new Dimension(1000, 420));
        put(main, scroll, 0, 4, 1, 1, GridBagConstraints.BOTH);

        JPanel bottom = new JPanel(new GridBagLayout());
        JLabel invoices = label("Invoices", 16), total = label("Grand Total", 16);
        invoices.setHorizontalAlignment(SwingConstants.RIGHT);
        total.setHorizontalAlignment(SwingConstants.RIGHT);
        L_Invoice.setFont(new Font("Tahoma", 0, 18));
        L_GrandTotal.setFont(new Font("Tahoma", 0, 18));
        put(bottom, invoices, 0, 0, 1, 0, GridBagConstraints.HORIZONTAL);
        put(bottom, L_Invoice, 1, 0, 0, 0, GridBagConstraints.NONE);
        put(bottom, total, 2, 0, 1, 0, GridBagConstraints.HORIZONTAL);
        put(bottom, L_GrandTotal, 3, 0, 0, 0, GridBagConstraints.NONE);
        put(main, bottom, 0, 5, 1, 0, GridBagConstraints.HORIZONTAL);

        getContentPane().setLayout(new GridBagLayout());
        put((JPanel) getContentPane(), main, 0, 0, 1, 1, GridBagConstraints.BOTH);
        pack();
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

    private final JXDatePicker pkrFrom = new JXDatePicker();
    private final JXDatePicker pkrTo = new JXDatePicker();
    final JTable table = new JTable();
    private final JTextField TF_Search = new TextField().text();
    final JLabel L_Invoice = new JLabel("0");
    final JLabel L_GrandTotal = new JLabel("0.00");
    Utils_Sale_Datewise utils;
}
