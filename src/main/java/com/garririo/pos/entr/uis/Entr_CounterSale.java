package com.garririo.pos.entr.uis;

import com.bfill.db.models.vch.VchItem;
import com.bfill.db.models.vch.VchMaster;
import com.garririo.pos.entr.actions.UIActions_CS;
import com.garririo.pos.entr.utils.POSComponents;
import com.garririo.pos.entr.utils.POSObserver;
import com.garririo.pos.entr.utils.POS_Print;
import com.peasx.desktop.utils.xtra.Decimals;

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
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import uistyle.table.style.TableStyle;

public class Entr_CounterSale extends JInternalFrame implements POSObserver {

    public Entr_CounterSale() {
        initComponents();
        posc = new POSComponents(this, this);
        posc.initPos();
        posc.setVchSetup(1);
        actions = new UIActions_CS(this);
        actions.setObserver(posc, this);
        actions.setTextFields(TF_Search);
        actions.setupTables(itemTable, posTable);
        actions.setItemPicker();
        actions.setActions2();
        print = new POS_Print(this, posc);
        print.printWithShortcut(POS_Print.INVOICE);
        btnPreview.addActionListener(e -> print.Sale(true));
        btnNew.addActionListener(e -> newBill());
        setMasterUI(posc.getMaster());
    }

    private void newBill() {
        posc.initPos();
        posc.setVchSetup(1);
        new TableStyle(itemTable).clearRows();
        setTableItems(posc.getItems());
        setMasterUI(posc.getMaster());
        TF_Search.requestFocusInWindow();
    }

    @Override
    public void setTableItems(ArrayList<VchItem> items) {
        actions.setPosTableItem(items);
    }

    @Override
    public void setMasterUI(VchMaster master) {
        L_ItemTotal.setText(Decimals.get2(master.getItemTotal()));
        L_Gst.setText(Decimals.get2(master.getGstTotal()));
        L_Vat.setText(Decimals.get2(master.getVatTotal()));
        L_GrandTotal.setText(Decimals.get2(master.getGrandTotal()));
        L_InvNo.setText(master.getSlNo() == 0 ? "NEW" : "" + master.getSlNo());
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
        put(main, jLabel1, 0, 0, 2, GridBagConstraints.NONE, GridBagConstraints.EAST, new Insets(10, 10, 0, 10));
        JLabel head = new JLabel("COUNTER SALE");
        head.setFont(new Font("Tahoma", 0, 24));
        head.setForeground(new Color(0, 102, 102));
        put(main, head, 0, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, new Insets(0, 10, 5, 10));
        JPanel inv = new JPanel(new GridBagLayout());
        L_InvNo = total();
        put(inv, label("Invoice No : "), 0, 0, 1, GridBagConstraints.NONE, GridBagConstraints.EAST, new Insets(0, 0, 0, 0));
        put(inv, L_InvNo, 1, 0, 1, GridBagConstraints.NONE, GridBagConstraints.EAST, new Insets(0, 0, 0, 0));
        put(main, inv, 1, 1, 1, GridBagConstraints.NONE, GridBagConstraints.EAST, new Insets(0, 10, 5, 10));

        JPanel left = new JPanel(new GridBagLayout());
        TF_Search = new JTextField();
        TF_Search.setFont(new Font("Tahoma", 0, 16));
        put(left, label(" Code / Name "), 0, 0, 1, GridBagConstraints.NONE, GridBagConstraints.WEST, new Insets(0, 0, 5, 5));
        put(left, TF_Search, 1, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, new Insets(0, 0, 5, 0));
        itemTable = table("Item Name", "Packing", "MRP");
        posTable = table("Sl", "Item Id", "Item Name", "", "", "Qty", "Price", "Amount");
        JScrollPane items = new JScrollPane(itemTable);
        items.setPreferredSize(new Dimension(380, 420));
        put(left, items, 0, 1, 2, GridBagConstraints.BOTH, GridBagConstraints.CENTER, new Insets(5, 0, 0, 0));
        put(main, left, 0, 2, 1, GridBagConstraints.BOTH, GridBagConstraints.CENTER, new Insets(5, 10, 5, 5));
        JScrollPane bill = new JScrollPane(posTable);
        bill.setPreferredSize(new Dimension(600, 460));
        put(main, bill, 1, 2, 1, GridBagConstraints.BOTH, GridBagConstraints.CENTER, new Insets(5, 5, 5, 10));
        TableStyle ts = new TableStyle(posTable);
        ts.HideColumn(1);
        ts.HideColumn(3);
        ts.HideColumn(4);
        ts.cellAlign(5, TableStyle.CELL_ALIGN_CENTER);
        ts.cellAlign(6, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(7, TableStyle.CELL_ALIGN_RIGHT);

        JPanel foot = new JPanel(new GridBagLayout());
        btnPreview = button("Print Preview");
        btnNew = button("New Bill");
        L_ItemTotal = total();
        L_Gst = total();
        L_Vat = total();
        L_GrandTotal = total();
        Component[] row = {label("Item Total : "), L_ItemTotal, label("   GST : "), L_Gst,
            label("   VAT : "), L_Vat, label("   Grand Total : "), L_GrandTotal};
        for (int i = 0; i < row.length; i++) {
            put(foot, row[i], i, 0, 1, GridBagConstraints.NONE, GridBagConstraints.EAST, new Insets(0, 0, 0, 5));
        }
        JPanel btns = new JPanel(new GridBagLayout());
        put(btns, btnNew, 0, 0, 1, GridBagConstraints.NONE, GridBagConstraints.WEST, new Insets(0, 0, 0, 5));
        put(btns, btnPreview, 1, 0, 1, GridBagConstraints.NONE, GridBagConstraints.WEST, new Insets(0, 0, 0, 5));
        put(main, btns, 0, 3, 1, GridBagConstraints.NONE, GridBagConstraints.WEST, new Insets(5, 10, 10, 10));
        put(main, foot, 1, 3, 1, GridBagConstraints.NONE, GridBagConstraints.EAST, new Insets(5, 10, 10, 10));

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
        JLabel l = label("0.00");
        l.setForeground(new Color(0, 102, 102));
        l.setFont(new Font("Tahoma", 1, 16));
        return l;
    }

    private static JButton button(String text) {
        JButton b = new JButton(text);
        b.setFont(new Font("Tahoma", 0, 14));
        b.setContentAreaFilled(false);
        b.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
        b.setPreferredSize(new Dimension(120, 30));
        return b;
    }

    POSComponents posc;
    UIActions_CS actions;
    POS_Print print;
    JButton btnPreview;
    JButton btnNew;
    JLabel L_ItemTotal;
    JLabel L_Gst;
    JLabel L_Vat;
    JLabel L_GrandTotal;
    JLabel L_InvNo;
    JTextField TF_Search;
    JTable itemTable;
    JTable posTable;
    private JLabel jLabel1;
}
