/*
 * Builds one voucher line from an inventory item through chained setters, then computes its
 * amounts. Order matters: setInventory must come first, because setQnty and setTaxes read the
 * item; calculate must run before getInvVoucher, which copies the computed fields. Every amount
 * field starts at zero, so a tax kind that does not apply stays zero on the line.
 */
package com.garririo.pos.entr.utils;

import com.bfill.db.inv.master.db.InvLoader;
import com.bfill.db.models.inv.InvMaster;
import com.bfill.db.models.vch.VchItem;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.utils.xtra.Calculator;

import java.math.BigDecimal;

public class POS_InvVoucher {

	public POS_InvVoucher setInventory(InvMaster invMaster) {
		item=invMaster;
		return this;
	}
	
	public POS_InvVoucher setInventory(String itemId) {
		item=new InvLoader().getInventory(itemId);
		return this;
	}
	
	public POS_InvVoucher setPosComponent(POSComponents pos) {
		this.pos=pos;
		return this;
	}

	/**
	 * Throws NumberFormatException when qnty is not numeric. ioQnty multiplies by the item's
	 * conversion only when the entered unit equals the item's unit; e.g. "2" with conversion 12
	 * gives 24, while any other unit keeps 2.
	 */
	public POS_InvVoucher setQnty(String qnty,String unit) {
		inputQntyStr=qnty;
		inputUnit=unit;
		inputQnty=new BigDecimal(qnty);
		ioQnty=unit.equals(item.getUnit())
				?inputQnty.multiply(new BigDecimal(item.getUnitConversion()))
						:inputQnty;
		return this;
	}

	public POS_InvVoucher setPrice(BigDecimal price) {
		inputPrice=price;
		return this;
	}
	
	
	// zero values fall back to the item's defaults
	public POS_InvVoucher setTaxes(BigDecimal taxP,BigDecimal sCharge) {
		// The test is numeric, so 0.00 also falls back to the item's percentage.
		inputTaxP=taxP.doubleValue()==0 ? new BigDecimal(item.getTaxPercentage()) : taxP;
		schrgP=sCharge.doubleValue()==0 ? new BigDecimal(item.getServiceChrgP()) : sCharge;
		return this;
	}
	
	public POS_InvVoucher setServiceCharge(BigDecimal sCharge) {
		schrgP=sCharge;
		return this;
	}

	/**
	 * itemTotal is quantity times price, e.g. 2 × 50 = 100. The item's tax type picks whether the
	 * percentage goes to GST or VAT. Any other type leaves both at zero. Service charge always
	 * applies, and totalAmount adds all three amounts to itemTotal.
	 */
	public void calculate() {
		itemTotal=inputQnty.multiply(inputPrice);
		
		if(item.getTaxType().equals("GST")) {
			gstP= inputTaxP;
			gstA= Calculator.getTaxA(inputTaxP, itemTotal);
		}
		
		if(item.getTaxType().equals("VAT")) {
			vatP=inputTaxP;
			vatA=Calculator.getTaxA(inputTaxP, itemTotal);
		}
		
		schrgA=Calculator.getTaxA(schrgP, itemTotal);
		totalAmount=itemTotal.add(gstA).add(vatA).add(schrgA);
	}
	
	/**
	 * The master id is read from the POSComponents now and may still be empty for a new voucher;
	 * POS_To_Fs.addItem sets it again before insert. Discounts are always written as zero.
	 */
	public VchItem getInvVoucher() {
		VchItem vch = new VchItem();
		vch.setMasterId(pos.getMaster().getId());
		vch.setAppCompanyId(Application.FS_COMPANY_ID);
		
		vch.setItemId(item.getId());
		vch.setItemName(item.getItemName());
		vch.setUnit(inputUnit);

		
		vch.setQntyBilled(inputQnty.doubleValue());
		vch.setQntyStrBilled(inputQntyStr);
		vch.setPrice(inputPrice.doubleValue());
		vch.setDiscP(0d);
		vch.setDiscA(0d);
		vch.setTradeDisc(0d);
		vch.setItemTotal(itemTotal.doubleValue());
		vch.setGstP(gstP.doubleValue());
		vch.setGstA(gstA.doubleValue());
		vch.setVatP(vatP.doubleValue());
		vch.setVatA(vatA.doubleValue());
		vch.setsChrgP(schrgP.doubleValue());
		vch.setsChrgA(schrgA.doubleValue());
		vch.setTotalAmount(totalAmount.doubleValue());
		vch.setUpdateOn(System.currentTimeMillis()+2l);
				
		
		return vch;
	}
	
	
	BigDecimal inputQnty=BigDecimal.ZERO;
	BigDecimal ioQnty=BigDecimal.ZERO;
	BigDecimal inputPrice=BigDecimal.ZERO;
	BigDecimal inputTaxP=BigDecimal.ZERO;
	BigDecimal gstP=BigDecimal.ZERO;
	BigDecimal gstA=BigDecimal.ZERO;
	BigDecimal vatP=BigDecimal.ZERO;
	BigDecimal vatA=BigDecimal.ZERO;
	BigDecimal schrgP=BigDecimal.ZERO;
	BigDecimal schrgA=BigDecimal.ZERO;
	BigDecimal itemTotal=BigDecimal.ZERO;
	BigDecimal totalAmount=BigDecimal.ZERO;
	String inputQntyStr="";
	String inputUnit="NOS";
	
	
	VchItem vchItem;
	InvMaster item;
	
	POSComponents pos;
	
}
