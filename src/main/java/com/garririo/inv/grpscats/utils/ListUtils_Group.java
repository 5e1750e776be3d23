/*
 * Lists inventory groups in a Swing table, fetching them with CategoryLoader on a SwingWorker and
 * drawing them in done() once Tasks.loaded accepts the worker. The setupUI overloads must run
 * before loading or binding shortcuts, since loadTable and setupShorcuts read the stored label,
 * table and search field. loadGroups and searchGroup each replace the shared list and then redraw
 * the whole table. Every worker is scheduled with daley, which loadGroups sets to zero after its
 * first render.
 */
package com.garririo.inv.grpscats.utils;

import com.bfill.db.inv.category.CategoryLoader;
import com.bfill.db.models.inv.InvCategory;
import com.garririo.inv.grpscats.entr.Inventory_Group_Add;
import com.garririo.ui.Tasks;

import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import uiAction.table.TableKeysAction;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class ListUtils_Group {

    JInternalFrame frame;
    JTextField TF_Search;
    JLabel L_TotalItems;
    JTable table;
    DefaultTableModel model;
    TableStyle tStyle;

    public ListUtils_Group(JInternalFrame frame) {
        this.frame = frame;

    }

    public void setupUI(JTextField TF_Search) {
        this.TF_Search = TF_Search;
    }

    public void setupUI(JLabel L_TotalItems) {
        this.L_TotalItems = L_TotalItems;
    }

    /**
     * The model cast needs a DefaultTableModel; the ID column is hidden but kept so Ctrl+Enter can
     * read the group id.
     */
    public void setupUI(JTable table) {
        this.table = table;
        model = (DefaultTableModel) table.getModel();
        tStyle = new TableStyle(table);
        tStyle.changeHeader();
        tStyle.HideColumn(TCOL_ID);
        tStyle.autoResize();
    }

    public void loadGroups() {

        SwingWorker<Void, Void> worker
                = new SwingWorker<Void, Void>() {

                    @Override
                    protected Void doInBackground() throws Exception {
                        // Runs on the worker thread; the list is replaced, not appended to.
                        list = new CategoryLoader().getGroups().getList();
                        return null;
                    }

                    @Override
                    protected void done() {
                        // When Tasks.loaded rejects the worker, the table and daley stay as they
                        // were.
                        if (!Tasks.loaded(this)) {
                            return;
                        }
                        loadTable();
                        daley = 0;
                    }

                };

        Tasks.schedule(worker, daley);
    }

    public void searchGroup() {

        SwingWorker<Void, Void> worker
                = new SwingWorker<Void, Void>() {

                    @Override
                    protected Void doInBackground() throws Exception {

                        // The search text is read from the worker thread and upper-cased first, so
                        // "raw" is searched as "RAW".
                        list = new CategoryLoader().searchGroup(TF_Search.getText().toUpperCase()).getList();

                        return null;
                    }

                    @Override
                    protected void done() {
                        if (!Tasks.loaded(this)) {
                            return;
                        }

                        loadTable();
                    }

                };

        Tasks.schedule(worker, daley);
    }

    /**
     * Rebuilds every row: hidden id, 1-based serial, group name, parent name, maintain-stock flag
     * and supply type, then writes the list size to the label. Four groups give serials "1" to "4"
     * and the label "4".
     */
    private void loadTable() {
        tStyle.clearRows();
        int slNo = 1;
        for (InvCategory item : list) {
            model.addRow(new Object[]{
                item.getId(),
                String.valueOf(slNo),
                item.getCategoryName(),
                item.getParentName(),
                item.getMaintainStock(),
                item.getSupplyType()
            }
            );
            slNo++;
        }
        L_TotalItems.setText(list.size() + "");

    }

    /**
     * F5 is not bound here, so refreshing runs only through loadGroups or searchGroup calls made
     * elsewhere.
     */
    public void setupShorcuts() {

        WinKeysAction wAction = new WinKeysAction(frame);
        wAction.setFocusOnSearch(TF_Search);
        wAction.setFocusOnTable(table);

        TableKeysAction tKey = new TableKeysAction(table);
        tKey.onENTER(() -> {
            long l = tStyle.getLong(TCOL_ID);
        });
        // Opens the group form below the current frame, passing the id read as a string from the
        // hidden column.
        tKey.onCtrlEnter(() -> {

            String id = tStyle.getString(TCOL_ID);
            new WindowOpener(frame).OpenDown(new Inventory_Group_Add(id));

        });
        tKey.onDELETE(() -> {

        });

    }

    // delay before the first load; reset to 0 once data has been shown
    long daley = 800;
    /**
     * Shared between the background workers and loadTable; every load swaps in a new list.
     */
    ArrayList<InvCategory> list = new ArrayList<>();

    /**
     * Indices follow the table model's six columns and must match the order of values in the rows
     * loadTable adds.
     */
    private static final int TCOL_ID = 0;
    private static final int TCOL_ST_NO = 1;
    private static final int TCOL_GROUP_NAME = 2;
    private static final int TCOL_UNDER = 3;
    private static final int TCOL_MAINTAIN_STOCK = 4;
    private static final int TCOL_SUPPLY_TYPE = 5;
}
