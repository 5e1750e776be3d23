/*
 * Builds an order list in memory from three Swing tables. Choosing a group reloads the item table,
 * choosing an item adds a line to pItems or raises its quantity, and the KOT table is redrawn from
 * pItems with the line count and total shown in two labels. Item and group data load in
 * SwingWorkers whose done() fills the tables on the event thread. The expected call order is
 * setupTable, setupUI, the loaders and setKeyEvents before any user input. Save_KOT stores the
 * result and keeps the saved master that printKot later prints.
 */
package com.garririo.kot.entr.utils;

import com.bfill.db.inv.category.CategoryLoader;
import com.bfill.db.inv.master.db.InvMinList;
import com.bfill.db.kot.fs.SaveKOT;
import com.bfill.db.models.PickedItem;
import com.bfill.db.models.inv.InvCategory;
import com.bfill.db.models.inv.InvMaster;
import com.bfill.db.models.restro.RestroKotMaster;
import com.bfill.db.models.restro.RestroTable;
import com.garririo.ui.Tasks;
import com.peasx.desktop.user.models.AppUsers;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import uiAction.table.TableKeysAction;
import uiAction.tfield.TFieldKeys;
import uiAction.win.WinKeysAction;

import uistyle.table.style.TableStyle;

public class Kot__Collect {

    public Kot__Collect(JInternalFrame frame, Kot_Observer observer) {
        this.frame = frame;
        this.observer = observer;
    }

    /**
     * The rest of the class relies on this column layout. The item table hides the id in column 0
     * and shows the price in column 3. The KOT table hides the id in column 0 and the unit in
     * column 4, centres the quantity in column 3 and right-aligns the amount in column 5.
     */
    public void setupTable(JTable itemTable, JTable kotTable, JTable groupTable) {
        this.itemTable = itemTable;
        this.kotTable = kotTable;
        this.groupTable = groupTable;
        tsItem = new TableStyle(this.itemTable);
        tsKot = new TableStyle(this.kotTable);
        tsGroup = new TableStyle(this.groupTable);
        tsItem.changeHeader();
        tsKot.changeHeader();
        tsGroup.changeHeader();

        tsGroup.HideColumn(0);
        tsKot.HideColumn(0);
        tsKot.HideColumn(4);

        tsItem.HideColumn(0);
        tsItem.cellAlign(3, TableStyle.CELL_ALIGN_RIGHT);

        tsKot.cellAlign(3, TableStyle.CELL_ALIGN_CENTER);
        tsKot.cellAlign(5, TableStyle.CELL_ALIGN_RIGHT);
    }

    public void setupUI(JLabel L_TotalItem,
            JLabel l_TotalAmount,
            JTextField tfSearch,
            JComboBox cbxWaiter) {
        this.L_TotalItem = L_TotalItem;
        this.l_TotalAmount = l_TotalAmount;
        this.tfSearch = tfSearch;
        this.cbxWaiter = cbxWaiter;
    }

    /**
     * The background thread replaces ItemList wholesale, and populateItemTable reads it only in
     * done(), after the load finishes.
     */
    public void LoadItemList() {
        SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                ItemList = new InvMinList().all();
                return null;
            }

            @Override
            protected void done() {
                populateItemTable();
            }
        };
        Tasks.schedule(task, 200);
    }

    private void searchItems() {
        // Each key release in the search field starts a new search. The previous search is
        // cancelled without interruption, and its done() returns early on isCancelled, so only the
        // latest query's result is written to ItemList.
        if (searchTask != null) {
            searchTask.cancel(false);
        }
        SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
            ArrayList<InvMaster> found;

            @Override
            protected Void doInBackground() throws Exception {
                found = new InvMinList().search(tfSearch.getText().toUpperCase());
                return null;
            }

            @Override
            protected void done() {
                if (isCancelled()) {
                    return;
                }
                ItemList = found;
                populateItemTable();
            }
        };
        searchTask = task;
        Tasks.schedule(task, 200);
    }

    /**
     * grpId is the category id taken from the hidden column 0 of the group table.
     */
    private void LoadItemBy_Group(String grpId) {
        SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {

                ItemList = new InvMinList().byGroup(grpId);
                return null;
            }

            @Override
            protected void done() {
                populateItemTable();
            }
        };
        Tasks.schedule(task, 200);
    }

    /**
     * Fills itemGroup in the background, then redraws the group table from it.
     */
    public void LoadGroupList() {
        SwingWorker<Void, Void> task;
        task = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                itemGroup = new CategoryLoader().getGroups().getList();
                return null;
            }

            @Override
            protected void done() {
                populateGroupTable();

            }
        };
        Tasks.schedule(task, 200);
    }

    /**
     * Enter or a click on a group loads that group's items, and Enter or a click on an item adds
     * it. Plus and minus keys change the selected KOT line and Delete removes it. Left and Right
     * move focus between the item and KOT tables, and a key release in the search field runs a
     * search.
     */
    public void setKeyEvents() {

        TableKeysAction tKeyKot = new TableKeysAction(kotTable);
        TableKeysAction tKeyItem = new TableKeysAction(itemTable);
        TableKeysAction tKeyGroup = new TableKeysAction(groupTable);

        WinKeysAction wKey = new WinKeysAction(frame);
        wKey.setFocusOnTable(itemTable);
        wKey.setFocusOnSearch(tfSearch);

        tKeyGroup.onENTER(() -> {
            LoadItemBy_Group(tsGroup.getString(groupTable.getSelectedRow(), 0));
        });

        tKeyItem.onENTER(() -> {
            AddToKOT();
        });
        tKeyItem.onBACKSPACE(() -> {
            tfSearch.grabFocus();
        });
        tKeyItem.onRight(() -> {
            if (kotTable.getRowCount() > 0) {
                kotTable.grabFocus();
                kotTable.setRowSelectionAllowed(true);
                kotTable.setRowSelectionInterval(0, 0);
            }
        });
        // Kept in a field so that removeEvents can detach this same listener later.
        itemTableMouse = new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                AddToKOT();
            }
        };
        itemTable.addMouseListener(itemTableMouse);

        groupTable.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                String grId = groupTable.getValueAt(groupTable.getSelectedRow(), 0).toString();
                LoadItemBy_Group(grId);
            }
        });

        tKeyKot.onPlus(() -> {
            plusQnty();
        });
        tKeyKot.onAdd(() -> {
            plusQnty();
        });

        tKeyKot.onMinus(() -> {
            sutractQnty();
        });
        tKeyKot.onSubtract(() -> {
            sutractQnty();
        });
         tKeyKot.onDELETE(() -> {
            if (kotTable.getSelectedRow() < 0) {
                return;
            }
            // Removal uses the selected row index, which relies on view row i matching pItems
            // index i; populateKOTTable writes rows in list order.
            pItems.remove(kotTable.getSelectedRow());
            populateKOTTable();
            setTotal();
        });

        tKeyKot.onLeft(() -> {
            if (itemTable.getRowCount() > 0) {
                itemTable.grabFocus();
                itemTable.setRowSelectionAllowed(true);
                itemTable.setRowSelectionInterval(0, 0);
            }
        });

        TFieldKeys tKeys = new TFieldKeys(tfSearch);

        tKeys.onKeyRelease(() -> {
            searchItems();
        });

    }

    /**
     * Points the keypad minus, Delete and keypad plus keystrokes of the KOT table, and Enter on
     * the item table, at action names bound to null, then detaches the item mouse listener. Group
     * table bindings, the arrow keys and the search-field listener stay in place.
     */
    public void removeEvents() {
        String key_enter = "ENTER";
        KeyStroke ENTER = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, false);
        String key_minus = "MINUS";
        KeyStroke MINUS = KeyStroke.getKeyStroke(KeyEvent.VK_SUBTRACT, 0, false);
        String key_delete = "DELETE";
        KeyStroke DELETE = KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0, false);
        String key_plus = "PLUS";
        KeyStroke PLUS = KeyStroke.getKeyStroke(KeyEvent.VK_ADD, 0, false);

        itemTable.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(ENTER, key_enter);
        kotTable.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(MINUS, key_minus);
        kotTable.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(DELETE, key_delete);
        kotTable.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(PLUS, key_plus);

        itemTable.getActionMap().put(key_enter, null);
        kotTable.getActionMap().put(key_minus, null);
        kotTable.getActionMap().put(key_delete, null);
        kotTable.getActionMap().put(key_plus, null);

        itemTable.removeMouseListener(itemTableMouse);
    }

    /**
     * Adds one unit of the selected item. If a line for the same id exists, it is replaced at its
     * index with quantity + 1; otherwise a line with quantity 1 is appended. Example: price cell
     * "120.50" with a line already at index 1 holding quantity 2 gives quantity 3 and amount
     * 361.50, stored at index 1. The price cell's string must parse as a BigDecimal, or the
     * constructor throws NumberFormatException.
     */
    public void AddToKOT() {

        int r = itemTable.getSelectedRow();
        if (r < 0) {
            return;
        }

        String id = itemTable.getValueAt(r, 0).toString();
        String name = itemTable.getValueAt(r, 2).toString();
        String price = itemTable.getValueAt(r, 3).toString();
        String unit = itemTable.getValueAt(r, 4).toString();

        int[] added = getAddedQnty(id);

        BigDecimal _price = new BigDecimal(price);
        BigDecimal _qnty = new BigDecimal(added[0]);

        PickedItem item = new PickedItem();

        item.setItemId(id);
        item.setItemName(name);
        item.setPrice(_price.doubleValue());
        item.setUnit(unit);
        item.setQnty(_qnty.add(BigDecimal.ONE).intValue());
        item.setAmount(_price.multiply(_qnty.add(BigDecimal.ONE)).doubleValue());

        if (added[0] == 0) {
            pItems.add(item);
        } else {
            pItems.remove(added[1]);
            pItems.add(added[1], item);

        }
        populateKOTTable();
        setTotal();
    }

    /**
     * Lowers the selected line by one and edits cells 3 and 5 in place rather than redrawing the
     * table. At zero the line is removed from both pItems and the model, which keeps their indexes
     * aligned. Example: price 50 at quantity 1 gives q 0 and amount 0.0, and the row is removed.
     */
    public void sutractQnty() {
        int indx = kotTable.getSelectedRow();
        if (indx < 0) {
            return;
        }
        PickedItem item = pItems.get(indx);
        int q = item.getQnty() - 1;
        double p = item.getPrice();
        double amount = p * q;

        item.setQnty(q);
        item.setAmount(amount);

        kotTable.setValueAt(q, indx, 3);
        kotTable.setValueAt(amount, indx, 5);

        System.out.println("Qnty: " + q + " Amount: " + amount);

        if (q == 0) {
            pItems.remove(indx);
            ((DefaultTableModel) kotTable.getModel()).removeRow(indx);
        }

        setTotal();
    }

    /**
     * Works like sutractQnty but has no upper bound: price 50 at quantity 2 becomes quantity 3 and
     * amount 150.0.
     */
    public void plusQnty() {
        int indx = kotTable.getSelectedRow();
        if (indx < 0) {
            return;
        }
        PickedItem item = pItems.get(indx);
        int q = item.getQnty() + 1;
        double p = item.getPrice();
        double amount = p * q;

        item.setQnty(q);
        item.setAmount(amount);

        kotTable.setValueAt(q, indx, 3);
        kotTable.setValueAt(amount, indx, 5);

        setTotal();
    }

    /**
     * Returns {quantity, index} for the first line with this id. When no line matches, quantity is
     * 0 and index is left at the last row, so callers must test the quantity, not the index. An
     * empty list gives {0, 0}.
     */
    private int[] getAddedQnty(String id) {
        int qnty = 0;
        int index = 0;

        if (pItems.size() == 0) {
            return new int[]{0, 0};
        }

        for (int row = 0; row < pItems.size(); row++) {
            index = row;
            PickedItem i = pItems.get(index);
            if (i.getItemId().equals(id)) {
                qnty = i.getQnty();
                break;
            }
        }
        return new int[]{qnty, index};
    }

    /**
     * Rebuilds every KOT row from pItems. Column 1 repeats the id held in hidden column 0, and the
     * amount is formatted to two decimals.
     */
    public void populateKOTTable() {
        new TableStyle(kotTable).clearRows();
        DefaultTableModel mdl = (DefaultTableModel) kotTable.getModel();
        for (PickedItem pi : pItems) {
            mdl.addRow(new Object[]{
                pi.getItemId(),
                pi.getItemId(),
                pi.getItemName(),
                pi.getQnty(),
                pi.getUnit(),
                df.format(pi.getAmount())
            });
        }
    }

    public void populateItemTable() {
        new TableStyle(itemTable).clearRows();
        DefaultTableModel mdl = (DefaultTableModel) itemTable.getModel();
        for (InvMaster bat : ItemList) {
            // Only items whose item type id equals 1001 are listed, whether they came from the
            // full load, a search or a group.
            if (bat.getItemTypeId() == 1001) {
                mdl.addRow(new Object[]{
                    bat.getId(),
                    bat.getItemCode(),
                    bat.getItemName(),
                    bat.getPriceExclTax(),
                    bat.getSubUnit(),
                    bat.getBatchNo()
                });
            }
        }
    }

    public void populateGroupTable() {
        new TableStyle(groupTable).clearRows();
        DefaultTableModel mdl = (DefaultTableModel) groupTable.getModel();
        for (InvCategory group : itemGroup) {
            mdl.addRow(new Object[]{
                group.getId(),
                group.getCategoryName()
            });
        }

    }

    /**
     * Sums the line amounts through BigDecimal and shows the number of lines, not the total
     * quantity. For example, amounts 361.5 and 40.0 show "2" and "401.50".
     */
    private void setTotal() {
        BigDecimal totalAmount = BigDecimal.ZERO;
        
         for (PickedItem bat : pItems) {
            totalAmount = totalAmount.add(new BigDecimal(bat.getAmount()));
        }
        L_TotalItem.setText("" + pItems.size());
        l_TotalAmount.setText(df.format(totalAmount.doubleValue()));
    }

    Action copy_data = new AbstractAction() {
        @Override
        public void actionPerformed(ActionEvent e) {
            AddToKOT();
        }
    };

    MouseListener itemTableMouse;
    MouseListener kotTableMouse;
    SwingWorker<Void, Void> searchTask;
    JInternalFrame frame;
    JTable itemTable;
    JTable kotTable;
    JTable groupTable;
    JLabel L_TotalItem;
    JLabel l_TotalAmount;
    JTextField tfSearch;
    JComboBox cbxWaiter;

    TableStyle tsItem;
    TableStyle tsGroup;
    TableStyle tsKot;

    /**
     * Persists pItems for the given table through SaveKOT with no observer and keeps the resulting
     * master. printKot uses whatever master is stored, which is the initial empty RestroKotMaster
     * until a save has run.
     */
    public void Save_KOT(RestroTable restroTable) {
        this.restroTable = restroTable;
        
        SaveKOT save = new SaveKOT(pItems).setObserver(null).setRestroTable(restroTable);
        save.save();
        kotMaster= save.getMaster();
    }

    public void printKot() {
        new Kot_Print(frame, kotTable).setKotMaster(kotMaster).print();
    }

    public void ConvertInvoice() {

    }

    /**
     * Returns the live list rather than a copy, so changes made by callers appear in the next
     * redraw and save.
     */
    public ArrayList<PickedItem> getKotList() {
        return pItems;
    }

    /**
     * All three item loaders share this list; each one replaces it and redraws the item table from
     * it in done().
     */
    ArrayList<InvMaster> ItemList = new ArrayList<>();
    ArrayList<InvCategory> itemGroup = new ArrayList<>();
    ArrayList<AppUsers> uList = new ArrayList<>();
    /**
     * Holds the order lines in KOT-table row order, with one line per item id, as AddToKOT
     * ensures.
     */
    ArrayList<PickedItem> pItems = new ArrayList<>();

    RestroKotMaster kotMaster = new RestroKotMaster();
    RestroTable restroTable = new RestroTable();

    /**
     * Formats amounts with two fixed decimals, so 5 shows as "5.00".
     */
    DecimalFormat df = new DecimalFormat("0.00");
    Kot_Observer observer;

}
