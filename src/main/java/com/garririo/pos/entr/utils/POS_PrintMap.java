/*
 * Turns one stored voucher master into the parameter map a printed report reads. Keys are fixed
 * upper-case names. Most map to a master getter, and a few are given empty strings.
 */
package com.garririo.pos.entr.utils;

import com.bfill.db.models.vch.VchMaster;
import com.bfill.db.vch.db.VchMasterL;

import java.util.HashMap;
import java.util.Map;

public class POS_PrintMap {

	public POS_PrintMap(String id) {
		masterId = id;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public Map getMap() {
		// Reads the master from the store again on each call, so the map reflects the last saved
		// state, not the in-memory master.
		master = new VchMasterL().getMaster(masterId);
		Map map = new HashMap<>();
		map.put("ID", master.getId());
		map.put("MASTER_VCH_GROUP", master.getVchGroup());
		map.put("MASTER_VCH_TYPE", master.getVchType());
		// These keys receive empty strings rather than values from the master.
		map.put("MASTER_FYEAR", "");
		map.put("MASTER_SL_NO", master.getSlNo());
		map.put("MASTER_PREFIX", "");
		map.put("MASTER_VCH_NO", "");
		map.put("MASTER_PRINT_NAME", "");
		map.put("MASTER_LONGDATE", master.getLongDate());
		map.put("MASTER_STR_DATE", master.getStrDate());
		map.put("MASTER_STR_DATE", master.getStrDate());
		map.put("MASTER_LEDGER_NAME", master.getLedgerName());
		map.put("MASTER_LEDGER_PHONE", master.getLedgerPhone());
		map.put("MASTER_LEDGER_ADDR", master.getLedgerAddr());
		map.put("MASTER_ITEM_TOTAL", master.getItemTotal());
		map.put("MASTER_GST_TOTAL", master.getGstTotal());
		map.put("MASTER_VAT_TOTAL", master.getVatTotal());
		map.put("MASTER_SCHARGE_TOTAL", master.getSchrgTotal());
		map.put("MASTER_GRAND_TOTAL", master.getGrandTotal());
		map.put("MASTER_RECEIVABLE", master.getReceivable());
		map.put("MASTER_RCPT_CASH", master.getRcptCash());
		map.put("MASTER_RCPT_BANK", master.getRcptBank());
		map.put("MASTER_RCPT_TOTAL", master.getRcptTotal());
		map.put("MASTER_CASH_FROM_CUSTOMER", master.getCashFromCustomer());
		map.put("MASTER_CASH_TO_CUSTOMER", master.getCashToCustomer());
		return map;

	}

	String masterId;
	VchMaster master;
}
