// Replacement for the maker's uiAction library class TFieldValue (not available): reads numbers from a JTextField.
package uiAction.tfield;

import java.math.BigDecimal;
import javax.swing.JTextField;

// Empty or unparsable text reads as 0.
public class TFieldValue {

    public static BigDecimal getBigDecimal(JTextField field) {
        try {
            return new BigDecimal(field.getText().trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    public static double getDouble(JTextField field) {
        try {
            return Double.parseDouble(field.getText().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
