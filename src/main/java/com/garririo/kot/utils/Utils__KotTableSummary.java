/*
 * Shows one row per dining table with that table's name, a KOT count column and an amount, plus a
 * grand total label, for a range chosen with two pickers. Each setupUI stores the components that
 * later steps use, so all of them must run before loadAll. loadAll runs
 * Kot_MasterLoader.tableSummary on a SwingWorker thread and keeps the rows in list. On the event
 * thread, populateTable rebuilds the table and sums the amounts into totalAmount for the label.
 * setShortcuts attaches key bindings to the table and needs setupUI(JTable) to have run first.
 */
package com.garririo.kot.utils;

import com.bfill.db.kot.master.Kot_MasterLoader;
import com.bfill.db.models.restro.RestroKotMaster;
import com.garririo.ui.Tasks;
import com.peasx.desktop.utils.xtra.Decimals;
import com.peasx.desktop.utils.xtra.Duration;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import uiAction.table.TableKeys;

import uistyle.dtPiker.DatePkrs;
import uistyle.table.style.TableStyle;

public class Utils__KotTableSummary {

    JInternalFrame frame;
    JTable table;
    TableStyle ts;
    DefaultTableModel model;
    JXDatePicker pkrFrom, pkrTo;
    JLabel l_grandTotal;

    public Utils__KotTableSummary(JInternalFrame frame) {
        this.frame = frame;
    }

    public void setupUI(JXDatePicker pkrFrom, JXDatePicker pkrTo) {
        this.pkrFrom = pkrFrom;
        this.pkrTo = pkrTo;
        long[] today = Duration.today();
        // Defaults the From picker to element 0 of Duration.today() and the To picker to element
        // 1.
        pkrFrom.setDateInMillis(today[0]);
        pkrTo.setDateInMillis(today[1]);
    }

    public void setupUI(JTable table) {
        this.table = table;
        // This cast requires the table's model to be a DefaultTableModel.
        this.model = (DefaultTableModel) table.getModel();
        this.ts = new TableStyle(table);
        ts.changeHeader();
        // The table id stays in column 0 of each row but is not shown.
        ts.HideColumn(TCL_ID);
        ts.cellAlign(TCL_SL_NO, TableStyle.CELL_ALIGN_CENTER);
        ts.cellAlign(TCL_KOT_COUNT, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TCL_AMOUNT, TableStyle.CELL_ALIGN_RIGHT);
        ts.clearRows();
        ts.autoResize();
    }

    public void setupUI(JLabel l_grandTotal) {
        this.l_grandTotal = l_grandTotal;
    }

    public void loadAll() {
        SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                long[] period = DatePkrs.getPeriod(pkrFrom, pkrTo);
                // Runs off the event thread; only done() touches Swing components.
                list = new Kot_MasterLoader().tableSummary(period[0], period[1]).getMasters();
                return null;
            }

            @Override
            protected void done() {
                // When Tasks.loaded rejects the worker, neither the rows nor the grand total
                // change.
                if (!Tasks.loaded(this)) {
                    return;
                }
                populateTable();
            }
        };
        worker.execute();

    }

    private void populateTable() {
        int slNo = 1;
        // The total is reset here so that repeated loads do not add onto the previous sum.
        totalAmount = BigDecimal.ZERO;
        ts.clearRows();
        for (RestroKotMaster mst : list) {
            // The running sum keeps full precision; it is rounded to two places only when
            // Decimals.get2 formats it for the label.
            totalAmount = totalAmount.add(new BigDecimal(mst.getTotalAmount()));
            model.addRow(new Object[]{
                mst.getTableId(),
                String.valueOf(slNo),
                mst.getTableName(),
                String.valueOf(mst.getId()),
                Decimals.get2(mst.getTotalAmount())
            });
            slNo++;
        }
        // The label has to be stored through setupUI(JLabel) first, or this throws.
        l_grandTotal.setText(Decimals.get2(totalAmount));
    }

    public void setShortcuts() {
        // Each binding gets its own TableKeys instance and action name: Enter, Ctrl+T and Ctrl+W,
        // all on this table.
        new TableKeys(table).setKey(KeyEvent.VK_ENTER, "ENTER")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        ts.getString(TCL_SL_NO);
                    }
                });

        new TableKeys(table).setKey(KeyEvent.VK_T, InputEvent.CTRL_DOWN_MASK, "CTRL_T")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        ts.getLong(TCL_ID);
                        ts.getString(TCL_SL_NO);
                    }
                });

        new TableKeys(table).setKey(KeyEvent.VK_W, InputEvent.CTRL_DOWN_MASK, "CTRL_W")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        ts.getLong(TCL_ID);
                    }
                });
    }

    /**
     * Holds only the sum from the most recent populateTable call.
     */
    BigDecimal totalAmount = BigDecimal.ZERO;
    /**
     * Null until loadAll succeeds for the first time.
     */
    ArrayList<RestroKotMaster> list;
    private static final int TCL_ID = 0,
            TCL_SL_NO = 1,
            TCL_TABLE_NAME = 2,
            TCL_KOT_COUNT = 3,
            TCL_AMOUNT = 4;
}
