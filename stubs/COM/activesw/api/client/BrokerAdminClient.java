package COM.activesw.api.client;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

/**
 * Stand-in for the Broker's admin client. The Broker's admin log is a plain text file, one event
 * per line; counting, reading and deleting work on that file, so a delete lasts.
 */
public class BrokerAdminClient {
	private final Path log;
	private boolean destroyed;
	/** Clients connected and not yet destroyed, as the Broker counts them. */
	public static int open;

	/** Connects to the Broker whose admin log is at this path; where no file is there, none answers. */
	public BrokerAdminClient(String logPath) throws BrokerException {
		if (logPath == null || !Files.isRegularFile(Paths.get(logPath)))
			throw new BrokerException("no Broker answers: no admin log at " + logPath);
		log = Paths.get(logPath);
		open++;
	}

	public int getLogLength() throws BrokerException {
		return read().size();
	}

	/** The events from first on, at most count of them; a local file answers at once, so no timeout. */
	public BrokerEvent[] getLogEvents(int first, int count, int timeout) throws BrokerException {
		List<String> lines = range(read(), first, count);
		BrokerEvent[] events = new BrokerEvent[lines.size()];
		for (int i = 0; i < events.length; i++)
			events[i] = new BrokerEvent(lines.get(i));
		return events;
	}

	public void deleteLogEvents(int first, int count) throws BrokerException {
		List<String> lines = read();
		range(lines, first, count).clear();
		try {
			Files.write(log, lines);
		} catch (IOException e) {
			throw new BrokerException("cannot write the admin log: " + e);
		}
	}

	public void destroy() throws BrokerException {
		checkOpen();
		destroyed = true;
		open--;
	}

	private void checkOpen() throws BrokerException {
		if (destroyed)
			throw new BrokerException("client destroyed");
	}

	private List<String> read() throws BrokerException {
		checkOpen();
		try {
			return Files.readAllLines(log);
		} catch (IOException e) {
			throw new BrokerException("cannot read the admin log: " + e);
		}
	}

	private static List<String> range(List<String> lines, int first, int count) throws BrokerException {
		if (first < 0 || count < 0)
			throw new BrokerException("bad range: first " + first + ", count " + count);
		int from = Math.min(first, lines.size());
		return lines.subList(from, from + Math.min(count, lines.size() - from));
	}
}
