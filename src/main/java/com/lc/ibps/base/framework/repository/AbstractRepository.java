/*
 * Base repository. Reads go through the subclass's query DAO, and every loaded object then passes
 * through getInternal, an empty hook that subclasses can override to fill in extra fields.
 * ParamBuilder builds the parameter maps for statements in a fluent style.
 */
package com.lc.ibps.base.framework.repository;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractRepository<PK, P, D> {

	public abstract Class<P> getPoClass();

	protected abstract IQueryDao<PK, P> getQueryDao();

	public abstract String getInternalCacheName();

	public void getInternal(P po) {
	}

	public P get(PK id) {
		P po = getQueryDao().get(id);
		// Called even when the DAO finds nothing, so an override must accept null.
		getInternal(po);
		return po;
	}

	protected ParamBuilder b() {
		return new ParamBuilder();
	}

	protected List<P> findByKey(String statement, String idsStatement, Map<String, Object> params) {
		return transferPoList(getQueryDao().findByKey(statement, params), idsStatement, params);
	}

	protected List<P> transferPoList(List<P> list, String idsStatement, Map<String, Object> params) {
		// Fills each object in place and returns the same list instance.
		list.forEach(this::getInternal);
		return list;
	}

	public static class ParamBuilder {
		private final Map<String, Object> params = new HashMap<>();

		/**
		 * Returns this for chaining; a repeated key keeps the last value, so
		 * b().a("k",1).a("k",2).p() maps k to 2.
		 */
		public ParamBuilder a(String key, Object value) {
			params.put(key, value);
			return this;
		}

		public Map<String, Object> p() {
			// Returns the builder's own map, so a() calls made later also change maps already
			// handed out.
			return params;
		}
	}
}
