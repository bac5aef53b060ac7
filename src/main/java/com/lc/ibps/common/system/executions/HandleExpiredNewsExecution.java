/*
 * Runs one pass of expiring news, guarded by a unique-handler validator keyed on
 * "platform.auto.expire.news". When the validator reports an error, the pass stops. Otherwise it
 * updates news status on the current data source. If tenants are enabled, it then repeats the
 * update for each tenant returned by findAllPassed, switching the forced tenant and the data
 * source for each one and restoring them afterwards. A failure for one tenant is logged at debug
 * level and the loop moves on; any other failure is logged as a warning. The validator is handed
 * to processAfterInvoke in every case.
 */
package com.lc.ibps.common.system.executions;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.datasource.dynamic.DbContextHolder;
import com.lc.ibps.base.datasource.util.DbUtil;
import com.lc.ibps.base.db.tenant.utils.TenantQueryUtil;
import com.lc.ibps.base.db.tenant.utils.TenantUtil;
import com.lc.ibps.base.framework.validation.handler.HandlerValidationErrors;
import com.lc.ibps.base.framework.validation.handler.HandlerValidationUtil;
import com.lc.ibps.base.framework.validation.handler.IHandlerValidator;
import com.lc.ibps.base.framework.validation.handler.impl.UniqueHandlerValidation;
import com.lc.ibps.base.saas.context.TenantContext;
import com.lc.ibps.base.saas.token.ITenantTokenService;
import com.lc.ibps.base.web.context.ContextUtil;
import com.lc.ibps.common.system.domain.News;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HandleExpiredNewsExecution implements Function<Void, Void>, Serializable {

	private static final long serialVersionUID = -3012421176464117800L;

	private static final Logger log = LoggerFactory.getLogger(HandleExpiredNewsExecution.class);

	public HandleExpiredNewsExecution() {

	}

	@Override
	public Void apply(Void t) {
		// Declared outside the try so the finally block can reach it; it is still null there if
		// creating the validator threw.
		IHandlerValidator<UniqueHandlerValidation> uniqueHandlerValidator = null;
		try {
			//ibps定时器分布式日时利用锁控制
			String key = "platform.auto.expire.news";
			uniqueHandlerValidator = HandlerValidationUtil.createUniqueHandlerValidator(key, "expire", null, null);
			HandlerValidationErrors errors = uniqueHandlerValidator.validate(key);
			// Returning here still runs the outer finally, so processAfterInvoke is called on the
			// validator that reported the error.
			if(null != errors && errors.hasError()) return null;
			News news = AppUtil.getBean(News.class);
			news.updateStatus();
			//当启用租户，则再更新租户数据信息
			if(TenantUtil.isTenantEnabled()) {
				ITenantTokenService tenantTokenService = AppUtil.getBean(ITenantTokenService.class);
				// The access token is set before the tenant query runs.
				ContextUtil.setCurrentAccessToken(tenantTokenService.getAccessToken());
				List<Map> allPasseds = TenantQueryUtil.findAllPassed(AppUtil.getApplicationName());
				if (BeanUtils.isNotEmpty(allPasseds)) {
					for (Map passed : allPasseds) {
						// A missing id or code becomes an empty string, so toString cannot fail on
						// null.
						String id = Optional.ofNullable(passed.get("id")).orElse("").toString();
						String code = Optional.ofNullable(passed.get("code")).orElse("").toString();
						try {
							// When the alias is blank, the tenant object is still forced but the
							// data source is left unchanged.
							String dsAlias = TenantUtil.TenantSchemaUtil.getRealDsAlias(id, TenantUtil.getProviderId());
							TenantContext.forceTenantObject(TenantQueryUtil.get(id));
							if (StringUtil.isNotBlank(dsAlias)) {
								DbContextHolder.setDataSource(dsAlias, DbUtil.getCurDBtype());
							}
							news.updateStatus();
							if(log.isDebugEnabled()) {
								log.debug("Update new status successful by tenant {}", code);
							}
						} catch (Exception e) {
							if(log.isDebugEnabled()) {
								log.debug("Update new status by tenant {} of {}", code, e.getMessage());
							}
						} finally {
							// Runs after both success and failure, and reads the tenant
							// data-source alias before the forced tenant is cleared on the next
							// line.
							DbContextHolder.setDataSource(TenantContext.getTenantDsAlias(), DbUtil.getCurDBtype());
							TenantContext.clearForceTenantObject();
						}
					}
				}
			}
		} catch(Exception e) {
			if(log.isWarnEnabled()) {
				log.warn(e.getMessage(), e);
			}
		} finally {
			HandlerValidationUtil.processAfterInvoke(uniqueHandlerValidator);
		}
		return null;
	}

}
