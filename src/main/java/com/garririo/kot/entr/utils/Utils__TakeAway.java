/*
 * Drives a take-away order-entry screen built from three Swing tables (items, categories and KOT
 * lines), a search field, a panel of group buttons and two total labels. Item lists come from
 * InvMinList queries and are shown in the item table. Picking an item adds a RestroKotItem to
 * KotList, whose entries match the KOT table row for row. Plus, minus and delete keys edit the
 * selected line, and each change recomputes the totals from KotList. The other methods read the
 * tables, labels and search field stored by the constructor, setupTable and setupUI, so those
 * three must run first.
 */
package com.garririo.kot.entr.utils;

import com.bfill.db.inv.category.Category_Loader;
import com.bfill.db.inv.category.InvGroups;
import com.bfill.db.inv.master.db.InvMinList;
import com.bfill.db.models.inv.InvCategory;
import com.bfill.db.models.inv.InvGroup;
import com.bfill.db.models.inv.InvMaster;
import com.bfill.db.models.restro.RestroKotItem;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.Insets;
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
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import uiAction.table.TableKeysAction;
import uiAction.tfield.TFieldKeys;
import uiAction.win.WinKeysAction;

import uistyle.table.style.TableStyle;

public class Utils__TakeAway {

    public Utils__TakeAway(JInternalFrame frame) {
        this.frame = frame;
    }

    /**
     * Column 0 of the item and category tables holds the record id. It is hidden from view, but
     * the click handlers and AddToKOT still read it. Column 3 of the item table is the formatted
     * price, so it is right-aligned.
     */
    public void setupTable(JTable itemTable, JTable kotTable, JTable categoryTable) {
        this.itemTable = itemTable;
        this.kotTable = kotTable;
        this.categoryTable = categoryTable;

        tsItemTable = new TableStyle(itemTable);
        tsKotTable = new TableStyle(kotTable);
        tsCatTable = new TableStyle(categoryTable);

        tsCatTable.HideColumn(0);
        tsItemTable.HideColumn(0);
        tsItemTable.cellAlign(3, TableStyle.CELL_ALIGN_RIGHT);
    }

    /**
     * These references are used later by setTotal for the count and amount, and by searchItem for
     * the query text.
     */
    public void setupUI(JLabel L_TotalItem, JLabel L_TotalAmount, JTextField TFSearch) {
        this.L_TotalItem = L_TotalItem;
        this.L_TotalAmount = L_TotalAmount;
        this.TFSearch = TFSearch;
    }

    /**
     * Replaces the whole item list, so any earlier category, group or search filter is dropped.
     */
    public void loadItemList() {
        itemList = new InvMinList().all();
        populateItemTable();
    }

    public void searchItem() {
        new TFieldKeys(TFSearch).setENTER(() -> {
            String code = TFSearch.getText();
            for (int i = 0; i < itemTable.getRowCount(); i++) {
                String itemCode = tsItemTable.getString(i, 0);
                if (itemCode.equals(code)) {

                }
            }
        });

        // Each key release runs a fresh query with the upper-cased field text and rebuilds the
        // item table, so the list follows every keystroke.
        new TFieldKeys(TFSearch).onKeyRelease(() -> {
            itemList = new InvMinList().search(TFSearch.getText().toUpperCase());
            populateItemTable();
        });
    }

    /**
     * Receives the id from hidden column 0 of the clicked category row.
     */
    public void LoadItemBy_Category(String category) {
        itemList = new InvMinList().byCategory(category);
        populateItemTable();
    }

    public void LoadCategoryList() {
        itemCategory = new Category_Loader().all().getAll();
        populateCategoryTable();
    }

    /**
     * Keyboard and mouse bindings are kept in helper objects, so this should run once after
     * setupTable and setupUI. Calling it again would add duplicate listeners.
     */
    public void setKeyEvents() {

        TableKeysAction tKeyKot = new TableKeysAction(kotTable);
        TableKeysAction tKeyItem = new TableKeysAction(itemTable);
        TableKeysAction tKeyCat = new TableKeysAction(categoryTable);
        WinKeysAction wKey = new WinKeysAction(frame);
        wKey.setFocusOnTable(itemTable);
        wKey.setFocusOnSearch(TFSearch);

        //Item table actions
        tKeyItem.onENTER(() -> {
            //Select itme on table and add it to kot table
            AddToKOT();
        });

        tKeyItem.onBACKSPACE(() -> {
            TFSearch.grabFocus();
        });

        // Selecting row 0 only when rows exist matters, because setRowSelectionInterval throws
        // IllegalArgumentException on an empty table.
        tKeyItem.onRight(() -> {
            if (kotTable.getRowCount() > 0) {
                kotTable.grabFocus();
                kotTable.setRowSelectionAllowed(true);
                kotTable.setRowSelectionInterval(0, 0);
            }
        });

        itemTableMouse = new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                //Select itme on table and add it to kot table
                AddToKOT();
            }
        };
        itemTable.addMouseListener(itemTableMouse);

        //Category table action
        categoryTable.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                // Reads the hidden id in column 0 of the selected row rather than the visible
                // name.
                String grId = categoryTable.getValueAt(categoryTable.getSelectedRow(), 0).toString();
                LoadItemBy_Category(grId);
            }
        });

        //Kot table key bindings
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

        // KotList is updated before the model. Removing from the list does not change the table
        // selection, so both removals use the same index and the list stays aligned with the rows.
        tKeyKot.onDELETE(() -> {
            if (kotTable.getSelectedRow() < 0) {
                return;
            }
            DefaultTableModel m = (DefaultTableModel) kotTable.getModel();
            KotList.remove(kotTable.getSelectedRow());
            m.removeRow(kotTable.getSelectedRow());
            setTotal();
        });

        tKeyKot.onLeft(() -> {
            if (itemTable.getRowCount() > 0) {
                itemTable.grabFocus();
                itemTable.setRowSelectionAllowed(true);
                itemTable.setRowSelectionInterval(0, 0);
            }
        });
    }

    public void setGPanel(JPanel pnlGroup) {
        this.pnlGroup = pnlGroup;

        // The group query runs on a worker thread. The buttons are built in done, which runs on
        // the event thread, so Swing components are only touched there.
        SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {

            @Override
            protected Void doInBackground() throws Exception {
                itemGroup = InvGroups.get().getList();
                return null;
            }

            @Override
            protected void done() {
                setGroups(pnlGroup);
            }

        };
        task.execute();
    }

    /**
     * Adds one styled button per loaded group and appends them to the panel on each call.
     */
    private void setGroups(JPanel pnlGroup) {

        GridBagConstraints gbc = new GridBagConstraints();
        Color color_1 = new Color(0xFF, 0xCD, 0xD2);
        Color color_2 = new Color(0xD1, 0xC4, 0xE9);
        Color color_3 = new Color(0xB2, 0xDF, 0xDB);
        Color colors[] = {color_1, color_2, color_3};

        for (int i = 0; i < itemGroup.size(); i++) {

            // The i % 3 test overrides the i % 2 test. Indexes 0 to 6 therefore get color_3,
            // color_1, color_2, color_3, color_2, color_1, color_3.
            Color background = color_1;
            if (i % 2 == 0) {
                background = color_2;
            }

            if (i % 3 == 0) {
                background = color_3;
            }

            InvGroup grp = itemGroup.get(i);
            JButton btn = new JButton();

            btn.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
            btn.setText(grp.getGroupName());
            btn.setPreferredSize(new java.awt.Dimension(100, 20));
            btn.setBackground(background);
            btn.setContentAreaFilled(false);
            btn.setOpaque(true);
            btn.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));

            //here we add to panel
            gbc.gridx = i + 1;
            gbc.gridy = 0;

            gbc.anchor = GridBagConstraints.CENTER;
            gbc.fill = GridBagConstraints.BOTH;
            gbc.ipadx = 2;
            gbc.ipady = 8;
            gbc.weightx = 1;
            gbc.weighty = 0;
            gbc.insets = new Insets(0, 3, 0, 3);

            // grp is a fresh variable on each pass, so every button loads the items of its own
            // group.
            btn.addActionListener((ActionEvent evt) -> {
                itemList = new InvMinList().byGroup(grp.getId());
                populateItemTable();
            });

            pnlGroup.add(btn, gbc);
            pnlGroup.revalidate();
            pnlGroup.repaint();

        }

    }

    /**
     * Maps these key strokes to fixed names on each table and puts a null action under each name.
     * A null action removes that name's binding from the table's own action map. It then detaches
     * the stored item-table mouse listener. Only the keypad add and subtract keys are mapped here.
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
     * Reads id from column 0, name from column 2, price text from column 3 and unit from column 4
     * of the selected item row. If the item already has a line, that line is replaced with its
     * quantity plus one. For example, price 12.50 with quantity 2 already on the KOT gives q = 3,
     * amount 37.50. BigDecimal parsing throws NumberFormatException if the price cell is not
     * numeric.
     */
    public void AddToKOT() {
        int r = itemTable.getSelectedRow();
        if (r < 0) {
            return;
        }
        String id = itemTable.getValueAt(r, 0).toString();
        BigDecimal price = new BigDecimal(itemTable.getValueAt(r, 3).toString());
        int[] added = getAddedQnty(id);
        int q = added[0] + 1;

        RestroKotItem item = new RestroKotItem();
        item.setItemId(id);
        item.setItemName(itemTable.getValueAt(r, 2).toString());
        item.setPrice(price.doubleValue());
        item.setUnit(itemTable.getValueAt(r, 4).toString());
        item.setQntyBilled(q);
        item.setAmount(price.multiply(new BigDecimal(q)).doubleValue());

        // A quantity of 0 marks an item not yet on the KOT. The index 0 returned with it is not
        // used in that case.
        if (added[0] == 0) {
            KotList.add(item);
        } else {
            KotList.set(added[1], item);
        }
        populateKOTTable();
        setTotal();
    }

    /**
     * Decreases the selected line by one. A quantity of 1 becomes 0, and then the line is removed
     * from both KotList and the model at the same index. setQnty writes 0 into the row just before
     * the row is dropped.
     */
    public void sutractQnty() {
        int indx = kotTable.getSelectedRow();
        if (indx < 0) {
            return;
        }
        int q = (int) KotList.get(indx).getQntyBilled() - 1;
        setQnty(indx, q);
        if (q == 0) {
            KotList.remove(indx);
            ((DefaultTableModel) kotTable.getModel()).removeRow(indx);
        }
        setTotal();
    }

    public void plusQnty() {
        int indx = kotTable.getSelectedRow();
        if (indx < 0) {
            return;
        }
        setQnty(indx, (int) KotList.get(indx).getQntyBilled() + 1);
        setTotal();
    }

    /**
     * Amount is computed in double from the stored price. For example, 12.5 × 3 = 37.5 is shown as
     * "37.50". Only quantity (column 3) and amount (column 5) are written, matching the layout
     * built by populateKOTTable.
     */
    private void setQnty(int indx, int q) {
        RestroKotItem item = KotList.get(indx);
        item.setQntyBilled(q);
        item.setAmount(item.getPrice() * q);
        kotTable.setValueAt(q, indx, 3);
        kotTable.setValueAt(df.format(item.getAmount()), indx, 5);
    }

    /**
     * Linear scan by item id. It returns {quantity, index} of the first matching line, or {0, 0}
     * when there is none.
     */
    private int[] getAddedQnty(String id) {
        for (int row = 0; row < KotList.size(); row++) {
            if (KotList.get(row).getItemId().equals(id)) {
                return new int[]{(int) KotList.get(row).getQntyBilled(), row};
            }
        }
        return new int[]{0, 0};
    }

    /**
     * Rebuilds every row from KotList, which keeps KOT row i equal to list index i. The item id
     * fills both of the first two columns, and the price is not shown.
     */
    private void populateKOTTable() {
        tsKotTable.clearRows();
        DefaultTableModel mdl = (DefaultTableModel) kotTable.getModel();
        for (RestroKotItem pi : KotList) {
            mdl.addRow(new Object[]{pi.getItemId(), pi.getItemId(), pi.getItemName(),
                (int) pi.getQntyBilled(), pi.getUnit(), df.format(pi.getAmount())});
        }
    }

    /**
     * Only items whose type id is 1001 are listed. The price is written as two-decimal text, which
     * AddToKOT later parses back.
     */
    public void populateItemTable() {
        new TableStyle(itemTable).clearRows();

        DefaultTableModel mdl = (DefaultTableModel) itemTable.getModel();
        for (InvMaster bat : itemList) {
            if (bat.getItemTypeId() == 1001) {
                mdl.addRow(new Object[]{bat.getId(), bat.getItemCode(), bat.getItemName(), df.format(bat.getPriceExclTax()), bat.getSubUnit()});
            }
        }
    }

    public void populateCategoryTable() {
        new TableStyle(categoryTable).clearRows();

        DefaultTableModel mdl = (DefaultTableModel) categoryTable.getModel();

        for (InvCategory group : itemCategory) {
            mdl.addRow(new Object[]{group.getId(), group.getCategoryName()});
        }

    }

    /**
     * The item count is the number of lines, not the sum of quantities. For example, lines of
     * 37.50 and 20.00 show "2" and "57.50".
     */
    private void setTotal() {

        BigDecimal totalAmount = BigDecimal.ZERO;
        for (RestroKotItem bat : KotList) {
            totalAmount = totalAmount.add(new BigDecimal(bat.getAmount()));
        }
        //now update count and total
        L_TotalItem.setText("" + KotList.size());
        L_TotalAmount.setText(df.format(totalAmount.doubleValue()));
    }

    /**
     * Action wrapper that adds the selected item to the KOT in the same way the Enter key and
     * mouse click do.
     */
    Action copy_data = new AbstractAction() {
        @Override
        public void actionPerformed(ActionEvent e) {
            AddToKOT();
        }

    };

    /**
     * The item-table listener is kept in a field so that removeEvents can detach the same
     * instance.
     */
    MouseListener itemTableMouse, kotTableMouse;

    /**
     * Returns the live list itself. Changes made through it are not reflected in the KOT table or
     * totals until they are rebuilt.
     */
    public ArrayList<RestroKotItem> getKotList() {
        return KotList;
    }

    JInternalFrame frame;

    JPanel pnlGroup;

    JTable itemTable;
    JTable kotTable;
    JTable categoryTable;

    TableStyle tsItemTable;
    TableStyle tsKotTable;
    TableStyle tsCatTable;
    /**
     * Entries must stay in the same order as the KOT table rows, because every edit addresses both
     * by the selected row index.
     */
    ArrayList<RestroKotItem> KotList = new ArrayList<>();

    JLabel L_TotalItem;
    JLabel L_TotalAmount;
    JTextField TFSearch;

    ArrayList<InvCategory> itemCategory = new ArrayList<>();
    ArrayList<InvGroup> itemGroup = new ArrayList<>();
    ArrayList<InvMaster> itemList = new ArrayList<>();
    /**
     * Two-decimal format used for display and for the price text that AddToKOT parses.
     */
    DecimalFormat df = new DecimalFormat("0.00");
}
