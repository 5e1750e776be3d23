package com.garririo.kot.entr.ui;

import com.bfill.db.models.restro.RestroTable;
import com.bfill.db.models.vch.VchItem;
import com.bfill.db.models.vch.VchMaster;
import com.bfill.db.rtable.db.RestroTable_Loader;
import com.garririo.kot.entr.utils.Utils_Kot2Invoice;
import com.garririo.pos.entr.utils.POSComponents;
import com.garririo.pos.entr.utils.POSObserver;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTable;

import uistyle.table.style.TableStyle;

// The pending KOT items of a table, converted by Utils_Kot2Invoice into a sale invoice.
public class Kot_2Invoice extends JInternalFrame implements POSObserver {

    public Kot_2Invoice(String tableId) {
        initComponents(tableId);
        posc = new POSComponents(this, this);
        posc.initPos();
        posc.setVchSetup(1);
        utils = new Utils_Kot2Invoice(this);
        utils.setObservers(posc, this);
        utils.setupTable(table);
        utils.setTable(tableId);
        utils.loadData();
    }

    @Override
    public void setTableItems(ArrayList<VchItem> items) {
    }

    @Override
    public void setMasterUI(VchMaster master) {
    }

    private void initComponents(String tableId) {
        String name = tableId;
        for (RestroTable t : new RestroTable_Loader().getTables()) {
            if (t.getId().equals(tableId)) {
                name = t.getTblName();
            }
        }
        JPanel p = new JPanel(new GridBagLayout());
        JLabel close = Kot_Create.label("[x]", 14);
        close.setCursor(new Cursor(Cursor.HAND_CURSOR));
        close.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                doDefaultCloseAction();
            }
        });
        Kot_Create.add(p, close, 0, 0, 2, 1, 0, GridBagConstraints.NONE);
        JLabel title = Kot_Create.label("INVOICE :: " + name + "  (pending KOT items)", 24);
        title.setForeground(new Color(0, 102, 102));
        Kot_Create.add(p, title, 0, 1, 2, 1, 0, GridBagConstraints.HORIZONTAL);
        Kot_Create.add(p, new JSeparator(), 0, 2, 2, 1, 0, GridBagConstraints.HORIZONTAL);
        table = Kot_Create.table("ID", "ITEM", "PRICE", "QTY", "AMOUNT");
        new TableStyle(table).changeHeader();
        Kot_Create.add(p, Kot_Create.scroll(table, 700), 0, 3, 2, 1, 1, GridBagConstraints.BOTH);
        btnConvert = new JButton("CONVERT TO INVOICE");
        btnConvert.setFont(new Font("Tahoma", 0, 14));
        btnConvert.setContentAreaFilled(false);
        btnConvert.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
        btnConvert.addActionListener(e -> utils.convert());
        Kot_Create.add(p, btnConvert, 1, 4, 1, 0, 0, GridBagConstraints.NONE);

        getContentPane().setLayout(new GridBagLayout());
        Kot_Create.add((JPanel) getContentPane(), p, 0, 0, 1, 1, 1, GridBagConstraints.BOTH);
        setPreferredSize(new Dimension(800, 560));
        pack();
    }

    POSComponents posc;
    Utils_Kot2Invoice utils;
    JTable table;
    JButton btnConvert;
}
