package com.wm.app.b2b.server;

/** Stand-in for the Integration Server's exception that a service throws to report its failure. */
public class ServiceException extends Exception {
	public ServiceException(String message) {
		super(message);
	}
}
