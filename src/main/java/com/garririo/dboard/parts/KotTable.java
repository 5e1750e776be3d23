/*
 * Draws one dashboard tile for a restaurant table, showing its name, a two-decimal current amount
 * and ORDER, INVOICE and CLEAR buttons whose visibility and enabled state follow the table's
 * status. The constructor keeps the table and the host frame, builds the widgets, then subscribes
 * through fs to changes for that table id. Each change replaces the held table, redraws it through
 * setData, writes it with RestroTable_S and calls PullData.start. The constructor does not call
 * setData itself, so the labels keep their placeholder text until setData runs. Buttons open
 * windows over the frame through WindowOpener, and a right click opens a PopUp_KotTable built from
 * the current table.
 */
package com.garririo.dboard.parts;

import com.bfill.db.models.restro.RestroTable;
import com.bfill.db.pull.PullData;
import com.bfill.db.rtable.db.RestroTable_S;
import com.bfill.db.rtable.fs.FSRestroTable_Save;
import com.bfill.db.rtable.fs.FS_RestroTableL;
import com.garririo.kot.entr.ui.Kot_2Invoice;
import com.garririo.kot.entr.ui.Kot_Create;
import com.garririo.kot.entr.utils.Kot_Observer;
import com.garririo.pos.entr.uis.Entr_DineIn;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.text.DecimalFormat;

import javax.swing.JInternalFrame;

import uiAction.win.WindowOpener;

public class KotTable extends javax.swing.JPanel {

    /**
     * Creates new form KotTable
     */
    public KotTable(RestroTable rmsTable, JInternalFrame frame) {
        // The table must be set before checkChange, which reads its id to choose what to listen
        // to.
        this.table=rmsTable;
        this.frame=frame;
        initComponents();
        
        
        checkChange();
    }
    
    /**
     * Expects getTblName and getStatus to be non-null, since both are compared with String
     * methods.
     */
    public void setData()
    {
        // Formats with two fixed decimals and no grouping, so 1234.5 shows as "1234.50" and 0 as
        // "0.00".
        DecimalFormat df = new DecimalFormat("0.00");
        
        l_TableName.setText(table.getTblName());
        // a table without a name shows an empty box until it gets one
        for (java.awt.Component c : tblPnl.getComponents())
        {
            c.setVisible(!table.getTblName().isEmpty());
        }
        if(table.getTblName().isEmpty())
        {
            tblPnl.invalidate();
            tblPnl.revalidate();
            tblPnl.repaint();
            return ;
        }
        
        // "Empty": the amount is greyed out, only ORDER can be used, INVOICE is shown but disabled
        // and CLEAR is hidden.
        if(table.getStatus().equals("Empty"))
        {

            l_Amount.setText(df.format(table.getCurrValue()));
            l_Amount.setForeground(Color.lightGray);
            
            btnOrder.setVisible(true);
            btnInvoice.setVisible(true);
            btnClear.setVisible(false);
            
            btnOrder.setEnabled(true);
            btnInvoice.setEnabled(false);
            btnClear.setEnabled(false);
            
            
        }
        else if(table.getStatus().equals("Invoice"))
        {
            
            l_Amount.setText(df.format(table.getCurrValue()));
            l_Amount.setForeground(Color.red);
            
            btnOrder.setVisible(false);
            btnInvoice.setVisible(true);
            btnClear.setVisible(true);
            
            btnOrder.setEnabled(false);
            btnInvoice.setEnabled(true);
            btnClear.setEnabled(true);            
        }
        else
        {
            
            l_Amount.setText(df.format(table.getCurrValue()));
            l_Amount.setForeground(Color.red);
            
            btnOrder.setVisible(true);
            btnInvoice.setVisible(true);
            btnClear.setVisible(false);
            
            btnOrder.setEnabled(true);
            btnInvoice.setEnabled(true);
            btnClear.setEnabled(false);
            
            
        }
        // Buttons were shown or hidden above, so the panel is laid out again and repainted to
        // match.
        tblPnl.invalidate();
        tblPnl.revalidate();
        tblPnl.repaint();
    }
    
    private void checkChange() {
        // The callback swaps in the new table before redrawing, so later button clicks and popups
        // act on its latest status and ids.
        fs.listenChange(table.getId(), tbl->{
            this.table=tbl;
            setData();
            
            new RestroTable_S().update(tbl);
            PullData.start();
        });
    }
    
    // a tile taken off the dashboard (reloaded or closed) stops following its table
    @Override
    public void removeNotify() {
        super.removeNotify();
        fs.stopListening();
    }
    
    
    
    /**
     * Builds the tile as an amount on row 0, the name on row 1 and a row of three buttons on row
     * 2, all inside a bordered panel.
     */
    private void initComponents() {

        tblPnl = new javax.swing.JPanel();
        l_TableName = new javax.swing.JLabel();
        l_Amount = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        btnOrder = new javax.swing.JButton();
        btnInvoice = new javax.swing.JButton();
        btnClear = new javax.swing.JButton();

        // The width is unbounded (Integer.MAX_VALUE) but the height is fixed at 150, so in a
        // layout the tile stretches only sideways.
        setMaximumSize(new java.awt.Dimension(2147483647, 150));
        setMinimumSize(new java.awt.Dimension(200, 150));
        setPreferredSize(new java.awt.Dimension(200, 150));
        setLayout(new java.awt.GridBagLayout());

        tblPnl.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 102, 102)));
        tblPnl.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                tblPnlMouseEntered(evt);
            }
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                tblPnlMouseReleased(evt);
            }
        });
        tblPnl.setLayout(new java.awt.GridBagLayout());

        l_TableName.setFont(new java.awt.Font("Tahoma", 0, 18)); // NOI18N
        l_TableName.setForeground(new java.awt.Color(0, 102, 102));
        l_TableName.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        l_TableName.setText("Table Name");
        
        // The name row alone gets weighty 1.0 inside the panel, so it takes up any spare height
        // between the amount and the buttons.
        GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
        tblPnl.add(l_TableName, gridBagConstraints);

        l_Amount.setFont(new java.awt.Font("Tahoma", 0, 18)); // NOI18N
        l_Amount.setForeground(new java.awt.Color(255, 0, 0));
        l_Amount.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        l_Amount.setText("0.00");
        
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
        tblPnl.add(l_Amount, gridBagConstraints);

        jPanel1.setLayout(new java.awt.GridBagLayout());

        btnOrder.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        btnOrder.setText("ORDER");
        btnOrder.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 102, 102)));
        btnOrder.setContentAreaFilled(false);
        btnOrder.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnOrderActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        // Internal padding adds 30 pixels to each button's minimum width and 12 to its height,
        // giving larger click targets.
        gridBagConstraints.ipadx = 30;
        gridBagConstraints.ipady = 12;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(3, 3, 3, 3);
        jPanel1.add(btnOrder, gridBagConstraints);

        btnInvoice.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        btnInvoice.setText("INVOICE");
        btnInvoice.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 102, 102)));
        btnInvoice.setContentAreaFilled(false);
        btnInvoice.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnInvoiceActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 30;
        gridBagConstraints.ipady = 12;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(3, 3, 3, 3);
        jPanel1.add(btnInvoice, gridBagConstraints);
        
        btnClear.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        btnClear.setText("CLEAR");
        btnClear.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 102, 102)));
        btnClear.setContentAreaFilled(false);
        btnClear.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnClearActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 30;
        gridBagConstraints.ipady = 12;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(3, 3, 3, 3);
        jPanel1.add(btnClear, gridBagConstraints);

        // The button strip fills its cell in both directions and shares the width equally, since
        // every button has weightx 1.0.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(2, 2, 2, 2);
        tblPnl.add(jPanel1, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        add(tblPnl, gridBagConstraints);
    }

    /**
     * Opens the order screen for this table, passing the observer field along with it.
     */
    private void btnOrderActionPerformed(java.awt.event.ActionEvent evt) {
        new WindowOpener(frame).OpenDown(new Kot_Create(table,observer));
    }

    /**
     * Reached only when setData has enabled INVOICE, that is for any status but "Empty".
     */
    private void btnInvoiceActionPerformed(java.awt.event.ActionEvent evt) {
        // An invoiced table opens its existing invoice by invoice id; otherwise the table id goes
        // to the screen that turns its orders into an invoice.
        if(table.getStatus().equals("Invoice"))
            new WindowOpener(frame).OpenDown(new Entr_DineIn(table.getInvoiceId()));
        else
            new WindowOpener(frame).OpenDown(new Kot_2Invoice(table.getId()));
    }
    
    /**
     * clearTable receives only the id, so setData here redraws from the held copy; the held table
     * changes only when checkChange's callback delivers a new one.
     */
    private void btnClearActionPerformed(java.awt.event.ActionEvent evt) {
        new FSRestroTable_Save().clearTable(table.getId());
        setData();
    }
    
    private void tblPnlMouseEntered(java.awt.event.MouseEvent evt) {
        
    }
    
    /**
     * isPopupTrigger is true on press on some platforms and on release on others, so the
     * right-button check makes the menu open on release everywhere.
     */
    private void tblPnlMouseReleased(java.awt.event.MouseEvent evt) {
        if(evt.isPopupTrigger() || javax.swing.SwingUtilities.isRightMouseButton(evt))
        {
            // A new menu is built on each click so its items act on the table held at that moment.
            PopUp_KotTable pop=new PopUp_KotTable(table, observer, frame);
            pop.show(evt.getComponent(), evt.getX(), evt.getY());
        }
    }
    

    /**
     * Replaced by the constructor argument before any other use.
     */
    RestroTable table=new RestroTable();
    JInternalFrame frame;
    Kot_Observer observer;
    /**
     * One listener per tile; it is started by checkChange and stopped in removeNotify.
     */
    FS_RestroTableL fs=new FS_RestroTableL();

    // Variables declaration - do not modify                     
    private javax.swing.JButton btnClear;
    private javax.swing.JButton btnInvoice;
    private javax.swing.JButton btnOrder;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JLabel l_Amount;
    private javax.swing.JLabel l_TableName;
    private javax.swing.JPanel tblPnl;
    // End of variables declaration                   
}
