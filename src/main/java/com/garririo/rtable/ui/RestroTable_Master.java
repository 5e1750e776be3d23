package com.garririo.rtable.ui;

import com.bfill.db.models.restro.RestroTable;
import com.bfill.db.pull.PullRestroTable;
import com.bfill.db.rtable.db.RestroTable_Loader;
import com.bfill.fs.utils.FSUpdate;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.TreeSet;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import uiAction.focus.BtnKeys;
import uiAction.focus.CBox;
import uiAction.focus.TField;

import uistyle.tf.TextField;

// A restaurant table's name and type (a type not in the list makes a new one).
public class RestroTable_Master extends JInternalFrame {

    public RestroTable_Master(String id) {
        this.id = id;
        initComponents();
        LoadforEdit();
        new TField(TF_Name).moveTo(boxType);
        new CBox(boxType).moveTo(btnSave);
        new BtnKeys(btnSave).setUP(TF_Name);
    }

    private void LoadforEdit() {
        TreeSet<String> types = new TreeSet<>();
        for (RestroTable t : new RestroTable_Loader().getTables()) {
            types.add(t.getTblType());
            if (t.getId().equals(id)) {
                rTable = t;
            }
        }
        types.forEach(boxType::addItem);
        TF_Name.setText(rTable.getTblName());
        boxType.setSelectedItem(rTable.getTblType());
        L_Message.setText(" Status: " + rTable.getStatus());
    }

    private void Save() {
        if (!Savable()) {
            return;
        }
        rTable.setTblName(TF_Name.getText().trim());
        rTable.setTblType(boxType.getEditor().getItem().toString().trim().toUpperCase());
        long time = new FSUpdate<RestroTable>("RESTRO_TABLES").setModel(rTable).save(id);
        if (time != 0) {
            PullRestroTable.pull();
            doDefaultCloseAction();
        }
    }

    private boolean Savable() {
        L_Message.setForeground(Color.red);
        if (TF_Name.getText().trim().isEmpty()) {
            L_Message.setText("Table name cannot be empty.");
            return false;
        }
        if (boxType.getEditor().getItem().toString().trim().isEmpty()) {
            L_Message.setText("Table type cannot be empty.");
            return false;
        }
        L_Message.setForeground(Color.black);
        return true;
    }

    private void initComponents() {
        getContentPane().setLayout(new GridBagLayout());
        panel.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
        panel.setLayout(new GridBagLayout());

        L_Title.setFont(new Font("Tahoma", 0, 20));
        L_Title.setForeground(new Color(0, 102, 102));
        L_Title.setText("RESTAURANT TABLE");
        panel.add(L_Title, gbc(0, 0, 0, new Insets(10, 10, 5, 10)));

        L_Close.setFont(new Font("Tahoma", 0, 14));
        L_Close.setText("[x]");
        L_Close.setHorizontalAlignment(JLabel.RIGHT);
        L_Close.setCursor(new Cursor(Cursor.HAND_CURSOR));
        L_Close.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                doDefaultCloseAction();
            }
        });
        panel.add(L_Close, gbc(1, 0, 1, new Insets(10, 10, 5, 10)));

        label(L_Name, " Table Name", 1);
        TF_Name.setColumns(18);
        panel.add(TF_Name, gbc(1, 1, 1, new Insets(1, 1, 1, 10)));
        label(L_Type, " Table Type", 2);
        boxType.setFont(new Font("Tahoma", 0, 16));
        boxType.setEditable(true);
        panel.add(boxType, gbc(1, 2, 1, new Insets(1, 1, 1, 10)));

        L_Message.setFont(new Font("Tahoma", 0, 16));
        GridBagConstraints c = gbc(0, 3, 1, new Insets(10, 10, 0, 10));
        c.gridwidth = 2;
        panel.add(L_Message, c);

        btnSave.setFont(new Font("Tahoma", 0, 14));
        btnSave.setText("SAVE");
        btnSave.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
        btnSave.setContentAreaFilled(false);
        btnSave.addActionListener(e -> Save());
        c = gbc(1, 4, 1, new Insets(10, 10, 10, 10));
        c.fill = GridBagConstraints.VERTICAL;
        c.anchor = GridBagConstraints.EAST;
        c.ipadx = 40;
        c.ipady = 12;
        panel.add(btnSave, c);

        c = new GridBagConstraints();
        c.fill = GridBagConstraints.BOTH;
        c.weightx = 1;
        c.weighty = 1;
        getContentPane().add(panel, c);
        pack();
    }

    private void label(JLabel label, String text, int y) {
        label.setBackground(new Color(204, 204, 204));
        label.setFont(new Font("Tahoma", 0, 16));
        label.setText(text);
        label.setOpaque(true);
        GridBagConstraints c = gbc(0, y, 0, new Insets(1, 10, 1, 1));
        c.ipadx = 6;
        c.ipady = 6;
        panel.add(label, c);
    }

    private GridBagConstraints gbc(int x, int y, double wx, Insets insets) {
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = x;
        c.gridy = y;
        c.weightx = wx;
        c.fill = GridBagConstraints.BOTH;
        c.insets = insets;
        return c;
    }

    String id;
    RestroTable rTable = new RestroTable();

    JPanel panel = new JPanel();
    JLabel L_Title = new JLabel();
    JLabel L_Close = new JLabel();
    JLabel L_Name = new JLabel();
    JLabel L_Type = new JLabel();
    JLabel L_Message = new JLabel();
    JTextField TF_Name = new TextField().text();
    JComboBox<String> boxType = new JComboBox<>();
    JButton btnSave = new JButton();
}
