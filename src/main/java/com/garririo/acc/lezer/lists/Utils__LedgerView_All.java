/*
 * Drives a ledger listing screen. It loads ledgers from LedgerList into a shared list, fills a
 * seven-column Swing table from that list, writes the count and total labels, reruns the search on
 * each keystroke, opens a ledger on Ctrl+Enter, and prints the table. Callers must pass the table
 * and search field through the first setupUI, and the labels through the second, before calling
 * loadAll, shortcuts or print, because those methods read the fields without checks. Each load
 * replaces the list and rebuilds every row, but only loadAll also recomputes the totals.
 */
package com.garririo.acc.lezer.lists;

import com.bfill.db.acc.lezer.LedgerList;
import com.bfill.db.models.acc.Ledgers;
import com.garririo.acc.lezer.entr.LedgerMaster;
import com.peasx.desktop.company.db.CompanyData;
import com.peasx.desktop.print.preview.ui.Print_JTable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import uiAction.table.TableKeysAction;
import uiAction.tfield.TFieldKeys;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Utils__LedgerView_All {

    JInternalFrame frame;
    JTable table;
    DefaultTableModel model;
    JTextField tf_search;
    JLabel l_ledgerCount, l_debtor, l_creditor, l_cash;

    public Utils__LedgerView_All(JInternalFrame frame) {
        this.frame = frame;
    }

    /**
     * Caches the model and styles the header, right-aligning the amount columns and centring the
     * column at index 5. This must run before any load, because populateTable uses ts and model.
     */
    public void setupUI(JTable table, JTextField tf_search) {
        this.table = table;
        this.model = (DefaultTableModel) this.table.getModel();
        this.tf_search = tf_search;
        ts = new TableStyle(this.table);
        ts.changeHeader();
        ts.cellAlign(_debit, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(_credit, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(_balance, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(_crdr, TableStyle.CELL_ALIGN_CENTER);
        ts.autoResize();
    }

    public void setupUI(JLabel l_ledgerCount, JLabel l_debtor, JLabel l_creditor, JLabel l_cash) {
        this.l_ledgerCount = l_ledgerCount;
        this.l_debtor = l_debtor;
        this.l_creditor = l_creditor;
        this.l_cash = l_cash;
    }

    public void loadAll() {
        list = new LedgerList().all().get();
        populateTable();
        loadTotal();
    }

    /**
     * An empty box falls back to the full list, which also refreshes the totals. Any other text is
     * upper-cased before the query, and only the rows change, so the labels keep what loadAll
     * wrote last.
     */
    public void loadSearch() {
        if (tf_search.getText().isEmpty()) {
            loadAll();
            return;
        }
        list = new LedgerList().getSearch(tf_search.getText().toUpperCase()).get();
        populateTable();
    }

    public void LoadByGroup(long LedgerGroup) {
        list = new LedgerList().getByGroup(LedgerGroup).get();
        populateTable();
    }

    /**
     * Sums debit and credit over every loaded ledger, but adds a balance only for ledgers whose
     * group name is exactly CASH-IN-HAND. For example, cash ledgers with balances 100 and 50.5
     * make the cash label read 150.50.
     */
    private void loadTotal() {
        double debit = 0, credit = 0, cash = 0;
        for (Ledgers ledger : list) {
            debit += ledger.getDebit();
            credit += ledger.getCredit();
            cash += ledger.getGroupName().equals("CASH-IN-HAND") ? ledger.getBalance() : 0;
        }
        l_ledgerCount.setText("" + list.size());
        l_debtor.setText(df.format(debit));
        l_creditor.setText(df.format(credit));
        l_cash.setText(df.format(cash));
    }

    /**
     * Clears the old rows first so that repeated loads do not stack. Amounts of zero or less show
     * as empty cells, and the column at index 5 is always left blank.
     */
    private void populateTable() {
        ts.clearRows();
        for (Ledgers ledger : list) {
            model.addRow(new Object[]{
                String.valueOf(ledger.getId()),
                ledger.getLedgerName(),
                ledger.getGroupName(),
                ledger.getDebit() > 0 ? df.format(ledger.getDebit()) : "",
                ledger.getCredit() > 0 ? df.format(ledger.getCredit()) : "",
                "",
                ledger.getBalance() > 0 ? df.format(ledger.getBalance()) : ""
            });
        }
    }

    public void shortcuts() {
        WinKeysAction wKey = new WinKeysAction(frame);
        wKey.setFocusOnTable(table);
        wKey.setFocusOnSearch(tf_search);
        // Every key release reruns the search, so the table follows the box as the user types.
        new TFieldKeys(tf_search).onKeyRelease(() -> {
            loadSearch();
        });

        TableKeysAction tKey = new TableKeysAction(table);
        tKey.onCtrlEnter(() -> {
            // The value read from the id column through TableStyle is passed as a string to
            // LedgerMaster, which opens below this frame.
            String ledgerId = ts.getString(_id);
            new WindowOpener(frame).OpenDown(new LedgerMaster(ledgerId));
        });

    }

    /**
     * The total values come from the labels' current text, so the printed totals are those of the
     * last loadAll. Each of the seven column headers is mapped to COLUMN_0 through COLUMN_6 for
     * the report file.
     */
    public void print() {
        Map<String, String> hm = new HashMap<>();
        hm.put("COMPANY_NAME", CompanyData.getCompany().getCompanyName());
        hm.put("COMPANY_ADDRESS", CompanyData.getCompany().getAddress());
        hm.put("DEBIT_TOTAL", "" + l_debtor.getText());
        hm.put("CREDIT_TOTAL", "" + l_creditor.getText());
        hm.put("CASH_IN_HAND", "" + l_cash.getText());

        for (int col = 0; col < 7; col++) {
            hm.put(table.getColumnName(col), "COLUMN_" + col);
        }

        String FileName = "info/print/001_ledgerlist__all.jasper";
        Print_JTable PT = new Print_JTable("LEDGERS :: DEBTOR & CREDITOR", FileName, hm, table);

        new WindowOpener(frame).OpenDown(PT);
    }

    /**
     * Formats with two fixed decimals and no grouping, so 1234.5 becomes 1234.50.
     */
    DecimalFormat df = new DecimalFormat("0.00");
    TableStyle ts;
    ArrayList<Ledgers> list = new ArrayList<>();

    /**
     * Column indices into the table model; addRow in populateTable fills the columns in this
     * order.
     */
    int _id = 0;
    int _ledger_name = 1;
    int _group_name = 2;
    int _debit = 3;
    int _credit = 4;
    int _crdr = 5;
    int _balance = 6;
}
