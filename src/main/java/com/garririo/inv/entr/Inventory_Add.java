/*
 * Provides a Swing internal-frame form that creates a new inventory master record or updates an
 * existing one. The constructor builds the widgets first. It then has a Utils__Inv_Master helper
 * fill the type, unit, group and category combos, and chains Enter-key focus moves between the
 * fields. The edit constructor also loads a stored record and copies it into the fields. Saving
 * runs the Savable checks, builds an InvMaster from the fields, and writes it through FSUpdate as
 * a create or as an update keyed by editId. It then refreshes master data on a background thread,
 * and either closes the frame (update) or opens the price form for the new id and clears the
 * fields for the next item (create).
 */
package com.garririo.inv.entr;

import com.bfill.db.inv.master.db.InvLoader;
import com.bfill.db.models.inv.InvCategory;
import com.bfill.db.models.inv.InvMaster;
import com.bfill.db.pull.PullInvCategory;
import com.bfill.db.pull.PullInvMaster;
import com.bfill.fs.utils.FSUpdate;
import com.garririo.inv.grpscats.entr.Inventory_Category_Add;
import com.garririo.inv.grpscats.entr.Inventory_Group_Add;
import com.garririo.ui.Tasks;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.utils.xtra.KeyValue;
import com.peasx.desktop.utils.xtra.KeyValue1;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

import styles.TF;

import uiAction.focus.CBox;
import uiAction.focus.TField;
import uiAction.win.WindowOpener;

import uistyle.tf.TextField;

/**
 * The frame works in one of two modes, chosen by the constructor. The field editId stays empty for
 * a new item and holds the record id when editing; Save and getInvMaster both branch on that
 * state.
 */
public class Inventory_Add extends JInternalFrame {

    private JButton Btn_Save;
    /**
     * Cbox_ItemType is declared with String items, but its entries are cast to KeyValue wherever
     * they are read, so whatever fills it must supply KeyValue objects.
     */
    private JComboBox<String> CboxAltUnit, Cbox_ItemType, Cbox_Unit;
    private JLabel L_Headline, L_MOU_Alt, L_MOU_Unit, L_Message, L_Packing;
    private JTextField TF_Code, TF_ItemName, TF_Packing, TF_UnitValue, TF_hsn;
    /**
     * The entries of box_categories are read as KeyValue1. An entry of box_groups is used only by
     * its index, which must match the position of the same group in utils.getGrpList().
     */
    private JComboBox box_categories, box_groups;
    private JButton btnCategoryAdd, btnGroupAdd;
    /**
     * This combo holds only the strings "YES" and "NO" (set in initComponents), and its selection
     * is stored verbatim as the item's maintain-stock flag.
     */
    private JComboBox cbxStock;
    private JLabel jLabel1, jLabel13, jLabel14, jLabel15, jLabel16, jLabel17, jLabel18, jLabel19, jLabel26, jLabel40,
            jLabel41;
    private JPanel jPanel1, jPanel10, jPanel2, jPanel3, jPanel4, jPanel5, jPanel6, jPanel7, jPanel9;
    private JSeparator jSeparator1, jSeparator2;
    private JLabel l_ItemType;

    /**
     * The order matters: initComponents creates every widget, loadDef then registers and fills the
     * combos, and setActions wires focus moves and autocomplete onto those components. Calling
     * either later step first would use fields that are still null.
     */
    public Inventory_Add() {
        initComponents();
        loadDef();
        setActions();
    }

    /**
     * Runs the full default construction first, then switches to update mode. A non-empty editId
     * makes Save call fs.save(editId) instead of create, and edit becomes the object that
     * getInvMaster fills in.
     */
    public Inventory_Add(String id) {
        this();
        editId = id;
        // Each following line dereferences the loaded record, so the id must resolve to an
        // existing inventory entry.
        edit = new InvLoader().getInventory(id);
        L_Headline.setText("INVENTORY MASTER | UPDATE ITEM");
        TF_Code.setText(edit.getItemCode());
        TF_ItemName.setText(edit.getItemName());
        TF_Packing.setText(edit.getPacking());
        TF_hsn.setText(edit.getHsnCode());
        // The unit conversion is turned into text by string concatenation, for example 12 becomes
        // "12", which later passes the digit-only check in Savable.
        TF_UnitValue.setText("" + edit.getUnitConversion());
        // Units are matched by equals against the combo entries. getInvMaster stores units
        // uppercased, so the combo needs the uppercase form for the stored unit to be found.
        Cbox_Unit.setSelectedItem(edit.getUnit());
        CboxAltUnit.setSelectedItem(edit.getSubUnit());
        // The stored flag is expected to be "YES" or "NO", the only two entries of cbxStock.
        cbxStock.setSelectedItem(edit.getMaintainStock());
        // Scans every item type and compares the numeric key with the stored type id. If several
        // entries match, the last one stays selected; if none match, the selection made during
        // loading is left as it is.
        for (int i = 0; i < Cbox_ItemType.getItemCount(); i++)
            if (((KeyValue) ((JComboBox) Cbox_ItemType).getItemAt(i)).getNumKey() == edit.getItemTypeId())
                Cbox_ItemType.setSelectedIndex(i);
        // Groups and categories are matched by their string key, not by position, so the selection
        // survives a reload that changes the order of the entries.
        select(box_groups, edit.getGroupId());
        select(box_categories, edit.getCategoryId());
    }

    // groups and categories come in later (loaded in the background): pick the item's own as they arrive
    private void select(JComboBox box, String key) {
        // Selects the last entry whose KeyValue1 key equals the given key. If nothing matches, the
        // current selection is left unchanged.
        Runnable pick = () -> {
            for (int i = 0; i < box.getItemCount(); i++)
                if (((KeyValue1) box.getItemAt(i)).getKey().equals(key))
                    box.setSelectedIndex(i);
        };
        // Handles entries that are already in the model when the form opens.
        pick.run();
        // The listener is tied to the model that exists now, and it is never removed. Every later
        // batch of entries added to that model runs the match again, which also re-selects the
        // stored key after a reload. If a loader swaps in a new model, later additions are not
        // seen.
        box.getModel().addListDataListener(new ListDataListener() {
            public void intervalAdded(ListDataEvent e) { pick.run(); }
            // Removals and content changes do not trigger a re-match; only added intervals do.
            public void intervalRemoved(ListDataEvent e) { }
            public void contentsChanged(ListDataEvent e) { }
        });
    }

    // a new group/category shows in the combos once its form is closed
    private void openAndReload(JInternalFrame form) {
        // The listener reacts to internalFrameClosed, which fires after the form has been closed,
        // not while it is closing. It is registered before the form is opened below, so the close
        // event cannot be missed.
        form.addInternalFrameListener(new InternalFrameAdapter() {
            public void internalFrameClosed(InternalFrameEvent e) {
                PullInvCategory.pull();
                // no selection left: the reload empties the combos, which the autocomplete editor fails on otherwise
                box_groups.setSelectedIndex(-1);
                box_categories.setSelectedIndex(-1);
                // Groups and categories are both reloaded whichever form was closed, groups first
                // and categories second, as in loadDef.
                utils.loadGroup();
                utils.loadCategory();
            }
        });
        // The listener is already attached at this point, so the reload runs however the opened
        // form ends up being closed.
        new WindowOpener(this).OpenDown(form);
    }

    private void loadDef() {

        // Application.FRAME_TRANSPARENT is applied as this frame's background, behind the solid
        // inner panel built in initComponents.
        setBackground(Application.FRAME_TRANSPARENT);

        // The helper is kept in a field because getInvMaster later reads utils.getGrpList() to map
        // the selected group index to a group record.
        utils = new Utils__Inv_Master(this);
        // The load calls that follow take no combo arguments, so they fill the combos registered
        // here. This call must therefore come before them.
        utils.setCBox(Cbox_ItemType, Cbox_Unit, CboxAltUnit, box_groups, box_categories);
        utils.loadType();
        utils.setUnit();
        // Loading groups must keep the combo order identical to the order of getGrpList(), because
        // getInvMaster looks a group up by the combo's selected index.
        utils.loadGroup();
        utils.loadCategory();

    }

    private void setActions() {

        // When Enter is pressed on an empty code field, a code is generated from the current time
        // divided by 10000, which is a count of ten-second steps. For example, 1,700,000,000,000
        // ms becomes "170000000". Two codes generated within the same ten-second window are equal.
        new TField(TF_Code).moveToNextOnEnter(() -> {
            if (TF_Code.getText().isEmpty()) {
                long time = System.currentTimeMillis() / 10000;
                TF_Code.setText("" + time);
            }
        });

        // The Enter chain runs type, name, packing, unit, alt unit, unit value, group, category,
        // HSN, stock and then the Save button. Changing the tab order means editing these links
        // together.
        new CBox(Cbox_ItemType).moveTo(TF_ItemName);
        new TField(TF_ItemName, TF_Code).moveTo(TF_Packing);
        new TField(TF_Packing, TF_ItemName).moveTo(Cbox_Unit);
        new CBox(Cbox_Unit).moveTo(CboxAltUnit);
        new CBox(CboxAltUnit).moveTo(TF_UnitValue);

        new TField(TF_UnitValue).moveTo(box_groups);
        new CBox(box_groups).moveTo(box_categories, () -> {
        });
        new CBox(box_categories).moveTo(TF_hsn);
        new TField(TF_hsn).moveTo(cbxStock);
        new CBox(cbxStock).moveTo(Btn_Save);

        // Autocomplete is attached after loadDef has filled the combos. The item type combo is not
        // decorated and keeps plain selection.
        AutoCompleteDecorator.decorate(Cbox_Unit);
        AutoCompleteDecorator.decorate(CboxAltUnit);
        AutoCompleteDecorator.decorate(box_groups);
        AutoCompleteDecorator.decorate(box_categories);
        AutoCompleteDecorator.decorate(cbxStock);
    }

    /**
     * Checks run in a fixed order, and the first failure writes its message and returns false. Red
     * is set up front so that every failure message shows in red. An empty unit value is not a
     * failure: the field is rewritten to "1" as a side effect.
     */
    private boolean Savable()
    {

        boolean ok = true;

        L_Message.setForeground(Color.red);

        if (TF_Code.getText().isEmpty()) {
            L_Message.setText("Item code is empty.");
            return false;
        }

        if (TF_ItemName.getText().isEmpty()) {
            L_Message.setText("Item name is empty.");
            return false;
        }

        // Names of up to 149 characters pass; at 150 characters the save is refused.
        if (TF_ItemName.getText().length() > 149) {
            L_Message.setText("Item name is too long.");
            return false;
        }

        // An empty conversion defaults to 1 before the pattern check, so a blank field saves as 1
        // instead of failing.
        if (TF_UnitValue.getText().isEmpty()) {
            TF_UnitValue.setText("1");
        }

        // Accepts 1 to 9 digits with no sign or decimal point, so "2.5" and "-3" are refused. The
        // largest accepted value, 999,999,999, is below Integer.MAX_VALUE (2,147,483,647), so
        // Integer.parseInt in getInvMaster cannot overflow.
        if (!TF_UnitValue.getText().matches("[0-9]{1,9}")) {
            L_Message.setText("Unit conversion must be a whole number.");
            return false;
        }

        // The group is tested by index because getInvMaster reads the group list by that index;
        // the category is tested by item because it is cast to KeyValue1. A negative index or a
        // null item would break those reads.
        if (box_groups.getSelectedIndex() < 0 || box_categories.getSelectedItem() == null) {
            L_Message.setText("Select a group and a category.");
            return false;
        }

        return ok;
    }

    private void Save() {

        // The button stays disabled while validation and the write run. It is enabled again on
        // every exit, except after a successful update, where the frame is closed instead.
        Btn_Save.setEnabled(false);
        L_Message.setText("");

        if (!Savable()) {
            Btn_Save.setEnabled(true);
            return;
        }

        // Teal marks the success message shown below, unlike the red that Savable uses for errors.
        L_Message.setForeground(new Color(0, 102, 102));

        InvMaster master = getInvMaster();

        var fs = new FSUpdate<InvMaster>("RESTRO_ITEM_MASTER").setModel(master);
        // In create mode, create() returns the new record id. In update mode, save(editId) returns
        // a number: any value above 0 keeps editId as the result, and 0 or less gives "". An empty
        // id means nothing counted as saved. For example, save returning 0 leaves the message
        // blank and just enables the button again.
        String id = editId.isEmpty() ? fs.create() : fs.save(editId) > 0 ? editId : "";

        if (!id.isEmpty()) {
            // Master data is re-pulled on its own thread, so the UI continues straight away
            // without waiting for the pull.
            pull();
            // The same text is shown in both modes; in update mode the frame closes right after,
            // so the message is barely seen.
            L_Message.setText("Item added successfully.");
            if (!editId.isEmpty()) {
                doDefaultCloseAction();
                return;
            }
            // Only newly created items continue to the price form, and they go there before the
            // fields are cleared.
            afterSave(id);
            ResetFields();
        }

        Btn_Save.setEnabled(true);
    }

    private void pull() {
        // Each save starts a separate thread that is never joined, so pulls from rapid saves can
        // overlap.
        new Thread(() -> {
            PullInvMaster.pull();
        }).start();
    }

    /**
     * Opens the price form for the id just created, positioned through WindowOpener relative to
     * this frame. Both paths through the method open the same form.
     */
    private void afterSave(String invID) {
        // Writes the new id to standard output.
        System.out.println("Inv ID : " + invID);
        if (Cbox_ItemType.getSelectedIndex() == 1) {
            new WindowOpener(this).OpenDown(new Inventory_Price(invID));
            return;
        }
        new WindowOpener(this).OpenDown(new Inventory_Price(invID));
    }

    private InvMaster getInvMaster() {

        // In update mode the loaded record itself is changed, so any fields not set below keep
        // their stored values. In create mode a fresh object is filled.
        var master = edit != null ? edit : new InvMaster();

        KeyValue invType = (KeyValue) Cbox_ItemType.getSelectedItem();

        // The group is taken by position in the helper's list, not from the combo item. Savable
        // has already ensured that the index is not negative.
        InvCategory group = utils.getGrpList().get(box_groups.getSelectedIndex());
        KeyValue1 cat = (KeyValue1) box_categories.getSelectedItem();

        master.setAppCompanyId(Application.FS_COMPANY_ID);
        master.setItemCode(TF_Code.getText());
        // The name is stored in uppercase. The search key is the lowercased name with all spaces
        // removed; for example, "Green Tea 500" becomes "greentea500". The trim then strips only
        // other whitespace, such as tabs at the ends.
        master.setItemName(TF_ItemName.getText().toUpperCase());
        master.setSearchKey(TF_ItemName.getText().toLowerCase().replace(" ", "").trim());
        master.setCategoryId(cat.getKey());
        master.setHsnCode(TF_hsn.getText());
        master.setCategoryName(cat.getVal());

        master.setGroupId(group.getId());
        master.setGroupName(group.getCategoryName());
        master.setSupplyType(group.getSupplyType());
        // This value from the group is overwritten further down by the cbxStock selection, so the
        // stored flag always comes from the combo.
        master.setMaintainStock(group.getMaintainStock());

        master.setPacking(TF_Packing.getText());
        // Both units are stored uppercased, which the edit constructor relies on when it selects
        // them again by equals.
        master.setUnit(Cbox_Unit.getSelectedItem().toString().toUpperCase());
        master.setSubUnit(CboxAltUnit.getSelectedItem().toString().toUpperCase());
        // The digit-only pattern in Savable means this parse accepts at most 999,999,999, and
        // Savable has already replaced an empty field with "1".
        master.setUnitConversion(TF_UnitValue.getText().isEmpty() ? 1 : Integer.parseInt(TF_UnitValue.getText()));

        master.setItemTypeId(invType.getNumKey());
        master.setItemTypeName(invType.getString());
        // This is the last assignment to the maintain-stock flag, so the user's YES or NO choice
        // wins over the group's value.
        master.setMaintainStock(cbxStock.getSelectedItem().toString());

        // The update time is the epoch time in milliseconds at the moment the record is built, set
        // for both create and update.
        master.setUpdateOn(System.currentTimeMillis());

        return master;
    }

    /**
     * Clears only the text fields. The type, unit, group, category and stock selections stay as
     * they were, so the next item inherits them. The unit value goes back to its default of 1.
     */
    private void ResetFields() {
        TF_Code.setText("");
        TF_ItemName.setText("");
        TF_Packing.setText("");
        TF_hsn.setText("");
        TF_UnitValue.setText("1");
        TF_Code.grabFocus();
        resetMessage();
    }

    private void resetMessage() {
        // The label write is wrapped in invokeLater, so it runs on the event dispatch thread
        // whatever thread runs the scheduled task. After the delay, the "::" placeholder replaces
        // the success text.
        Tasks.schedule(() -> {
            SwingUtilities.invokeLater(() -> L_Message.setText("::"));
        }, 2000);
    }

    /**
     * The nesting is: a fixed 840x420 teal panel holds a panel with the close label, headline,
     * separator and bordered body. The body holds the code, name, type and packing row above a
     * lower panel. That lower panel places units on the left and group and category on the right,
     * with HSN, stock, Save and the message line beneath them. pack() at the end sizes the frame
     * to this layout.
     */
    private void initComponents() {

        jPanel2 = new JPanel();
        jPanel3 = new JPanel();
        jLabel1 = new JLabel();
        jSeparator1 = new JSeparator();
        L_Headline = new JLabel();
        jPanel1 = new JPanel();
        jPanel10 = new JPanel();
        jLabel13 = new JLabel();
        jLabel14 = new JLabel();
        TF_Code = new TF().TF2();
        TF_ItemName = new TF().TF2();
        L_Packing = new JLabel();
        TF_Packing = new TF().TF2();
        Cbox_ItemType = new JComboBox<>();
        l_ItemType = new JLabel();
        jPanel4 = new JPanel();
        jPanel5 = new JPanel();
        box_categories = new JComboBox<>();
        jLabel16 = new JLabel();
        jLabel17 = new JLabel();
        box_groups = new JComboBox<>();
        jLabel40 = new JLabel();
        btnCategoryAdd = new JButton();
        btnGroupAdd = new JButton();
        jPanel6 = new JPanel();
        jLabel18 = new JLabel();
        jLabel19 = new JLabel();
        L_MOU_Unit = new JLabel();
        // The field comes from TextField().decimal(), but Savable accepts only whole numbers, so a
        // decimal typed here is refused at save time.
        TF_UnitValue = new TextField().decimal();
        L_MOU_Alt = new JLabel();
        jLabel41 = new JLabel();
        Cbox_Unit = new JComboBox<>();
        CboxAltUnit = new JComboBox<>();
        jPanel7 = new JPanel();
        TF_hsn = new TF().TF2();
        jSeparator2 = new JSeparator();
        jLabel15 = new JLabel();
        jLabel26 = new JLabel();
        jPanel9 = new JPanel();
        Btn_Save = new JButton();
        L_Message = new JLabel();
        cbxStock = new JComboBox<>();

        // Only ancestorAdded is handled: when the frame is placed into a container, focus goes to
        // the code field.
        addAncestorListener(new AncestorListener() {
            public void ancestorMoved(AncestorEvent evt) {
            }
            public void ancestorAdded(AncestorEvent evt) {
                formAncestorAdded(evt);
            }
            public void ancestorRemoved(AncestorEvent evt) {
            }
        });
        getContentPane().setLayout(new GridBagLayout());

        jPanel2.setBackground(new Color(0, 102, 102));
        jPanel2.setMinimumSize(new Dimension(840, 420));
        jPanel2.setPreferredSize(new Dimension(840, 420));
        jPanel2.setLayout(new GridBagLayout());

        jPanel3.setLayout(new GridBagLayout());

        jLabel1.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        // This label acts as the close control; a click calls doDefaultCloseAction.
        jLabel1.setText("[x]");
        jLabel1.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jLabel1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jLabel1MouseClicked(evt);
            }
        });
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel3.add(jLabel1, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // GridBagLayout places components by gridy, not by the order they are added, so the
        // separator sits below the headline (row 1) even though it is added first.
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        jPanel3.add(jSeparator1, gridBagConstraints);

        L_Headline.setFont(new Font("Tahoma", 0, 24)); // NOI18N
        L_Headline.setForeground(new Color(0, 102, 102));
        L_Headline.setText("INVENTORY MASTER | ADD ITEM");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 5, 10);
        jPanel3.add(L_Headline, gridBagConstraints);

        jPanel1.setBorder(BorderFactory.createEtchedBorder());
        jPanel1.setLayout(new GridBagLayout());

        jPanel10.setLayout(new GridBagLayout());

        jLabel13.setBackground(new Color(204, 204, 204));
        jLabel13.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel13.setText(" Item Code");
        jLabel13.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(10, 10, 1, 1);
        jPanel10.add(jLabel13, gridBagConstraints);

        jLabel14.setBackground(new Color(204, 204, 204));
        jLabel14.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel14.setText(" Item Name");
        jLabel14.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel10.add(jLabel14, gridBagConstraints);

        TF_Code.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 1, 1, 1);
        jPanel10.add(TF_Code, gridBagConstraints);

        TF_ItemName.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel10.add(TF_ItemName, gridBagConstraints);

        L_Packing.setBackground(new Color(204, 204, 204));
        L_Packing.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        L_Packing.setText(" Packing/Size");
        L_Packing.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel10.add(L_Packing, gridBagConstraints);

        TF_Packing.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        TF_Packing.setMinimumSize(new Dimension(120, 26));
        TF_Packing.setPreferredSize(new Dimension(120, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel10.add(TF_Packing, gridBagConstraints);

        Cbox_ItemType.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(10, 1, 1, 10);
        jPanel10.add(Cbox_ItemType, gridBagConstraints);

        l_ItemType.setBackground(new Color(204, 204, 204));
        l_ItemType.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        l_ItemType.setText(" Item Type");
        l_ItemType.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(10, 1, 1, 1);
        jPanel10.add(l_ItemType, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        jPanel1.add(jPanel10, gridBagConstraints);

        jPanel4.setLayout(new GridBagLayout());

        jPanel5.setBorder(BorderFactory.createEtchedBorder());
        jPanel5.setLayout(new GridBagLayout());

        box_categories.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel5.add(box_categories, gridBagConstraints);

        jLabel16.setBackground(new Color(204, 204, 204));
        jLabel16.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel16.setText(" Category");
        jLabel16.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel5.add(jLabel16, gridBagConstraints);

        jLabel17.setBackground(new Color(204, 204, 204));
        jLabel17.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel17.setText(" Group");
        jLabel17.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel5.add(jLabel17, gridBagConstraints);

        box_groups.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel5.add(box_groups, gridBagConstraints);

        jLabel40.setBackground(new Color(204, 204, 204));
        jLabel40.setFont(new Font("Tahoma", 1, 16)); // NOI18N
        jLabel40.setForeground(new Color(0, 102, 102));
        jLabel40.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel40.setText("Group & Category");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 10, 1, 10);
        jPanel5.add(jLabel40, gridBagConstraints);

        btnCategoryAdd.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        btnCategoryAdd.setIcon(new ImageIcon(getClass().getResource("/com/garririo/imgs/add.png"))); // NOI18N
        btnCategoryAdd.setText("Add");
        btnCategoryAdd.setBorder(BorderFactory.createLineBorder(new Color(153, 153, 153)));
        btnCategoryAdd.setContentAreaFilled(false);
        btnCategoryAdd.setMargin(new Insets(2, 8, 2, 8));
        // Both Add buttons go through openAndReload, so a newly created category or group appears
        // in the combos once its form closes.
        btnCategoryAdd.addActionListener(e -> openAndReload(new Inventory_Category_Add()));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 8;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel5.add(btnCategoryAdd, gridBagConstraints);

        btnGroupAdd.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        btnGroupAdd.setIcon(new ImageIcon(getClass().getResource("/com/garririo/imgs/add.png"))); // NOI18N
        btnGroupAdd.setText("Add");
        btnGroupAdd.setBorder(BorderFactory.createLineBorder(new Color(153, 153, 153)));
        btnGroupAdd.setContentAreaFilled(false);
        btnGroupAdd.setMargin(new Insets(2, 8, 2, 8));
        btnGroupAdd.addActionListener(e -> openAndReload(new Inventory_Group_Add()));
       
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 8;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel5.add(btnGroupAdd, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(10, 3, 5, 10);
        jPanel4.add(jPanel5, gridBagConstraints);

        jPanel6.setBorder(BorderFactory.createEtchedBorder());
        jPanel6.setLayout(new GridBagLayout());

        jLabel18.setBackground(new Color(204, 204, 204));
        jLabel18.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel18.setText(" Unit");
        jLabel18.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel6.add(jLabel18, gridBagConstraints);

        jLabel19.setBackground(new Color(204, 204, 204));
        jLabel19.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel19.setText(" Alt Unit");
        jLabel19.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel6.add(jLabel19, gridBagConstraints);

        L_MOU_Unit.setBackground(new Color(204, 204, 204));
        L_MOU_Unit.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        L_MOU_Unit.setText(" 1 Unit Contains");
        L_MOU_Unit.setMaximumSize(new Dimension(120, 20));
        L_MOU_Unit.setMinimumSize(new Dimension(120, 20));
        L_MOU_Unit.setOpaque(true);
        L_MOU_Unit.setPreferredSize(new Dimension(120, 20));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel6.add(L_MOU_Unit, gridBagConstraints);

        TF_UnitValue.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        TF_UnitValue.setText("1");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel6.add(TF_UnitValue, gridBagConstraints);

        L_MOU_Alt.setBackground(new Color(204, 204, 204));
        L_MOU_Alt.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        L_MOU_Alt.setText(" Alt Unit");
        L_MOU_Alt.setMaximumSize(new Dimension(80, 20));
        L_MOU_Alt.setMinimumSize(new Dimension(80, 20));
        L_MOU_Alt.setOpaque(true);
        L_MOU_Alt.setPreferredSize(new Dimension(80, 20));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel6.add(L_MOU_Alt, gridBagConstraints);

        jLabel41.setBackground(new Color(204, 204, 204));
        jLabel41.setFont(new Font("Tahoma", 1, 16)); // NOI18N
        jLabel41.setForeground(new Color(0, 102, 102));
        jLabel41.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel41.setText("Unit of Measure");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 10, 1, 10);
        jPanel6.add(jLabel41, gridBagConstraints);

        Cbox_Unit.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel6.add(Cbox_Unit, gridBagConstraints);

        CboxAltUnit.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel6.add(CboxAltUnit, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 5, 3);
        jPanel4.add(jPanel6, gridBagConstraints);

        jPanel7.setLayout(new GridBagLayout());

        TF_hsn.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        TF_hsn.setMinimumSize(new Dimension(120, 26));
        TF_hsn.setPreferredSize(new Dimension(120, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 1, 5, 1);
        jPanel7.add(TF_hsn, gridBagConstraints);

        jSeparator2.setOrientation(SwingConstants.VERTICAL);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.fill = GridBagConstraints.VERTICAL;
        gridBagConstraints.insets = new Insets(5, 10, 5, 10);
        jPanel7.add(jSeparator2, gridBagConstraints);

        jLabel15.setBackground(new Color(204, 204, 204));
        jLabel15.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel15.setText(" HSN/SAC");
        jLabel15.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(10, 10, 5, 1);
        jPanel7.add(jLabel15, gridBagConstraints);

        jLabel26.setBackground(new Color(204, 204, 204));
        jLabel26.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel26.setText(" Maintain Stock ?");
        jLabel26.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(10, 1, 5, 1);
        jPanel7.add(jLabel26, gridBagConstraints);

        jPanel9.setBorder(BorderFactory.createEtchedBorder());
        jPanel9.setLayout(new GridBagLayout());

        Btn_Save.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        Btn_Save.setText("Save");
        Btn_Save.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
        Btn_Save.setContentAreaFilled(false);
        Btn_Save.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                Btn_SaveActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 40;
        gridBagConstraints.ipady = 12;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel9.add(Btn_Save, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        jPanel7.add(jPanel9, gridBagConstraints);

        L_Message.setBackground(new Color(204, 204, 204));
        L_Message.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        L_Message.setForeground(new Color(255, 51, 0));
        // "::" is the idle text, which resetMessage also restores.
        L_Message.setText("::");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.anchor = GridBagConstraints.SOUTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 10, 10, 10);
        jPanel7.add(L_Message, gridBagConstraints);

        cbxStock.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        // Only these two strings are offered, and the edit constructor selects among them by the
        // stored flag.
        cbxStock.setModel(new DefaultComboBoxModel<>(new String[]{"YES", "NO"}));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 1, 5, 10);
        jPanel7.add(cbxStock, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 10, 10);
        jPanel4.add(jPanel7, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel1.add(jPanel4, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel3.add(jPanel1, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(15, 15, 15, 15);
        jPanel2.add(jPanel3, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        getContentPane().add(jPanel2, gridBagConstraints);

        pack();
    }

    /**
     * Shares the close path used after a successful update.
     */
    private void jLabel1MouseClicked(MouseEvent evt) {
        doDefaultCloseAction();
    }

    private void formAncestorAdded(AncestorEvent evt) {
        // Puts the cursor in the code field whenever the frame is shown, which starts the Enter
        // chain from the top.
        TF_Code.grabFocus();
    }

    private void Btn_SaveActionPerformed(ActionEvent evt) {
        Save();
    }

    /**
     * Assigned in loadDef and shared by every later combo load, reload and group lookup.
     */
    Utils__Inv_Master utils;
    /**
     * An empty string means create mode. It must stay non-null, because Save calls isEmpty on it.
     */
    String editId = "";
    /**
     * Stays null in create mode; getInvMaster builds a new InvMaster in that case.
     */
    InvMaster edit;
}
