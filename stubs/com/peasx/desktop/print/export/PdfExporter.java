// Replacement for the maker's print library class PdfExporter (not available): writes the filled report to a PDF file.
package com.peasx.desktop.print.export;

import com.peasx.desktop.print.Reports;
import java.io.File;
import java.util.Map;

public class PdfExporter {

    private final String jasperPath;
    private final String outputFile;

    public PdfExporter(String jasperPath, String outputFile) {
        this.jasperPath = jasperPath;
        this.outputFile = outputFile;
    }

    @SuppressWarnings("rawtypes")
    public void export(Map params, boolean x) {
        try {
            File f = Reports.writePdf(Reports.fillInvoice(jasperPath, params), new File(outputFile));
            Reports.tell("Saved to " + f, false);
        } catch (Exception e) {
            Reports.tell("Cannot save the PDF: " + e.getMessage(), true);
        }
    }
}
