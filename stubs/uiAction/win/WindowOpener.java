// Replacement for the maker's uiAction library class WindowOpener (not available): shows internal frames on the desktop.
package uiAction.win;

import java.beans.PropertyVetoException;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;

// Frames go on the parent's desktop, else on the one the main window registered with setDesktop.
// With no desktop at all (e.g. in tests) the frame is only made visible.
public class WindowOpener {

    private static JDesktopPane desktop;

    private final JInternalFrame parent;

    public WindowOpener(JInternalFrame parent) {
        this.parent = parent;
    }

    public static void setDesktop(JDesktopPane pane) {
        desktop = pane;
    }

    public void OpenDown(JInternalFrame frame) {
        open(frame, false);
    }

    public void Open(JInternalFrame frame) {
        open(frame, true);
    }

    private void open(JInternalFrame frame, boolean centre) {
        JDesktopPane pane = parent != null && parent.getDesktopPane() != null ? parent.getDesktopPane() : desktop;
        if (pane == null) {
            frame.setVisible(true);
            return;
        }
        if (frame.getWidth() == 0 || frame.getHeight() == 0) {
            frame.pack();
        }
        int w = frame.getWidth();
        int h = frame.getHeight();
        if (pane.getWidth() > 0 && pane.getHeight() > 0 && (w > pane.getWidth() || h > pane.getHeight())) {
            w = Math.min(w, pane.getWidth());
            h = Math.min(h, pane.getHeight());
            frame.setSize(w, h);
            frame.setResizable(true);
        }
        int y = centre ? (pane.getHeight() - h) / 2 : Math.min(10, pane.getHeight() - h);
        frame.setLocation(Math.max(0, (pane.getWidth() - w) / 2), Math.max(0, y));
        frame.setClosable(true);
        if (frame.getParent() != pane) {
            pane.add(frame);
        }
        frame.setVisible(true);
        frame.toFront();
        try {
            frame.setSelected(true);
        } catch (PropertyVetoException e) {
            // the frame refused selection; it is still shown
        }
    }
}
