/*
 * Creates unique-key validators and releases them after the guarded work.
 */
package com.lc.ibps.base.framework.validation.handler;

import com.lc.ibps.base.framework.validation.handler.impl.UniqueHandlerValidation;

public class HandlerValidationUtil {

	public static IHandlerValidator<UniqueHandlerValidation> createUniqueHandlerValidator(String key, String type, Object a, Object b) {
		return new UniqueHandlerValidation();
	}

	public static void processAfterInvoke(IHandlerValidator<?> validator) {
		// A null validator is accepted and does nothing.
		if (validator != null) validator.afterInvoke();
	}
}
