/*
 * Right-click menu for one table tile, offering to list unbilled items or orders, move orders to
 * another table, recompute the amount and open an invoice. It keeps the table, observer and frame
 * given at construction and acts only on that snapshot. init creates the items and adds them to
 * the menu, then actions attaches a handler to each. Most handlers open a screen over the frame
 * through WindowOpener; recalculate writes a new total straight to the stored table.
 */
package com.garririo.dboard.parts;

import com.bfill.db.kot.master.Kot_MasterLoader;
import com.bfill.db.models.restro.RestroKotMaster;
import com.bfill.db.models.restro.RestroTable;
import com.bfill.fs.utils.FSUpdate;
import com.garririo.kot.entr.ui.Kot_2Invoice;
import com.garririo.kot.entr.ui.Kot_ChangeTable;
import com.garririo.kot.entr.utils.Kot_Observer;
import com.garririo.kot.ui.Kot_Unbilled;
import com.garririo.kot.ui.Kot_UnbilledItems;
import com.garririo.pos.entr.uis.Entr_DineIn;

import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Map;

import javax.swing.JInternalFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import uiAction.win.WindowOpener;

public class PopUp_KotTable extends JPopupMenu {

    JMenuItem changeTable;
    JMenuItem createInvoice;
    JMenuItem recalculate;
    JMenuItem clearTable;
    JMenuItem showKotItems;
    JMenuItem showKots;
    
    RestroTable rmsTable;
    String tableName;
    Kot_Observer observer;
    JInternalFrame frame;

    /**
     * Fields must be set before init and actions, since the handlers read them when clicked.
     */
    public PopUp_KotTable(RestroTable rmsTable, Kot_Observer observer, JInternalFrame cFrame) {        
        frame=cFrame;
        this.observer=observer;
        this.rmsTable = rmsTable;
        tableName = rmsTable.getTblName();
        init();
        actions();
    }

    private void init() {
        showKotItems = new JMenuItem("Show Unbilled Items");
        showKots = new JMenuItem("Show Unbilled KOTs");
        changeTable = new JMenuItem("Move KOTs");
        createInvoice = new JMenuItem("Invoice");
        recalculate = new JMenuItem("Recalculate Amount");
        clearTable = new JMenuItem("Clear Table");
        
        // One font and one insets object are shared by every item.
        Font f=new Font("Tahoma", Font.PLAIN,14);
        Insets insets=new Insets(5, 5, 5, 5);
        
        showKotItems.setFont(f);
        showKots.setFont(f);
        changeTable.setFont(f);
        recalculate.setFont(f);
        createInvoice.setFont(f);
        clearTable.setFont(f);
        
        showKotItems.setMargin(insets);
        showKots.setMargin(insets);
        changeTable.setMargin(insets);
        recalculate.setMargin(insets);
        createInvoice.setMargin(insets);
        clearTable.setMargin(insets);

        add(showKotItems);
        add(showKots);
        add(changeTable);
        add(recalculate);
        add(createInvoice);
    }

    private void actions() {
        changeTable.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                new WindowOpener(frame).OpenDown(new Kot_ChangeTable(rmsTable.getId()));                
            }
        });

        createInvoice.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // An invoiced table reopens its invoice, an "Empty" table does nothing, and any
                // other status opens the screen that turns its orders into an invoice.
                if (rmsTable.getStatus().equals("Invoice"))
                    new WindowOpener(frame).OpenDown(new Entr_DineIn(rmsTable.getInvoiceId()));
                else if (!rmsTable.getStatus().equals("Empty"))
                    new WindowOpener(frame).OpenDown(new Kot_2Invoice(rmsTable.getId()));
            }
        });

        recalculate.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // An invoiced table keeps its amount and is left unchanged.
                if (rmsTable.getStatus().equals("Invoice"))
                    return;
                // Adds the totalAmount of each unbilled order for this table, e.g. 120.0 and 80.5
                // give 200.5; with no unbilled orders the total written is 0.
                double total = 0;
                for (RestroKotMaster km : new Kot_MasterLoader().unbilled(rmsTable.getId()).getMasters())
                    total = total + km.getTotalAmount();
                // Only currValue is written, on the RESTRO_TABLES entry keyed by this table's id.
                new FSUpdate("RESTRO_TABLES").update(rmsTable.getId(), Map.of("currValue", total));
            }
        });
        
        showKotItems.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                new WindowOpener(frame).OpenDown(new Kot_UnbilledItems(rmsTable,observer));
            }
        });
        
        showKots.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                new WindowOpener(frame).OpenDown(new Kot_Unbilled(rmsTable,observer));
                
            }
        });
    }

}
