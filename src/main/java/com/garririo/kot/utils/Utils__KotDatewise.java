/*
 * Lists the KOTs whose period falls between two date pickers, one row per KOT, and shows billed
 * and unbilled money totals in two labels. The three setupUI methods must run before any load,
 * because the loaders read the pickers, table model, style and labels they store. Each load method
 * runs a different query of Kot_MasterLoader on a SwingWorker thread and puts the result in the
 * shared kotMaster list. On the event thread, populateTable and loadTotal then read that same
 * list. A status of "P" counts as unbilled and every other status counts as billed.
 */
package com.garririo.kot.utils;

import com.bfill.db.kot.master.Kot_MasterLoader;
import com.bfill.db.models.restro.RestroKotMaster;
import com.garririo.ui.Tasks;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.utils.xtra.DateTimes;
import com.peasx.desktop.utils.xtra.Duration;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import uistyle.dtPiker.DatePkrs;
import uistyle.table.style.TableStyle;

public class Utils__KotDatewise {

    JInternalFrame frame;
    JTable table;
    DefaultTableModel model;
    TableStyle ts;
    /**
     * Read from the background thread by every load method, so both must be set through setupUI
     * before the first load.
     */
    JXDatePicker pkrFrom, pkrTo;
    JLabel L_Billed, L_UnBilled;

    public Utils__KotDatewise(JInternalFrame frame) {
        this.frame = frame;
    }

    public void setupUI(JXDatePicker pkrFrom, JXDatePicker pkrTo) {
        this.pkrFrom = pkrFrom;
        this.pkrTo = pkrTo;

        // The first element of Duration.today() goes to the From picker and the second to the To
        // picker, so the screen opens on that range.
        long[] today = Duration.today();
        pkrFrom.setDateInMillis(today[0]);
        pkrTo.setDateInMillis(today[1]);

    }

    public void setupUI(JTable table) {
        this.table = table;
        // The cast requires the table to be built on a DefaultTableModel, or a ClassCastException
        // is thrown here.
        this.model = (DefaultTableModel) table.getModel();
        this.ts = new TableStyle(table);

        ts.changeHeader();
        // The KOT id stays in column 0 of every row but is hidden from view.
        ts.HideColumn(TCOL_ID);
        ts.cellAlign(TCOL_SL, TableStyle.CELL_ALIGN_CENTER);
        ts.cellAlign(TCOL_KOT_NO, TableStyle.CELL_ALIGN_CENTER);
        ts.cellAlign(TCOL_DATE, TableStyle.CELL_ALIGN_CENTER);
        ts.cellAlign(TCOL_TIME, TableStyle.CELL_ALIGN_CENTER);
        ts.cellAlign(TCOL_AMOUNT, TableStyle.CELL_ALIGN_RIGHT);

        ts.clearRows();
        ts.autoResize();

    }

    public void setupUI(JLabel L_Billed, JLabel L_UnBilled) {
        this.L_Billed = L_Billed;
        this.L_UnBilled = L_UnBilled;
    }

    public void loadAllData() {
        // The query runs off the event thread, and the table and labels are touched only in
        // done(), which SwingWorker runs on the event thread after doInBackground returns.
        SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                long[] period = DatePkrs.getPeriod(pkrFrom, pkrTo);
                // This replaces the shared list rather than filling it, so rows from an earlier
                // load never mix with the new ones.
                kotMaster = new Kot_MasterLoader().all(period[0], period[1]).getMasters();
                return null;
            }

            @Override
            protected void done() {
                // When Tasks.loaded rejects the finished worker, the table and labels keep
                // whatever the previous load showed.
                if (!Tasks.loaded(this)) {
                    return;
                }
                populateTable();
                loadTotal();
            }
        };
        worker.execute();
    }

    public void loadBilledData() {
        SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                long[] period = DatePkrs.getPeriod(pkrFrom, pkrTo);
                // Same flow as loadAllData, but only the billed query fills the list.
                kotMaster = new Kot_MasterLoader().billed(period[0], period[1]).getMasters();
                return null;
            }

            @Override
            protected void done() {
                if (!Tasks.loaded(this)) {
                    return;
                }
                populateTable();
                loadTotal();
            }
        };
        worker.execute();
    }

    public void loadUnBilledData() {
        SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                long[] period = DatePkrs.getPeriod(pkrFrom, pkrTo);
                // Same flow as loadAllData, but only the unbilled query fills the list.
                kotMaster = new Kot_MasterLoader().unbilled(period[0], period[1]).getMasters();
                return null;
            }

            @Override
            protected void done() {
                if (!Tasks.loaded(this)) {
                    return;
                }
                populateTable();
                loadTotal();
            }
        };
        worker.execute();
    }

    private void populateTable() {
        // Clearing first means a reload replaces rows instead of appending to them.
        ts.clearRows();
        int slNo = 1;
        for (RestroKotMaster mst : kotMaster) {
            // The order of values must match the TCOL_ indexes: id, serial, KOT number, date,
            // time, table, status, amount.
            model.addRow(new Object[]{
                mst.getId(),
                String.valueOf(slNo),
                String.valueOf(mst.getKotSLNo()),
                dt.getStrDate(mst.getUpdateOn()),
                dt.getStrDate(mst.getUpdateOn(), timeFormat),
                mst.getTableName(),
                mst.getKotStatus().equals("P") ? "UnBilled" : "Billed",
                mst.getTotalAmount()
            });
            // Serial numbers count from 1 in list order, so three KOTs show 1, 2 and 3, whatever
            // their KOT numbers are.
            slNo++;
        }
    }

    /**
     * Uses the same "P" rule as the status column. For example, a "P" KOT of 120.5 and another KOT
     * of 80 put 80 in Billed and 120.5 in UnBilled.
     */
    public void loadTotal() {
        BigDecimal billedAmount = BigDecimal.ZERO;
        BigDecimal unBilledAmount = BigDecimal.ZERO;
        for (RestroKotMaster master : kotMaster) {

            if (master.getKotStatus().equals("P")) {
                unBilledAmount = unBilledAmount.add(BigDecimal.valueOf(master.getTotalAmount()));
            } else {
                billedAmount = billedAmount.add(BigDecimal.valueOf(master.getTotalAmount()));
            }
        }
        // The labels show BigDecimal's own string form, not the 0.00 pattern, and they must have
        // been set through setupUI(JLabel, JLabel).
        L_Billed.setText("" + billedAmount);
        L_UnBilled.setText("" + unBilledAmount);
    }

    public void setShortcuts() {
        
    }

    DateTimes dt = new DateTimes();
    /**
     * A 12-hour clock with an AM/PM marker.
     */
    String timeFormat = "hh:mm a";
    SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);
    DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Starts empty, so calling loadTotal before any load sets both labels to 0.
     */
    ArrayList<RestroKotMaster> kotMaster = new ArrayList<>();
    private static final int TCOL_ID = 0,
            TCOL_SL = 1,
            TCOL_KOT_NO = 2,
            TCOL_DATE = 3,
            TCOL_TIME = 4,
            TCOL_TABLE_NAME = 5,
            TCOL_STATUS = 6,
            TCOL_AMOUNT = 7;

}
