package com.wm.app.b2b.server.dispatcher.comms;

/** Stand-in for the Integration Server's registry of messaging factories, looked up by name. */
public class CommsFactory {
	public static Object getFactory(String name) {
		if (!"BROKERTRANSPORTFACTORY".equals(name))
			throw new IllegalArgumentException("no factory named " + name);
		return new BrokerTransportFactory();
	}
}
