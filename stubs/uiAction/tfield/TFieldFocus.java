// Replacement for the maker's uiAction library class TFieldFocus (not available): focus callbacks on a JTextField.
package uiAction.tfield;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import javax.swing.JTextField;

public class TFieldFocus {

    private final JTextField field;

    public TFieldFocus(JTextField field) {
        this.field = field;
    }

    public void onGain(Runnable action) {
        field.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent e) {
                action.run();
            }
        });
    }
}
