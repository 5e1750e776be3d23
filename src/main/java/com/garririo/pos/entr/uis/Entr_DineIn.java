package com.garririo.pos.entr.uis;

import com.bfill.db.models.vch.VchItem;
import com.bfill.db.models.vch.VchMaster;
import com.bfill.db.pull.PullRestroVch;
import com.garririo.pos.entr.actions.UIActions_DINE_IN;
import com.garririo.pos.entr.utils.POSComponents;
import com.garririo.pos.entr.utils.POSObserver;
import com.garririo.pos.entr.utils.POS_Print;
import com.peasx.desktop.utils.xtra.Decimals;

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
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import uistyle.table.style.TableStyle;

// A dine-in sale invoice: its items and totals, printed through POS_Print.
public class Entr_DineIn extends JInternalFrame implements POSObserver {

    public Entr_DineIn(String invoiceId) {
        initComponents();
        posc = new POSComponents(this, this);
        actions = new UIActions_DINE_IN(this);
        actions.setObserver(posc, this);
        actions.setupTables(posTable);
        new TableStyle(posTable).changeHeader();
        new POS_Print(this, posc).printWithShortcut(POS_Print.INVOICE);
        // the invoice may just have been written to the store: pull it before loading
        new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() {
                PullRestroVch.pull();
                PullRestroVch.vchItems();
                return null;
            }

            @Override
            protected void done() {
                posc.loadAll(invoiceId);
            }
        }.execute();
    }

    @Override
    public void setTableItems(ArrayList<VchItem> items) {
        actions.setPosTableItem(items);
    }

    @Override
    public void setMasterUI(VchMaster master) {
        L_InvNo.setText(String.valueOf(master.getSlNo()));
        L_Date.setText(master.getStrDate());
        L_ItemTotal.setText(Decimals.get2(master.getItemTotal()));
        L_Gst.setText(Decimals.get2(master.getGstTotal()));
        L_Vat.setText(Decimals.get2(master.getVatTotal()));
        L_SCharge.setText(Decimals.get2(master.getSchrgTotal()));
        L_GrandTotal.setText(Decimals.get2(master.getGrandTotal()));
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
        add(p, close, 0, 0, 4, 0, GridBagConstraints.NONE);
        JLabel title = label("DINE-IN INVOICE", 24);
        title.setForeground(new Color(0, 102, 102));
        add(p, title, 0, 1, 4, 0, GridBagConstraints.HORIZONTAL);
        add(p, new JSeparator(), 0, 2, 4, 0, GridBagConstraints.HORIZONTAL);
        add(p, label("Invoice No", 16), 0, 3, 1, 0, GridBagConstraints.NONE);
        add(p, L_InvNo, 1, 3, 1, 0, GridBagConstraints.HORIZONTAL);
        add(p, label("Date", 16), 2, 3, 1, 0, GridBagConstraints.NONE);
        add(p, L_Date, 3, 3, 1, 0, GridBagConstraints.HORIZONTAL);

        posTable = new JTable(new DefaultTableModel(new String[]{"SL", "ITEM", "QTY", "PRICE", "DISC", "GST %", "AMOUNT"}, 0) {
            @Override
            public boolean isCellEditable(int row, int col) {
                return false;
            }
        });
        JScrollPane scroll = new JScrollPane(posTable);
        scroll.setPreferredSize(new Dimension(760, 300));
        add(p, scroll, 0, 4, 4, 1, GridBagConstraints.BOTH);

        String[] names = {"Item Total", "GST", "VAT", "Service Charge", "Grand Total"};
        JLabel[] values = {L_ItemTotal, L_Gst, L_Vat, L_SCharge, L_GrandTotal};
        for (int i = 0; i < names.length; i++) {
            add(p, label(names[i], i == 4 ? 18 : 16), 2, 5 + i, 1, 0, GridBagConstraints.NONE);
            add(p, values[i], 3, 5 + i, 1, 0, GridBagConstraints.NONE);
        }
        L_GrandTotal.setFont(new Font("Tahoma", 1, 18));

        JPanel buttons = new JPanel(new GridBagLayout());
        String[] texts = {"PRINT PREVIEW", "PRINT", "SAVE PDF"};
        for (int i = 0; i < texts.length; i++) {
            JButton b = new JButton(texts[i]);
            b.setFont(new Font("Tahoma", 0, 14));
            b.setContentAreaFilled(false);
            b.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
            final int n = i;
            b.addActionListener(e -> print(n));
            add(buttons, b, i, 0, 1, 0, GridBagConstraints.NONE);
        }
        add(buttons, label("Ctrl+P prints", 14), 3, 0, 1, 0, GridBagConstraints.NONE);
        add(p, buttons, 0, 10, 4, 0, GridBagConstraints.NONE);

        getContentPane().setLayout(new GridBagLayout());
        add((JPanel) getContentPane(), p, 0, 0, 1, 1, GridBagConstraints.BOTH);
        setPreferredSize(new Dimension(820, 640));
        pack();
    }

    void print(int button) {
        POS_Print print = new POS_Print(this, posc);
        if (button == 2) {
            print.savePDF();
        } else {
            print.Sale(button == 0);
        }
    }

    private static void add(JPanel p, Component comp, int x, int y, int w, double wy, int fill) {
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = x;
        c.gridy = y;
        c.gridwidth = w;
        c.weightx = fill == GridBagConstraints.NONE ? 0 : 1;
        c.weighty = wy;
        c.fill = fill;
        c.anchor = GridBagConstraints.EAST;
        c.insets = new Insets(4, 10, 4, 10);
        if (comp instanceof JButton) {
            c.ipadx = 40;
            c.ipady = 14;
        }
        p.add(comp, c);
    }

    private static JLabel label(String text, int size) {
        JLabel l = new JLabel(text);
        l.setFont(new Font("Tahoma", 0, size));
        return l;
    }

    POSComponents posc;
    UIActions_DINE_IN actions;
    JTable posTable;
    JLabel L_InvNo = label("", 16);
    JLabel L_Date = label("", 16);
    JLabel L_ItemTotal = label("0.00", 16);
    JLabel L_Gst = label("0.00", 16);
    JLabel L_Vat = label("0.00", 16);
    JLabel L_SCharge = label("0.00", 16);
    JLabel L_GrandTotal = label("0.00", 18);
}
