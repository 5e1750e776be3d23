/*
 * Moves every pending KOT of one restaurant table, with its items, to another table the user
 * picks. loadData lists as targets every other table whose status is not Invoice and shows how
 * many KOTs are pending and their total. The targets list and the combo entries share the same
 * order. move reads the pending KOTs again and rewrites their table fields and those of their
 * items. It then clears the source table, adds the total as an order on the target, and pulls all
 * data again before closing.
 */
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
import com.garririo.ui.Forms;
import com.peasx.desktop.conf.Application;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Map;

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
        pack();   // after the texts are in: an empty label has no height
    }

    private void loadData() {
        // The source table is skipped as a target. Tables with status Invoice are also skipped.
        // Each remaining table is added to targets at the same position as its combo entry.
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
        // For example, two KOTs of 150.5 and 99.5 give " From T1: 2 KOT(s), 250.00".
        for (RestroKotMaster km : kots) {
            total = total + km.getTotalAmount();
        }
        L_From.setText(" From " + name + ": " + kots.size() + " KOT(s), " + new DecimalFormat("0.00").format(total));
        // With nothing pending, MOVE is disabled and the message explains why; the form still
        // opens.
        if (kots.isEmpty()) {
            L_Message.setText("No pending KOTs to move.");
            btnMove.setEnabled(false);
        }
        new CBox(boxTable).moveTo(btnMove);
    }

    private void move() {
        // An index of -1 means there are no target tables or none is selected, and then nothing is
        // moved.
        if (boxTable.getSelectedIndex() < 0) {
            return;
        }
        RestroTable target = targets.get(boxTable.getSelectedIndex());
        // The pending KOTs are read again instead of reusing the list from loadData, so KOTs added
        // after the form opened are moved as well.
        kots = new FS_KotMasterL().getPending(tableId);
        // Built by joining the company id, the target table id and "0". Every moved item gets this
        // value in isBilled.
        String isBilled = Application.FS_COMPANY_ID + target.getId() + "0";
        double total = 0;
        for (RestroKotMaster km : kots) {
            total = total + km.getTotalAmount();
            // Each KOT gets the target's id and name, and then each of its items gets the target
            // id and the new isBilled value.
            new FSUpdate("RESTRO_KOT_MASTER").update(km.getId(), Map.of("tableId", target.getId(), "tableName", target.getTblName()));
            for (RestroKotItem item : new FS_KotItemL().getByMasterId(km.getId())) {
                new FSUpdate("RESTRO_KOT_ITEMS").update(item.getId(), Map.of("tableId", target.getId(), "isBilled", isBilled));
            }
        }
        // The source is cleared and the target gets the summed total only after all records are
        // updated. If no KOTs are pending by then, the total is 0 and the source is still cleared.
        new FSRestroTable_Save().clearTable(tableId);
        new FSRestroTable_Save().addOrder(target.getId(), total);
        PullData.start();
        doDefaultCloseAction();
    }

    private void initComponents() {
        JPanel p = Forms.body(this, "MOVE KOTs", 2);
        Forms.put(p, L_From, 0, 3, 2, 1, 0, GridBagConstraints.HORIZONTAL);
        Forms.put(p, Forms.label(" Move to table", 16), 0, 4, 2, 1, 0, GridBagConstraints.HORIZONTAL);
        boxTable.setFont(new Font("Tahoma", 0, 16));
        // The prototype value sets the combo's width, so it does not shrink or grow with the table
        // names.
        boxTable.setPrototypeDisplayValue("XXXXXXXXXXXXXXXXXXXXXXXX");
        Forms.put(p, boxTable, 0, 5, 2, 1, 0, GridBagConstraints.HORIZONTAL);
        L_Message.setForeground(Color.red);
        Forms.put(p, L_Message, 0, 6, 1, 1, 0, GridBagConstraints.HORIZONTAL);
        Forms.put(p, btnMove, 1, 6, 1, 0, 0, GridBagConstraints.NONE);
    }

    String tableId;
    ArrayList<RestroTable> targets = new ArrayList<>();
    ArrayList<RestroKotMaster> kots = new ArrayList<>();

    JLabel L_From = Forms.label("", 16);
    JLabel L_Message = Forms.label("", 16);
    JComboBox<String> boxTable = new JComboBox<>();
    JButton btnMove = Forms.button("MOVE", this::move);
}
