/*
 * Shows sale vouchers as a receipt list, built on the shared receipt-from-sale screen. loadData
 * fetches sales for the screen's period in a background worker, then hands them to the parent with
 * setItems, fills the table and sets the total on the event thread. Enter calls getId, and
 * printing uses a fixed title and report names.
 */
package com.garririo.sale.ui;

import com.bfill.db.models.vch.VchMaster;
import com.bfill.db.vch.db.VchMasterLoader;
import com.garririo.ui.Tasks;
import com.garririo.xrpts.pos.cmn.Rcpt_FromSale;

import java.util.ArrayList;

import javax.swing.SwingWorker;

import uiAction.table.TableKeysAction;

public class S_SalrRcpt extends Rcpt_FromSale {

    @Override
    public void setHeadLine() {

        setTitlE("RECEIPT AGAINST SALES");
    }

    @Override
    public void loadData() {

        SwingWorker<Void, Void> w = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {

                // period[0] is the start and period[1] is the end, and both are passed unchanged
                // to the sale-by-date query.
                long[] period = getPeriod();

                sList = new VchMasterLoader()
                        .getSaleByDate(period[0], period[1])
                        .getList();

                return null;
            }

            @Override
            protected void done() {

                if (!Tasks.loaded(this)) {
                    return;
                }
                // setItems runs first so the parent's table and total steps work on the list just
                // loaded.
                setItems(sList);
                setTableItems();
                setTotal();
                // only the first load is delayed
                delay = 0;

            }
        };

        // The first call waits with 800. After a successful load, delay is 0, so later reloads
        // start at once.
        Tasks.schedule(w, delay);

    }

    @Override
    public void search() {

    }

    @Override
    public void viewSummary() {

    }

    @Override
    public void setTableActions() {

        TableKeysAction tKey = new TableKeysAction(getTable());
        tKey.onENTER(() -> {
            getId();
        });

    }

    @Override
    public void printReport() {

        // The title, report name and compiled report file are passed to the parent's print
        // routine.
        print("RECEIPT AGAINST SALE", "pos_rcpt_sale", "pos_rcpt_sale.jasper");

    }

    ArrayList<VchMaster> sList = new ArrayList<>();
    long delay = 800;

}
