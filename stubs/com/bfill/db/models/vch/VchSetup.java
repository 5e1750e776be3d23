// Replacement for the maker's model class VchSetup (not available): a voucher type with its party ledger.
package com.bfill.db.models.vch;

public class VchSetup {

    String id = "";
    int slNo;
    int parentId;
    String vchName = "";
    String partyLedgerId = "";

    public String getId() { return id; }
    public int getSlNo() { return slNo; }
    public int getParentId() { return parentId; }
    public String getPartyLedgerId() { return partyLedgerId; }
}
