// Replacement for the maker's uiAction library class CBox (not available): Enter on a JComboBox moves focus.
package uiAction.focus;

import java.awt.Component;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import javax.swing.JComboBox;
import javax.swing.JComponent;

public class CBox {

    private final JComboBox<?> box;

    public CBox(JComboBox<?> box) {
        this.box = box;
    }

    public void moveTo(JComponent target) {
        moveTo(target, () -> { });
    }

    // The listener also goes on the editor, and follows it when the editor is replaced
    // (AutoCompleteDecorator.decorate installs a new editor after this call).
    public void moveTo(JComponent target, Runnable action) {
        KeyListener enter = new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    e.consume();
                    box.setPopupVisible(false);
                    action.run();
                    target.requestFocusInWindow();
                }
            }
        };
        box.addKeyListener(enter);
        attach(enter);
        box.addPropertyChangeListener("editor", e -> attach(enter));
    }

    private void attach(KeyListener enter) {
        if (box.getEditor() == null) {
            return;
        }
        Component editor = box.getEditor().getEditorComponent();
        editor.removeKeyListener(enter);
        editor.addKeyListener(enter);
    }
}
