/*
 * Attribute definition row: an ID, a lookup key, a display name and the party type it applies to.
 */
package com.lc.ibps.org.party.persistence.entity;

public class PartyAttrPo {
	private String id;
	private String key;
	private String name;
	private String partyType;

	public String getId() {
		return id;
	}

	public String getKey() {
		return key;
	}

	public String getName() {
		return name;
	}

	public String getPartyType() {
		return partyType;
	}
}
