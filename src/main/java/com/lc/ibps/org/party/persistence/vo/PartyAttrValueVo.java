/*
 * Pairs an attribute ID with a value; getAttrValueByVo maps these pairs to attribute keys.
 */
package com.lc.ibps.org.party.persistence.vo;

public class PartyAttrValueVo {
	private String attrId;
	private String value;

	public String getAttrId() {
		return attrId;
	}

	public void setAttrId(String attrId) {
		this.attrId = attrId;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
