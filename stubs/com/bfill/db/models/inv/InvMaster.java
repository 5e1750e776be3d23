// Replacement for the maker's model class InvMaster (not available): an item with its prices and stock.
package com.bfill.db.models.inv;

public class InvMaster {

    String id = "";
    String appCompanyId = "";
    String itemCode = "";
    String itemName = "";
    String searchKey = "";
    String categoryId = "";
    String categoryName = "";
    String groupId = "";
    String groupName = "";
    String hsnCode = "";
    String supplyType = "";
    String maintainStock = "";
    String packing = "";
    String unit = "";
    String subUnit = "";
    int unitConversion;
    int itemTypeId;
    String itemTypeName = "";
    String taxType = "";
    String taxName = "";
    double taxPercentage;
    double cessPercentage;
    double serviceChrgP;
    double mrp;
    double costInclTax;
    double costExclTax;
    double priceInclTax;
    double priceExclTax;
    double priceInclTaxB;
    double priceExclTaxB;
    String batchNo = "";
    long updateOn;
    double openingQnty;
    double openingRate;
    transient double closingStock;
    transient double currentStockValue;

    public String getId() { return id; }
    public void setAppCompanyId(String appCompanyId) { this.appCompanyId = appCompanyId; }
    public String getItemCode() { return itemCode; }
    public void setItemCode(String itemCode) { this.itemCode = itemCode; }
    public String getItemName() { return itemName; }
    public void setItemName(String itemName) { this.itemName = itemName; }
    public void setSearchKey(String searchKey) { this.searchKey = searchKey; }
    public String getCategoryId() { return categoryId; }
    public void setCategoryId(String categoryId) { this.categoryId = categoryId; }
    public String getCategoryName() { return categoryName; }
    public void setCategoryName(String categoryName) { this.categoryName = categoryName; }
    public String getGroupId() { return groupId; }
    public void setGroupId(String groupId) { this.groupId = groupId; }
    public String getGroupName() { return groupName; }
    public void setGroupName(String groupName) { this.groupName = groupName; }
    public String getHsnCode() { return hsnCode; }
    public void setHsnCode(String hsnCode) { this.hsnCode = hsnCode; }
    public void setSupplyType(String supplyType) { this.supplyType = supplyType; }
    public String getMaintainStock() { return maintainStock; }
    public void setMaintainStock(String maintainStock) { this.maintainStock = maintainStock; }
    public String getPacking() { return packing; }
    public void setPacking(String packing) { this.packing = packing; }
    public String getUnit() { return unit; }
    public void setUnit(String unit) { this.unit = unit; }
    public String getSubUnit() { return subUnit; }
    public void setSubUnit(String subUnit) { this.subUnit = subUnit; }
    public int getUnitConversion() { return unitConversion; }
    public void setUnitConversion(int unitConversion) { this.unitConversion = unitConversion; }
    public int getItemTypeId() { return itemTypeId; }
    public void setItemTypeId(int itemTypeId) { this.itemTypeId = itemTypeId; }
    public void setItemTypeName(String itemTypeName) { this.itemTypeName = itemTypeName; }
    public String getTaxType() { return taxType; }
    public void setTaxType(String taxType) { this.taxType = taxType; }
    public String getTaxName() { return taxName; }
    public void setTaxName(String taxName) { this.taxName = taxName; }
    public double getTaxPercentage() { return taxPercentage; }
    public void setTaxPercentage(double taxPercentage) { this.taxPercentage = taxPercentage; }
    public double getCessPercentage() { return cessPercentage; }
    public double getServiceChrgP() { return serviceChrgP; }
    public double getMrp() { return mrp; }
    public void setMrp(double mrp) { this.mrp = mrp; }
    public double getCostInclTax() { return costInclTax; }
    public void setCostInclTax(double costInclTax) { this.costInclTax = costInclTax; }
    public double getCostExclTax() { return costExclTax; }
    public void setCostExclTax(double costExclTax) { this.costExclTax = costExclTax; }
    public double getPriceInclTax() { return priceInclTax; }
    public void setPriceInclTax(double priceInclTax) { this.priceInclTax = priceInclTax; }
    public double getPriceExclTax() { return priceExclTax; }
    public void setPriceExclTax(double priceExclTax) { this.priceExclTax = priceExclTax; }
    public double getPriceInclTaxB() { return priceInclTaxB; }
    public void setPriceInclTaxB(double priceInclTaxB) { this.priceInclTaxB = priceInclTaxB; }
    public double getPriceExclTaxB() { return priceExclTaxB; }
    public void setPriceExclTaxB(double priceExclTaxB) { this.priceExclTaxB = priceExclTaxB; }
    public String getBatchNo() { return batchNo; }
    public long getUpdateOn() { return updateOn; }
    public void setUpdateOn(long updateOn) { this.updateOn = updateOn; }
    public double getOpeningQnty() { return openingQnty; }
    public double getOpeningRate() { return openingRate; }
    public double getClosingStock() { return closingStock; }
    public void setClosingStock(double closingStock) { this.closingStock = closingStock; }
    public double getCurrentStockValue() { return currentStockValue; }
    public void setCurrentStockValue(double currentStockValue) { this.currentStockValue = currentStockValue; }
    public String getStrStock() { return new java.text.DecimalFormat("0.##").format(closingStock) + " " + unit; }
}
