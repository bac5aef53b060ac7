/*
 * Event row holding its type and its source and service IDs, plus the source and service names,
 * which have setters so they can be filled in after loading.
 */
package com.lc.ibps.common.serv.persistence.entity;

public class EventPo {
	private String id;
	private String name;
	private String type;
	private String sourceId;
	private String serviceId;
	/**
	 * Null when no service matches sourceId; in the test, event e4 shows this.
	 */
	private String sourceName;
	private String serviceName;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public String getSourceId() {
		return sourceId;
	}

	public String getServiceId() {
		return serviceId;
	}

	public String getSourceName() {
		return sourceName;
	}

	public void setSourceName(String sourceName) {
		this.sourceName = sourceName;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}
}
