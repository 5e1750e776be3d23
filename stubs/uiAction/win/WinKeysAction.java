// Replacement for the maker's uiAction library class WinKeysAction (not available): key bindings of a JInternalFrame.
package uiAction.win;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JRootPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import org.jdesktop.swingx.JXDatePicker;

// Keys work while the focus is anywhere inside the frame (WHEN_IN_FOCUSED_WINDOW is scoped to a JInternalFrame):
// Ctrl+T table, Ctrl+F search field, Ctrl+D date picker, F5, Ctrl+Space, Ctrl+U, Ctrl+P.
public class WinKeysAction {

    private final JInternalFrame frame;

    public WinKeysAction(JInternalFrame frame) {
        this.frame = frame;
    }

    public void setFocusOnTable(JTable table) {
        bind(KeyEvent.VK_T, InputEvent.CTRL_DOWN_MASK, "FOCUS_TABLE", () -> {
            table.requestFocusInWindow();
            if (table.getRowCount() > 0) {
                table.setRowSelectionInterval(0, 0);
                table.scrollRectToVisible(table.getCellRect(0, 0, true));
            }
        });
    }

    public void setFocusOnSearch(JTextField field) {
        bind(KeyEvent.VK_F, InputEvent.CTRL_DOWN_MASK, "FOCUS_SEARCH", field::requestFocusInWindow);
    }

    public void setFocusDuration(JXDatePicker picker) {
        bind(KeyEvent.VK_D, InputEvent.CTRL_DOWN_MASK, "FOCUS_DURATION", () -> picker.getEditor().requestFocusInWindow());
    }

    public void setF5(Runnable action) {
        bind(KeyEvent.VK_F5, 0, "F5", action);
    }

    public void setCTRL_SPACE(Runnable action) {
        bind(KeyEvent.VK_SPACE, InputEvent.CTRL_DOWN_MASK, "CTRL_SPACE", action);
    }

    public void setCTRL_U(Runnable action) {
        bind(KeyEvent.VK_U, InputEvent.CTRL_DOWN_MASK, "CTRL_U", action);
    }

    public void setCTRL_P(Runnable action) {
        bind(KeyEvent.VK_P, InputEvent.CTRL_DOWN_MASK, "CTRL_P", action);
    }

    private void bind(int keyCode, int modifiers, String name, Runnable action) {
        JRootPane root = frame.getRootPane();
        root.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(keyCode, modifiers), name);
        root.getActionMap().put(name, new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                action.run();
            }
        });
    }
}
