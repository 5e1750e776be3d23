/*
 * Shows one restaurant table's unbilled KOTs, with the table name, KOT count and total above the
 * list. form builds that layout and is shared with Kot_UnbilledItems. The constructor adds a help
 * line under it, packs the frame and hands the fields to Utils__Kot_Unbilled. Utils__Kot_Unbilled
 * then loads the KOTs by the table's id and sets the table name.
 */
package com.garririo.kot.ui;

import com.bfill.db.models.restro.RestroTable;
import com.garririo.kot.entr.utils.Kot_Observer;
import com.garririo.kot.utils.Utils__Kot_Unbilled;
import com.garririo.ui.Forms;

import java.awt.Font;
import java.awt.GridBagConstraints;

import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;

// The unbilled (pending) KOTs of a table, their number and total; Delete deletes the selected KOT with its items.
public class Kot_Unbilled extends JInternalFrame {

    /**
     * rTable must not be null, because its id and name are read here.
     */
    public Kot_Unbilled(RestroTable rTable, Kot_Observer observer) {
        this.rTable = rTable;
        this.observer = observer;
        JPanel p = form(this, "UNBILLED KOTs", table, TF_Table, TF_Kots, TF_Total);
        // Row 6 sits below the list, which form places in row 5.
        Forms.put(p, Forms.label("Delete: delete the selected KOT with its items", 14), 0, 6, 3, 1, 0, GridBagConstraints.HORIZONTAL);
        pack();
        // utils is made after pack, so the frame is sized before any rows are loaded.
        utils = new Utils__Kot_Unbilled(this);
        utils.setUI(table);
        utils.setupUI(TF_Kots, TF_Table, TF_Total, TF_Waiter);
        utils.loadKots(rTable.getId());
        utils.setLabel(rTable.getTblName());
        utils.setupKey();
    }

    // the layout of both unbilled screens: the table's name, its KOT count and total over the list (rows 3-5)
    static JPanel form(JInternalFrame frame, String headline, JTable table, JTextField tfTable, JTextField tfKots, JTextField tfTotal) {
        JPanel p = Forms.body(frame, headline, 3);
        String[] names = {" Table", " KOTs", " Total"};
        JTextField[] fields = {tfTable, tfKots, tfTotal};
        // names and fields pair by index: each label goes in row 3 and its read-only field under
        // it in row 4, in columns 0 to 2.
        for (int i = 0; i < 3; i++) {
            fields[i].setFont(new Font("Tahoma", 0, 16));
            fields[i].setEditable(false);
            Forms.put(p, Forms.label(names[i], 16), i, 3, 1, 1, 0, GridBagConstraints.HORIZONTAL);
            Forms.put(p, fields[i], i, 4, 1, 1, 0, GridBagConstraints.HORIZONTAL);
        }
        tfTotal.setHorizontalAlignment(JTextField.RIGHT);
        // The table fills the whole scroll pane even when it has only a few rows.
        table.setFillsViewportHeight(true);
        Forms.put(p, Forms.scroll(table, 740, 380), 0, 5, 3, 1, 1, GridBagConstraints.BOTH);
        return p;
    }

    RestroTable rTable;
    Kot_Observer observer;
    Utils__Kot_Unbilled utils;

    JTextField TF_Table = new JTextField();
    JTextField TF_Kots = new JTextField();
    JTextField TF_Total = new JTextField();
    JTextField TF_Waiter = new JTextField();
    JTable table = Forms.table("ID", "KOT NO", "DATE", "TIME", "TABLE", "AMOUNT");
}
