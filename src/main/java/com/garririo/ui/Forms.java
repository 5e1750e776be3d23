/*
 * Static builders shared by the Swing screens. body frames an internal frame's content with a
 * close mark, a teal headline and a separator. put places a component in a GridBagLayout with
 * shared insets and a west anchor, and the other methods make labels, buttons, read-only tables
 * and scroll panes in one font. Screens call body first and add their own rows from gridy 3 with
 * put. The headline is body's second child, which Rcpt_FromSale relies on to retitle its frame.
 */
package com.garririo.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

// The parts the screens are built of, in the look of RMS_Dboard and Inventory_Group_Add.
public class Forms {

    /**
     * The accent colour used for the headline, value figures and button borders.
     */
    public static final Color TEAL = new Color(0, 102, 102);

    // a panel for the frame's content, headed by the "[x]" that closes it, the headline and a separator (rows 0-2)
    public static JPanel body(JInternalFrame frame, String headline, int width) {
        JPanel body = new JPanel(new GridBagLayout());
        JLabel close = label("[x]", 14);
        close.setCursor(new Cursor(Cursor.HAND_CURSOR));
        close.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                // Closing goes through the frame's default close action, so the frame's own close
                // operation decides what happens.
                frame.doDefaultCloseAction();
            }
        });
        // GridBagLayout keeps its own copy of the constraints passed to add, so the EAST anchor
        // takes effect only because the next line sets the changed constraints on the layout
        // again.
        GridBagConstraints g = put(body, close, 0, 0, width, 1, 0, GridBagConstraints.NONE);
        g.anchor = GridBagConstraints.EAST;
        ((GridBagLayout) body.getLayout()).setConstraints(close, g);
        JLabel head = label(headline, 24);
        head.setForeground(TEAL);
        put(body, head, 0, 1, width, 1, 0, GridBagConstraints.HORIZONTAL);
        put(body, new JSeparator(), 0, 2, width, 1, 0, GridBagConstraints.HORIZONTAL);
        // The content pane gets its own GridBagLayout, so the body, with both weights 1 and fill
        // BOTH, fills the whole frame.
        frame.getContentPane().setLayout(new GridBagLayout());
        put(frame.getContentPane(), body, 0, 0, 1, 1, 1, GridBagConstraints.BOTH);
        return body;
    }

    // adds c at (x, y) spanning w columns; changes to the returned constraints take effect through setConstraints
    public static GridBagConstraints put(Container p, Component c, int x, int y, int w, double wx, double wy, int fill) {
        GridBagConstraints g = new GridBagConstraints();
        g.gridx = x;
        g.gridy = y;
        g.gridwidth = w;
        g.weightx = wx;
        g.weighty = wy;
        g.fill = fill;
        g.anchor = GridBagConstraints.WEST;
        // Every cell gets 5 px above and below and 10 px left and right. Anchor WEST keeps
        // components that don't fill their cell against its left side.
        g.insets = new Insets(5, 10, 5, 10);
        p.add(c, g);
        return g;
    }

    // a row of "name value" pairs: each name right-aligned before its value label
    public static JPanel totals(String[] names, JLabel[] values) {
        JPanel row = new JPanel(new GridBagLayout());
        // Pair i goes to columns 2i and 2i+1, so the third pair lands in columns 4 and 5. values
        // must hold at least as many labels as names, or the loop throws
        // ArrayIndexOutOfBoundsException. The value labels' fonts are changed in place.
        for (int i = 0; i < names.length; i++) {
            JLabel name = label(names[i], 16);
            name.setHorizontalAlignment(JLabel.RIGHT);
            put(row, name, i * 2, 0, 1, 1, 0, GridBagConstraints.HORIZONTAL);
            values[i].setFont(new Font("Tahoma", 0, 18));
            put(row, values[i], i * 2 + 1, 0, 1, 0, 0, GridBagConstraints.NONE);
        }
        return row;
    }

    public static JLabel label(String text, int size) {
        JLabel l = new JLabel(text);
        l.setFont(new Font("Tahoma", 0, size));
        return l;
    }

    // a figure shown in bold teal, e.g. a total
    public static JLabel value(String text) {
        JLabel l = label(text, 16);
        l.setForeground(TEAL);
        // This replaces label's plain font with a bold one of the same size.
        l.setFont(new Font("Tahoma", Font.BOLD, 16));
        return l;
    }

    public static JButton button(String text, Runnable action) {
        JButton b = new JButton(text);
        b.setFont(new Font("Tahoma", 0, 14));
        b.setBorder(BorderFactory.createLineBorder(TEAL));
        b.setContentAreaFilled(false);
        // The width grows by 11 px per character but is at least 110: "SHOW" gives 110, and a
        // 12-character caption gives 132. Setting the minimum to the same size keeps GridBagLayout
        // from squeezing the button below its caption.
        b.setPreferredSize(new Dimension(Math.max(110, text.length() * 11), 36));
        b.setMinimumSize(b.getPreferredSize());
        b.addActionListener(e -> action.run());
        return b;
    }

    // a read-only table with these columns
    public static JTable table(String... columns) {
        // The model starts with zero rows. isCellEditable returns false, so users can't edit
        // cells, while code can still add rows through the model.
        JTable t = new JTable(new DefaultTableModel(columns, 0) {
            @Override
            public boolean isCellEditable(int row, int col) {
                return false;
            }
        });
        t.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        return t;
    }

    public static JScrollPane scroll(Component c, int width, int height) {
        JScrollPane s = new JScrollPane(c);
        s.setPreferredSize(new Dimension(width, height));
        // The pane can shrink to half its preferred size, so 1000x420 can shrink to 500x210.
        s.setMinimumSize(new Dimension(width / 2, height / 2));
        return s;
    }
}
