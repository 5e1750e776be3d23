/*
 * An abstract internal frame for reports of sales with their receipts. It lays out a period row
 * with SHOW and PRINT, a nine-column table and a row of four totals, and leaves loading,
 * searching, summaries, table actions and printing to a subclass. The constructor sets the pickers
 * to the application's period, styles the table, calls setHeadLine and setTableActions, and queues
 * loadData on the Swing thread. setTableItems turns the list given to setItems into rows, and
 * setTotal sums that same list. print hands the table to a print preview window.
 */
package com.garririo.xrpts.pos.cmn;

import com.bfill.db.models.vch.VchMaster;
import com.garririo.ui.Forms;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.print.preview.ui.Print_JTable;
import com.peasx.desktop.utils.xtra.DateTimes;
import com.peasx.desktop.utils.xtra.Decimals;
import com.peasx.desktop.utils.xtra.Duration;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import uiAction.win.WindowOpener;

import uistyle.dtPiker.DatePkrs;
import uistyle.table.style.TableStyle;

// Report frame of the sales with their receipts; the subclass names the headline, loads the data and prints.
public abstract class Rcpt_FromSale extends JInternalFrame {

    public Rcpt_FromSale() {
        initComponents();
        // Index 0 of the returned pair goes to From and index 1 to To, both in milliseconds.
        long[] period = Duration.getAppDuration();
        pkrFrom.setDateInMillis(period[0]);
        pkrTo.setDateInMillis(period[1]);
        tStyle = new TableStyle(table);
        tStyle.changeHeader();
        // Column 0 holds the voucher id. It is hidden from view but stays in the model for getId.
        tStyle.HideColumn(0);
        // Columns 4 to 8 are the five money columns, GRAND TOTAL through RECEIVABLE, and are
        // right-aligned.
        for (int col = 4; col < 9; col++) {
            tStyle.cellAlign(col, TableStyle.CELL_ALIGN_RIGHT);
        }
        tStyle.autoResize();
        // These abstract calls run during this constructor, before a subclass's own field
        // initialisers have run, so subclass versions must not rely on those fields.
        setHeadLine();
        setTableActions();
        pack();
        // after the subclass has set its own fields
        SwingUtilities.invokeLater(() -> loadData());
    }

    public abstract void setHeadLine();

    public abstract void loadData();

    public abstract void search();

    public abstract void viewSummary();

    public abstract void setTableActions();

    public abstract void printReport();

    /**
     * Sets the headline label that Forms.body made, since the frame is built with an empty
     * headline.
     */
    public void setTitlE(String title) {
        L_Title.setText(title);
    }

    public long[] getPeriod() {
        return DatePkrs.getPeriod(pkrFrom, pkrTo);
    }

    /**
     * Keeps the list passed in, not a copy, so later changes to it show up on the next
     * setTableItems or setTotal.
     */
    public void setItems(ArrayList<VchMaster> items) {
        this.items = items;
    }

    /**
     * Clears the rows through TableStyle, then adds one row per voucher in list order. Each row's
     * nine values line up with the columns: id first, then date and invoice number, party, and the
     * money fields as two-decimal strings.
     */
    public void setTableItems() {
        tStyle.clearRows();
        for (VchMaster m : items) {
            model.addRow(new Object[]{m.getId(), dTimes.getStrDate(m.getLongDate()), String.valueOf(m.getSlNo()),
                m.getLedgerName(), Decimals.get2(m.getGrandTotal()), Decimals.get2(m.getRcptCash()),
                Decimals.get2(m.getRcptBank()), Decimals.get2(m.getRcptTotal()), Decimals.get2(m.getReceivable())});
        }
    }

    public void setTotal() {
        // The sums are built in BigDecimal from each voucher's double values, so 0.1 plus 0.2
        // gives exactly 0.3 before formatting. An empty list gives a count of 0 and zero sums.
        BigDecimal grand = BigDecimal.ZERO, received = BigDecimal.ZERO, receivable = BigDecimal.ZERO;
        for (VchMaster m : items) {
            grand = grand.add(BigDecimal.valueOf(m.getGrandTotal()));
            received = received.add(BigDecimal.valueOf(m.getRcptTotal()));
            receivable = receivable.add(BigDecimal.valueOf(m.getReceivable()));
        }
        L_Invoices.setText("" + items.size());
        L_GrandTotal.setText(Decimals.get2(grand));
        L_Received.setText(Decimals.get2(received));
        L_Receivable.setText(Decimals.get2(receivable));
    }

    public JTable getTable() {
        return table;
    }

    /**
     * Reads the id from column 0, which is hidden but still in the model.
     */
    public String getId() {
        return tStyle.getString(0);
    }

    public void print(String title, String name, String file) {
        // PAGE_TITLE carries the title, and each column name maps to a COLUMN_n key: PARTY maps to
        // COLUMN_3, for example.
        Map<String, String> params = new HashMap<>();
        params.put("PAGE_TITLE", title);
        for (int col = 0; col < table.getColumnCount(); col++) {
            params.put(table.getColumnName(col), "COLUMN_" + col);
        }
        new WindowOpener(this).OpenDown(new Print_JTable(title, file, params, table));
    }

    private void initComponents() {
        // The headline starts empty. Subclasses fill it through setTitlE.
        JPanel main = Forms.body(this, "", 1);
        L_Title = (JLabel) main.getComponent(1); // the headline row of Forms.body

        JPanel top = new JPanel(new GridBagLayout());
        Forms.put(top, Forms.label("From", 14), 0, 0, 1, 0, 0, GridBagConstraints.NONE);
        Forms.put(top, pkrFrom, 1, 0, 1, 0, 0, GridBagConstraints.BOTH);
        Forms.put(top, Forms.label("To", 14), 2, 0, 1, 0, 0, GridBagConstraints.NONE);
        Forms.put(top, pkrTo, 3, 0, 1, 0, 0, GridBagConstraints.BOTH);
        // Both buttons call the abstract methods only at click time, so they reach the subclass's
        // versions.
        Forms.put(top, Forms.button("SHOW", () -> loadData()), 4, 0, 1, 0, 0, GridBagConstraints.BOTH);
        Forms.put(top, new JLabel(), 5, 0, 1, 1, 0, GridBagConstraints.BOTH);
        Forms.put(top, Forms.button("PRINT", () -> printReport()), 6, 0, 1, 0, 0, GridBagConstraints.BOTH);
        Forms.put(main, top, 0, 3, 1, 1, 0, GridBagConstraints.HORIZONTAL);
        for (JXDatePicker p : new JXDatePicker[]{pkrFrom, pkrTo}) {
            p.setFormats(Application.DATE_FORMAT);
            p.setFont(new Font("Tahoma", 0, 14));
        }

        // Only the table row has weighty 1, so it alone takes extra height.
        Forms.put(main, Forms.scroll(table, 1050, 420), 0, 4, 1, 1, 1, GridBagConstraints.BOTH);

        // The names and labels pair up by position, so both arrays must keep the same order and
        // length.
        JPanel totals = Forms.totals(new String[]{"Invoices", "Grand Total", "Received", "Receivable"},
                new JLabel[]{L_Invoices, L_GrandTotal, L_Received, L_Receivable});
        Forms.put(main, totals, 0, 5, 1, 1, 0, GridBagConstraints.HORIZONTAL);
    }

    private JLabel L_Title;
    final JLabel L_Invoices = new JLabel("0");
    final JLabel L_GrandTotal = new JLabel("0.00");
    final JLabel L_Received = new JLabel("0.00");
    final JLabel L_Receivable = new JLabel("0.00");
    private final JXDatePicker pkrFrom = new JXDatePicker();
    private final JXDatePicker pkrTo = new JXDatePicker();
    private final JTable table = Forms.table("ID", "DATE", "INVOICE NO", "PARTY", "GRAND TOTAL", "RCPT CASH",
        "RCPT BANK", "RCPT TOTAL", "RECEIVABLE");
    /**
     * The table's own model, used to add rows directly.
     */
    private final DefaultTableModel model = (DefaultTableModel) table.getModel();
    private TableStyle tStyle;
    /**
     * Starts empty, so setTableItems and setTotal give an empty table and zero totals before any
     * load.
     */
    private ArrayList<VchMaster> items = new ArrayList<>();
    private final DateTimes dTimes = new DateTimes();
}
