// Replacement for the maker's model class InvGroup (not available): an item group as shown on group buttons.
package com.bfill.db.models.inv;

public class InvGroup {

    String id = "";
    String groupName = "";

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getGroupName() { return groupName; }
    public void setGroupName(String groupName) { this.groupName = groupName; }
}
