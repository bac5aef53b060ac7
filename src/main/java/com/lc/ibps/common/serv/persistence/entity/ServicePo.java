/*
 * Read-only service row holding an ID, a key and a name.
 */
package com.lc.ibps.common.serv.persistence.entity;

public class ServicePo {
	private String id;
	private String key;
	private String name;

	public String getId() {
		return id;
	}

	public String getKey() {
		return key;
	}

	public String getName() {
		return name;
	}
}
