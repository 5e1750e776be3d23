// Replacement for the maker's model class VchMaster (not available): an invoice (voucher) with its totals.
package com.bfill.db.models.vch;

public class VchMaster {

    String id = "";
    String appCompanyId = "";
    int vchGroup;
    int vchType;
    int slNo;
    long longDate;
    String strDate = "";
    String ledgerId = "";
    String ledgerName = "";
    String ledgerPhone = "";
    String ledgerAddr = "";
    double itemTotal;
    double gstTotal;
    double vatTotal;
    double schrgTotal;
    double grandTotal;
    double rcptCash;
    double rcptBank;
    double rcptTotal;
    double cashFromCustomer;
    double cashToCustomer;
    transient int invoiceItems;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public int getVchGroup() { return vchGroup; }
    public void setVchGroup(int vchGroup) { this.vchGroup = vchGroup; }
    public int getVchType() { return vchType; }
    public void setVchType(int vchType) { this.vchType = vchType; }
    public int getSlNo() { return slNo; }
    public void setSlNo(int slNo) { this.slNo = slNo; }
    public long getLongDate() { return longDate; }
    public void setLongDate(long longDate) { this.longDate = longDate; }
    public String getStrDate() { return strDate; }
    public void setStrDate(String strDate) { this.strDate = strDate; }
    public String getLedgerId() { return ledgerId; }
    public void setLedgerId(String ledgerId) { this.ledgerId = ledgerId; }
    public String getLedgerName() { return ledgerName; }
    public void setLedgerName(String ledgerName) { this.ledgerName = ledgerName; }
    public String getLedgerPhone() { return ledgerPhone; }
    public void setLedgerPhone(String ledgerPhone) { this.ledgerPhone = ledgerPhone; }
    public String getLedgerAddr() { return ledgerAddr; }
    public void setLedgerAddr(String ledgerAddr) { this.ledgerAddr = ledgerAddr; }
    public double getItemTotal() { return itemTotal; }
    public void setItemTotal(double itemTotal) { this.itemTotal = itemTotal; }
    public double getGstTotal() { return gstTotal; }
    public void setGstTotal(double gstTotal) { this.gstTotal = gstTotal; }
    public double getVatTotal() { return vatTotal; }
    public void setVatTotal(double vatTotal) { this.vatTotal = vatTotal; }
    public double getSchrgTotal() { return schrgTotal; }
    public void setSchrgTotal(double schrgTotal) { this.schrgTotal = schrgTotal; }
    public double getGrandTotal() { return grandTotal; }
    public void setGrandTotal(double grandTotal) { this.grandTotal = grandTotal; }
    public double getRcptCash() { return rcptCash; }
    public double getRcptBank() { return rcptBank; }
    public double getRcptTotal() { return rcptTotal; }
    public double getCashFromCustomer() { return cashFromCustomer; }
    public double getCashToCustomer() { return cashToCustomer; }
    public int getInvoiceItems() { return invoiceItems; }
    public void setInvoiceItems(int invoiceItems) { this.invoiceItems = invoiceItems; }
    public double getReceivable() { return grandTotal - rcptTotal; }
}
