package com.garririo.kot.ui;

import com.garririo.ui.Forms;

import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;

import org.jdesktop.swingx.JXDatePicker;

// What the KOT reports share: the From/To row with their buttons, the table and the totals at the right.
class KotDateReport {

    // a String in tools or totals stands for a label of it
    static void build(JInternalFrame frame, String headline, JXDatePicker from, JXDatePicker to, Object[] tools,
            JTable table, int width, Object... totals) {
        JPanel body = Forms.body(frame, headline, 1);
        // From and To come first; the tools are appended after them in the same row.
        JPanel row = line(new JPanel(new GridBagLayout()), " From ", from, " To ", to);
        Forms.put(body, line(row, tools), 0, 3, 1, 0, 0, GridBagConstraints.NONE);
        Forms.put(body, Forms.scroll(table, width, 420), 0, 4, 1, 1, 1, GridBagConstraints.BOTH);
        JPanel sums = line(new JPanel(new GridBagLayout()), totals);
        // GridBagLayout keeps its own copy of the constraints, so the east anchor takes effect
        // only when set again.
        GridBagConstraints g = Forms.put(body, sums, 0, 5, 1, 0, 0, GridBagConstraints.NONE);
        g.anchor = GridBagConstraints.EAST;
        ((GridBagLayout) body.getLayout()).setConstraints(sums, g);
        frame.setResizable(true);
        frame.pack();
    }


    // the parts in a row after those p has
    private static JPanel line(JPanel p, Object... parts) {
        for (Object part : parts) {
            // Anything that is not a String must be a Component, or the cast throws
            // ClassCastException.
            Component c = part instanceof String s ? Forms.label(s, 16) : (Component) part;
            if (c instanceof JXDatePicker) {
                c.setFont(new Font("Tahoma", 0, 14));
            }
            // The column is the current component count, so each part lands right of the last,
            // with 8 pixels of gap on its right.
            GridBagConstraints g = Forms.put(p, c, p.getComponentCount(), 0, 1, 0, 0, GridBagConstraints.VERTICAL);
            g.insets = new Insets(0, 0, 0, 8);
            ((GridBagLayout) p.getLayout()).setConstraints(c, g);
        }
        return p;
    }
}
