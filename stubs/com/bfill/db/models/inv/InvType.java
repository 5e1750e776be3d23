// Replacement for the maker's model class InvType (not available): an item type (1001 sold through KOTs).
package com.bfill.db.models.inv;

public class InvType {

    int typeId;
    String typeName = "";

    public int getTypeId() { return typeId; }
    public String getTypeName() { return typeName; }
}
