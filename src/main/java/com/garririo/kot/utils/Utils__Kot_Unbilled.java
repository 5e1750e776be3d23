/*
 * Lists the unbilled KOTs of a single dining table and lets the user delete one, together with its
 * items, from the table using the Delete key. setUI and setupUI must run before loadKots,
 * deleteKot and setLabel, which use the stored table, style and text fields. loadKots queries the
 * database on the caller's thread, keeps the result in kList and refills the rows. setLabel then
 * sums that same list into the count and total fields. deleteKot runs the full path: it removes
 * the records, adjusts the table's running amount, starts PullData, reloads and relabels.
 */
package com.garririo.kot.utils;

import com.bfill.db.kot.fs.FS_KotItemL;
import com.bfill.db.kot.master.Kot_MasterLoader;
import com.bfill.db.models.restro.RestroKotItem;
import com.bfill.db.models.restro.RestroKotMaster;
import com.bfill.db.pull.PullData;
import com.bfill.db.rtable.fs.FSRestroTable_Save;
import com.bfill.fs.utils.FSUpdate;
import com.peasx.desktop.utils.xtra.DateTimes;

import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import uiAction.table.TableKeysAction;

import uistyle.table.style.TableStyle;

public class Utils__Kot_Unbilled {

    JTextField TF_KOT_No;
    JTextField TF_TableNo;
    JTextField TF_KOTTotal;
    JTextField TF_Waiter;

    ArrayList<RestroKotMaster> kList;
    JInternalFrame frame;
    JTable table;
    DefaultTableModel model;
    TableStyle tStyle;

    public Utils__Kot_Unbilled(JInternalFrame frame) {
        this.frame = frame;
    }

    /**
     * Named setUI, while the text-field setup is setupUI.
     */
    public void setUI(JTable table) {
        this.table = table;
        // The table's model must be a DefaultTableModel for this cast to work.
        model = (DefaultTableModel) table.getModel();
        tStyle = new TableStyle(table);
        tStyle.changeHeader();
        tStyle.HideColumn(TCOL_ID);
        tStyle.cellAlign(TCOL_KOT_NO, TableStyle.CELL_ALIGN_RIGHT);
        tStyle.clearRows();

    }

    public void setupUI(JTextField TF_KOT_No, JTextField TF_TableNo, JTextField TF_KOTTotal, JTextField TF_Waiter) {
        this.TF_KOT_No = TF_KOT_No;
        this.TF_TableNo = TF_TableNo;
        this.TF_KOTTotal = TF_KOTTotal;
        this.TF_Waiter = TF_Waiter;
    }

    public void loadKots(String tableId) {
        // Runs synchronously, with no SwingWorker, so the caller's thread waits for the query.
        kList = new Kot_MasterLoader().unbilled(tableId).getMasters();
        populateTable();

    }

    public void setupKey() {
        TableKeysAction tKeys = new TableKeysAction(table);
        tKeys.runOnKey(KeyEvent.VK_DELETE, () -> {
            table.getSelectedRow();
            // Choosing No, Cancel or closing the dialog leaves everything untouched; only
            // YES_OPTION goes on.
            int ans = JOptionPane.showConfirmDialog(null, "KOT with all items will be deleted. Proceed?");
            if (ans != JOptionPane.YES_OPTION) {
                return;
            }
            // The KOT id comes from the hidden column 0 through tStyle.
            deleteKot(tStyle.getString(TCOL_ID));
        });

    }

    // the KOT and its items leave the store, its total leaves the table's amount; the list reloads
    public void deleteKot(String kotId) {
        // The id has to belong to the currently loaded kList; if it doesn't, nothing is deleted.
        for (RestroKotMaster km : kList) {
            if (km.getId().equals(kotId)) {
                for (RestroKotItem item : new FS_KotItemL().getByMasterId(kotId)) {
                    // Each item of the KOT is deleted one at a time, by its own id, before the
                    // master record is removed.
                    new FSUpdate("RESTRO_KOT_ITEMS").delete(item.getId());
                }
                new FSUpdate("RESTRO_KOT_MASTER").delete(kotId);
                // The negative amount takes the KOT's total off the table's running order amount,
                // for example a KOT of 150 lowers it by 150.
                new FSRestroTable_Save().addOrder(km.getTableId(), -km.getTotalAmount());
                PullData.start();
                // Reloads before relabelling, so the count and total no longer include the deleted
                // KOT, and the table number field keeps its current text.
                loadKots(km.getTableId());
                setLabel(TF_TableNo.getText());
                return;
            }
        }
    }

    private void populateTable() {
        tStyle.clearRows();
        for (RestroKotMaster item : kList) {
            // Row layout follows the TCOL_ indexes, and date and time both come from getLongDate.
            model.addRow(new Object[]{
                item.getId(),
                item.getKotSLNo(),
                dTimes.getStrDate(item.getLongDate()),
                dTimes.getStrDate(item.getLongDate(), "hh:mm a"),
                item.getTableName(),
                df.format(item.getTotalAmount())

            });
        }
    }

    public void setLabel(String tableName) {
        // The count is the number of loaded KOTs. For example, KOTs of 100 and 50.5 give 2 and a
        // total of "150.50".
        TF_KOT_No.setText(String.valueOf(kList.size()));
        TF_TableNo.setText(tableName);

        double tAmount = 0;
        for (RestroKotMaster km : kList) {
            tAmount = tAmount + km.getTotalAmount();
        }
        TF_KOTTotal.setText(df.format(tAmount));
    }

    DateTimes dTimes = new DateTimes();
    DecimalFormat df = new DecimalFormat("0.00");
    private static final int TCOL_ID = 0,
            TCOL_KOT_NO = 1,
            TCOL_DATE = 2,
            TCOL_TIME = 3,
            TCOL_TABLE_NAME = 4,
            TCOL_AMOUNT = 5;
}
