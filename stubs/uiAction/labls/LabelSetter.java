// Replacement for the maker's uiAction library class LabelSetter (not available): made on a message label; the program calls nothing of it.
package uiAction.labls;

import javax.swing.JLabel;

public class LabelSetter {

    public LabelSetter(JLabel label) {
    }
}
