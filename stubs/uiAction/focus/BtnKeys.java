// Replacement for the maker's uiAction library class BtnKeys (not available): key moves on a JButton.
package uiAction.focus;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

public class BtnKeys {

    private final JButton button;

    public BtnKeys(JButton button) {
        this.button = button;
    }

    public void setUP(JComponent target) {
        button.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0), "UP");
        button.getActionMap().put("UP", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                target.requestFocusInWindow();
            }
        });
    }
}
