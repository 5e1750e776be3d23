// Replacement for the maker's uiAction library class LabelSetter (not available): holds a message label.
package uiAction.labls;

import javax.swing.JLabel;

public class LabelSetter {

    private final JLabel label;

    public LabelSetter(JLabel label) {
        this.label = label;
    }
}
