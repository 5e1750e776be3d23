// Replacement for the maker's model class Ledgers (not available): an account ledger with its totals.
package com.bfill.db.models.acc;

public class Ledgers {

    String id = "";
    String appCompanyId = "";
    String ledgerName = "";
    String groupId = "";
    String groupName = "";
    String address = "";
    String phoneNo = "";
    transient double debit;
    transient double credit;

    public String getId() { return id; }
    public String getLedgerName() { return ledgerName; }
    public void setLedgerName(String ledgerName) { this.ledgerName = ledgerName; }
    public String getGroupId() { return groupId; }
    public void setGroupId(String groupId) { this.groupId = groupId; }
    public String getGroupName() { return groupName; }
    public void setGroupName(String groupName) { this.groupName = groupName; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getPhoneNo() { return phoneNo; }
    public void setPhoneNo(String phoneNo) { this.phoneNo = phoneNo; }
    public double getDebit() { return debit; }
    public void setDebit(double debit) { this.debit = debit; }
    public double getCredit() { return credit; }
    public void setCredit(double credit) { this.credit = credit; }
    public double getBalance() { return debit - credit; }
}
