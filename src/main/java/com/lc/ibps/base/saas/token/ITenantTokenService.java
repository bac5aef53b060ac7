/*
 * Supplies an access token string on request.
 */
package com.lc.ibps.base.saas.token;

public interface ITenantTokenService {

	String getAccessToken();
}
