/*
 * Shows one restaurant table's unbilled KOT items, one row per item with its KOT, quantity, unit
 * and amount. It reuses Kot_Unbilled.form for the layout. Utils__Kot_UnbilledItems then loads the
 * items by the table's id and sets the table name.
 */
package com.garririo.kot.ui;

import com.bfill.db.models.restro.RestroTable;
import com.garririo.kot.entr.utils.Kot_Observer;
import com.garririo.kot.utils.Utils__Kot_UnbilledItems;
import com.garririo.ui.Forms;

import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;

// The unbilled (pending) KOT items of a table: items, number of KOTs, table and total.
public class Kot_UnbilledItems extends JInternalFrame {

    public Kot_UnbilledItems(RestroTable rTable, Kot_Observer observer) {
        this.rTable = rTable;
        this.observer = observer;
        // The returned panel is not kept, because nothing is added under the list here, unlike in
        // Kot_Unbilled.
        Kot_Unbilled.form(this, "UNBILLED ITEMS", table, TF_Table, TF_Kots, TF_Total);
        pack();
        utils = new Utils__Kot_UnbilledItems(this);
        utils.setUI(table);
        utils.setupUI(TF_Kots, TF_Table, TF_Total, TF_Waiter);
        utils.loadKotItems(rTable.getId());
        utils.setLabel(rTable.getTblName());
        utils.setupKey();
    }

    RestroTable rTable;
    Kot_Observer observer;
    Utils__Kot_UnbilledItems utils;

    JTextField TF_Table = new JTextField();
    JTextField TF_Kots = new JTextField();
    JTextField TF_Total = new JTextField();
    JTextField TF_Waiter = new JTextField();
    JTable table = Forms.table("ID", "KOT", "ITEM ID", "ITEM", "QNTY", "UNIT", "AMOUNT");
}
