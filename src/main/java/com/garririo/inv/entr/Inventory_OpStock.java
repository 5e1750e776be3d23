package com.garririo.inv.entr;

import com.bfill.db.inv.master.db.InvLoader;
import com.bfill.db.inv.master.fs.Fs_InvMasterLoader;
import com.bfill.db.models.inv.InvMaster;
import com.bfill.db.pull.PullInvMaster;
import com.bfill.fs.utils.FSUpdate;
import com.peasx.desktop.utils.xtra.Decimals;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

import uiAction.focus.BtnKeys;
import uiAction.focus.TField;
import uiAction.tfield.TFieldValue;

import uistyle.tf.TextField;

// Opening quantity and rate of one item, saved on the item.
public class Inventory_OpStock extends JInternalFrame {

    public Inventory_OpStock(String id) {
        this.id = id;
        initComponents();
        loadItem();
        new TField(TF_Qnty).moveTo(TF_Rate);
        new TField(TF_Rate, TF_Qnty).moveTo(Btn_Save);
        new BtnKeys(Btn_Save).setUP(TF_Rate);
    }

    private void loadItem() {
        InvMaster master = new InvLoader().getInventory(id);
        if (master.getId().isEmpty()) {
            master = new Fs_InvMasterLoader().getMaster(id);
        }
        L_Item.setText(" " + master.getItemCode() + " | " + master.getItemName());
        L_Unit.setText(" " + master.getUnit());
        TF_Qnty.setText(Decimals.get2(master.getOpeningQnty()));
        TF_Rate.setText(Decimals.get2(master.getOpeningRate()));
    }

    private void save() {
        long time = new FSUpdate<InvMaster>("RESTRO_ITEM_MASTER").update(id, Map.of(
                "openingQnty", TFieldValue.getDouble(TF_Qnty),
                "openingRate", TFieldValue.getDouble(TF_Rate)));
        if (time == 0) {
            L_Message.setText("Item not found.");
            return;
        }
        PullInvMaster.pull();
        doDefaultCloseAction();
    }

    private void initComponents() {
        JPanel jPanel1 = new JPanel(new GridBagLayout());
        JPanel jPanel2 = new JPanel(new GridBagLayout());
        JPanel jPanel3 = new JPanel(new GridBagLayout());
        JLabel jLabel1 = new JLabel("[x]");
        JLabel L_Headline = new JLabel("OPENING STOCK");
        L_Item = new JLabel();
        L_Unit = new JLabel();
        L_Message = new JLabel("::");
        TF_Qnty = new TextField().decimal();
        TF_Rate = new TextField().decimal();
        Btn_Save = new JButton("Save");

        getContentPane().setLayout(new GridBagLayout());
        jPanel1.setBackground(new Color(0, 102, 102));
        jPanel1.setPreferredSize(new Dimension(560, 300));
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
        GridBagConstraints c = constraints(0, 0, 1, GridBagConstraints.NONE, 1, new Insets(10, 10, 10, 10));
        c.anchor = GridBagConstraints.EAST;
        jPanel2.add(jLabel1, c);
        add(jPanel2, L_Headline, 0, 1, 1, GridBagConstraints.HORIZONTAL, 1, new Insets(0, 10, 5, 10));
        add(jPanel2, new JSeparator(), 0, 2, 1, GridBagConstraints.HORIZONTAL, 1, new Insets(0, 0, 0, 0));

        add(jPanel3, label(" Item"), 0, 0, 1, GridBagConstraints.BOTH, 0, new Insets(10, 10, 1, 1));
        add(jPanel3, L_Item, 1, 0, 2, GridBagConstraints.BOTH, 1, new Insets(10, 1, 1, 10));
        add(jPanel3, label(" Opening Qty"), 0, 1, 1, GridBagConstraints.BOTH, 0, new Insets(1, 10, 1, 1));
        add(jPanel3, TF_Qnty, 1, 1, 1, GridBagConstraints.BOTH, 1, new Insets(1, 1, 1, 1));
        add(jPanel3, L_Unit, 2, 1, 1, GridBagConstraints.BOTH, 0, new Insets(1, 1, 1, 10));
        add(jPanel3, label(" Rate"), 0, 2, 1, GridBagConstraints.BOTH, 0, new Insets(1, 10, 1, 1));
        add(jPanel3, TF_Rate, 1, 2, 1, GridBagConstraints.BOTH, 1, new Insets(1, 1, 1, 1));
        add(jPanel3, L_Message, 0, 3, 2, GridBagConstraints.HORIZONTAL, 1, new Insets(10, 10, 10, 10));
        add(jPanel3, Btn_Save, 2, 3, 1, GridBagConstraints.NONE, 0, new Insets(10, 10, 10, 10));

        for (JComponent f : new JComponent[]{L_Item, L_Unit, L_Message, Btn_Save}) {
            f.setFont(new Font("Tahoma", 0, f == Btn_Save ? 14 : 16));
        }
        L_Item.setForeground(new Color(0, 102, 102));
        L_Unit.setPreferredSize(new Dimension(80, 26));
        L_Message.setForeground(Color.red);
        Btn_Save.setContentAreaFilled(false);
        Btn_Save.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
        Btn_Save.setPreferredSize(new Dimension(100, 36));
        Btn_Save.addActionListener(e -> save());

        GridBagConstraints b = constraints(0, 3, 1, GridBagConstraints.BOTH, 1, new Insets(0, 0, 0, 0));
        b.weighty = 1;
        jPanel2.add(jPanel3, b);
        b = constraints(0, 0, 1, GridBagConstraints.BOTH, 1, new Insets(15, 15, 15, 15));
        b.weighty = 1;
        jPanel1.add(jPanel2, b);
        getContentPane().add(jPanel1, new GridBagConstraints());
        addAncestorListener(new AncestorListener() {
            public void ancestorAdded(AncestorEvent evt) {
                // later: the key that opened this screen must not land in the field
                SwingUtilities.invokeLater(() -> {
                    TF_Qnty.grabFocus();
                    TF_Qnty.selectAll();
                });
            }
            public void ancestorRemoved(AncestorEvent evt) {
            }
            public void ancestorMoved(AncestorEvent evt) {
            }
        });
        pack();
    }

    private JLabel label(String text) {
        JLabel l = new JLabel(text);
        l.setBackground(new Color(204, 204, 204));
        l.setFont(new Font("Tahoma", 0, 16));
        l.setOpaque(true);
        l.setPreferredSize(new Dimension(130, 30));
        return l;
    }

    private void add(JPanel p, JComponent comp, int x, int y, int w, int fill, double weightx, Insets insets) {
        p.add(comp, constraints(x, y, w, fill, weightx, insets));
    }

    private GridBagConstraints constraints(int x, int y, int w, int fill, double weightx, Insets insets) {
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = x;
        c.gridy = y;
        c.gridwidth = w;
        c.fill = fill;
        c.weightx = weightx;
        c.insets = insets;
        return c;
    }

    String id;
    private JLabel L_Item, L_Unit, L_Message;
    private JTextField TF_Qnty, TF_Rate;
    private JButton Btn_Save;
}
