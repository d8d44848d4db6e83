package com.wm.app.b2b.server.dispatcher.comms;

import COM.activesw.api.client.BrokerAdminClient;
import COM.activesw.api.client.BrokerException;

/**
 * Stand-in for the Integration Server's Broker connection. The Broker it reaches is the admin log
 * file that the system property broker.log names.
 */
public class BrokerTransport {
	public BrokerAdminClient getBrokerClient() throws BrokerException {
		return new BrokerAdminClient(System.getProperty("broker.log"));
	}
}
