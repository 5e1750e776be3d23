/*
 * Edits a restaurant table's name and type, found by its id. LoadforEdit reads all tables once to
 * fill the type list and to find the table to edit. Save checks both fields and writes them to
 * RESTRO_TABLES with FSUpdate. When the write returns a non-zero time, Save pulls the tables again
 * and closes the frame. The focus helpers chain the name field to the type box and the type box to
 * Save.
 */
package com.garririo.rtable.ui;

import com.bfill.db.models.restro.RestroTable;
import com.bfill.db.pull.PullRestroTable;
import com.bfill.db.rtable.db.RestroTable_Loader;
import com.bfill.fs.utils.FSUpdate;
import com.garririo.ui.Forms;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.util.Map;
import java.util.TreeSet;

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
        // Must follow initComponents, because it fills TF_Name, boxType and L_Message.
        LoadforEdit();
        pack();   // after the texts are in: an empty label has no height
        new TField(TF_Name).moveTo(boxType);
        new CBox(boxType).moveTo(btnSave);
        new BtnKeys(btnSave).setUP(TF_Name);
    }

    private void LoadforEdit() {
        // The TreeSet drops repeated types and sorts them, e.g. FAMILY, AC, FAMILY gives AC,
        // FAMILY.
        TreeSet<String> types = new TreeSet<>();
        for (RestroTable t : new RestroTable_Loader().getTables()) {
            types.add(t.getTblType());
            // When no table matches id, rTable stays the default RestroTable made at the field,
            // and the fields show its values.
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
        // The type is read from the editor, not the selection, so typed text counts. It is trimmed
        // and upper-cased, e.g. " ac " is saved as "AC". The name is only trimmed.
        long time = new FSUpdate<RestroTable>("RESTRO_TABLES").update(id, Map.of("tblName", TF_Name.getText().trim(),
                "tblType", boxType.getEditor().getItem().toString().trim().toUpperCase()));
        // When the time is 0, the tables are not pulled again and the frame stays open, with no
        // message shown.
        if (time != 0) {
            PullRestroTable.pull();
            doDefaultCloseAction();
        }
    }

    private boolean Savable() {
        // Red is set first for both error cases and turns black only once both checks pass.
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
        JPanel p = Forms.body(this, "RESTAURANT TABLE", 2);
        Forms.put(p, Forms.label(" Table Name", 16), 0, 3, 1, 0, 0, GridBagConstraints.NONE);
        TF_Name.setColumns(18);
        Forms.put(p, TF_Name, 1, 3, 1, 1, 0, GridBagConstraints.HORIZONTAL);
        Forms.put(p, Forms.label(" Table Type", 16), 0, 4, 1, 0, 0, GridBagConstraints.NONE);
        boxType.setFont(new Font("Tahoma", 0, 16));
        boxType.setEditable(true);
        Forms.put(p, boxType, 1, 4, 1, 1, 0, GridBagConstraints.HORIZONTAL);
        Forms.put(p, L_Message, 0, 5, 2, 1, 0, GridBagConstraints.HORIZONTAL);
        Forms.put(p, btnSave, 1, 6, 1, 0, 0, GridBagConstraints.NONE);
    }

    String id;
    /**
     * Starts as an empty RestroTable and is replaced in LoadforEdit when a table's id matches.
     */
    RestroTable rTable = new RestroTable();

    JLabel L_Message = Forms.label("", 16);
    JTextField TF_Name = new TextField().text();
    JComboBox<String> boxType = new JComboBox<>();
    JButton btnSave = Forms.button("SAVE", this::Save);
}
