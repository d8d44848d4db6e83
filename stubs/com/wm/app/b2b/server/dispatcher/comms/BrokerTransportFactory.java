package com.wm.app.b2b.server.dispatcher.comms;

/** Stand-in for the Integration Server's factory of Broker connections. */
public class BrokerTransportFactory {
	/** The name and type only label the connection inside the server, so this stand-in has no use for them. */
	public BrokerTransport createTransport(String name, int type) {
		return new BrokerTransport();
	}
}
