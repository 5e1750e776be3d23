/*
 * Shows a table's pending KOT items and turns them into a sale invoice with the CONVERT button.
 * The frame passes itself to POSComponents both as frame and as observer, and registers posc and
 * itself as observers on Utils_Kot2Invoice. That helper then fills the table for the given table
 * id. The two POSObserver callbacks are left empty, so the frame ignores them.
 */
package com.garririo.kot.entr.ui;

import com.bfill.db.models.restro.RestroTable;
import com.bfill.db.models.vch.VchItem;
import com.bfill.db.models.vch.VchMaster;
import com.bfill.db.rtable.db.RestroTable_Loader;
import com.garririo.kot.entr.utils.Utils_Kot2Invoice;
import com.garririo.pos.entr.utils.POSComponents;
import com.garririo.pos.entr.utils.POSObserver;
import com.garririo.ui.Forms;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JTable;

import uistyle.table.style.TableStyle;

// The pending KOT items of a table, converted by Utils_Kot2Invoice into a sale invoice.
public class Kot_2Invoice extends JInternalFrame implements POSObserver {

    public Kot_2Invoice(String tableId) {
        // The layout is built first. POSComponents is then set up before utils, because
        // setObservers receives posc, and loadData runs only after the table and the table id are
        // set.
        initComponents(tableId);
        posc = new POSComponents(this, this);
        posc.initPos();
        posc.setVchSetup(1);
        utils = new Utils_Kot2Invoice(this);
        utils.setObservers(posc, this);
        utils.setupTable(table);
        utils.setTable(tableId);
        utils.loadData();
    }

    @Override
    public void setTableItems(ArrayList<VchItem> items) {
    }

    @Override
    public void setMasterUI(VchMaster master) {
    }

    private void initComponents(String tableId) {
        // Starts from the table id, so the title shows the id when no table matches. If several
        // tables match, the last one wins.
        String name = tableId;
        for (RestroTable t : new RestroTable_Loader().getTables()) {
            if (t.getId().equals(tableId)) {
                name = t.getTblName();
            }
        }
        JPanel p = Forms.body(this, "INVOICE :: " + name + "  (pending KOT items)", 1);
        new TableStyle(table).changeHeader();
        Forms.put(p, Forms.scroll(table, 700, 360), 0, 3, 1, 1, 1, GridBagConstraints.BOTH);
        Forms.put(p, btnConvert, 0, 4, 1, 0, 0, GridBagConstraints.NONE);
        setPreferredSize(new Dimension(800, 560));
        pack();
    }

    POSComponents posc;
    Utils_Kot2Invoice utils;
    JTable table = Forms.table("ID", "ITEM", "PRICE", "QTY", "AMOUNT");
    /**
     * The lambda reads utils at click time, so the button can be created before the constructor
     * assigns utils.
     */
    JButton btnConvert = Forms.button("CONVERT TO INVOICE", () -> utils.convert());
}
