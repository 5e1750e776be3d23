/*
 * Shows one saved dine-in invoice, found by its id, with its lines, date and totals. The invoice
 * can be previewed, printed or saved as PDF. The constructor wires POSComponents,
 * UIActions_DINE_IN and the Ctrl+P shortcut at once. It then pulls vouchers and their items on a
 * worker thread. Only when that work is done does posc.loadAll load the invoice, on the Swing
 * thread.
 */
package com.garririo.pos.entr.uis;

import com.bfill.db.models.vch.VchItem;
import com.bfill.db.models.vch.VchMaster;
import com.bfill.db.pull.PullRestroVch;
import com.garririo.pos.entr.actions.UIActions_DINE_IN;
import com.garririo.pos.entr.utils.POSComponents;
import com.garririo.pos.entr.utils.POSObserver;
import com.garririo.pos.entr.utils.POS_Print;
import com.garririo.ui.Forms;
import com.garririo.ui.Tasks;
import com.peasx.desktop.utils.xtra.Decimals;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingWorker;

import uistyle.table.style.TableStyle;

// A dine-in sale invoice: its items and totals, printed through POS_Print.
public class Entr_DineIn extends JInternalFrame implements POSObserver {

    /**
     * invoiceId is kept only in the worker and used once the pulls finish.
     */
    public Entr_DineIn(String invoiceId) {
        initComponents();
        posc = new POSComponents(this, this);
        actions = new UIActions_DINE_IN(this);
        actions.setObserver(posc, this);
        actions.setupTables(posTable);
        new TableStyle(posTable).changeHeader();
        new POS_Print(this, posc).printWithShortcut(POS_Print.INVOICE);
        // the invoice may just have been written to the store: pull it before loading
        new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() {
                // Both pulls run off the Swing thread, so the frame can be shown while they run.
                PullRestroVch.pull();
                PullRestroVch.vchItems();
                return null;
            }

            @Override
            protected void done() {
                // When Tasks.loaded returns false, loadAll is skipped and no invoice is loaded.
                if (!Tasks.loaded(this)) {
                    return;
                }
                // done runs on the event dispatch thread, so the UI can be updated from here.
                posc.loadAll(invoiceId);
            }
        }.execute();
    }

    @Override
    public void setTableItems(ArrayList<VchItem> items) {
        actions.setPosTableItem(items);
    }

    @Override
    public void setMasterUI(VchMaster master) {
        // Unlike in Entr_CounterSale, a serial number of 0 shows as "0", not NEW.
        L_InvNo.setText(String.valueOf(master.getSlNo()));
        L_Date.setText(master.getStrDate());
        L_ItemTotal.setText(Decimals.get2(master.getItemTotal()));
        L_Gst.setText(Decimals.get2(master.getGstTotal()));
        L_Vat.setText(Decimals.get2(master.getVatTotal()));
        L_SCharge.setText(Decimals.get2(master.getSchrgTotal()));
        L_GrandTotal.setText(Decimals.get2(master.getGrandTotal()));
    }

    private void initComponents() {
        JPanel p = Forms.body(this, "DINE-IN INVOICE", 4);
        Forms.put(p, Forms.label("Invoice No", 16), 0, 3, 1, 0, 0, GridBagConstraints.NONE);
        Forms.put(p, L_InvNo, 1, 3, 1, 1, 0, GridBagConstraints.HORIZONTAL);
        Forms.put(p, Forms.label("Date", 16), 2, 3, 1, 0, 0, GridBagConstraints.NONE);
        Forms.put(p, L_Date, 3, 3, 1, 1, 0, GridBagConstraints.HORIZONTAL);
        Forms.put(p, Forms.scroll(posTable, 760, 260), 0, 4, 4, 1, 1, GridBagConstraints.BOTH);

        String[] names = {"Item Total", "GST", "VAT", "Service Charge", "Grand Total"};
        JLabel[] values = {L_ItemTotal, L_Gst, L_Vat, L_SCharge, L_GrandTotal};
        // Labels go in column 2 and values in column 3, in rows 5 to 9. Only the Grand Total label
        // (i == 4) uses size 18.
        for (int i = 0; i < names.length; i++) {
            Forms.put(p, Forms.label(names[i], i == 4 ? 18 : 16), 2, 5 + i, 1, 0, 0, GridBagConstraints.NONE);
            Forms.put(p, values[i], 3, 5 + i, 1, 1, 0, GridBagConstraints.HORIZONTAL);
            values[i].setHorizontalAlignment(JLabel.RIGHT);
        }
        L_GrandTotal.setFont(new Font("Tahoma", 1, 18));

        JPanel buttons = new JPanel(new GridBagLayout());
        String[] texts = {"PRINT PREVIEW", "PRINT", "SAVE PDF"};
        for (int i = 0; i < texts.length; i++) {
            // n is a final copy of i for the lambda: 0 previews, 1 prints and 2 saves a PDF.
            final int n = i;
            Forms.put(buttons, Forms.button(texts[i], () -> print(n)), i, 0, 1, 0, 0, GridBagConstraints.NONE);
        }
        Forms.put(buttons, Forms.label("Ctrl+P prints", 14), 3, 0, 1, 0, 0, GridBagConstraints.NONE);
        Forms.put(p, buttons, 0, 10, 4, 0, 0, GridBagConstraints.NONE);
        setPreferredSize(new Dimension(820, 640));
        pack();
    }

    /**
     * Makes a new POS_Print over the same posc on each click. 2 saves a PDF, 0 previews the sale,
     * and any other number, here 1, prints it.
     */
    void print(int button) {
        POS_Print print = new POS_Print(this, posc);
        if (button == 2) {
            print.savePDF();
        } else {
            print.Sale(button == 0);
        }
    }

    POSComponents posc;
    UIActions_DINE_IN actions;
    JTable posTable = Forms.table("SL", "ITEM", "QTY", "PRICE", "DISC", "GST %", "AMOUNT");
    JLabel L_InvNo = Forms.label("", 16);
    JLabel L_Date = Forms.label("", 16);
    JLabel L_ItemTotal = Forms.label("0.00", 16);
    JLabel L_Gst = Forms.label("0.00", 16);
    JLabel L_Vat = Forms.label("0.00", 16);
    JLabel L_SCharge = Forms.label("0.00", 16);
    JLabel L_GrandTotal = Forms.label("0.00", 18);
}
