/*
 * Runs a counter sale: the user searches items by code or name, picks them into the bill table and
 * sees the totals update. POSComponents holds the current voucher and gets this frame as its
 * POSObserver. setTableItems redraws the bill rows through UIActions_CS, and setMasterUI refreshes
 * the totals and the invoice number. UIActions_CS links the search field, the item picker and both
 * tables to the voucher. New Bill starts a fresh voucher, and POS_Print prints the current one.
 */
package com.garririo.pos.entr.uis;

import com.bfill.db.models.vch.VchItem;
import com.bfill.db.models.vch.VchMaster;
import com.garririo.pos.entr.actions.UIActions_CS;
import com.garririo.pos.entr.utils.POSComponents;
import com.garririo.pos.entr.utils.POSObserver;
import com.garririo.pos.entr.utils.POS_Print;
import com.garririo.ui.Forms;
import com.peasx.desktop.utils.xtra.Decimals;

import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;

import uistyle.table.style.TableStyle;

public class Entr_CounterSale extends JInternalFrame implements POSObserver {

    /**
     * posc must exist before actions and print, which both receive it. The last call fills the
     * labels from the fresh voucher.
     */
    public Entr_CounterSale() {
        initComponents();
        posc = new POSComponents(this, this);
        posc.initPos();
        posc.setVchSetup(1);
        actions = new UIActions_CS(this);
        actions.setObserver(posc, this);
        actions.setTextFields(TF_Search);
        actions.setupTables(itemTable, posTable);
        actions.setItemPicker();
        actions.setActions2();
        print = new POS_Print(this, posc);
        print.printWithShortcut(POS_Print.INVOICE);
        setMasterUI(posc.getMaster());
    }

    /**
     * Resets the voucher with the same two calls as the constructor and clears itemTable. It then
     * redraws the bill rows and totals from the fresh voucher and puts the cursor back in the
     * search field.
     */
    private void newBill() {
        posc.initPos();
        posc.setVchSetup(1);
        new TableStyle(itemTable).clearRows();
        setTableItems(posc.getItems());
        setMasterUI(posc.getMaster());
        TF_Search.requestFocusInWindow();
    }

    @Override
    public void setTableItems(ArrayList<VchItem> items) {
        actions.setPosTableItem(items);
    }

    @Override
    public void setMasterUI(VchMaster master) {
        L_ItemTotal.setText(Decimals.get2(master.getItemTotal()));
        L_Gst.setText(Decimals.get2(master.getGstTotal()));
        L_Vat.setText(Decimals.get2(master.getVatTotal()));
        L_GrandTotal.setText(Decimals.get2(master.getGrandTotal()));
        // A serial number of 0 shows as NEW; any other shows as the number, e.g. 12 shows "12".
        L_InvNo.setText(master.getSlNo() == 0 ? "NEW" : "" + master.getSlNo());
    }

    private void initComponents() {
        JPanel body = Forms.body(this, "COUNTER SALE", 3);
        TF_Search = new JTextField();
        TF_Search.setFont(new Font("Tahoma", 0, 16));
        Forms.put(body, Forms.label(" Code / Name ", 16), 0, 3, 1, 0, 0, GridBagConstraints.NONE);
        Forms.put(body, TF_Search, 1, 3, 1, 0, 0, GridBagConstraints.HORIZONTAL);
        L_InvNo = Forms.value("0.00");
        Forms.put(body, row(FlowLayout.RIGHT, Forms.label("Invoice No : ", 16), L_InvNo), 2, 3, 1, 1, 0, GridBagConstraints.HORIZONTAL);

        // In posTable, columns 1, 3 and 4 are hidden below, Qty (5) is centred, and Price (6) and
        // Amount (7) are right-aligned.
        itemTable = Forms.table("Item Name", "Packing", "MRP");
        posTable = Forms.table("Sl", "Item Id", "Item Name", "", "", "Qty", "Price", "Amount");
        new TableStyle(itemTable).changeHeader();
        Forms.put(body, Forms.scroll(itemTable, 380, 420), 0, 4, 2, 0, 1, GridBagConstraints.BOTH);
        Forms.put(body, Forms.scroll(posTable, 600, 420), 2, 4, 1, 1, 1, GridBagConstraints.BOTH);
        TableStyle ts = new TableStyle(posTable);
        ts.changeHeader();
        ts.HideColumn(1);
        ts.HideColumn(3);
        ts.HideColumn(4);
        ts.cellAlign(5, TableStyle.CELL_ALIGN_CENTER);
        ts.cellAlign(6, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(7, TableStyle.CELL_ALIGN_RIGHT);

        btnNew = Forms.button("New Bill", this::newBill);
        // print is read only at click time, so it has been set by the constructor by then.
        btnPreview = Forms.button("Print Preview", () -> print.Sale(true));
        Forms.put(body, row(FlowLayout.LEFT, btnNew, btnPreview), 0, 5, 2, 0, 0, GridBagConstraints.HORIZONTAL);
        L_ItemTotal = Forms.value("0.00");
        L_Gst = Forms.value("0.00");
        L_Vat = Forms.value("0.00");
        L_GrandTotal = Forms.value("0.00");
        Forms.put(body, row(FlowLayout.RIGHT, Forms.label("Item Total : ", 16), L_ItemTotal, Forms.label("   GST : ", 16), L_Gst,
                Forms.label("   VAT : ", 16), L_Vat, Forms.label("   Grand Total : ", 16), L_GrandTotal), 2, 5, 1, 1, 0, GridBagConstraints.HORIZONTAL);
        setResizable(true);
        pack();
    }

    // the parts side by side, to the left or right of the row
    private static JPanel row(int align, JComponent... parts) {
        JPanel p = new JPanel(new FlowLayout(align, 5, 0));
        for (JComponent c : parts) {
            p.add(c);
        }
        return p;
    }


    POSComponents posc;
    UIActions_CS actions;
    POS_Print print;
    JButton btnPreview;
    JButton btnNew;
    JLabel L_ItemTotal;
    JLabel L_Gst;
    JLabel L_Vat;
    JLabel L_GrandTotal;
    JLabel L_InvNo;
    JTextField TF_Search;
    JTable itemTable;
    JTable posTable;
}
