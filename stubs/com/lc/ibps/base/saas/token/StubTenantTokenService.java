package com.lc.ibps.base.saas.token;

import java.util.UUID;

import org.springframework.stereotype.Service;

/**
 * Stand-in for the sign-in service, which is not part of this project: hands out a fresh random
 * access token on each call.
 */
@Service
public class StubTenantTokenService implements ITenantTokenService {

	@Override
	public String getAccessToken() {
		return UUID.randomUUID().toString();
	}
}
