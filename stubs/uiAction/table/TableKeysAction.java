// Replacement for the maker's uiAction library class TableKeysAction (not available): binds keys on a JTable.
package uiAction.table;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;

// Bindings replace JTable's own (e.g. Enter no longer moves the selection down). The names
// "ENTER", "DELETE", "PLUS" (numpad +) and "MINUS" (numpad -) are the ones removeEvents() clears.
public class TableKeysAction {

    private final JTable table;

    public TableKeysAction(JTable table) {
        this.table = table;
    }

    public void onCtrlEnter(Runnable action) {
        bind(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, InputEvent.CTRL_DOWN_MASK), "CTRL_ENTER", action);
    }

    public void onENTER(Runnable action) {
        bind(KeyEvent.VK_ENTER, "ENTER", action);
    }

    public void onEnter(Runnable action) {
        onENTER(action);
    }

    // letters act on release, so that their typed character does not land in the window they open
    public void onP(Runnable action) {
        bind(KeyStroke.getKeyStroke(KeyEvent.VK_P, 0, true), "P", action);
    }

    public void onO(Runnable action) {
        bind(KeyStroke.getKeyStroke(KeyEvent.VK_O, 0, true), "O", action);
    }

    public void onDELETE(Runnable action) {
        bind(KeyEvent.VK_DELETE, "DELETE", action);
    }

    public void onBACKSPACE(Runnable action) {
        bind(KeyEvent.VK_BACK_SPACE, "BACKSPACE", action);
    }

    public void onRight(Runnable action) {
        bind(KeyEvent.VK_RIGHT, "RIGHT", action);
    }

    public void onLeft(Runnable action) {
        bind(KeyEvent.VK_LEFT, "LEFT", action);
    }

    public void onPlus(Runnable action) {
        bind(KeyEvent.VK_PLUS, "PLUS_KEY", action);
        bind(KeyStroke.getKeyStroke(KeyEvent.VK_EQUALS, InputEvent.SHIFT_DOWN_MASK), "PLUS_KEY", action);
    }

    public void onAdd(Runnable action) {
        bind(KeyEvent.VK_ADD, "PLUS", action);
    }

    public void onMinus(Runnable action) {
        bind(KeyEvent.VK_MINUS, "MINUS_KEY", action);
    }

    public void onSubtract(Runnable action) {
        bind(KeyEvent.VK_SUBTRACT, "MINUS", action);
    }

    public void runOnKey(int keyCode, Runnable action) {
        bind(keyCode, "KEY_" + keyCode, action);
    }

    private void bind(int keyCode, String name, Runnable action) {
        bind(KeyStroke.getKeyStroke(keyCode, 0), name, action);
    }

    private void bind(KeyStroke key, String name, Runnable action) {
        table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(key, name);
        table.getActionMap().put(name, new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                action.run();
            }
        });
    }
}
