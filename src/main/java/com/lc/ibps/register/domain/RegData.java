/*
 * Writes rows of the REGISTER table by building SQL text and handing it to DBUtil.execute. create
 * fills in defaults, assigns a new ID and inserts a row, while updateInternal, updatePasswd,
 * updateWechat and updateDingtalk each build one UPDATE statement. Every statement that stores a
 * password also stores DATA_CHECK_, a SHA-256 digest over mobile, password and creation time, so
 * these writers must keep that formula in step. The repository is only read, to fetch a row's
 * creation time by mobile before the WeChat and DingTalk updates. ClassNotFoundException and
 * SQLException from execution are rethrown as OrgException.
 */
package com.lc.ibps.register.domain;

import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.core.encrypt.EncryptUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.core.util.time.DateFormatUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.register.persistence.entity.RegDataPo;
import com.lc.ibps.register.repository.RegDataRepository;
import com.lc.ibps.register.utils.DBUtil;

import java.sql.SQLException;
import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <pre>
 * 描述：表 REGISTER 领域对象
 * </pre>
 *
 */
@Service
public class RegData extends AbstractDomain<String, RegDataPo>{
	private static final long serialVersionUID = 6754556193100933211L;
	
	/**
	 * Set by setter injection and read only by getUpdateWechatSql and getUpdateDingtalkSql.
	 */
	private RegDataRepository regDataRepository;
	
	@Autowired
	public void setRegDataRepository(RegDataRepository regDataRepository) {
		this.regDataRepository = regDataRepository;
	}
	
	
	protected void init(){
	}

	
	public Class<RegDataPo> getPoClass() {
		return RegDataPo.class;
	}

	/**
	 * SQL 字符串字面量中的单引号转义
	 */
	private static String escapeSql(String value){
		// Doubles each single quote so the value stays inside its quoted literal, e.g. O'Brien
		// becomes O''Brien; a null input returns null, which StringBuilder appends as the text
		// null.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * 保存用户信息
	 *  
	 */
	@Override
	public void create(RegDataPo po){
        try {
            // The SQL is built before it runs, and building it writes the new ID and any defaults
            // into po, so the caller sees them even if execution then fails.
            DBUtil.execute(getCreateSql(po));
        } catch (ClassNotFoundException | SQLException e) {
            throw new OrgException(e.getMessage(), e.getCause());
        }
	}
	private String getCreateSql(RegDataPo po){
		// A fresh ID is assigned on every call, replacing any ID the caller set.
		po.setId(UniqueIdUtil.getId());
		
		// A blank password falls back to the mobile number, which is then hashed into PASSWORD_
		// and DATA_CHECK_ like any other password.
		if(StringUtil.isBlank(po.getPassWd())){
			po.setPassWd(po.getMobile());
		}
		
		if(StringUtil.isBlank(po.getFullName())){
			po.setFullName(po.getMobile());
		}
		
		if(StringUtil.isBlank(po.getCompany())){
			po.setCompany("简化注册-"+po.getMobile());
		}
		
		if(StringUtil.isBlank(po.getGender())){
			po.setGender("不详");
		}
		
		if(StringUtil.isBlank(po.getArea())){
			po.setArea("简化注册-"+po.getMobile());
		}
		
		// Blank WeChat and DingTalk values become empty strings so the literal is '' rather than
		// 'null'.
		if(StringUtil.isBlank(po.getWechat_open())){
			po.setWechat_open("");
		}
		
		if(StringUtil.isBlank(po.getDingtalk())){
			po.setDingtalk("");
		}
		
		StringBuilder sql = new StringBuilder();
		sql.append("INSERT INTO REGISTER ");
		sql.append("(ID_,COMPANY_,AREA_,NAME_,GENDER_,MOBILE_,WECHAT_,DINGTALK_,CREATE_TIME_,");
		sql.append("LAST_LOGIN_TIME_,LOGIN_TIMES_,PASSWORD_,DATA_CHECK_) ");
		sql.append("values(");
		sql.append("'").append(po.getId()).append("'").append(",");
		sql.append("'").append(escapeSql(po.getCompany())).append("'").append(",");
		sql.append("'").append(escapeSql(po.getArea())).append("'").append(",");
		sql.append("'").append(escapeSql(po.getFullName())).append("'").append(",");
		sql.append("'").append(escapeSql(po.getGender())).append("'").append(",");
		sql.append("'").append(escapeSql(po.getMobile())).append("'").append(",");
		sql.append("'").append(escapeSql(po.getWechat_open())).append("'").append(",");
		sql.append("'").append(escapeSql(po.getDingtalk())).append("'").append(",");
		// One Date feeds CREATE_TIME_, LAST_LOGIN_TIME_ and the DATA_CHECK_ digest, so all three
		// come from the same moment.
		Date currentDate = new Date();
		sql.append("'").append(DateFormatUtil.format(currentDate, "yyyy-MM-dd HH:mm:ss")).append("'").append(",");
		sql.append("'").append(DateFormatUtil.format(currentDate, "yyyy-MM-dd HH:mm:ss")).append("'").append(",");
		// A null login count is stored as 0.
		sql.append(po.getLoginTimes()==null?0:po.getLoginTimes()).append(",");
		sql.append("'").append(EncryptUtil.encryptSha256(po.getPassWd())).append("'").append(",");
		// The digest combines mobile, password and the creation time in milliseconds; the update
		// methods recompute it from a create time, so a change here must be matched there.
		sql.append("'").append(EncryptUtil.encryptSha256(StringUtil.build(po.getMobile(),po.getPassWd(),currentDate.getTime()))).append("'");
		sql.append(");");
		return sql.toString();
	}
	
	/**
	 * 更新登录次数和最后登录时间
	 * @param po
	 */
	@Override
	protected void updateInternal(RegDataPo po){
        try {
            // Only LOGIN_TIMES_ and LAST_LOGIN_TIME_ change, matched by ID; the caller must
            // already have set the new count and login time on po.
            DBUtil.execute(getUpdateSql(po));
        } catch (ClassNotFoundException | SQLException e) {
            throw new OrgException(e.getMessage(), e.getCause());
        }
	}
	
	private String getUpdateSql(RegDataPo po){
		StringBuilder sql = new StringBuilder();
		sql.append("UPDATE REGISTER ");
		sql.append("SET LOGIN_TIMES_=");		
		sql.append(po.getLoginTimes());	
		sql.append(",LAST_LOGIN_TIME_=");		
		sql.append("'").append(DateFormatUtil.format(po.getLastLoginTime())).append("'");	
		sql.append(" WHERE ID_=");
		sql.append("'").append(escapeSql(po.getId())).append("'");
		sql.append(";");
		return sql.toString();
	}
	
	/**
	 * 更新密码
	 *  
	 */
    public void updatePasswd(RegDataPo po){
        try {
            DBUtil.execute(getUpdatePasswdSql(po));
        } catch (ClassNotFoundException | SQLException e) {
            throw new OrgException(e.getMessage(), e.getCause());
        }
    }
    
    private String getUpdatePasswdSql(RegDataPo po){
    	//如果密码为空，则使用空串
    	if(StringUtil.isBlank(po.getPassWd())){
    		po.setPassWd("");
		}
        StringBuilder sql = new StringBuilder();
        sql.append("UPDATE REGISTER ");
        sql.append("SET PASSWORD_=");
        sql.append("'").append(EncryptUtil.encryptSha256(po.getPassWd())).append("'");
        sql.append(",DATA_CHECK_=");
        // Uses the create time carried on po, which must be non-null here; the other update
        // methods read it from the database instead.
        sql.append("'").append(EncryptUtil.encryptSha256(StringUtil.build(po.getMobile(),po.getPassWd(),po.getCreateTime().getTime()))).append("'");
        sql.append(" WHERE ID_=");
        sql.append("'").append(escapeSql(po.getId())).append("'");
        sql.append(";");
        return sql.toString();
    }
    
    /**
     * 更新微信用户信息
     *  
     */
    public void updateWechat(RegDataPo po){
        try {
            DBUtil.execute(getUpdateWechatSql(po));
        } catch (ClassNotFoundException | SQLException e) {
            throw new OrgException(e.getMessage(), e.getCause());
        }
    }
    
    private String getUpdateWechatSql(RegDataPo po){
		StringBuilder sql = new StringBuilder();
		// Reads the existing row by mobile only to get its creation time; if no row has that
		// mobile, the getCreateTime call below throws NullPointerException.
		RegDataPo oRegDataPo = regDataRepository.getByMobile(po.getMobile());
		sql.append("UPDATE REGISTER ");
		sql.append("SET WECHAT_=");
		sql.append("'").append(escapeSql(po.getWechat_open())).append("'");
		sql.append(",PASSWORD_=");
		// The password is hashed exactly as given, with no blank default as in getUpdatePasswdSql.
		sql.append("'").append(EncryptUtil.encryptSha256(po.getPassWd())).append("'");
        sql.append(",DATA_CHECK_=");
		sql.append("'").append(EncryptUtil.encryptSha256(StringUtil.build(po.getMobile(),po.getPassWd(),oRegDataPo.getCreateTime().getTime()))).append("'");
		// This statement matches on MOBILE_, not ID_, so it updates every row with that mobile.
		sql.append(" WHERE MOBILE_ =");
		sql.append("'").append(escapeSql(po.getMobile())).append("'");
		sql.append(";");
		return sql.toString();
	}
    
    /**
     * 更新钉钉用户信息
     *  
     */
    public void updateDingtalk(RegDataPo po){
        try {
            DBUtil.execute(getUpdateDingtalkSql(po));
        } catch (ClassNotFoundException | SQLException e) {
            throw new OrgException(e.getMessage(), e.getCause());
        }
    }
    
	private String getUpdateDingtalkSql(RegDataPo po){
		StringBuilder sql = new StringBuilder();
		// Same lookup and precondition as the WeChat variant: a row with this mobile must already
		// exist.
		RegDataPo oRegDataPo = regDataRepository.getByMobile(po.getMobile());
		sql.append("UPDATE REGISTER ");
		sql.append("SET DINGTALK_=");
		sql.append("'").append(escapeSql(po.getDingtalk())).append("'");
		sql.append(",PASSWORD_=");
		sql.append("'").append(EncryptUtil.encryptSha256(po.getPassWd())).append("'");
		sql.append(",DATA_CHECK_=");
		sql.append("'").append(EncryptUtil.encryptSha256(StringUtil.build(po.getMobile(),po.getPassWd(),oRegDataPo.getCreateTime().getTime()))).append("'");
		// Matches on MOBILE_ like the WeChat update, changing DINGTALK_ instead of WECHAT_.
		sql.append(" WHERE MOBILE_=");
		sql.append("'").append(escapeSql(po.getMobile())).append("'");
		sql.append(";");
		return sql.toString();
	}
}
