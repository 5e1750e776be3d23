/*
 * Builds a date-wise sales screen in an internal frame: a From/To row with a SHOW button and a
 * search field, a read-only eight-column table, and an invoice count and grand total beneath it.
 * The constructor lays the widgets out first. It then hands the pickers, table, labels and search
 * field to a Utils_Sale_Datewise helper and has it load data. SHOW calls the same loadData again.
 * Key presses in the search field filter the table's rows through TableRowFilter.
 */
package com.garririo.sale.ui;

import com.garririo.sale.utils.Utils_Sale_Datewise;
import com.garririo.ui.Forms;
import com.peasx.desktop.conf.Application;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.jdesktop.swingx.JXDatePicker;

import uiAction.table.TableRowFilter;

import uistyle.tf.TextField;

public class Sale_Datewise extends JInternalFrame {

    public Sale_Datewise() {
        initComponents();
        // The SHOW button's lambda reads this field only when clicked, so it can be assigned after
        // initComponents has built the button.
        utils = new Utils_Sale_Datewise(this);
        utils.setupUI(pkrFrom, pkrTo);
        utils.setupUI(table);
        utils.setupUI(L_GrandTotal, L_Invoice, TF_Search);
        utils.setWinActions();
        utils.loadData();
        new TableRowFilter(table).filterOnKeyPress(TF_Search);
    }

    private void initComponents() {
        // Width 1 makes the header rows span the single column that the top row, table and bottom
        // row use. Forms.body fills rows 0-2, so this screen's own rows start at 3.
        JPanel main = Forms.body(this, "SALES DATE-WISE", 1);
        JPanel top = new JPanel(new GridBagLayout());
        Forms.put(top, Forms.label("From", 14), 0, 0, 1, 0, 0, GridBagConstraints.NONE);
        Forms.put(top, pkrFrom, 1, 0, 1, 0, 0, GridBagConstraints.BOTH);
        Forms.put(top, Forms.label("To", 14), 2, 0, 1, 0, 0, GridBagConstraints.NONE);
        Forms.put(top, pkrTo, 3, 0, 1, 0, 0, GridBagConstraints.BOTH);
        Forms.put(top, Forms.button("SHOW", () -> utils.loadData()), 4, 0, 1, 0, 0, GridBagConstraints.BOTH);
        // An empty label with weightx 1 takes the spare width, which pushes Search and its field
        // to the right edge.
        Forms.put(top, new JLabel(), 5, 0, 1, 1, 0, GridBagConstraints.BOTH);
        Forms.put(top, Forms.label("Search", 14), 6, 0, 1, 0, 0, GridBagConstraints.NONE);
        TF_Search.setPreferredSize(new Dimension(220, 30));
        Forms.put(top, TF_Search, 7, 0, 1, 0, 0, GridBagConstraints.BOTH);
        Forms.put(main, top, 0, 3, 1, 1, 0, GridBagConstraints.HORIZONTAL);
        // Both pickers show and parse dates in the application's date format.
        for (JXDatePicker p : new JXDatePicker[]{pkrFrom, pkrTo}) {
            p.setFormats(Application.DATE_FORMAT);
            p.setFont(new Font("Tahoma", 0, 14));
        }

        // Only this row has weighty 1, so only the table grows when the frame gets taller.
        Forms.put(main, Forms.scroll(table, 1000, 420), 0, 4, 1, 1, 1, GridBagConstraints.BOTH);

        JPanel bottom = new JPanel(new GridBagLayout());
        JLabel invoices = Forms.label("Invoices", 16), total = Forms.label("Grand Total", 16);
        invoices.setHorizontalAlignment(SwingConstants.RIGHT);
        total.setHorizontalAlignment(SwingConstants.RIGHT);
        L_Invoice.setFont(new Font("Tahoma", 0, 18));
        L_GrandTotal.setFont(new Font("Tahoma", 0, 18));
        // The name labels take weightx 1 and right alignment, so each figure sits just right of
        // its name while the figures keep their preferred size.
        Forms.put(bottom, invoices, 0, 0, 1, 1, 0, GridBagConstraints.HORIZONTAL);
        Forms.put(bottom, L_Invoice, 1, 0, 1, 0, 0, GridBagConstraints.NONE);
        Forms.put(bottom, total, 2, 0, 1, 1, 0, GridBagConstraints.HORIZONTAL);
        Forms.put(bottom, L_GrandTotal, 3, 0, 1, 0, 0, GridBagConstraints.NONE);
        Forms.put(main, bottom, 0, 5, 1, 1, 0, GridBagConstraints.HORIZONTAL);
        pack();
    }

    private final JXDatePicker pkrFrom = new JXDatePicker();
    private final JXDatePicker pkrTo = new JXDatePicker();
    final JTable table = Forms.table("ID", "CUST ID", "DATE", "TYPE", "INVOICE NO", "PARTY", "ITEMS", "GRAND TOTAL");
    final JTextField TF_Search = new TextField().text();
    final JLabel L_Invoice = new JLabel("0");
    final JLabel L_GrandTotal = new JLabel("0.00");
    /**
     * Package-private, like the table, search field and labels above.
     */
    Utils_Sale_Datewise utils;
}
