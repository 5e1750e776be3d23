/*
 * Lists inventory categories in a Swing table, loading them from CategoryLoader on a SwingWorker
 * background thread and drawing rows in done() on the event thread. The three setupUI overloads
 * must run before any load or before setupShorcuts, because rendering, searching and the key
 * bindings read the stored search field, label and table. loadCategory and searchcategory both
 * replace the shared list field and then call setTableItems, but only after Tasks.loaded accepts
 * the worker. daley is the delay handed to Tasks.schedule; loadCategory sets it to zero after its
 * first render. Deleting goes through FSUpdate, re-pulls categories and reloads the table.
 */
package com.garririo.inv.grpscats.utils;

import com.bfill.db.inv.category.CategoryLoader;
import com.bfill.db.models.inv.InvCategory;
import com.bfill.db.pull.PullInvCategory;
import com.bfill.fs.utils.FSUpdate;
import com.garririo.inv.grpscats.entr.Inventory_Category_Add;
import com.garririo.ui.Tasks;

import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import uiAction.table.TableKeysAction;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class ListUtils_Category {

    JInternalFrame frame;
    JTextField TF_Search;
    JLabel L_TotalItem;
    JTable table;
    DefaultTableModel model;
    TableStyle tStyle;

    public ListUtils_Category(JInternalFrame frame) {
        this.frame = frame;
    }

    public void setupUI(JTextField TF_Search) {
        this.TF_Search = TF_Search;
    }

    public void setupUI(JLabel L_TotalItem) {
        this.L_TotalItem = L_TotalItem;
    }

    /**
     * The table's model must be a DefaultTableModel or the cast throws ClassCastException; the ID
     * column is hidden but stays in the model so the shortcuts can still read it.
     */
    public void setupUI(JTable table) {
        this.table = table;
        model = (DefaultTableModel) table.getModel();
        tStyle = new TableStyle(table);
        tStyle.changeHeader();
        tStyle.HideColumn(TCOL_ID);
        tStyle.autoResize();
    }

    public void loadCategory() {

        SwingWorker<Void, Void> worker
                = new SwingWorker<Void, Void>() {

                    @Override
                    protected Void doInBackground() throws Exception {
                        // Runs off the event thread and replaces the list as a whole rather than
                        // changing the list already on screen.
                        list = new CategoryLoader().getCategories().getList();
                        return null;
                    }

                    @Override
                    protected void done() {
                        // If Tasks.loaded rejects this worker, nothing is drawn and daley keeps
                        // its value, so the next call is scheduled with the same delay.
                        if (!Tasks.loaded(this)) {
                            return;
                        }
                        // Later refreshes and searches are scheduled with a zero delay once a full
                        // load has been drawn.
                        daley = 0;
                        setTableItems();
                    }

                };

        Tasks.schedule(worker, daley);
    }

    public void searchcategory() {

        SwingWorker<Void, Void> worker
                = new SwingWorker<Void, Void>() {

                    @Override
                    protected Void doInBackground() throws Exception {
                        // The search text is upper-cased before the query, so typing "veg"
                        // searches for "VEG".
                        list = new CategoryLoader().searchCategory(TF_Search.getText().toUpperCase()).getList();
                        return null;
                    }

                    @Override
                    protected void done() {
                        if (!Tasks.loaded(this)) {
                            return;
                        }
                        setTableItems();
                    }

                };

        Tasks.schedule(worker, daley);
    }

    /**
     * Clears the rows, then adds one row per category: the hidden id, a 1-based serial number as a
     * string, the name and the parent name. With three categories the serials are "1", "2", "3"
     * and the label reads "3"; an empty list leaves an empty table and "0". Call it only from
     * done(), on the event thread.
     */
    private void setTableItems() {
        tStyle.clearRows();
        int slNo = 1;
        for (InvCategory item : list) {
            model.addRow(new Object[]{
                item.getId(),
                String.valueOf(slNo),
                item.getCategoryName(),
                item.getParentName()
            });
            slNo++;
        }
        L_TotalItem.setText(list.size() + "");
    }

    /**
     * Needs frame, table and TF_Search already set. F5 reloads, Ctrl+Enter opens the add form for
     * the row's id, and Delete asks for confirmation before deleting.
     */
    public void setupShorcuts() {
        WinKeysAction wKey = new WinKeysAction(frame);
        TableKeysAction tKey = new TableKeysAction(table);
        wKey.setFocusOnSearch(TF_Search);
        wKey.setFocusOnTable(table);
        wKey.setF5(() -> {
            loadCategory();
        });

        tKey.onENTER(() -> {
            long l = tStyle.getLong(TCOL_ID);
        });

        tKey.onCtrlEnter(() -> {

            String id = tStyle.getString(TCOL_ID);
            new WindowOpener(frame).Open(new Inventory_Category_Add(id));

        });
        tKey.onDELETE(() -> {
            long l = tStyle.getLong(TCOL_ID);

            // Only YES goes on; NO, CANCEL or closing the dialog returns without deleting.
            int ans = JOptionPane.showConfirmDialog(null, "Data will be deleted. Proceed?");
            if (ans != JOptionPane.YES_OPTION) {
                return;
            }

            delete(String.valueOf(l));
        }
        );
    }

    /**
     * Acts only when FSUpdate reports success; on false the pull and reload are skipped and the
     * table keeps showing the row.
     */
    public void delete(String id) {
        if (new FSUpdate<InvCategory>("RESTRO_ITEM_CATEGORY").delete(id)) {
            PullInvCategory.pull();
            loadCategory();
        }
    }

    // delay before the first load; reset to 0 once data has been shown
    long daley = 800;

    /**
     * Written by the background workers and read by setTableItems on the event thread; each load
     * replaces it.
     */
    ArrayList<InvCategory> list = new ArrayList<>();

    /**
     * These indices must follow the table model's column order and the order of values in the rows
     * that setTableItems adds.
     */
    private static final int TCOL_ID = 0;
    private static final int TCOL_SL_NO = 1;
    private static final int TCOL_CATEGORY_NAME = 2;
    private static final int TCOL_GROUP_NAME = 3;

}
