/*
 * Checks a key; afterInvoke runs once the guarded work is done.
 */
package com.lc.ibps.base.framework.validation.handler;

public interface IHandlerValidator<T> {

	HandlerValidationErrors validate(String key);

	void afterInvoke();
}
