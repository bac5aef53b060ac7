/*
 * Base for domain objects keyed by PK and persisted as P; update passes straight to the subclass's
 * updateInternal.
 */
package com.lc.ibps.base.framework.domain;

import java.io.Serializable;

public abstract class AbstractDomain<PK, P> implements Serializable {
	private static final long serialVersionUID = 1L;

	public abstract void create(P po);

	public void update(P po) {
		updateInternal(po);
	}

	protected abstract void updateInternal(P po);
}
