/*
 * Shows a restaurant table dashboard. It fetches RestroTable records, lets Table_Generator lay out
 * one panel per table in a scrolling grid, shows the summed current value, and builds one filter
 * button per distinct table type. The first fetch and Show All run the query on a SwingWorker,
 * then rebuild the grid and the buttons on the event thread. Type buttons run their query on the
 * event thread and rebuild only the grid. Pull Online runs PullData through Tasks.schedule and
 * then reloads. All of these paths share tList, which each load replaces rather than edits.
 */
package com.garririo.dboard;

import com.bfill.db.models.restro.RestroTable;
import com.bfill.db.pull.PullData;
import com.bfill.db.rtable.db.RestroTable_Loader;
import com.garririo.ui.Tasks;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

public class RMS_Dboard extends javax.swing.JInternalFrame {

    /**
     * The components must exist before loadTables runs, because its done step fills tableHolder,
     * L_Total and panel_Buttons.
     */
    public RMS_Dboard() {
        initComponents();
        loadTables();
    }

    /**
     * The query runs off the event thread in doInBackground. Done runs on the event thread, so all
     * UI updates are placed there.
     */
    private void loadTables() {
        SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                tList = new RestroTable_Loader().getTables();
                return null;
            }

            @Override
            protected void done() {
                // Stops here unless Tasks.loaded accepts the finished worker, which leaves the
                // grid and buttons as they were.
                if (!Tasks.loaded(this)) {
                    return;
                }
                // setTables runs first, so the grid is rebuilt before the button bar is queued.
                setTables();
                loadButtons();
            }
        };
        worker.execute();
    }

    /**
     * Drops every old panel and builds a fresh generator over the current tList. Revalidate makes
     * the layout pick up the new children, and the total is computed from the same list.
     */
    private void setTables() {
        tableHolder.removeAll();
        generator = new Table_Generator(tableHolder, this, tList);
        generator.load();
        tableHolder.revalidate();
        tableHolder.repaint();
        generator.setTotal(L_Total);
    }

    /**
     * Unlike loadTables, this queries on the calling thread, which for a button click is the event
     * thread. It leaves the type buttons untouched, so every type stays selectable after
     * filtering.
     */
    private void loadByType(String type) {
        tableHolder.removeAll();
        tableHolder.repaint();
        tList = new RestroTable_Loader().getByType(type);
        generator = new Table_Generator(tableHolder, this, tList);
        generator.load();
        tableHolder.revalidate();
        tableHolder.repaint();
        generator.setTotal(L_Total);
    }

    /**
     * Queued with invokeLater, so the buttons are built after the events already pending, such as
     * the grid repaint.
     */
    private void loadButtons() {
        SwingUtilities.invokeLater(() -> getButtons());
    }

    /**
     * Collects each table's type and removes duplicates through a HashSet, so the types AC, AC and
     * GARDEN give two buttons. The HashSet decides the button order, not the order of tList.
     */
    private void getButtons() {

        List<String> list = new ArrayList<>();
        for (RestroTable t : tList) {
            list.add(t.getTblType());
        }
        Set<String> types = new HashSet<>(list);
        btnList = new ArrayList<>(types);

        // Old buttons are removed before new ones are added, so repeated loads do not pile up
        // buttons.
        panel_Buttons.removeAll();
        panel_Buttons.invalidate();
        panel_Buttons.revalidate();
        panel_Buttons.repaint();

        panel_Buttons.repaint();
        panel_Buttons.setLayout(new GridBagLayout());
        // Each button takes the next column of a single row, so the buttons sit side by side.
        for (int i = 0; i < btnList.size(); i++) {
            JButton btn = getButton(btnList.get(i));
            GridBagConstraints gbc = new GridBagConstraints();
            gbc.gridx = i;
            gbc.gridy = 0;
            gbc.ipadx = 30;
            gbc.weightx = 0;
            gbc.weighty = 1;
            gbc.fill = GridBagConstraints.BOTH;
            gbc.anchor = GridBagConstraints.PAGE_END;
            gbc.insets = new Insets(3, 3, 3, 3);
            panel_Buttons.add(btn, gbc);
        }
    }

    /**
     * Builds a filter button styled like the fixed bar buttons. The listener captures btnText, so
     * a button labelled SHOW GARDEN calls loadByType with GARDEN.
     */
    public JButton getButton(final String btnText) {
        JButton btn = new JButton();
        btn.setBackground(new java.awt.Color(204, 0, 0));
        btn.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        btn.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(255, 51, 0)));
        btn.setContentAreaFilled(false);
        btn.setText("SHOW " + btnText);
        btn.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                loadByType(btnText);
            }
        });
        return btn;
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        scroll = new javax.swing.JScrollPane();
        tableHolder = new javax.swing.JPanel();
        jSeparator3 = new javax.swing.JSeparator();
        jPanel3 = new javax.swing.JPanel();
        Btn_ShowAll = new javax.swing.JButton();
        jLabel3 = new javax.swing.JLabel();
        L_Total = new javax.swing.JLabel();
        Btn_PullOnline = new javax.swing.JButton();
        panel_Buttons = new javax.swing.JPanel();
        Btn_ConfigureTables = new javax.swing.JButton();

        getContentPane().setLayout(new java.awt.GridBagLayout());

        // jPanel1 stacks, from top to bottom, the close label at row 0, the title at row 1, a
        // separator at row 2, the scrolling grid at row 3 and the bottom bar at row 6. Only the
        // scroll row has vertical weight, so it takes any extra height.
        jPanel1.setLayout(new java.awt.GridBagLayout());

        jLabel2.setFont(new java.awt.Font("Tahoma", 0, 24)); // NOI18N
        jLabel2.setForeground(new java.awt.Color(0, 102, 102));
        jLabel2.setText("TABLES");
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 5, 10);
        jPanel1.add(jLabel2, gridBagConstraints);

        jLabel1.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabel1.setText("[x]");
        jLabel1.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jLabel1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel1MouseClicked(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
        jPanel1.add(jLabel1, gridBagConstraints);

        tableHolder.setLayout(new java.awt.GridBagLayout());
        scroll.setViewportView(tableHolder);
        // Each wheel or arrow step moves the grid by 30 pixels.
        scroll.getVerticalScrollBar().setUnitIncrement(30);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel1.add(scroll, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        jPanel1.add(jSeparator3, gridBagConstraints);

        // The bottom bar's columns run: type buttons at 0, Show All, Configure Tables, Pull
        // Online, the Total Amount caption at 4 and the total at 5. The caption's weightx pushes
        // the total to the right edge.
        jPanel3.setLayout(new java.awt.GridBagLayout());

        Btn_ShowAll.setBackground(new java.awt.Color(204, 0, 0));
        Btn_ShowAll.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        Btn_ShowAll.setText("SHOW ALL");
        Btn_ShowAll.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(255, 51, 0)));
        Btn_ShowAll.setContentAreaFilled(false);
        Btn_ShowAll.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                Btn_ShowAllActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 60;
        gridBagConstraints.ipady = 14;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel3.add(Btn_ShowAll, gridBagConstraints);

        jLabel3.setFont(new java.awt.Font("Tahoma", 0, 18)); // NOI18N
        jLabel3.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel3.setText("Total Amount");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 20);
        jPanel3.add(jLabel3, gridBagConstraints);

        L_Total.setFont(new java.awt.Font("Tahoma", 0, 18)); // NOI18N
        L_Total.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        L_Total.setText("0.00");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 20);
        jPanel3.add(L_Total, gridBagConstraints);

        Btn_PullOnline.setBackground(new java.awt.Color(204, 0, 0));
        Btn_PullOnline.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        Btn_PullOnline.setText("PULL ONLINE");
        Btn_PullOnline.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(255, 51, 0)));
        Btn_PullOnline.setContentAreaFilled(false);
        Btn_PullOnline.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                Btn_PullOnlineActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 60;
        gridBagConstraints.ipady = 14;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel3.add(Btn_PullOnline, gridBagConstraints);

        panel_Buttons.setLayout(new java.awt.GridBagLayout());
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(2, 10, 2, 2);
        jPanel3.add(panel_Buttons, gridBagConstraints);

        Btn_ConfigureTables.setBackground(new java.awt.Color(204, 0, 0));
        Btn_ConfigureTables.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        Btn_ConfigureTables.setText("CONFIGURE TABLES");
        Btn_ConfigureTables.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(255, 51, 0)));
        Btn_ConfigureTables.setContentAreaFilled(false);
        Btn_ConfigureTables.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                Btn_ConfigureTablesActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 60;
        gridBagConstraints.ipady = 14;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel3.add(Btn_ConfigureTables, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        jPanel1.add(jPanel3, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        getContentPane().add(jPanel1, gridBagConstraints);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * The [x] label acts as a close button through the frame's default close action.
     */
    private void jLabel1MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jLabel1MouseClicked
        doDefaultCloseAction();
    }//GEN-LAST:event_jLabel1MouseClicked

    /**
     * Show All reruns the full background load, which also rebuilds the type buttons.
     */
    private void Btn_ShowAllActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_Btn_ShowAllActionPerformed
        loadTables();
    }//GEN-LAST:event_Btn_ShowAllActionPerformed

    private void Btn_PullOnlineActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_Btn_PullOnlineActionPerformed
        pullOnline();
    }//GEN-LAST:event_Btn_PullOnlineActionPerformed

    /**
     * Opens the table configuration list below this dashboard.
     */
    private void Btn_ConfigureTablesActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_Btn_ConfigureTablesActionPerformed
        new uiAction.win.WindowOpener(this).OpenDown(new com.garririo.rtable.ui.RestroTable_List());
    }//GEN-LAST:event_Btn_ConfigureTablesActionPerformed

    /**
     * The button stays disabled from the click until the reload is queued back on the event
     * thread, so the button cannot start a second pull meanwhile.
     */
    private void pullOnline() {
        Btn_PullOnline.setEnabled(false);
        Runnable run = new Runnable() {
            @Override
            public void run() {
                // PullData.start runs on whatever thread Tasks.schedule uses. The reload and the
                // re-enable are sent back to the event thread because they touch Swing components.
                PullData.start();
                SwingUtilities.invokeLater(() -> {
                    loadTables();
                    Btn_PullOnline.setEnabled(true);
                });
            }
        };
        // The runnable is handed to Tasks.schedule with 800 as its second argument.
        Tasks.schedule(run, 800);
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton Btn_ConfigureTables;
    private javax.swing.JButton Btn_ShowAll;
    private javax.swing.JButton Btn_PullOnline;
    private javax.swing.JLabel L_Total;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JSeparator jSeparator3;
    private javax.swing.JPanel panel_Buttons;
    private javax.swing.JScrollPane scroll;
    private javax.swing.JPanel tableHolder;
    // End of variables declaration//GEN-END:variables
    Table_Generator generator;
    /**
     * Holds the tables last loaded, either all of them or one type. The grid, the total and the
     * type buttons are all read from it.
     */
    ArrayList<RestroTable> tList = new ArrayList<>();
    List<String> btnList = new ArrayList<>();
}
