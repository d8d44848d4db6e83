package COM.activesw.api.client;

/** Stand-in for a Broker event: here one line of the admin log, whose text toString() gives. */
public class BrokerEvent {
	private final String text;

	BrokerEvent(String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		return text;
	}
}
