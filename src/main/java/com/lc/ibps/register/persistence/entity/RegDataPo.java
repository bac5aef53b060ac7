/*
 * Registration record of one person: company, area, name, gender, mobile number, two third-party
 * account fields, a password field, a login count and login and creation times. It is filled and
 * read only through its accessors.
 */
package com.lc.ibps.register.persistence.entity;

import java.util.Date;

public class RegDataPo {
	private String id;
	private String company;
	private String area;
	private String fullName;
	private String gender;
	private String mobile;
	/**
	 * The underscore name carries into getWechat_open and setWechat_open, so the bean property is
	 * wechat_open and mappings must use that exact spelling.
	 */
	private String wechat_open;
	private String dingtalk;
	private String passWd;
	/**
	 * An Integer, so it is null when unset rather than 0; code that adds to it has to handle null
	 * first.
	 */
	private Integer loginTimes;
	private Date lastLoginTime;
	/**
	 * Has no setter, so only field access, as mappers such as MyBatis can perform, fills it.
	 */
	private Date createTime;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getWechat_open() {
		return wechat_open;
	}

	public void setWechat_open(String wechat_open) {
		this.wechat_open = wechat_open;
	}

	public String getDingtalk() {
		return dingtalk;
	}

	public void setDingtalk(String dingtalk) {
		this.dingtalk = dingtalk;
	}

	public String getPassWd() {
		return passWd;
	}

	public void setPassWd(String passWd) {
		this.passWd = passWd;
	}

	public Integer getLoginTimes() {
		return loginTimes;
	}

	public void setLoginTimes(Integer loginTimes) {
		this.loginTimes = loginTimes;
	}

	public Date getLastLoginTime() {
		return lastLoginTime;
	}

	public void setLastLoginTime(Date lastLoginTime) {
		this.lastLoginTime = lastLoginTime;
	}

	public Date getCreateTime() {
		return createTime;
	}
}
