/*
 * Edits the opening quantity and opening rate of one inventory item. loadItem reads the item from
 * InvLoader and falls back to Fs_InvMasterLoader when that returns an item with an empty id. It
 * shows the item's code, name and unit and pre-fills both values. save writes only the two opening
 * fields onto the item record in RESTRO_ITEM_MASTER. On success it pulls the inventory master
 * again and closes; otherwise it reports that the item was not found.
 */
package com.garririo.inv.entr;

import com.bfill.db.inv.master.db.InvLoader;
import com.bfill.db.inv.master.fs.Fs_InvMasterLoader;
import com.bfill.db.models.inv.InvMaster;
import com.bfill.db.pull.PullInvMaster;
import com.bfill.fs.utils.FSUpdate;
import com.garririo.ui.Forms;
import com.peasx.desktop.utils.xtra.Decimals;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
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
        // Enter-style navigation runs quantity, then rate, then Save, and the button's up key
        // returns to the rate field.
        new TField(TF_Qnty).moveTo(TF_Rate);
        new TField(TF_Rate, TF_Qnty).moveTo(Btn_Save);
        new BtnKeys(Btn_Save).setUP(TF_Rate);
    }

    private void loadItem() {
        InvMaster master = new InvLoader().getInventory(id);
        // An empty id on the loaded item means InvLoader did not find it, so the item is read from
        // the other loader instead. getId must not return null here.
        if (master.getId().isEmpty()) {
            master = new Fs_InvMasterLoader().getMaster(id);
        }
        L_Item.setText(" " + master.getItemCode() + " | " + master.getItemName());
        L_Unit.setText(" " + master.getUnit());
        TF_Qnty.setText(Decimals.get2(master.getOpeningQnty()));
        TF_Rate.setText(Decimals.get2(master.getOpeningRate()));
    }

    private void save() {
        // Only openingQnty and openingRate are in the map, so the item's other fields are left as
        // stored. A returned time of 0 means no record with this id was updated.
        long time = new FSUpdate<InvMaster>("RESTRO_ITEM_MASTER").update(id, Map.of(
                "openingQnty", TFieldValue.getDouble(TF_Qnty),
                "openingRate", TFieldValue.getDouble(TF_Rate)));
        if (time == 0) {
            L_Message.setText("Item not found.");
            return;
        }
        // The inventory master is pulled again before closing, so other screens that read items
        // see the new opening stock.
        PullInvMaster.pull();
        doDefaultCloseAction();
    }

    private void initComponents() {
        JPanel body = Forms.body(this, "OPENING STOCK", 3);
        body.setPreferredSize(new Dimension(540, 260));
        Forms.put(body, label(" Item"), 0, 3, 1, 0, 0, GridBagConstraints.BOTH);
        Forms.put(body, L_Item, 1, 3, 2, 1, 0, GridBagConstraints.BOTH);
        Forms.put(body, label(" Opening Qty"), 0, 4, 1, 0, 0, GridBagConstraints.BOTH);
        Forms.put(body, TF_Qnty, 1, 4, 1, 1, 0, GridBagConstraints.BOTH);
        Forms.put(body, L_Unit, 2, 4, 1, 0, 0, GridBagConstraints.BOTH);
        Forms.put(body, label(" Rate"), 0, 5, 1, 0, 0, GridBagConstraints.BOTH);
        Forms.put(body, TF_Rate, 1, 5, 1, 1, 0, GridBagConstraints.BOTH);
        // The message label starts as "::", not empty. That gives its row a height when pack runs,
        // because an empty label has no height.
        Forms.put(body, L_Message, 0, 6, 2, 1, 0, GridBagConstraints.HORIZONTAL);
        Forms.put(body, Btn_Save, 2, 6, 1, 0, 0, GridBagConstraints.NONE);
        L_Item.setForeground(Forms.TEAL);
        L_Unit.setPreferredSize(new Dimension(80, 26));
        L_Message.setForeground(Color.red);
        // When the frame joins a container hierarchy, the quantity field gets the focus with its
        // text selected, so typing replaces the pre-filled value instead of adding to it.
        addAncestorListener(new AncestorListener() {
            public void ancestorAdded(AncestorEvent evt) {
                TF_Qnty.grabFocus();
                TF_Qnty.selectAll();
            }
            public void ancestorRemoved(AncestorEvent evt) {
            }
            public void ancestorMoved(AncestorEvent evt) {
            }
        });
        pack();
    }

    /**
     * Gives every caption the same grey, opaque 130x30 look, so all caption cells line up in
     * column 0.
     */
    private JLabel label(String text) {
        JLabel l = Forms.label(text, 16);
        l.setBackground(new Color(204, 204, 204));
        l.setOpaque(true);
        l.setPreferredSize(new Dimension(130, 30));
        return l;
    }

    String id;
    private JLabel L_Item = Forms.label("", 16), L_Unit = Forms.label("", 16), L_Message = Forms.label("::", 16);
    private JTextField TF_Qnty = new TextField().decimal(), TF_Rate = new TextField().decimal();
    private JButton Btn_Save = Forms.button("Save", this::save);
}
