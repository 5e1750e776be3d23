// Replacement for the maker's model class VchItem (not available): an invoice line.
package com.bfill.db.models.vch;

public class VchItem {

    String id = "";
    String appCompanyId = "";
    String masterId = "";
    String itemId = "";
    String itemName = "";
    String unit = "";
    double qntyBilled;
    String qntyStrBilled = "";
    double price;
    double discP;
    double discA;
    double tradeDisc;
    double itemTotal;
    double gstP;
    double gstA;
    double vatP;
    double vatA;
    double sChrgP;
    double sChrgA;
    double totalAmount;
    long updateOn;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public void setAppCompanyId(String appCompanyId) { this.appCompanyId = appCompanyId; }
    public String getMasterId() { return masterId; }
    public void setMasterId(String masterId) { this.masterId = masterId; }
    public String getItemId() { return itemId; }
    public void setItemId(String itemId) { this.itemId = itemId; }
    public String getItemName() { return itemName; }
    public void setItemName(String itemName) { this.itemName = itemName; }
    public String getUnit() { return unit; }
    public void setUnit(String unit) { this.unit = unit; }
    public double getQntyBilled() { return qntyBilled; }
    public void setQntyBilled(double qntyBilled) { this.qntyBilled = qntyBilled; }
    public String getQntyStrBilled() { return qntyStrBilled; }
    public void setQntyStrBilled(String qntyStrBilled) { this.qntyStrBilled = qntyStrBilled; }
    public double getPrice() { return price; }
    public void setPrice(double price) { this.price = price; }
    public void setDiscP(double discP) { this.discP = discP; }
    public double getDiscA() { return discA; }
    public void setDiscA(double discA) { this.discA = discA; }
    public void setTradeDisc(double tradeDisc) { this.tradeDisc = tradeDisc; }
    public double getItemTotal() { return itemTotal; }
    public void setItemTotal(double itemTotal) { this.itemTotal = itemTotal; }
    public double getGstP() { return gstP; }
    public void setGstP(double gstP) { this.gstP = gstP; }
    public double getGstA() { return gstA; }
    public void setGstA(double gstA) { this.gstA = gstA; }
    public void setVatP(double vatP) { this.vatP = vatP; }
    public double getVatA() { return vatA; }
    public void setVatA(double vatA) { this.vatA = vatA; }
    public void setsChrgP(double sChrgP) { this.sChrgP = sChrgP; }
    public double getsChrgA() { return sChrgA; }
    public void setsChrgA(double sChrgA) { this.sChrgA = sChrgA; }
    public double getTotalAmount() { return totalAmount; }
    public void setTotalAmount(double totalAmount) { this.totalAmount = totalAmount; }
    public void setUpdateOn(long updateOn) { this.updateOn = updateOn; }
}
