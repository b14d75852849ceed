package org.ow2.weblab.core.services;

/** Stand-in for the core library's fault for invalid input. */
public class InvalidParameterException extends Exception {

	private static final long serialVersionUID = 1L;

	/** @param message the message */
	public InvalidParameterException(final String message) {
		super(message);
	}
}
