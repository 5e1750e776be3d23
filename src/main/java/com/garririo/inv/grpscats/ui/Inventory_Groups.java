/*
 * Shows item groups and provides list, a layout helper shared with the categories screen in this
 * package. Loading, searching and the edit shortcut belong to ListUtils_Group, which is wired to
 * the search field, count label and table. Each activation of the frame pulls categories again and
 * repeats the search, so a group edited elsewhere shows up when the list regains focus.
 */
package com.garririo.inv.grpscats.ui;

import com.bfill.db.pull.PullInvCategory;
import com.garririo.inv.grpscats.utils.ListUtils_Group;
import com.garririo.ui.Forms;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

import uiAction.tfield.TFieldKeys;

import uistyle.tf.TextField;

// Item groups: list, search as you type, Ctrl+Enter edits the selected group.
public class Inventory_Groups extends JInternalFrame {

    public Inventory_Groups() {
        // The layout comes first so the components exist before they are handed to utils. The
        // table is 860 wide, against 760 for categories.
        list(this, "ITEM GROUPS", "Ctrl+F Search | Ctrl+T Table | Ctrl+Enter Edit          Groups :", TF_Search, table, L_TotalItems, 860);
        utils = new ListUtils_Group(this);
        utils.setupUI(TF_Search);
        utils.setupUI(L_TotalItems);
        utils.setupUI(table);
        utils.loadGroups();
        utils.setupShorcuts();
        new TFieldKeys(TF_Search).onKeyRelease(() -> utils.searchGroup());
        // back from editing a group (the list has no reload key): show the store's groups again
        addInternalFrameListener(new InternalFrameAdapter() {
            public void internalFrameActivated(InternalFrameEvent e) {
                // The pull runs before the search, so the search works on the data just pulled.
                // This also happens on the frame's first activation, after the initial loadGroups.
                PullInvCategory.pull();
                utils.searchGroup();
            }
        });
    }

    // the lists of this package: the search row, the table and the keys line ending in the count
    static void list(JInternalFrame frame, String headline, String keys, JTextField search, JTable table, JLabel total, int width) {
        // Builds a three-column grid. Row 3 holds the grey Search caption and the field spanning
        // columns 1-2. Row 4 holds the table across all three columns at the given width and 380
        // high. Row 5 holds the right-aligned keys text in columns 0-1 and the count in column 2,
        // so the count reads as the end of the keys line. The frame is packed here, so callers add
        // nothing afterwards.
        JPanel body = Forms.body(frame, headline, 3);
        JLabel label = Forms.label(" Search", 16);
        label.setBackground(new Color(204, 204, 204));
        label.setOpaque(true);
        label.setPreferredSize(new Dimension(90, 30));
        Forms.put(body, label, 0, 3, 1, 0, 0, GridBagConstraints.BOTH);
        Forms.put(body, search, 1, 3, 2, 1, 0, GridBagConstraints.BOTH);
        Forms.put(body, Forms.scroll(table, width, 380), 0, 4, 3, 1, 1, GridBagConstraints.BOTH);
        JLabel keysLabel = Forms.label(keys, 14);
        keysLabel.setHorizontalAlignment(JLabel.RIGHT);
        Forms.put(body, keysLabel, 0, 5, 2, 1, 0, GridBagConstraints.HORIZONTAL);
        total.setForeground(Forms.TEAL);
        Forms.put(body, total, 2, 5, 1, 0, 0, GridBagConstraints.NONE);
        frame.pack();
    }

    ListUtils_Group utils;
    private JTextField TF_Search = new TextField().text();
    private JLabel L_TotalItems = Forms.label("0", 16);
    private JTable table = Forms.table("ID", "Sl No", "Group Name", "Under", "Maintain Stock", "Supply Type");
}
