/*
 * One party's value for one attribute, linking a party ID and an attribute ID to a value.
 */
package com.lc.ibps.org.party.persistence.entity;

public class PartyAttrValuePo {
	private String id;
	private String partyId;
	private String attrId;
	private String value;

	public String getId() {
		return id;
	}

	public String getPartyId() {
		return partyId;
	}

	public String getAttrId() {
		return attrId;
	}

	public String getValue() {
		return value;
	}
}
