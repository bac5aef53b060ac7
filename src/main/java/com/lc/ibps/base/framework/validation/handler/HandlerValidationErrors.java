/*
 * Outcome of a handler validation: whether it found an error.
 */
package com.lc.ibps.base.framework.validation.handler;

public record HandlerValidationErrors(boolean hasError) {
}
