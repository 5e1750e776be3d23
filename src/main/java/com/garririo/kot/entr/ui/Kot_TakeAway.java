/*
 * Takes a take-away order and turns it straight into a saved sale invoice. A Utils__TakeAway loads
 * the categories and items, fills pnlGroup and builds the KOT list shown in kotTable. On save,
 * each picked KOT item becomes a POS_InvVoucher line with zero taxes. The lines go into a fresh
 * POSComponents voucher, which is saved, and the saved invoice opens in an Entr_DineIn frame
 * before this one closes. The POSObserver methods do nothing, so the POSComponents built on save
 * updates nothing on this screen.
 */
package com.garririo.kot.entr.ui;

import com.bfill.db.models.restro.RestroKotItem;
import com.bfill.db.models.vch.VchItem;
import com.bfill.db.models.vch.VchMaster;
import com.garririo.kot.entr.utils.Utils__TakeAway;
import com.garririo.pos.entr.uis.Entr_DineIn;
import com.garririo.pos.entr.utils.POSComponents;
import com.garririo.pos.entr.utils.POSObserver;
import com.garririo.pos.entr.utils.POS_InvVoucher;
import com.garririo.ui.Forms;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ContainerAdapter;
import java.awt.event.ContainerEvent;
import java.math.BigDecimal;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;

import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

// A take-away order of KOT items, billed at once as a sale invoice (as Utils_Kot2Invoice bills a table's KOTs).
public class Kot_TakeAway extends JInternalFrame implements POSObserver {

    /**
     * initComponents must run first, because every component handed to utils is created there
     * rather than at its field.
     */
    public Kot_TakeAway() {
        initComponents();
        utils = new Utils__TakeAway(this);
        utils.setupTable(itemTable, kotTable, categoryTable);
        utils.setupUI(L_TotalItem, L_TotalAmount, TFSearch);
        utils.loadItemList();
        utils.searchItem();
        utils.LoadCategoryList();
        utils.setKeyEvents();
        utils.setGPanel(pnlGroup);
        // Any change to the KOT rows clears the warning message.
        kotTable.getModel().addTableModelListener(e -> L_Message.setText(""));
    }

    /**
     * Empty, so voucher line updates from POSComponents are dropped.
     */
    @Override
    public void setTableItems(ArrayList<VchItem> items) {
    }

    @Override
    public void setMasterUI(VchMaster master) {
    }

    private void btnSaveActionPerformed() {
        // With no KOT items, nothing is saved and no invoice opens.
        if (utils.getKotList().isEmpty()) {
            L_Message.setText("Pick at least one item");
            return;
        }
        // A new voucher is built on each save, with this frame passed as both POSComponents
        // arguments.
        POSComponents posc = new POSComponents(this, this);
        posc.initPos();
        // Uses voucher setup 1, the same one Entr_CounterSale uses.
        posc.setVchSetup(1);
        ArrayList<VchItem> items = new ArrayList<>();
        for (RestroKotItem kot : utils.getKotList()) {
            // Each line takes the KOT item's id and price, zero for both taxes, and the billed
            // quantity as text with the KOT item's unit.
            POS_InvVoucher iv = new POS_InvVoucher().setPosComponent(posc).setInventory(kot.getItemId())
                    .setPrice(new BigDecimal(kot.getPrice())).setTaxes(BigDecimal.ZERO, BigDecimal.ZERO)
                    .setQnty(String.valueOf(kot.getQntyBilled()), kot.getUnit());
            iv.calculate();
            items.add(iv.getInvVoucher());
        }
        posc.setItems(items);
        // saveAll comes before the open, so getMaster().getId() is the id of the invoice just
        // saved. Entr_DineIn then pulls and loads that invoice by the id.
        posc.saveAll();
        new WindowOpener(this).OpenDown(new Entr_DineIn(posc.getMaster().getId()));
        doDefaultCloseAction();
    }

    private void initComponents() {
        JPanel body = Forms.body(this, "TAKE-AWAY ORDER", 3);
        pnlGroup = new JPanel(new GridBagLayout());
        pnlGroup.setPreferredSize(new Dimension(900, 36));
        // Components added to pnlGroup after layout, such as those placed through utils.setGPanel,
        // are laid out at once because each addition revalidates the panel.
        pnlGroup.addContainerListener(new ContainerAdapter() {
            public void componentAdded(ContainerEvent e) {
                pnlGroup.revalidate();
            }
        });
        Forms.put(body, pnlGroup, 0, 3, 3, 1, 0, GridBagConstraints.HORIZONTAL);

        JLabel search = Forms.label(" Search ", 16);
        search.setHorizontalAlignment(JLabel.RIGHT);
        Forms.put(body, search, 0, 4, 1, 0, 0, GridBagConstraints.HORIZONTAL);
        TFSearch = new JTextField();
        TFSearch.setFont(new Font("Tahoma", 0, 16));
        Forms.put(body, TFSearch, 1, 4, 1, 0, 0, GridBagConstraints.HORIZONTAL);

        categoryTable = Forms.table("Id", "Category");
        itemTable = Forms.table("Id", "Code", "Item Name", "Price", "Unit");
        kotTable = Forms.table("Id", "Item Id", "Item Name", "Qty", "Unit", "Amount");
        JTable[] tables = {categoryTable, itemTable, kotTable};
        int[] widths = {200, 450, 400};
        // The arrays pair by index: the category, item and KOT tables get widths 200, 450 and 400
        // in columns 0, 1 and 2.
        for (int i = 0; i < 3; i++) {
            new TableStyle(tables[i]).changeHeader();
            Forms.put(body, Forms.scroll(tables[i], widths[i], 400), i, 5, 1, 1, 1, GridBagConstraints.BOTH);
        }
        TableStyle ts = new TableStyle(kotTable);
        // Hides Id (0) and Unit (4) in kotTable, centres Qty (3) and right-aligns Amount (5).
        ts.HideColumn(0);
        ts.HideColumn(4);
        ts.cellAlign(3, TableStyle.CELL_ALIGN_CENTER);
        ts.cellAlign(5, TableStyle.CELL_ALIGN_RIGHT);

        JPanel totals = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
        L_TotalItem = Forms.value("0");
        L_TotalAmount = Forms.value("0");
        L_TotalAmount.setText("0.00");
        for (JLabel l : new JLabel[]{Forms.label("Items : ", 16), L_TotalItem, Forms.label("   Total : ", 16), L_TotalAmount, Forms.label("   ", 16)}) {
            totals.add(l);
        }
        totals.add(btnSave);
        L_Message.setForeground(Color.RED);
        Forms.put(body, L_Message, 0, 6, 2, 0, 0, GridBagConstraints.HORIZONTAL);
        Forms.put(body, totals, 2, 6, 1, 0, 0, GridBagConstraints.HORIZONTAL);
        setResizable(true);
        pack();
    }


    /**
     * These fields start null and are created in initComponents, before utils is made.
     */
    Utils__TakeAway utils;
    JLabel L_TotalItem;
    JLabel L_TotalAmount;
    JLabel L_Message = Forms.label("", 14);
    JButton btnSave = Forms.button("SAVE", this::btnSaveActionPerformed);
    JTextField TFSearch;
    JPanel pnlGroup;
    JTable categoryTable;
    JTable itemTable;
    JTable kotTable;
}
