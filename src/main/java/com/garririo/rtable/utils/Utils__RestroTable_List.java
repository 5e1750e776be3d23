/*
 * Loads every restaurant table record in a background worker, fills a Swing table with one row per
 * record and then starts an online pull bracketed by sync start and stop notices. setupTable must
 * run before loadTable or setActions, because populating rows and the Ctrl+Enter handler both use
 * the model and table style it creates. Every list the table stream emits goes through the getData
 * subscriber, which runs the whole load again.
 */
package com.garririo.rtable.utils;

import com.bfill.db.models.restro.RestroTable;
import com.bfill.db.pull.PullRestroTable;
import com.bfill.db.rtable.db.RestroTable_Loader;
import com.bfill.db.rx.Rx2_RestroTable;
import com.bfill.db.rx.RxSyncNotice;
import com.bfill.db.rx.Rx_RestroTable;
import com.garririo.rtable.ui.RestroTable_Master;
import com.garririo.ui.Tasks;

import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import uiAction.table.TableKeysAction;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Utils__RestroTable_List {

    JInternalFrame frame;
    JTable table;
    DefaultTableModel model;

    public Utils__RestroTable_List(JInternalFrame frame) {

        this.frame = frame;
    }

    /**
     * Caches the model and builds the style helper. Column 0 holds the record id and is hidden, so
     * users see only the serial number and the details.
     */
    public void setupTable(JTable table) {

        this.table = table;
        model = (DefaultTableModel) table.getModel();

        tStyle = new TableStyle(table);
        tStyle.clearRows();
        tStyle.HideColumn(TCOL_ID);

    }

    public void loadTable() {

        // doInBackground replaces the shared list field off the event thread. done then reads that
        // list on the event thread to rebuild the rows.
        SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {

            @Override
            protected Void doInBackground() throws Exception {

                list = new RestroTable_Loader().getTables();

                return null;
            }

            @Override
            protected void done() {

                // When Tasks.loaded returns false, neither the rows nor the online pull are
                // touched.
                if (!Tasks.loaded(this)) {
                    return;
                }
                populateTable();
                pullOnline();
            }
        };

        // Each call schedules with the same 800 value, including reloads triggered by the
        // subscriber.
        Tasks.schedule(task, 800);
    }

    private void pullOnline() {

        // The start and stop notices sit on either side of the pull call so listeners of
        // RxSyncNotice can see its span.
        RxSyncNotice.pullStart();
        PullRestroTable.pull();
        RxSyncNotice.pullStopped();
    }

    private void populateTable() {

        tStyle.clearRows();
        // The serial number is 1-based and stored as text, so three records give "1", "2" and "3",
        // while their ids go into hidden column 0.
        int slNo = 1;
        for (RestroTable mst : list) {

            model.addRow(new Object[]{
                mst.getId(),
                ("" + slNo),
                mst.getTblName(),
                mst.getTblType(),
                mst.getStatus()
            });

            slNo++;
        }
    }

    public void setActions() {

        WinKeysAction wKey = new WinKeysAction(frame);
        wKey.setFocusOnTable(table);

        TableKeysAction tKey = new TableKeysAction(table);
        tKey.onCtrlEnter(() -> {

            // Reads the id from the hidden column and opens the master window with it, below this
            // frame.
            String id = tStyle.getString(TCOL_ID);
            new WindowOpener(frame).OpenDown(new RestroTable_Master(id));

        });

        // reload the list whenever the table data changes
        Rx_RestroTable.get().getTables().subscribe(new getData());
    }

    ArrayList<RestroTable> list = new ArrayList<>();
    TableStyle tStyle;

    private static final int TCOL_ID = 0;


    /**
     * After passing the emitted list to the parent handler, this subscriber reloads the table from
     * the loader rather than using the emitted list directly.
     */
    class getData extends Rx2_RestroTable {

        @Override
        public void onNext(ArrayList<RestroTable> t) {

            super.onNext(t);
            loadTable();

        }

    }

}
