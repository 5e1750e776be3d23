// Replacement for the maker's model class RestroKotMaster (not available): a kitchen order ticket.
package com.bfill.db.models.restro;

public class RestroKotMaster {

    String id = "";
    String appCompanyId = "";
    long kotSLNo;
    String tableId = "";
    String tableName = "";
    double totalAmount;
    String kotStatus = "";
    long longDate;
    long updateOn;
    String invoiceId = "";

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public void setAppCompanyId(String appCompanyId) { this.appCompanyId = appCompanyId; }
    public long getKotSLNo() { return kotSLNo; }
    public void setKotSLNo(long kotSLNo) { this.kotSLNo = kotSLNo; }
    public String getTableId() { return tableId; }
    public void setTableId(String tableId) { this.tableId = tableId; }
    public String getTableName() { return tableName; }
    public void setTableName(String tableName) { this.tableName = tableName; }
    public double getTotalAmount() { return totalAmount; }
    public void setTotalAmount(double totalAmount) { this.totalAmount = totalAmount; }
    public String getKotStatus() { return kotStatus; }
    public void setKotStatus(String kotStatus) { this.kotStatus = kotStatus; }
    public long getLongDate() { return longDate; }
    public void setLongDate(long longDate) { this.longDate = longDate; }
    public long getUpdateOn() { return updateOn; }
    public void setUpdateOn(long updateOn) { this.updateOn = updateOn; }
}
