package org.ow2.weblab.core.services;

/** Stand-in for the core library's fault for unexpected errors. */
public class UnexpectedException extends Exception {

	private static final long serialVersionUID = 1L;

	/** Builds the fault with its message and cause. */
	public UnexpectedException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
