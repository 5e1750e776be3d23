/*
 * Lists the unbilled items of one dining table and fills a summary of how many KOTs they come from
 * and their total amount. setUI and setupUI must run first, since loadKotItems and setLabel write
 * to the stored table model and text fields. loadKotItems queries KotItem_Loader on the caller's
 * thread, keeps the items in kList and rebuilds the rows. setLabel reads the same list, so it
 * should be called after a load.
 */
package com.garririo.kot.utils;

import com.bfill.db.kot.item.KotItem_Loader;
import com.bfill.db.models.restro.RestroKotItem;
import com.bfill.db.models.restro.RestroKotMaster;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;

import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import uiAction.table.TableKeysAction;

import uistyle.table.style.TableStyle;

public class Utils__Kot_UnbilledItems {

    JTextField tf_kotNo;
    JTextField tf_kotTable;
    JTextField tf_kotTotal;
    JTextField tfWaiter;

    ArrayList<RestroKotItem> kList;
    RestroKotMaster master;
    JInternalFrame frame;
    JTable table;
    DefaultTableModel model;

    public Utils__Kot_UnbilledItems(JInternalFrame frame) {
        this.frame = frame;
    }

    public void setUI(JTable table) {
        this.table = table;
        // The table's model must be a DefaultTableModel, or this cast throws.
        model = (DefaultTableModel) table.getModel();
        TableStyle ts = new TableStyle(table);
        ts.changeHeader();
        ts.clearRows();
        // hide the id and item id columns; right-align quantity and amount
        ts.HideColumn(0);
        ts.HideColumn(2);
        ts.cellAlign(4, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(6, TableStyle.CELL_ALIGN_RIGHT);
    }

    public void setupUI(JTextField tf_kotNo, JTextField tf_kotTable, JTextField tf_kotTotal, JTextField tfWaiter) {
        this.tf_kotNo = tf_kotNo;
        this.tf_kotTable = tf_kotTable;
        this.tf_kotTotal = tf_kotTotal;
        this.tfWaiter = tfWaiter;
    }

    public void loadKotItems(String tableId) {
        // A synchronous query that replaces the previous item list.
        kList = new KotItem_Loader().load_Unbilled(tableId).getMasters();
        populateTable();
    }

    public void setupKey() {
        new TableKeysAction(table);
    }

    private void populateTable() {
        // A new TableStyle is made here only to clear the rows, because setUI keeps its TableStyle
        // as a local variable.
        new TableStyle(table).clearRows();
        for (RestroKotItem item : kList) {
            // Column order: item row id, KOT master id, item id, name, billed quantity, unit, and
            // amount formatted as 0.00.
            model.addRow(new Object[]{
                item.getId(),
                item.getKotMasterId(),
                item.getItemId(),
                item.getItemName(),
                item.getQntyBilled(),
                item.getUnit(),
                df.format(item.getAmount())

            });
        }
    }

    public void setLabel(String tableName) {
        // The set counts each KOT only once. For example, items from KOTs A, A and B give a KOT
        // count of 2, while the amount adds up all three items.
        HashSet<String> kots = new HashSet<>();
        double tAmount = 0;
        for (RestroKotItem item : kList) {
            kots.add(item.getKotMasterId());
            tAmount = tAmount + item.getAmount();
        }
        tf_kotNo.setText(String.valueOf(kots.size()));
        tf_kotTable.setText(tableName);
        tf_kotTotal.setText(df.format(tAmount));
    }
    DecimalFormat df = new DecimalFormat("0.00");
}
