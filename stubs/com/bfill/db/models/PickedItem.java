// Replacement for the maker's model class PickedItem (not available): an item picked into a KOT.
package com.bfill.db.models;

public class PickedItem {

    String itemId = "";
    String itemName = "";
    double price;
    int qnty;
    String unit = "";
    double amount;

    public String getItemId() { return itemId; }
    public void setItemId(String itemId) { this.itemId = itemId; }
    public String getItemName() { return itemName; }
    public void setItemName(String itemName) { this.itemName = itemName; }
    public double getPrice() { return price; }
    public void setPrice(double price) { this.price = price; }
    public int getQnty() { return qnty; }
    public void setQnty(int qnty) { this.qnty = qnty; }
    public String getUnit() { return unit; }
    public void setUnit(String unit) { this.unit = unit; }
    public double getAmount() { return amount; }
    public void setAmount(double amount) { this.amount = amount; }
}
