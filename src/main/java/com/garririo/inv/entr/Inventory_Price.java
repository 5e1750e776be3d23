/*
 * Internal frame that edits the tax class, MRP, purchase cost and two sale prices of one inventory
 * item, showing each cost and price both including and excluding tax. The constructor builds the
 * widgets, then a background SwingWorker loads the item record by id, first through InvLoader and,
 * when that record's id is empty, through Fs_InvMasterLoader. Back on the Swing thread it fills
 * the tax combo, the price fields and the key handlers, in that order. Each key release in an
 * amount field recomputes its partner column with the selected tax class's rate. Save copies the
 * tax class and the field values into the shared master record, writes it through FSUpdate, and on
 * success closes the frame and calls PullInvMaster.pull().
 */
package com.garririo.inv.entr;

import com.bfill.db.inv.category.InvTaxs;
import com.bfill.db.inv.master.db.InvLoader;
import com.bfill.db.inv.master.fs.Fs_InvMasterLoader;
import com.bfill.db.models.inv.InvMaster;
import com.bfill.db.models.inv.InvTax;
import com.bfill.db.pull.PullInvMaster;
import com.bfill.fs.utils.FSUpdate;
import com.garririo.ui.Tasks;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.utils.xtra.Calculator;
import com.peasx.desktop.utils.xtra.Decimals;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingWorker;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

import styles.TF;

import uiAction.focus.CBox;
import uiAction.focus.TField;
import uiAction.tfield.TFieldKeys;
import uiAction.tfield.TFieldValue;

import uistyle.tf.TextField;

/**
 * All handlers read the shared master record and taxList, so none of them can work until the
 * loader's done step has filled both.
 */
public class Inventory_Price extends javax.swing.JInternalFrame {

   
    /**
     * Last stop of the Enter-key focus chain; its action listener runs save.
     */
    private JButton BtnSave;
    private JLabel L_Exp;
    private JLabel L_Headline;
    /**
     * Disabled in initComponents and filled once from the stored item; save never reads it, so the
     * stored cess value is written back unchanged.
     */
    private JTextField TF_CessPercentage;
    private JTextField TF_MRP;
    private JTextField TF_Margin;
    private JTextField TF_TaxPercentage;
    /**
     * After setPriceUI each unit combo holds exactly one entry: the item's unit, or the sub-unit
     * for the two Sale Price B combos. save never reads any of them.
     */
    private JComboBox<String> cboxMRP;
    private JComboBox<String> cbxMargin;
    private JComboBox<String> cbxPPrice;
    private JComboBox<String> cbxPPrice1;
    private JComboBox<String> cbxSPrice;
    private JComboBox<String> cbxSPrice1;
    private JComboBox<String> cbxSPriceB;
    private JComboBox<String> cbxSPriceB1;
    /**
     * Items are added in taxList order, so the selected index is also the taxList index that every
     * recalculation and save look up.
     */
    private JComboBox<String> cbx_Tax;
    private JLabel jLabel1;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JLabel jLabel22;
    private JLabel jLabel23;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JSeparator jSeparator1;
    private JLabel l_MRP;
    private JLabel l_Message;
    private JLabel l_SPriceB1;
    private JLabel l_SPriceB2;
    private JLabel l_subHeadline;
    private JLabel l_subHeadline1;
    /**
     * Inclusive and exclusive fields form pairs per row; a key release in one side rewrites the
     * other. The B pair is the Sale Price B row.
     */
    private JTextField tf_CostExclTax;
    private JTextField tf_CostInclTax;
    private JTextField tf_PriceExclTax;
    private JTextField tf_PriceExclTaxB;
    private JTextField tf_PriceInclTax;
    private JTextField tf_PriceInclTaxB;
  
    /**
     * invID must be stored before loadDef starts the worker, which reads it off the Swing thread.
     * initComponents must run before it too, because done() fills components created there.
     */
    public Inventory_Price(String invID) {
        this.invID = invID;
        initComponents();
        loadDef();
    }
    
    private void loadDef()
    {
        setBackground(Application.FRAME_TRANSPARENT);
        SwingWorker<Void,Void> worker = new SwingWorker<Void,Void>(){

            @Override
            protected Void doInBackground() throws Exception {                
                 // Runs on a worker thread, so it touches only invID and master, never Swing
                 // components.
                 master = new InvLoader().getInventory(invID);
                 // fall back to the file store when the database has no such item
                 if(master.getId().isEmpty())
                 {
                     master = new Fs_InvMasterLoader().getMaster(invID);
                 }
               
                 return null;
            }

            // Runs on the Swing thread once doInBackground has finished. When Tasks.loaded rejects
            // this worker the method returns early, leaving the design-time placeholders, zero
            // amounts and no key handlers.
            @Override
            protected void done() {
                if (!Tasks.loaded(this)) {
                    return;
                }
                
                // The tax combo is filled first because setActions decorates it for auto-complete
                // and the handlers it installs index taxList by the combo selection.
                setTaxClass();
                setPriceUI();
                setActions();
                
            }
        
        };
        // execute returns at once, so the constructor finishes with an empty tax combo and the
        // initial field values until done runs.
        worker.execute();
    }
    
    /**
     * Fills cbx_Tax from the shared InvTaxs list and keeps the list in taxList. Because items are
     * added in list order, combo index and list index match: with a list of three classes,
     * choosing the second entry gives index 1, and taxList.get(1) returns that same class.
     */
    private void setTaxClass()
    {
       
        taxList = InvTaxs.get().getList();
        for(InvTax e: taxList)
        {
            cbx_Tax.addItem(e.getTaxName());
        }
        // Selection is by display name. On the non-editable combo a name that is not in the list
        // leaves the current selection, which is the first class added, since the empty model
        // selects the first element it receives.
        cbx_Tax.setSelectedItem(master.getTaxName());
     
    }
    
    /**
     * Writes the stored item's amounts into the fields through Decimals.get2 and puts its units
     * into the unit combos. Nothing is recomputed here, so both columns show exactly what was
     * stored, whether or not they agree with the selected tax class.
     */
    private void setPriceUI()
    {
        // Clearing first removes the design-time NOS placeholders so each combo ends with a single
        // real unit.
        cboxMRP.removeAllItems();
        cbxPPrice.removeAllItems();
        cbxSPrice.removeAllItems();
        cbxPPrice1.removeAllItems();
        cbxSPrice1.removeAllItems();
        cbxSPriceB.removeAllItems();
        cbxSPriceB1.removeAllItems();
        
        
        // These show the item's stored percentages, not the rate of whichever class is later
        // picked in cbx_Tax; nothing in this class refreshes them.
        TF_MRP.setText(Decimals.get2(master.getMrp()));
        TF_TaxPercentage.setText(Decimals.get2(master.getTaxPercentage()));        
        TF_CessPercentage.setText(Decimals.get2(master.getCessPercentage()));
         
        cboxMRP.addItem(master.getUnit());
        cbxPPrice.addItem(master.getUnit());
        cbxSPrice.addItem(master.getUnit());
        cbxPPrice1.addItem(master.getUnit());
        cbxSPrice1.addItem(master.getUnit());
        
        // The two Sale Price B combos show the sub-unit instead of the unit.
        cbxSPriceB.addItem(master.getSubUnit());
        cbxSPriceB1.addItem(master.getSubUnit());
        
        String tfPriceIncl = Decimals.get2(master.getPriceInclTax());        
        String tfPriceExcl = Decimals.get2(master.getPriceExclTax());        
        String tfPriceInclB= Decimals.get2(master.getPriceInclTaxB());        
        String tfPriceExclB = Decimals.get2(master.getPriceExclTaxB());
        
        String tfCostIncl = Decimals.get2(master.getCostInclTax());        
        String tfCostExcl = Decimals.get2(master.getCostExclTax());        
        
        
        
        tf_CostInclTax.setText(tfCostIncl);
        tf_CostExclTax.setText(tfCostExcl);        
        tf_PriceInclTax.setText(tfPriceIncl);
        tf_PriceInclTaxB.setText(tfPriceInclB);        
        tf_PriceExclTax.setText(tfPriceExcl);
        tf_PriceExclTaxB.setText(tfPriceExclB);
        
    }
    
    
    
    /**
     * Wires Enter-key focus moves and live recalculation. It needs master already loaded, since it
     * reads getUnitConversion both now and inside the Enter handlers.
     */
    private void setActions()
    {
        // Enter order on the inclusive side is tax class, MRP, purchase price, Sale Price A, then
        // save or Sale Price B; the exclusive side starts at its purchase price and goes to its
        // Sale Price A.
        new CBox(cbx_Tax)
                .moveTo(TF_MRP);
      
        new TField(TF_MRP)
               .moveTo(tf_CostInclTax);
        
        new TField(tf_CostInclTax)
               .moveTo(tf_PriceInclTax);
        
        new TField(tf_CostExclTax)
               .moveTo(tf_PriceExclTax);
        
       // Both B fields end the chain at the save button.
       new TField(tf_PriceInclTaxB)
               .moveTo(BtnSave);
       
       new TField(tf_PriceExclTaxB)
               .moveTo(BtnSave);
       
        // With a unit conversion of 1 the B row is disabled below, so Enter goes straight to save;
        // any other value, such as 12, moves focus to the B field on the same side.
        new TFieldKeys(tf_PriceInclTax)
                .setENTER(()->{
                    
                    if(master.getUnitConversion()==1)
                BtnSave.grabFocus();
                    else
                        tf_PriceInclTaxB.grabFocus();
                    
                });
        
        new TFieldKeys(tf_PriceExclTax)
                .setENTER(()->{
                    
                    if(master.getUnitConversion()==1)
                BtnSave.grabFocus();
                    else
                        tf_PriceExclTaxB.grabFocus();
                    
                });
        
        // Each key release derives the opposite column of the same row: typing in the inclusive
        // purchase price rewrites the exclusive one through setCostExcl. Because the partner is
        // overwritten on every release, whichever field was typed in last is the source and its
        // partner is derived.
        new TFieldKeys(tf_CostInclTax).onKeyRelease(()->{
           setCostExcl();
        });
        
        new TFieldKeys(tf_CostExclTax).onKeyRelease(()->{
           setCostIncl();
        });
        
        new TFieldKeys(tf_PriceInclTax).onKeyRelease(()->{
            setPriceExcl(); 
        });
        
       
        new TFieldKeys(tf_PriceExclTax).onKeyRelease(()->{
            setPriceIncl(); 
        });

        // The B fields reuse the A-and-B methods, so an edit in a B field also rewrites the A
        // partner from the A value on the same side; the A value typed on that side stays as it
        // is.
        new TFieldKeys(tf_PriceInclTaxB).onKeyRelease(()->{
            setPriceExcl(); 
        });

        new TFieldKeys(tf_PriceExclTaxB).onKeyRelease(()->{
            setPriceIncl(); 
        });
        
        // A unit conversion of 1 disables the whole Sale Price B row. The B fields still hold
        // their stored values and save still writes them.
        if(master.getUnitConversion()==1)
        {
         tf_PriceInclTaxB.setEnabled(false); 
        tf_PriceExclTaxB.setEnabled(false);
        cbxSPriceB.setEnabled(false);
        cbxSPriceB1.setEnabled(false);
        l_SPriceB1.setEnabled(false);
        l_SPriceB2.setEnabled(false);
        }
      
        
      // Decorated only after the combo has been filled and its selection set.
      AutoCompleteDecorator.decorate(cbx_Tax);
       
    }


    /**
     * Builds the widget tree. jPanel1, fixed at 800x390, holds jPanel2, which stacks the close
     * label, headline, separator, the bordered form (jPanel3, jPanel4, jPanel5) and the save row
     * jPanel6. jPanel5 is a six-column grid: columns 0 to 2 are the inclusive-of-tax side (label,
     * field, unit), columns 3 to 5 the exclusive side. Its rows run tax class, MRP and margin,
     * subheadings, purchase price, Sale Price A and Sale Price B.
     */
    private void initComponents() {

        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jSeparator1 = new JSeparator();
        L_Headline = new JLabel();
        jLabel1 = new JLabel();
        jPanel3 = new JPanel();
        jPanel4 = new JPanel();
        jPanel5 = new JPanel();
        l_MRP = new JLabel();
        TF_MRP = new TextField().decimal();
        jLabel19 = new JLabel();
        tf_CostInclTax = new TextField().decimal();
        jLabel20 = new JLabel();
        tf_PriceInclTax = new TextField().decimal();
        cbxPPrice = new JComboBox<>();
        cbxSPrice = new JComboBox<>();
        cboxMRP = new JComboBox<>();
        L_Exp = new JLabel();
        cbx_Tax = new JComboBox<>();
        jLabel18 = new JLabel();
        TF_TaxPercentage = new TF().TF2();
        TF_CessPercentage = new TF().TF2();
        l_subHeadline = new JLabel();
        jLabel21 = new JLabel();
        TF_Margin = new TextField().decimal();
        cbxMargin = new JComboBox<>();
        l_subHeadline1 = new JLabel();
        jLabel22 = new JLabel();
        jLabel23 = new JLabel();
        tf_CostExclTax = new TextField().decimal();
        tf_PriceExclTax = new TextField().decimal();
        cbxPPrice1 = new JComboBox<>();
        cbxSPrice1 = new JComboBox<>();
        l_SPriceB1 = new JLabel();
        tf_PriceInclTaxB = new TextField().decimal();
        cbxSPriceB = new JComboBox<>();
        l_SPriceB2 = new JLabel();
        tf_PriceExclTaxB = new TextField().decimal();
        cbxSPriceB1 = new JComboBox<>();
        jPanel6 = new JPanel();
        BtnSave = new JButton();
        l_Message = new JLabel();

        // ancestorAdded fires when the frame joins a displayed hierarchy; it sends focus to the
        // tax combo so entry starts at the first step of the Enter chain.
        addAncestorListener(new AncestorListener() {
            public void ancestorMoved(AncestorEvent evt) {
            }
            public void ancestorAdded(AncestorEvent evt) {
                formAncestorAdded(evt);
            }
            public void ancestorRemoved(AncestorEvent evt) {
            }
        });
        getContentPane().setLayout(new GridBagLayout());

        jPanel1.setBackground(new Color(0, 102, 102));
        jPanel1.setMinimumSize(new Dimension(800, 390));
        jPanel1.setPreferredSize(new Dimension(800, 390));
        jPanel1.setLayout(new GridBagLayout());

        jPanel2.setLayout(new GridBagLayout());

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        jPanel2.add(jSeparator1, gridBagConstraints);

        // The style argument 0 is Font.PLAIN; the two subheadings below pass 1, which is
        // Font.BOLD.
        L_Headline.setFont(new Font("Tahoma", 0, 24)); // NOI18N
        L_Headline.setForeground(new Color(0, 102, 102));
        L_Headline.setText("UPDATE PRICE");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 5, 10);
        jPanel2.add(L_Headline, gridBagConstraints);

        jLabel1.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        jLabel1.setText("[x]");
        jLabel1.setCursor(new Cursor(Cursor.HAND_CURSOR));
        // The "[x]" label acts as the close control.
        jLabel1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jLabel1MouseClicked(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 0, 10);
        jPanel2.add(jLabel1, gridBagConstraints);

        jPanel3.setLayout(new GridBagLayout());

        jPanel4.setBorder(BorderFactory.createEtchedBorder());
        jPanel4.setLayout(new GridBagLayout());

        jPanel5.setBorder(BorderFactory.createEtchedBorder());
        jPanel5.setLayout(new GridBagLayout());

        l_MRP.setBackground(new Color(204, 204, 204));
        l_MRP.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        l_MRP.setText(" MRP");
        l_MRP.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel5.add(l_MRP, gridBagConstraints);

        TF_MRP.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        TF_MRP.setMinimumSize(new Dimension(130, 26));
        TF_MRP.setPreferredSize(new Dimension(130, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel5.add(TF_MRP, gridBagConstraints);

        jLabel19.setBackground(new Color(204, 204, 204));
        jLabel19.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel19.setText(" Purchase Price");
        jLabel19.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel5.add(jLabel19, gridBagConstraints);

        tf_CostInclTax.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        tf_CostInclTax.setText("0");
        tf_CostInclTax.setMinimumSize(new Dimension(130, 26));
        tf_CostInclTax.setPreferredSize(new Dimension(130, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel5.add(tf_CostInclTax, gridBagConstraints);

        jLabel20.setBackground(new Color(204, 204, 204));
        jLabel20.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel20.setText(" Sale Price A");
        jLabel20.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel5.add(jLabel20, gridBagConstraints);

        tf_PriceInclTax.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        tf_PriceInclTax.setText("0");
        tf_PriceInclTax.setMinimumSize(new Dimension(130, 26));
        tf_PriceInclTax.setPreferredSize(new Dimension(130, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel5.add(tf_PriceInclTax, gridBagConstraints);

        cbxPPrice.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        // NOS is a design-time placeholder; setPriceUI clears it before adding the item's real
        // unit.
        cbxPPrice.setModel(new DefaultComboBoxModel<>(new String[] { "NOS" }));
        cbxPPrice.setMinimumSize(new Dimension(100, 26));
        cbxPPrice.setPreferredSize(new Dimension(100, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel5.add(cbxPPrice, gridBagConstraints);

        cbxSPrice.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        cbxSPrice.setModel(new DefaultComboBoxModel<>(new String[] { "NOS" }));
        cbxSPrice.setMinimumSize(new Dimension(100, 26));
        cbxSPrice.setPreferredSize(new Dimension(100, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel5.add(cbxSPrice, gridBagConstraints);

        cboxMRP.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        cboxMRP.setModel(new DefaultComboBoxModel<>(new String[] { "NOS" }));
        cboxMRP.setMinimumSize(new Dimension(100, 26));
        cboxMRP.setPreferredSize(new Dimension(100, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel5.add(cboxMRP, gridBagConstraints);

        L_Exp.setBackground(new Color(204, 204, 204));
        L_Exp.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        L_Exp.setText(" Tax Class");
        L_Exp.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel5.add(L_Exp, gridBagConstraints);

        cbx_Tax.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        // The tax combo spans columns 1 and 2, taking the place of a field and a unit combo on the
        // inclusive side.
        jPanel5.add(cbx_Tax, gridBagConstraints);

        jLabel18.setBackground(new Color(204, 204, 204));
        jLabel18.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel18.setText(" Tax % + Cess %");
        jLabel18.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel5.add(jLabel18, gridBagConstraints);

        TF_TaxPercentage.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        // Both percentage fields are disabled and only display values; save takes the rate from
        // the selected tax class instead.
        TF_TaxPercentage.setEnabled(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel5.add(TF_TaxPercentage, gridBagConstraints);

        TF_CessPercentage.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        TF_CessPercentage.setEnabled(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel5.add(TF_CessPercentage, gridBagConstraints);

        l_subHeadline.setBackground(new Color(204, 204, 204));
        l_subHeadline.setFont(new Font("Tahoma", 1, 16)); // NOI18N
        l_subHeadline.setForeground(new Color(0, 102, 102));
        l_subHeadline.setText("Cost & Price (Inclusive of Tax)");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.anchor = GridBagConstraints.SOUTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 0, 0);
        jPanel5.add(l_subHeadline, gridBagConstraints);

        jLabel21.setBackground(new Color(204, 204, 204));
        jLabel21.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel21.setText(" Profit Margin ");
        jLabel21.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel5.add(jLabel21, gridBagConstraints);

        TF_Margin.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        TF_Margin.setText("0");
        TF_Margin.setMinimumSize(new Dimension(130, 26));
        TF_Margin.setPreferredSize(new Dimension(130, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel5.add(TF_Margin, gridBagConstraints);

        cbxMargin.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        cbxMargin.setModel(new DefaultComboBoxModel<>(new String[] { "%" }));
        cbxMargin.setMinimumSize(new Dimension(100, 26));
        cbxMargin.setPreferredSize(new Dimension(100, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel5.add(cbxMargin, gridBagConstraints);

        l_subHeadline1.setBackground(new Color(204, 204, 204));
        l_subHeadline1.setFont(new Font("Tahoma", 1, 16)); // NOI18N
        l_subHeadline1.setForeground(new Color(0, 102, 102));
        l_subHeadline1.setText("Cost & Price (Exclusive of Tax)");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.anchor = GridBagConstraints.SOUTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 0, 0);
        jPanel5.add(l_subHeadline1, gridBagConstraints);

        jLabel22.setBackground(new Color(204, 204, 204));
        jLabel22.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel22.setText(" Purchase Price");
        jLabel22.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel5.add(jLabel22, gridBagConstraints);

        jLabel23.setBackground(new Color(204, 204, 204));
        jLabel23.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel23.setText(" Sale Price A");
        jLabel23.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel5.add(jLabel23, gridBagConstraints);

        tf_CostExclTax.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        tf_CostExclTax.setText("0");
        tf_CostExclTax.setMinimumSize(new Dimension(130, 26));
        tf_CostExclTax.setPreferredSize(new Dimension(130, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel5.add(tf_CostExclTax, gridBagConstraints);

        tf_PriceExclTax.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        tf_PriceExclTax.setText("0");
        tf_PriceExclTax.setMinimumSize(new Dimension(130, 26));
        tf_PriceExclTax.setPreferredSize(new Dimension(130, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel5.add(tf_PriceExclTax, gridBagConstraints);

        cbxPPrice1.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        cbxPPrice1.setModel(new DefaultComboBoxModel<>(new String[] { "NOS" }));
        cbxPPrice1.setMinimumSize(new Dimension(100, 26));
        cbxPPrice1.setPreferredSize(new Dimension(100, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel5.add(cbxPPrice1, gridBagConstraints);

        cbxSPrice1.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        cbxSPrice1.setModel(new DefaultComboBoxModel<>(new String[] { "NOS" }));
        cbxSPrice1.setMinimumSize(new Dimension(100, 26));
        cbxSPrice1.setPreferredSize(new Dimension(100, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel5.add(cbxSPrice1, gridBagConstraints);

        l_SPriceB1.setBackground(new Color(204, 204, 204));
        l_SPriceB1.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        l_SPriceB1.setText(" Sale Price B");
        l_SPriceB1.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel5.add(l_SPriceB1, gridBagConstraints);

        tf_PriceInclTaxB.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        tf_PriceInclTaxB.setText("0");
        tf_PriceInclTaxB.setMinimumSize(new Dimension(130, 26));
        tf_PriceInclTaxB.setPreferredSize(new Dimension(130, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel5.add(tf_PriceInclTaxB, gridBagConstraints);

        cbxSPriceB.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        cbxSPriceB.setModel(new DefaultComboBoxModel<>(new String[] { "NOS" }));
        cbxSPriceB.setMinimumSize(new Dimension(100, 26));
        cbxSPriceB.setPreferredSize(new Dimension(100, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel5.add(cbxSPriceB, gridBagConstraints);

        l_SPriceB2.setBackground(new Color(204, 204, 204));
        l_SPriceB2.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        l_SPriceB2.setText(" Sale Price B");
        l_SPriceB2.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel5.add(l_SPriceB2, gridBagConstraints);

        tf_PriceExclTaxB.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        tf_PriceExclTaxB.setText("0");
        tf_PriceExclTaxB.setMinimumSize(new Dimension(130, 26));
        tf_PriceExclTaxB.setPreferredSize(new Dimension(130, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel5.add(tf_PriceExclTaxB, gridBagConstraints);

        cbxSPriceB1.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        cbxSPriceB1.setModel(new DefaultComboBoxModel<>(new String[] { "NOS" }));
        cbxSPriceB1.setMinimumSize(new Dimension(100, 26));
        cbxSPriceB1.setPreferredSize(new Dimension(100, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel5.add(cbxSPriceB1, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 6;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(5, 10, 5, 10);
        jPanel4.add(jPanel5, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 0, 5);
        jPanel3.add(jPanel4, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel2.add(jPanel3, gridBagConstraints);

        jPanel6.setLayout(new GridBagLayout());

        BtnSave.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        BtnSave.setText("SAVE");
        BtnSave.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
        // With the content area unfilled only the teal line border marks the button.
        BtnSave.setContentAreaFilled(false);
        BtnSave.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                BtnSaveActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.ipadx = 80;
        gridBagConstraints.ipady = 10;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel6.add(BtnSave, gridBagConstraints);

        l_Message.setBackground(new Color(204, 204, 204));
        l_Message.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        l_Message.setForeground(new Color(255, 51, 0));
        l_Message.setText("::");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.anchor = GridBagConstraints.SOUTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel6.add(l_Message, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        jPanel2.add(jPanel6, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(15, 15, 15, 15);
        jPanel1.add(jPanel2, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        getContentPane().add(jPanel1, gridBagConstraints);

        // pack sizes the frame from preferred sizes, so jPanel1's 800x390 preferred size sets the
        // frame size.
        pack();
    }

    /**
     * Goes through the internal frame's configured default close operation rather than disposing
     * it directly.
     */
    private void jLabel1MouseClicked(MouseEvent evt) {
       doDefaultCloseAction();
    }

    private void BtnSaveActionPerformed(ActionEvent evt) {
       save();
    }

    /**
     * Fired from the ancestor listener set up in initComponents.
     */
    private void formAncestorAdded(AncestorEvent evt) {
        cbx_Tax.grabFocus();
    }

    /**
     * Set by the constructor before the worker reads it.
     */
    String invID = "";
    /**
     * Starts as an empty InvMaster so it is never null; doInBackground replaces it, and save
     * mutates this same object before writing it.
     */
    InvMaster master = new InvMaster();
    /**
     * Filled by setTaxClass and index-aligned with cbx_Tax.
     */
    ArrayList<InvTax> taxList = new ArrayList<>();
    /**
     * Scratch holder, overwritten with the currently selected class by every recalculation and by
     * save.
     */
    InvTax taxClass = new InvTax();
    
    /**
     * Derives the inclusive purchase price from the exclusive one: the selected class's integrated
     * tax rate, as a BigDecimal, goes with the exclusive amount into Calculator.getTaxedA, and the
     * result is written through Decimals.get2. The rate is looked up on every call, so choosing
     * another tax class affects the next keystroke, not the values already shown.
     */
    private void setCostIncl()
    {
          taxClass = taxList.get(cbx_Tax.getSelectedIndex());           
          BigDecimal taxP = new BigDecimal(taxClass.getIntegratedTax());        
          BigDecimal cost = TFieldValue.getBigDecimal(tf_CostExclTax);        
          BigDecimal taxA = Calculator.getTaxedA(taxP, cost);
         
            tf_CostInclTax.setText(Decimals.get2(taxA));
        
    }
    
    /**
     * Reverse of setCostIncl: reads the inclusive purchase price and writes the exclusive one from
     * Calculator.getTaxableA with the same selected rate.
     */
    private void setCostExcl()
    {
          taxClass = taxList.get(cbx_Tax.getSelectedIndex());           
          BigDecimal taxP = new BigDecimal(taxClass.getIntegratedTax());        
          BigDecimal cost = TFieldValue.getBigDecimal(tf_CostInclTax);        
          BigDecimal taxA = Calculator.getTaxableA(taxP, cost);
         
            tf_CostExclTax.setText(Decimals.get2(taxA));
        
    }
    
    /**
     * Recomputes both inclusive sale prices, A and B, from their exclusive fields with one rate,
     * so the same method serves a key release in either exclusive sale price field.
     */
    private void setPriceIncl()
    {
          taxClass = taxList.get(cbx_Tax.getSelectedIndex());           
          BigDecimal taxP = new BigDecimal(taxClass.getIntegratedTax());        
          BigDecimal costA = TFieldValue.getBigDecimal(tf_PriceExclTax);   
          BigDecimal costB = TFieldValue.getBigDecimal(tf_PriceExclTaxB);        
          
          BigDecimal taxA = Calculator.getTaxedA(taxP, costA);          
          BigDecimal taxB = Calculator.getTaxedA(taxP, costB);          
        
         
            tf_PriceInclTax.setText(Decimals.get2(taxA));
            tf_PriceInclTaxB.setText(Decimals.get2(taxB));
    
    }
    
    
    /**
     * Mirror of setPriceIncl: derives both exclusive sale prices from the inclusive A and B fields
     * through Calculator.getTaxableA.
     */
    private void setPriceExcl()
    {
        taxClass = taxList.get(cbx_Tax.getSelectedIndex());           
        BigDecimal taxP = new BigDecimal(taxClass.getIntegratedTax());        
        BigDecimal cost = TFieldValue.getBigDecimal(tf_PriceInclTax);        
        BigDecimal taxA = Calculator.getTaxableA(taxP, cost);
        
        tf_PriceExclTax.setText(Decimals.get2(taxA));
        
        // The B input comes from a different field than the one just written, so writing A first
        // does not change the B result.
        BigDecimal cost2 = TFieldValue.getBigDecimal(tf_PriceInclTaxB);        
        BigDecimal taxA2 = Calculator.getTaxableA(taxP, cost2);
        
        tf_PriceExclTaxB.setText(Decimals.get2(taxA2));
         
        
    
    }
    
    /**
     * Copies the selected tax class and every amount field into master, stamps the update time,
     * and writes master through FSUpdate keyed by the item id. Amounts are saved as shown: a tax
     * class changed after the last keystroke does not recompute any field before writing.
     */
    private void save()
    {
        
        taxClass = taxList.get(cbx_Tax.getSelectedIndex());        
        master.setTaxType(taxClass.getTaxType());
        master.setTaxName(taxClass.getTaxName());
        // The stored percentage is the class's integrated rate, the same rate the recalculation
        // methods used.
        master.setTaxPercentage(taxClass.getIntegratedTax());
        
         // Values are read from the fields as typed at the moment of saving; the unit combos and
         // the margin field are not read.
         master.setMrp(TFieldValue.getDouble(TF_MRP));
         master.setCostInclTax(TFieldValue.getDouble(tf_CostInclTax));
         master.setCostExclTax(TFieldValue.getDouble(tf_CostExclTax));
         
         master.setPriceInclTax(TFieldValue.getDouble(tf_PriceInclTax));
         master.setPriceExclTax(TFieldValue.getDouble(tf_PriceExclTax));
         
         master.setPriceInclTaxB(TFieldValue.getDouble(tf_PriceInclTaxB));
         master.setPriceExclTaxB(TFieldValue.getDouble(tf_PriceExclTaxB));
         
          // Epoch milliseconds from the system clock.
          master.setUpdateOn(System.currentTimeMillis());
         
        // setModel returns the updater itself, which is why the chained call can be assigned to
        // fs.
        FSUpdate<InvMaster> fs = new FSUpdate("RESTRO_ITEM_MASTER")
                .setModel(master);

       // Only a positive return counts as success below.
       long time= fs.save(master.getId());
       
       // On success the frame closes first and PullInvMaster.pull() runs after it; on zero or a
       // negative result nothing on screen changes and the edits stay in place for another try.
       if(time > 0)
       {
           doDefaultCloseAction();
           PullInvMaster.pull();
       }

    }

}
