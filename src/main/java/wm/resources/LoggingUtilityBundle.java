/*
 * Supplies the logging utility's message texts as a ListResourceBundle whose keys are grouped by
 * prefix: 1.x for startup and configuration errors, 2.x for runtime errors, Display.* for status
 * labels, one version string, and 900.x for trace messages. {0} and {1} are placeholders that the
 * caller fills with the values noted beside each row. Several 1.x and 2.x texts match the messages
 * that the util services build directly.
 */
package wm.resources;

import java.util.ListResourceBundle;

/**
 * Resolved by its class name through ResourceBundle lookup, and has no state besides the shared
 * contents table.
 */
public class LoggingUtilityBundle extends ListResourceBundle {

	/**
	 * ListResourceBundle calls this to build its key lookup; the table is returned directly rather
	 * than copied.
	 */
	@Override
	public Object[][] getContents() {
		return contents;
	}
	
	/**
	 * Each row is a {key, text} pair, and keys are plain strings even when they look numeric, so
	 * "2.10" and "2.1" are distinct entries. Keys are not contiguous (2.3, 2.4 and 900.17 to
	 * 900.20 are absent), and getString on an absent key throws MissingResourceException. The
	 * 900.24 to 900.48 rows trace entry, inner calls and exit for each converter method, in call
	 * order.
	 */
	static final Object[][] contents = {
			// 1
			{"1.1", "Could not retrieve batch size parameter: {0}\nDefaulted to {1}"}, // {1}: default value
			{"1.2", "Error getting audit runtime: {0}"},
			{"1.3", "Error creating broker admin client: {0}"}, // {0}: Broker exception message
			{"1.4", "Could not connect to distributed lock manager"},
			{"1.5", "Could not retrieve event ordering parameter: {0}\nDefaulted to {1}"}, // {1}: default value
			{"1.6", "Could not retrieve Broker timeout parameter: {0}\nDefaulted to {1}"}, // {1}: default value
			
			// 2
			{"2.1", "Error getting broker log length: {0}"}, // {0}: Broker exception message
			{"2.2", "Error getting log events: {0}"}, // {0}: Broker Exception Message
			{"2.5", "Error processing trigger document: {0}"}, // {0}: Error message
			{"2.6", "{0}"}, // {0}: Exception message
			{"2.7", "Error deleting log events: {0}"}, // {0}: Broker Exception message
			{"2.8", "Error destroying broker admin client: {0}"}, // {0}: Broker Exception message
			{"2.9", "Error publishing audit data: {0}"}, // {0}: Exception message
			{"2.10", "Batch Size cannot be less than 1"},
			{"2.11", "Bad processState value"},
			{"2.14", "Error starting Log Utility: {0}"}, // {0}: Exception message
			{"2.15", "Error acquiring cluster lock: {0}"}, // {0}: Exception message
			{"2.16", "Error releasing cluster lock: {0}"}, // {0}: Exception message
			
			// Display messages
			{"Display.On", "On"},
			{"Display.Off", "Off"},
			{"Display.Running", "Running"},
			{"Display.Stopped", "Stopped"},
			{"Display.StopPending", "Stop Pending"},
			{"Display.Suspended", "Suspended"},
			{"Display.SuspendPending", "Suspend Pending"},
			{"LoggingUtility.Version", "9.6"},
			
			// 900
			{"900.1", "Logging Utility started"},
			{"900.2", "Logging Utility stopped"},
			{"900.3", "Broker batch size retrieved: {0}"}, // 0: value
			{"900.4", "Retrieved audit runtime reference"},
			{"900.5", "Pushed dummy audit context onto stack"},
			{"900.6", "Created broker admin client: {0}"}, // 0: client descriptor
			{"900.7", "Logging Utility suspended"},
			{"900.8", "Logging Utility resumed"},
			{"900.9", "Retrieved broker log length: {0}"}, // 0: value
			{"900.10", "Retrieved broker log events: {0}"}, // 0: value
			{"900.11", "Removed broker log events: {0}"}, // 0: value
			{"900.12", "No log events to process, sleep for 5 seconds"},
			{"900.13", "Disconnected broker admin client"},
			{"900.14", "{0}"}, // 0: value
			{"900.15", "{0}"}, // 0: value
			{"900.16", "{0}"}, // 0: value
			{"900.21", "storeTriggerDoc() begin"},
			{"900.22", "storeTriggerDoc() end"},
			{"900.23", "Published audit events: {0}"}, // 0: data
			{"900.24", "BrokerEvent2IData(BrokerEvent, String) begin"},
			{"900.25", "BrokerEvent2IData() calls BrokerEvent.toBinData()"},
			{"900.26", "BrokerEvent2IData() calls BrokerEvent2IData(byte[], String)"},
			{"900.27", "BrokerEvent2IData(byte[], String) begin"},
			{"900.28", "BrokerEvent2IData(byte[], String) calls syncToBroker()"},
			{"900.30", "BrokerEvent2IData(byte[], String) calls idc.encodeToBytes()"},
			{"900.31", "BrokerEvent2IData(byte[], String) end"},
			{"900.35", "nodeExists() begin"},
			{"900.36", "nodeExists() calls doInvoke()"},
			{"900.37", "nodeExists() calls result.getCursor()"},
			{"900.38", "nodeExists() end"},
			{"900.44", "convertBrokerByteArrayToIData(byte[], NSName) begin"},
			{"900.45", "convertBrokerByteArrayToIData(byte[], NSName) calls BrokerCoderFactory.create()"},
			{"900.46", "convertBrokerByteArrayToIData(byte[], NSName) calls getNode()"},
			{"900.47", "convertBrokerByteArrayToIData(byte[], NSName) calls brokerCoder.decodeFromBytes()"},
			{"900.48", "convertBrokerByteArrayToIData(byte[], NSName) end"},
			{"900.49", "Attempting to reconnect to the broker"},
			{"900.50", "Identified custom field name: {0}"}, // 0: type
			{"900.51", "Obtained document ID from {0}: {1}"}, // 0: type, 1: ID
			{"900.52", "Broker Shared State Ordering retrieved: {0}"}, // 0: value
			{"900.53", "Broker timeout value retrieved: {0}"}, // 0: value
			
	};
	
}
