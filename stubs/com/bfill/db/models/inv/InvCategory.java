// Replacement for the maker's model class InvCategory (not available): an item group (isCategory N) or category (Y).
package com.bfill.db.models.inv;

public class InvCategory {

    String id = "";
    String appCompanyId = "";
    String categoryName = "";
    String isCategory = "";
    String maintainStock = "";
    String parentId = "";
    String parentName = "";
    String searchKey = "";
    String supplyType = "";
    long updateOn;

    public String getId() { return id; }
    public void setAppCompanyId(String appCompanyId) { this.appCompanyId = appCompanyId; }
    public String getCategoryName() { return categoryName; }
    public void setCategoryName(String categoryName) { this.categoryName = categoryName; }
    public String getIsCategory() { return isCategory; }
    public void setIsCategory(String isCategory) { this.isCategory = isCategory; }
    public String getMaintainStock() { return maintainStock; }
    public void setMaintainStock(String maintainStock) { this.maintainStock = maintainStock; }
    public String getParentId() { return parentId; }
    public void setParentId(String parentId) { this.parentId = parentId; }
    public String getParentName() { return parentName; }
    public void setParentName(String parentName) { this.parentName = parentName; }
    public void setSearchKey(String searchKey) { this.searchKey = searchKey; }
    public String getSupplyType() { return supplyType; }
    public void setSupplyType(String supplyType) { this.supplyType = supplyType; }
    public void setUpdateOn(long updateOn) { this.updateOn = updateOn; }
}
