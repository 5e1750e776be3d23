package com.garririo.xrpts.pos.cmn;

import com.bfill.db.models.vch.VchMaster;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.print.preview.ui.Print_JTable;
import com.peasx.desktop.utils.xtra.DateTimes;
import com.peasx.desktop.utils.xtra.Decimals;
import com.peasx.desktop.utils.xtra.Duration;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.SwingConstants;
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
        long[] period = Duration.getAppDuration();
        pkrFrom.setDateInMillis(period[0]);
        pkrTo.setDateInMillis(period[1]);
        tStyle = new TableStyle(table);
        tStyle.changeHeader();
        tStyle.HideColumn(0);
        for (int col = 4; col < 9; col++) {
            tStyle.cellAlign(col, TableStyle.CELL_ALIGN_RIGHT);
        }
        tStyle.autoResize();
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

    public void setTitlE(String title) {
        L_Title.setText(title);
    }

    public long[] getPeriod() {
        return DatePkrs.getPeriod(pkrFrom, pkrTo);
    }

    public void setItems(ArrayList<VchMaster> items) {
        this.items = items;
    }

    public void setTableItems() {
        tStyle.clearRows();
        for (VchMaster m : items) {
            model.addRow(new Object[]{m.getId(), dTimes.getStrDate(m.getLongDate()), String.valueOf(m.getSlNo()),
                m.getLedgerName(), Decimals.get2(m.getGrandTotal()), Decimals.get2(m.getRcptCash()),
                Decimals.get2(m.getRcptBank()), Decimals.get2(m.getRcptTotal()), Decimals.get2(m.getReceivable())});
        }
    }

    public void setTotal() {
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

    public String getId() {
        return tStyle.getString(0);
    }

    public void print(String title, String name, String file) {
        Map<String, String> params = new HashMap<>();
        params.put("PAGE_TITLE", title);
        for (int col = 0; col < table.getColumnCount(); col++) {
            params.put(table.getColumnName(col), "COLUMN_" + col);
        }
        new WindowOpener(this).OpenDown(new Print_JTable(title, file, params, table));
    }

    private void initComponents() {
        JPanel main = new JPanel(new GridBagLayout());
        JLabel close = label("[x]", 14);
        close.setCursor(new Cursor(Cursor.HAND_CURSOR));
        close.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                doDefaultCloseAction();
            }
        });
        put(main, close, 0, 0, 1, 0, GridBagConstraints.EAST);
        L_Title.setFont(new Font("Tahoma", 0, 24));
        L_Title.setForeground(new Color(0, 102, 102));
        put(main, L_Title, 0, 1, 1, 0, GridBagConstraints.HORIZONTAL);
        put(main, new JSeparator(), 0, 2, 1, 0, GridBagConstraints.HORIZONTAL);

        JPanel top = new JPanel(new GridBagLayout());
        put(top, label("From", 14), 0, 0, 0, 0, GridBagConstraints.NONE);
        put(top, pkrFrom, 1, 0, 0, 0, GridBagConstraints.BOTH);
        put(top, label("To", 14), 2, 0, 0, 0, GridBagConstraints.NONE);
        put(top, pkrTo, 3, 0, 0, 0, GridBagConstraints.BOTH);
        put(top, button("SHOW", () -> loadData()), 4, 0, 0, 0, GridBagConstraints.BOTH);
        put(top, new JLabel(), 5, 0, 1, 0, GridBagConstraints.BOTH);
        put(top, button("PRINT", () -> printReport()), 6, 0, 0, 0, GridBagConstraints.BOTH);
        put(main, top, 0, 3, 1, 0, GridBagConstraints.HORIZONTAL);
        for (JXDatePicker p : new JXDatePicker[]{pkrFrom, pkrTo}) {
            p.setFormats(Application.DATE_FORMAT);
            p.setFont(new Font("Tahoma", 0, 14));
        }

        table.setModel(model);
        JScrollPane scroll = new JScrollPane(table);
        scroll.setPreferredSize(new Dimension(1050, 420));
        put(main, scroll, 0, 4, 1, 1, GridBagConstraints.BOTH);

        JPanel bottom = new JPanel(new GridBagLayout());
        String[] names = {"Invoices", "Grand Total", "Received", "Receivable"};
        JLabel[] totals = {L_Invoices, L_GrandTotal, L_Received, L_Receivable};
        for (int i = 0; i < 4; i++) {
            JLabel name = label(names[i], 16);
            name.setHorizontalAlignment(SwingConstants.RIGHT);
            put(bottom, name, i * 2, 0, 1, 0, GridBagConstraints.HORIZONTAL);
            totals[i].setFont(new Font("Tahoma", 0, 18));
            put(bottom, totals[i], i * 2 + 1, 0, 0, 0, GridBagConstraints.NONE);
        }
        put(main, bottom, 0, 5, 1, 0, GridBagConstraints.HORIZONTAL);

        getContentPane().setLayout(new GridBagLayout());
        put((JPanel) getContentPane(), main, 0, 0, 1, 1, GridBagConstraints.BOTH);
    }

    private static JLabel label(String text, int size) {
        JLabel l = new JLabel(text);
        l.setFont(new Font("Tahoma", 0, size));
        return l;
    }

    private static JButton button(String text, Runnable action) {
        JButton b = new JButton(text);
        b.setFont(new Font("Tahoma", 0, 14));
        b.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
        b.setContentAreaFilled(false);
        b.setPreferredSize(new Dimension(110, 32));
        b.addActionListener(e -> action.run());
        return b;
    }

    // EAST is an anchor (keeps the [x] at the right), the rest fills
    private static void put(JPanel panel, Component c, int x, int y, double wx, double wy, int fillOrAnchor) {
        GridBagConstraints g = new GridBagConstraints();
        g.gridx = x;
        g.gridy = y;
        g.weightx = wx;
        g.weighty = wy;
        if (fillOrAnchor == GridBagConstraints.EAST) {
            g.anchor = fillOrAnchor;
        } else {
            g.fill = fillOrAnchor;
        }
        g.insets = new Insets(5, 10, 5, 10);
        panel.add(c, g);
    }

    private final JLabel L_Title = new JLabel();
    final JLabel L_Invoices = new JLabel("0");
    final JLabel L_GrandTotal = new JLabel("0.00");
    final JLabel L_Received = new JLabel("0.00");
    final JLabel L_Receivable = new JLabel("0.00");
    private final JXDatePicker pkrFrom = new JXDatePicker();
    private final JXDatePicker pkrTo = new JXDatePicker();
    private final JTable table = new JTable();
    private final DefaultTableModel model = new DefaultTableModel(new String[]{"ID", "DATE", "INVOICE NO", "PARTY",
        "GRAND TOTAL", "RCPT CASH", "RCPT BANK", "RCPT TOTAL", "RECEIVABLE"}, 0) {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };
    private TableStyle tStyle;
    private ArrayList<VchMaster> items = new ArrayList<>();
    private final DateTimes dTimes = new DateTimes();
}
