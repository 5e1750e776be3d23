// Replacement for the maker's styles library class TF (not available): builds the program's text field.
package styles;

import java.awt.Font;
import javax.swing.JTextField;

public class TF {

    public JTextField TF2() {
        JTextField field = new JTextField();
        field.setFont(new Font("Tahoma", Font.PLAIN, 16));
        return field;
    }
}
