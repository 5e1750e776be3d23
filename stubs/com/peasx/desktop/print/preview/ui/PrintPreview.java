// Replacement for the maker's print library class PrintPreview (not available): shows the filled invoice template in the viewer.
package com.peasx.desktop.print.preview.ui;

import com.peasx.desktop.print.Reports;
import java.util.Map;
import javax.swing.JInternalFrame;

public class PrintPreview extends JInternalFrame {

    @SuppressWarnings("rawtypes")
    public PrintPreview(String fileType, String fileName, Map params, boolean x) {
        Reports.show(this, "PRINT PREVIEW :: " + String.valueOf(fileType).toUpperCase(),
                () -> Reports.fillInvoice("info/print/" + fileName, params));
    }
}
