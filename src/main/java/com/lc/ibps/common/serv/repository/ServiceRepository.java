/*
 * Looks up a service row by its ID.
 */
package com.lc.ibps.common.serv.repository;

import com.lc.ibps.common.serv.persistence.entity.ServicePo;

public interface ServiceRepository {

	ServicePo get(String id);
}
