package COM.activesw.api.client;

/** Stand-in for the Broker client's exception: a call the Broker could not answer. */
public class BrokerException extends Exception {
	public BrokerException(String message) {
		super(message);
	}
}
