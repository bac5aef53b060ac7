package com.lc.ibps.base.framework.validation.handler.impl;

import com.lc.ibps.base.framework.validation.handler.HandlerValidationErrors;
import com.lc.ibps.base.framework.validation.handler.IHandlerValidator;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A lock held in this process: validate reports an error while another validator holds the key.
 */
public class UniqueHandlerValidation implements IHandlerValidator<UniqueHandlerValidation> {
	private static final Set<String> HELD = ConcurrentHashMap.newKeySet();
	private String key;

	@Override
	public HandlerValidationErrors validate(String key) {
		// A losing validator never stores the key, so its afterInvoke cannot release the holder's
		// lock; null keys throw.
		if (!HELD.add(key)) return new HandlerValidationErrors(true);
		this.key = key;
		return new HandlerValidationErrors(false);
	}

	@Override
	public void afterInvoke() {
		if (key != null) HELD.remove(key);
		// Cleared so a second afterInvoke does nothing.
		key = null;
	}
}
