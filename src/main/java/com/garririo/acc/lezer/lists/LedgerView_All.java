/*
 * Lists all ledgers with their debit, credit and balance, and shows count, debit, credit and cash
 * totals under the table. Loading, searching, printing and shortcuts are delegated to
 * Utils__LedgerView_All. The group combo starts with ALL, followed by the groups in the order
 * LedgerLoader returns them. Picking an entry reloads either all ledgers or one group. Each time
 * the frame is activated, the current group is reloaded and the search is applied again.
 */
package com.garririo.acc.lezer.lists;

import com.bfill.db.acc.lezer.LedgerLoader;
import com.bfill.db.models.acc.LedgerGroup;
import com.garririo.ui.Forms;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

import uistyle.tf.TextField;

public class LedgerView_All extends JInternalFrame {

    public LedgerView_All() {
        initComponents();
        // ALL takes index 0, so group entries are shifted by one: combo index i names groups.get(i
        // - 1).
        boxGroup.addItem("ALL");
        for (LedgerGroup g : groups) {
            boxGroup.addItem(g.getGroupName());
        }
        pack();
        // utils is created only after the components exist, because setupUI receives them. PRINT's
        // lambda reads utils at click time, so it is already set by then.
        utils = new Utils__LedgerView_All(this);
        utils.setupUI(table, TF_Search);
        utils.setupUI(L_Count, L_Debit, L_Credit, L_Cash);
        utils.loadAll();
        utils.shortcuts();
        // The listener is added after the combo is filled and the first load done. Otherwise each
        // addItem would fire loadByGroup, while utils is still null.
        boxGroup.addActionListener(e -> loadByGroup());
        // back from the ledger form (after its pull): show the change
        addInternalFrameListener(new InternalFrameAdapter() {
            @Override
            public void internalFrameActivated(InternalFrameEvent e) {
                // The group reload runs first and the search second, so the search text is applied
                // again to the freshly loaded rows.
                loadByGroup();
                utils.loadSearch();
            }
        });
    }

    /**
     * i <= 0 covers both ALL and no selection (-1). For example, index 2 loads the ledgers of
     * groups.get(1). The group id must parse as a long, or Long.parseLong throws
     * NumberFormatException.
     */
    private void loadByGroup() {
        int i = boxGroup.getSelectedIndex();
        if (i <= 0) {
            utils.loadAll();
        } else {
            utils.LoadByGroup(Long.parseLong(groups.get(i - 1).getId()));
        }
    }

    private void initComponents() {
        JPanel main = Forms.body(this, "LEDGERS", 1);
        JPanel top = new JPanel(new GridBagLayout());
        Forms.put(top, Forms.label("Search", 14), 0, 0, 1, 0, 0, GridBagConstraints.NONE);
        TF_Search.setPreferredSize(new Dimension(240, 30));
        Forms.put(top, TF_Search, 1, 0, 1, 0, 0, GridBagConstraints.BOTH);
        Forms.put(top, Forms.label("Group", 14), 2, 0, 1, 0, 0, GridBagConstraints.NONE);
        boxGroup.setFont(new Font("Tahoma", 0, 14));
        Forms.put(top, boxGroup, 3, 0, 1, 0, 0, GridBagConstraints.BOTH);
        Forms.put(top, Forms.label("Ctrl+Enter on a row: edit the ledger", 14), 4, 0, 1, 1, 0, GridBagConstraints.BOTH);
        Forms.put(top, Forms.button("PRINT", () -> utils.print()), 5, 0, 1, 0, 0, GridBagConstraints.BOTH);
        Forms.put(main, top, 0, 3, 1, 1, 0, GridBagConstraints.HORIZONTAL);

        Forms.put(main, Forms.scroll(table, 950, 400), 0, 4, 1, 1, 1, GridBagConstraints.BOTH);

        // The caption and label arrays pair by position: Ledgers with L_Count, Debit Total with
        // L_Debit, and so on.
        JPanel totals = Forms.totals(new String[]{"Ledgers", "Debit Total", "Credit Total", "Cash in Hand"},
                new JLabel[]{L_Count, L_Debit, L_Credit, L_Cash});
        Forms.put(main, totals, 0, 5, 1, 1, 0, GridBagConstraints.HORIZONTAL);
    }

    final JTable table = Forms.table("ID", "LEDGER NAME", "GROUP", "DEBIT", "CREDIT", "CR/DR", "BALANCE");
    final JTextField TF_Search = new TextField().text();
    final JComboBox<String> boxGroup = new JComboBox<>();
    final JLabel L_Count = new JLabel("0");
    final JLabel L_Debit = new JLabel("0.00");
    final JLabel L_Credit = new JLabel("0.00");
    final JLabel L_Cash = new JLabel("0.00");
    private final ArrayList<LedgerGroup> groups = new LedgerLoader().getGroups();
    Utils__LedgerView_All utils;
}
