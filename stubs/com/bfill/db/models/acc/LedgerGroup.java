// Replacement for the maker's model class LedgerGroup (not available): a group of ledgers.
package com.bfill.db.models.acc;

public class LedgerGroup {

    String id = "";
    String groupName = "";

    public String getId() { return id; }
    public String getGroupName() { return groupName; }
}
