// Replacement for the maker's model class RestroKotItem (not available): an item of a KOT.
package com.bfill.db.models.restro;

public class RestroKotItem {

    String id = "";
    String appCompanyId = "";
    String kotMasterId = "";
    String tableId = "";
    String isBilled = "";
    String itemId = "";
    String itemName = "";
    double price;
    transient double qntyOrdered;
    double qntyBilled;
    double qntyCanceled;
    String unit = "";
    double amount;
    long longDate;

    public String getId() { return id; }
    public void setAppCompanyId(String appCompanyId) { this.appCompanyId = appCompanyId; }
    public String getKotMasterId() { return kotMasterId; }
    public void setKotMasterId(String kotMasterId) { this.kotMasterId = kotMasterId; }
    public void setTableId(String tableId) { this.tableId = tableId; }
    public String getIsBilled() { return isBilled; }
    public void setIsBilled(String isBilled) { this.isBilled = isBilled; }
    public String getItemId() { return itemId; }
    public void setItemId(String itemId) { this.itemId = itemId; }
    public String getItemName() { return itemName; }
    public void setItemName(String itemName) { this.itemName = itemName; }
    public double getPrice() { return price; }
    public void setPrice(double price) { this.price = price; }
    public double getQntyOrdered() { return qntyOrdered; }
    public void setQntyOrdered(double qntyOrdered) { this.qntyOrdered = qntyOrdered; }
    public double getQntyBilled() { return qntyBilled; }
    public void setQntyBilled(double qntyBilled) { this.qntyBilled = qntyBilled; }
    public double getQntyCanceled() { return qntyCanceled; }
    public void setQntyCanceled(double qntyCanceled) { this.qntyCanceled = qntyCanceled; }
    public String getUnit() { return unit; }
    public void setUnit(String unit) { this.unit = unit; }
    public double getAmount() { return amount; }
    public void setAmount(double amount) { this.amount = amount; }
    public long getLongDate() { return longDate; }
    public void setLongDate(long longDate) { this.longDate = longDate; }
}
