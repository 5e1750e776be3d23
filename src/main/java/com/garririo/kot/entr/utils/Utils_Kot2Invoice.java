/*
 * Turns the pending KOTs of one restaurant table into an invoice. loadData fetches the table's
 * pending KOT masters and all their items in a SwingWorker and lists the items. convert then
 * builds voucher lines from those items, saves them through POSComponents, marks the KOT items and
 * masters as billed, records the invoice on the table, opens the dine-in screen for the new
 * invoice and closes this frame. setTable, setObservers and a finished loadData must come before
 * convert.
 */
package com.garririo.kot.entr.utils;

import com.bfill.db.kot.fs.FS_KotItemL;
import com.bfill.db.kot.fs.FS_KotMasterL;
import com.bfill.db.models.restro.RestroKotItem;
import com.bfill.db.models.restro.RestroKotMaster;
import com.bfill.db.models.vch.VchItem;
import com.bfill.db.rtable.fs.FSRestroTable_Save;
import com.bfill.fs.utils.FSUpdate;
import com.garririo.pos.entr.uis.Entr_DineIn;
import com.garririo.pos.entr.utils.POSComponents;
import com.garririo.pos.entr.utils.POSObserver;
import com.garririo.pos.entr.utils.POS_InvVoucher;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.utils.xtra.Decimals;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Utils_Kot2Invoice {

    String tableId = "";
    /**
     * Column positions of the items table; setTableItems writes each row's cells in this same
     * order.
     */
    private final static int COL_SL_NO = 0;
    private final static int COL_ITEM_NAME = 1;
    private final static int COL_PRICE = 2;
    private final static int COL_QNTY = 3;
    private final static int COL_AMOUNT = 4;

    public Utils_Kot2Invoice(JInternalFrame frame) {
        this.frame = frame;
    }

    public void setObservers(POSComponents posc, POSObserver observr) {
        this.posc = posc;
        this.observr = observr;
    }

    public void setupTable(JTable table) {
        this.table = table;
        model = (DefaultTableModel) table.getModel();
        tStyle = new TableStyle(table);
        tStyle.cellAlign(COL_PRICE, TableStyle.CELL_ALIGN_RIGHT);
        tStyle.cellAlign(COL_QNTY, TableStyle.CELL_ALIGN_RIGHT);
        tStyle.cellAlign(COL_AMOUNT, TableStyle.CELL_ALIGN_RIGHT);
        tStyle.autoResize();

    }

    public void setTable(String tableId) {
        this.tableId = tableId;
    }

    /**
     * kotItems is rebuilt from scratch on each load, so the items of every pending master for
     * tableId appear together. The task is started with execute() directly.
     */
    public void loadData() {
        SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                kotItems = new ArrayList<>();
                kotMasters = new FS_KotMasterL().getPending(tableId);
                for (RestroKotMaster master : kotMasters) {
                    System.out.println("MasterId: " + master.getId());
                    kotItems.addAll(new FS_KotItemL().getByMasterId(master.getId()));
                }
                return null;
            }

            @Override
            protected void done() {
                setTableItems();
            }
        };
          task.execute();
    }

    /**
     * Quantity and unit are joined into one text cell, so 2 and "PCS" show as "2 PCS".
     */
    private void setTableItems() {
        tStyle.clearRows();
        for (RestroKotItem item : kotItems) {
            model.addRow(new Object[]{
                item.getId(),
                item.getItemName(),
                Decimals.get2(item.getPrice()),
                item.getQntyBilled() + " " + item.getUnit(),
                Decimals.get2(item.getAmount())
            });
        }
    }

    /**
     * The update steps read posc.getMaster() after saveAll, so they record whatever id and grand
     * total saveAll leaves there.
     */
    public void convert() {
        prepareItems();
        posc.setItems(vchItems);
        posc.saveAll();
        updateKotItems();
        updateKotMaster();
        updateTable();
        new WindowOpener(frame).OpenDown(new Entr_DineIn(posc.getMaster().getId()));
        frame.doDefaultCloseAction();
    }

    /**
     * Each KOT item becomes one voucher line at its KOT price, with both tax amounts zero and its
     * billed quantity passed as text together with its unit.
     */
    private void prepareItems() {
        vchItems = new ArrayList<>();
        POS_InvVoucher iv;

        for (RestroKotItem kot : kotItems) {
            iv = new POS_InvVoucher()
                    .setPosComponent(posc)
                    .setInventory(kot.getItemId())
                    .setPrice(new BigDecimal(kot.getPrice()))
                    .setTaxes(BigDecimal.ZERO, BigDecimal.ZERO)
                    .setQnty(String.valueOf(kot.getQntyBilled()), kot.getUnit());
            iv.calculate();
            vchItems.add(iv.getInvVoucher());
        }
    }

    /**
     * isBilled is set to one concatenated string of company id, table id and "1", not to a
     * boolean.
     */
    private void updateKotItems() {
        for (RestroKotItem kotItem : kotItems) {
            Map cols = new HashMap();
            cols.put("isBilled", Application.FS_COMPANY_ID + tableId + "1");
            new FSUpdate("RESTRO_KOT_ITEMS").update(kotItem.getId(), cols);
    }
    }

    /**
     * Every loaded master is marked "Invoiced" with the new invoice id, an empty invoice number
     * and the current epoch-millisecond time as its update time.
     */
    private void updateKotMaster() {
        for (RestroKotMaster kotMaster : kotMasters) {
            Map cols = new HashMap();
            cols.put("kotStatus", "Invoiced");
            cols.put("invoiceId", posc.getMaster().getId());
            cols.put("invoiceNo", "");
            cols.put("updateOn", System.currentTimeMillis());
            new FSUpdate("RESTRO_KOT_MASTER").update(kotMaster.getId(), cols);
        }
    }

    /**
     * Records the invoice id and its grand total against the table.
     */
    private void updateTable() {
        String invoiceId = posc.getMaster().getId();
        double currValue = posc.getMaster().getGrandTotal();
        
        new FSRestroTable_Save().setAsInvoiceCreated(tableId, invoiceId, currValue);
    }

    JTable table;
    DefaultTableModel model;
    TableStyle tStyle;
    JInternalFrame frame;

    ArrayList<RestroKotItem> kotItems = new ArrayList<>();
    ArrayList<RestroKotMaster> kotMasters = new ArrayList<>();
    ArrayList<VchItem> vchItems = new ArrayList<>();

    POSComponents posc;
    POSObserver observr;
}
