/*
 * Edits one existing ledger: its name, group, address and phone. The constructor loads the ledger
 * by id from LedgerLoader and fills the fields. It also fills the group combo from the same groups
 * list that Save later indexes, so combo positions and list positions must stay aligned. Save
 * validates the name, copies the fields back onto the loaded Ledgers object and stores it under
 * the same id through FSUpdate on LEDGERS. After a successful save it starts PullData and closes
 * the frame.
 */
package com.garririo.acc.lezer.entr;

import com.bfill.db.acc.lezer.LedgerLoader;
import com.bfill.db.models.acc.LedgerGroup;
import com.bfill.db.models.acc.Ledgers;
import com.bfill.db.pull.PullData;
import com.bfill.fs.utils.FSUpdate;
import com.garririo.ui.Forms;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;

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

public class LedgerMaster extends JInternalFrame {

    public LedgerMaster(String id) {
        this.id = id;
        initComponents();
        // Items are added in groups order, so combo index i names groups.get(i). The selection
        // loop below and Save both rely on that. The first item added becomes the selection by
        // default.
        for (LedgerGroup g : groups) {
            boxGroup.addItem(g.getGroupName());
        }
        pack();
        // The ledger is loaded after pack, so the form's size comes from the layout and not from
        // the lengths of the loaded texts.
        ledger = new LedgerLoader().getById(id);
        TF_Name.setText(ledger.getLedgerName());
        TF_Address.setText(ledger.getAddress());
        TF_Phone.setText(ledger.getPhoneNo());
        // Selects the group whose id equals the ledger's group id. If none matches, the first
        // group added stays selected, and saving will move the ledger into it.
        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i).getId().equals(ledger.getGroupId())) {
                boxGroup.setSelectedIndex(i);
            }
        }
        // Sets the focus order to follow the form: name, group, address, phone, then the Save
        // button. setUP links the button back to the phone field.
        new TField(TF_Name).moveTo(boxGroup);
        new CBox(boxGroup).moveTo(TF_Address);
        new TField(TF_Address).moveTo(TF_Phone);
        new TField(TF_Phone).moveTo(btnSave);
        new BtnKeys(btnSave).setUP(TF_Phone);
    }

    private void Save() {
        // The name check uses trim, so a name of only spaces is rejected like an empty one, and
        // nothing is written.
        if (TF_Name.getText().trim().isEmpty()) {
            L_Message.setText("Ledger name cannot be empty.");
            return;
        }
        // Requires at least one group, because the selected combo index is used directly as the
        // index into groups.
        LedgerGroup group = groups.get(boxGroup.getSelectedIndex());
        // Only the name is trimmed and upper-cased, so " cash book " is stored as "CASH BOOK".
        // Address and phone are stored exactly as typed.
        ledger.setLedgerName(TF_Name.getText().trim().toUpperCase());
        ledger.setGroupId(group.getId());
        // The group name is stored on the ledger next to its id, so both must be set from the same
        // LedgerGroup.
        ledger.setGroupName(group.getGroupName());
        ledger.setAddress(TF_Address.getText());
        ledger.setPhoneNo(TF_Phone.getText());
        // A positive result from save counts as success; only then are the data pulled again and
        // the form closed. Otherwise the form stays open with the edits.
        if (new FSUpdate<Ledgers>("LEDGERS").setModel(ledger).save(id) > 0) {
            PullData.start();
            doDefaultCloseAction();
        }
    }

    private void initComponents() {
        JPanel main = Forms.body(this, "LEDGER", 2);
        // The names and fields arrays are parallel: names[i] labels fields[i], each pair on grid
        // row 3 + i. The footer goes on row 7, just below the last pair.
        String[] names = {" Ledger Name", " Group", " Address", " Phone No"};
        Component[] fields = {TF_Name, boxGroup, TF_Address, TF_Phone};
        for (int i = 0; i < 4; i++) {
            JLabel name = Forms.label(names[i], 16);
            name.setBackground(new Color(204, 204, 204));
            name.setOpaque(true);
            name.setPreferredSize(new Dimension(140, 32));
            Forms.put(main, name, 0, 3 + i, 1, 0, 0, GridBagConstraints.BOTH);
            fields[i].setPreferredSize(new Dimension(360, 32));
            Forms.put(main, fields[i], 1, 3 + i, 1, 1, 0, GridBagConstraints.BOTH);
        }
        boxGroup.setFont(new Font("Tahoma", 0, 16));
        L_Message.setFont(new Font("Tahoma", 0, 16));
        L_Message.setForeground(Color.RED);
        JPanel foot = new JPanel(new GridBagLayout());
        Forms.put(foot, L_Message, 0, 0, 1, 1, 0, GridBagConstraints.BOTH);
        Forms.put(foot, btnSave, 1, 0, 1, 0, 0, GridBagConstraints.NONE);
        Forms.put(main, foot, 0, 7, 2, 1, 0, GridBagConstraints.HORIZONTAL);
    }

    final JTextField TF_Name = new TextField().text();
    private final JTextField TF_Address = new TextField().text();
    private final JTextField TF_Phone = new TextField().text();
    final JComboBox<String> boxGroup = new JComboBox<>();
    final JLabel L_Message = new JLabel(" ");
    final JButton btnSave = Forms.button("SAVE", () -> Save());
    private final ArrayList<LedgerGroup> groups = new LedgerLoader().getGroups();
    private final String id;
    private Ledgers ledger;
}
