// Replacement for the maker's uiAction library class TFieldKeys (not available): key callbacks on a JTextField.
package uiAction.tfield;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

public class TFieldKeys {

    private final JTextField field;

    public TFieldKeys(JTextField field) {
        this.field = field;
    }

    // Runs after each key release that can change the text (not arrows, F-keys, Enter, Tab, Esc, modifiers).
    public void onKeyRelease(Runnable action) {
        field.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                int k = e.getKeyCode();
                if (e.isActionKey() || k == KeyEvent.VK_ENTER || k == KeyEvent.VK_TAB || k == KeyEvent.VK_ESCAPE
                        || k == KeyEvent.VK_SHIFT || k == KeyEvent.VK_CONTROL || k == KeyEvent.VK_ALT) {
                    return;
                }
                action.run();
            }
        });
    }

    public void setENTER(Runnable action) {
        bind(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "ENTER", action);
    }

    public void setDOWN(Runnable action) {
        bind(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0), "DOWN", action);
    }

    public void setCtrlN(Runnable action) {
        bind(KeyStroke.getKeyStroke(KeyEvent.VK_N, InputEvent.CTRL_DOWN_MASK), "CTRL_N", action);
    }

    private void bind(KeyStroke key, String name, Runnable action) {
        field.getInputMap(JComponent.WHEN_FOCUSED).put(key, name);
        field.getActionMap().put(name, new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                action.run();
            }
        });
    }
}
