/*
 * Finds a registration record by mobile number.
 */
package com.lc.ibps.register.repository;

import com.lc.ibps.register.persistence.entity.RegDataPo;

public interface RegDataRepository {

	RegDataPo getByMobile(String mobile);
}
