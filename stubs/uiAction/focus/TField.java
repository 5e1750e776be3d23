// Replacement for the maker's uiAction library class TField (not available): Enter/UP focus moves on a JTextField.
package uiAction.focus;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

public class TField {

    private final JTextField field;

    public TField(JTextField field) {
        this.field = field;
    }

    public TField(JTextField field, JTextField previous) {
        this.field = field;
        bind(KeyEvent.VK_UP, "UP", previous::requestFocusInWindow);
    }

    public void moveToNextOnEnter(Runnable action) {
        bind(KeyEvent.VK_ENTER, "ENTER", () -> {
            action.run();
            field.transferFocus();
        });
    }

    public void moveTo(JComponent target) {
        bind(KeyEvent.VK_ENTER, "ENTER", target::requestFocusInWindow);
    }

    private void bind(int keyCode, String name, Runnable action) {
        field.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(keyCode, 0), name);
        field.getActionMap().put(name, new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                action.run();
            }
        });
    }
}
