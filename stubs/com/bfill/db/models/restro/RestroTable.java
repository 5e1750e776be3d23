// Replacement for the maker's model class RestroTable (not available): a restaurant table and its status.
package com.bfill.db.models.restro;

public class RestroTable {

    String id = "";
    String appCompanyId = "";
    String tblName = "";
    String tblType = "";
    String status = "";
    double currValue;
    String invoiceId = "";

    public String getId() { return id; }
    public String getTblName() { return tblName; }
    public void setTblName(String tblName) { this.tblName = tblName; }
    public String getTblType() { return tblType; }
    public void setTblType(String tblType) { this.tblType = tblType; }
    public String getStatus() { return status; }
    public double getCurrValue() { return currValue; }
    public String getInvoiceId() { return invoiceId; }
}
