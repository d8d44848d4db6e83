/*
 * Runs the util Broker logging services against a three-line temporary log file, checking the
 * pipeline outputs they add and the lines left in the file afterward. Before each test a fresh
 * file is written and its path is put in the broker.log system property, which BrokerTransport
 * reads to build a BrokerAdminClient over that file. Later tests remove or corrupt the file to
 * check each service's exception message and that BrokerAdminClient.open returns to its earlier
 * count.
 */
package pub.loggingUtility;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.rules.TemporaryFolder;

import COM.activesw.api.client.BrokerAdminClient;

import com.wm.app.b2b.server.ServiceException;
import com.wm.data.IData;
import com.wm.data.IDataCursor;

public class UtilTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Path log;

	@Before
	public void logOfThreeEvents() throws Exception {
		log = folder.newFile("broker.log").toPath();
		Files.write(log, Arrays.asList("event one", "event two", "event three"));
		// Set only after the file exists, since the BrokerAdminClient constructor refuses a path
		// with no regular file.
		System.setProperty("broker.log", log.toString());
	}

	private static IData pipeline(String key, String value) {
		IData pipeline = new IData();
		pipeline.getCursor().insertAfter(key, value);
		return pipeline;
	}

	/**
	 * Gives null when the key is absent, because first then leaves the cursor on no entry; the
	 * empty-log test relies on this.
	 */
	private static Object output(IData pipeline, String key) {
		IDataCursor cursor = pipeline.getCursor();
		cursor.first(key);
		return cursor.getValue();
	}

	@Test
	public void lengthCountsTheEvents() throws Exception {
		IData pipeline = new IData();
		util.brokerLoggingLength(pipeline);
		assertEquals("3", output(pipeline, "LoggingLength"));
	}

	@Test
	public void peekGivesTheFirstEventsAndDeletesNone() throws Exception {
		IData pipeline = pipeline("NumberToPeek", "2");
		util.brokerLoggingPeek(pipeline);
		assertArrayEquals(new String[] {"event one", "event two"}, (String[]) output(pipeline, "BrokerEventStrings"));
		assertEquals(3, Files.readAllLines(log).size());
	}

	@Test
	public void singleExtractGivesTheFirstEventAndDeletesIt() throws Exception {
		IData pipeline = pipeline("DeleteEvent", "yes");
		util.brokerLoggingSingleExtract(pipeline);
		assertEquals("event one", output(pipeline, "BrokerEventString"));
		assertEquals(Arrays.asList("event two", "event three"), Files.readAllLines(log));
	}

	@Test
	public void anEmptyLogAddsNoOutput() throws Exception {
		Files.write(log, new byte[0]);
		IData peek = pipeline("NumberToPeek", "2");
		util.brokerLoggingPeek(peek);
		assertNull(output(peek, "BrokerEventStrings"));
		IData extract = pipeline("DeleteEvent", "yes");
		util.brokerLoggingSingleExtract(extract);
		assertNull(output(extract, "BrokerEventString"));
	}

	@Test
	public void deleteEventDeletesOnlyOnAYesValue() throws Exception {
		// The test expects "On" to delete one event, and expects "FALSE" and "maybe" to delete
		// none.
		util.brokerLoggingSingleExtract(pipeline("DeleteEvent", "On"));
		assertEquals(2, Files.readAllLines(log).size());
		util.brokerLoggingSingleExtract(pipeline("DeleteEvent", "FALSE"));
		util.brokerLoggingSingleExtract(pipeline("DeleteEvent", "maybe"));
		assertEquals(2, Files.readAllLines(log).size());
	}

	@Test
	public void withoutABrokerEachServiceFails() throws Exception {
		// With no file, the client constructor throws, so no service gets past connecting.
		Files.delete(log);
		for (ThrowingRunnable service : services())
			assertTrue(assertThrows(ServiceException.class, service).getMessage()
					.startsWith("Error creating broker admin client: "));
	}

	@Test
	public void aBrokerErrorLeavesNoClientOpen() throws Exception {
		// The file exists but its last byte is not valid UTF-8, so the client connects and then
		// Files.readAllLines fails.
		Files.write(log, new byte[] {'c', 'a', 'f', (byte) 0xE9});
		int open = BrokerAdminClient.open;
		for (ThrowingRunnable service : services())
			assertTrue(assertThrows(ServiceException.class, service).getMessage()
					.startsWith("Error getting broker log "));
		// Each service must destroy its client even when its read fails.
		assertEquals(open, BrokerAdminClient.open);
	}

	/**
	 * One pipeline carries both inputs, so each of the three services finds the one it reads.
	 */
	private static ThrowingRunnable[] services() {
		IData pipeline = pipeline("NumberToPeek", "1");
		pipeline.getCursor().insertAfter("DeleteEvent", "yes");
		return new ThrowingRunnable[] {() -> util.brokerLoggingLength(pipeline),
				() -> util.brokerLoggingPeek(pipeline), () -> util.brokerLoggingSingleExtract(pipeline)};
	}
}
