package com.garririo.kot.entr.ui;

import com.bfill.db.kot.fs.FS_KotItemL;
import com.bfill.db.kot.fs.FS_KotMasterL;
import com.bfill.db.models.restro.RestroKotItem;
import com.bfill.db.models.restro.RestroKotMaster;
import com.bfill.db.models.restro.RestroTable;
import com.bfill.db.pull.PullData;
import com.bfill.db.rtable.db.RestroTable_Loader;
import com.bfill.db.rtable.fs.FSRestroTable_Save;
import com.bfill.fs.utils.FSUpdate;
import com.peasx.desktop.conf.Application;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import uiAction.focus.CBox;

// Moves the pending KOTs of a table, with their items, to another table.
public class Kot_ChangeTable extends JInternalFrame {

    public Kot_ChangeTable(String tableId) {
        this.tableId = tableId;
        initComponents();
        loadData();
    }

    private void loadData() {
        String name = "";
        for (RestroTable t : new RestroTable_Loader().getTables()) {
            if (t.getId().equals(tableId)) {
                name = t.getTblName();
            } else if (!t.getStatus().equals("Invoice")) {
                targets.add(t);
                boxTable.addItem(t.getTblName() + "  (" + t.getTblType() + ")");
            }
        }
        kots = new FS_KotMasterL().getPending(tableId);
        double total = 0;
        for (RestroKotMaster km : kots) {
            total = total + km.getTotalAmount();
        }
        L_From.setText(" From " + name + ": " + kots.size() + " KOT(s), " + new DecimalFormat("0.00").format(total));
        if (kots.isEmpty()) {
            L_Message.setText("No pending KOTs to move.");
            btnMove.setEnabled(false);
        }
        new CBox(boxTable).moveTo(btnMove);
    }

    private void move() {
        if (boxTable.getSelectedIndex() < 0) {
            return;
        }
        RestroTable target = targets.get(boxTable.getSelectedIndex());
        kots = new FS_KotMasterL().getPending(tableId);
        String isBilled = Application.FS_COMPANY_ID + target.getId() + "0";
        double total = 0;
        for (RestroKotMaster km : kots) {
            total = total + km.getTotalAmount();
            new FSUpdate("RESTRO_KOT_MASTER").update(km.getId(), Map.of("tableId", target.getId(), "tableName", target.getTblName()));
            for (RestroKotItem item : new FS_KotItemL().getByMasterId(km.getId())) {
                new FSUpdate("RESTRO_KOT_ITEMS").update(item.getId(), Map.of("tableId", target.getId(), "isBilled", isBilled));
            }
        }
        new FSRestroTable_Save().clearTable(tableId);
        new FSRestroTable_Save().addOrder(target.getId(), total);
        PullData.start();
        doDefaultCloseAction();
    }

    private void initComponents() {
        getContentPane().setLayout(new GridBagLayout());
        panel.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
        panel.setLayout(new GridBagLayout());

        L_Title.setFont(new Font("Tahoma", 0, 20));
        L_Title.setForeground(new Color(0, 102, 102));
        L_Title.setText("MOVE KOTs");
        panel.add(L_Title, gbc(0, 0, 1, new Insets(10, 10, 5, 10)));

        L_Close.setFont(new Font("Tahoma", 0, 14));
        L_Close.setText("[x]");
        L_Close.setCursor(new Cursor(Cursor.HAND_CURSOR));
        L_Close.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                doDefaultCloseAction();
            }
        });
        L_Close.setHorizontalAlignment(JLabel.RIGHT);
        panel.add(L_Close, gbc(1, 0, 1, new Insets(10, 10, 5, 10)));

        L_From.setFont(new Font("Tahoma", 0, 16));
        panel.add(L_From, gbc(0, 1, 2, new Insets(5, 10, 5, 10)));

        L_To.setBackground(new Color(204, 204, 204));
        L_To.setFont(new Font("Tahoma", 0, 16));
        L_To.setText(" Move to table");
        L_To.setOpaque(true);
        panel.add(L_To, gbc(0, 2, 2, new Insets(5, 10, 1, 10)));

        boxTable.setFont(new Font("Tahoma", 0, 16));
        boxTable.setPrototypeDisplayValue("XXXXXXXXXXXXXXXXXXXXXXXX");
        panel.add(boxTable, gbc(0, 3, 2, new Insets(1, 10, 5, 10)));

        L_Message.setFont(new Font("Tahoma", 0, 16));
        L_Message.setForeground(Color.red);
        panel.add(L_Message, gbc(0, 4, 1, new Insets(10, 10, 10, 10)));

        btnMove.setFont(new Font("Tahoma", 0, 14));
        btnMove.setText("MOVE");
        btnMove.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
        btnMove.setContentAreaFilled(false);
        btnMove.addActionListener(e -> move());
        GridBagConstraints c = gbc(1, 4, 1, new Insets(10, 10, 10, 10));
        c.ipadx = 40;
        c.ipady = 12;
        panel.add(btnMove, c);

        c = new GridBagConstraints();
        c.fill = GridBagConstraints.BOTH;
        c.weightx = 1;
        c.weighty = 1;
        getContentPane().add(panel, c);
        pack();
    }

    private GridBagConstraints gbc(int x, int y, int w, Insets insets) {
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = x;
        c.gridy = y;
        c.gridwidth = w;
        c.weightx = x == 0 ? 1 : 0;
        c.fill = GridBagConstraints.BOTH;
        c.insets = insets;
        return c;
    }

    String tableId;
    ArrayList<RestroTable> targets = new ArrayList<>();
    ArrayList<RestroKotMaster> kots = new ArrayList<>();

    JPanel panel = new JPanel();
    JLabel L_Title = new JLabel();
    JLabel L_Close = new JLabel();
    JLabel L_From = new JLabel();
    JLabel L_To = new JLabel();
    JLabel L_Message = new JLabel();
    JComboBox<String> boxTable = new JComboBox<>();
    JButton btnMove = new JButton();
}
