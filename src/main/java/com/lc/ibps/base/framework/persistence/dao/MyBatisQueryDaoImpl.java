package com.lc.ibps.base.framework.persistence.dao;

import java.util.List;
import java.util.Map;

import org.mybatis.spring.SqlSessionTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.GenericTypeResolver;

/**
 * Runs the statements of the mapper whose namespace is the PO's class name.
 */
public abstract class MyBatisQueryDaoImpl<PK, P> implements IQueryDao<PK, P> {
	/**
	 * From the second type argument, so a subclass must bind P to a class; EventQueryDaoImpl gives
	 * com.lc.ibps.common.serv.persistence.entity.EventPo.
	 */
	private final String namespace = GenericTypeResolver.resolveTypeArguments(getClass(), MyBatisQueryDaoImpl.class)[1].getName();
	@Autowired
	private SqlSessionTemplate sqlSession;

	@Override
	public P get(PK id) {
		// selectOne gives null on no row and throws on several.
		return sqlSession.selectOne(namespace + ".get", id);
	}

	@Override
	public List<P> findByKey(String key, Map<String, Object> params) {
		return sqlSession.selectList(namespace + "." + key, params);
	}

	/** The first row of the statement, or null. */
	protected P getByKey(String key, Map<String, Object> params) {
		List<P> list = findByKey(key, params);
		return list.isEmpty() ? null : list.get(0);
	}
}
