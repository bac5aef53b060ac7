/*
 * Unchecked exception that carries a message and its underlying cause.
 */
package com.lc.ibps.api.org.exception;

public class OrgException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public OrgException(String message, Throwable cause) {
		super(message, cause);
	}
}
