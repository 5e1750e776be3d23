// Replacement for the maker's uistyle library class TextField (not available): builds styled text fields.
package uistyle.tf;

import java.awt.Font;
import javax.swing.JTextField;

public class TextField {

    public JTextField decimal() {
        JTextField field = text();
        field.setHorizontalAlignment(JTextField.RIGHT);
        return field;
    }

    public JTextField text() {
        JTextField field = new JTextField();
        field.setFont(new Font("Tahoma", Font.PLAIN, 16));
        return field;
    }
}
