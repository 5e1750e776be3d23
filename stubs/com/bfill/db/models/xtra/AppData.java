// Replacement for the maker's class AppData (not available): the local database, in-memory lists refreshed by the Pull* classes.
package com.bfill.db.models.xtra;

import com.bfill.db.models.acc.LedgerGroup;
import com.bfill.db.models.acc.Ledgers;
import com.bfill.db.models.inv.InvCategory;
import com.bfill.db.models.inv.InvMaster;
import com.bfill.db.models.inv.InvTax;
import com.bfill.db.models.inv.InvType;
import com.bfill.db.models.restro.RestroKotItem;
import com.bfill.db.models.restro.RestroKotMaster;
import com.bfill.db.models.restro.RestroTable;
import com.bfill.db.models.vch.VchItem;
import com.bfill.db.models.vch.VchMaster;
import com.bfill.db.models.vch.VchSetup;

import java.util.ArrayList;

public class AppData {

    public static volatile ArrayList<VchSetup> vchSetups = new ArrayList<>();
    public static volatile ArrayList<RestroTable> tables = new ArrayList<>();
    public static volatile ArrayList<InvMaster> items = new ArrayList<>();
    public static volatile ArrayList<InvCategory> categories = new ArrayList<>();
    public static volatile ArrayList<InvTax> taxes = new ArrayList<>();
    public static volatile ArrayList<InvType> itemTypes = new ArrayList<>();
    public static volatile ArrayList<RestroKotMaster> kotMasters = new ArrayList<>();
    public static volatile ArrayList<RestroKotItem> kotItems = new ArrayList<>();
    public static volatile ArrayList<VchMaster> vchMasters = new ArrayList<>();
    public static volatile ArrayList<VchItem> vchItems = new ArrayList<>();
    public static volatile ArrayList<Ledgers> ledgers = new ArrayList<>();
    public static volatile ArrayList<LedgerGroup> ledgerGroups = new ArrayList<>();
}
