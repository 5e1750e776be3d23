// Replacement for the maker's model class InvTax (not available): a tax class.
package com.bfill.db.models.inv;

public class InvTax {

    String id = "";
    String taxName = "";
    String taxType = "";
    double integratedTax;

    public String getTaxName() { return taxName; }
    public String getTaxType() { return taxType; }
    public double getIntegratedTax() { return integratedTax; }
}
