/*
 * Reads the Broker's admin log through a BrokerAdminClient taken from the Integration Server's
 * broker transport factory, and returns the results to the caller as pipeline strings. Every
 * service runs the same steps in order: read inputs from the pipeline cursor, create the client,
 * call the Broker, append outputs after the last pipeline entry, destroy the cursor and then
 * destroy the client. brokerLoggingLength reports how many entries the log holds.
 * brokerLoggingPeek returns entries read from position 0, and brokerLoggingSingleExtract returns
 * the first entry and can delete it. Each Broker or factory failure is rethrown as a
 * ServiceException whose text names the step that failed.
 */
package pub.loggingUtility;

import COM.activesw.api.client.BrokerAdminClient;
import COM.activesw.api.client.BrokerEvent;
import COM.activesw.api.client.BrokerException;

import com.wm.app.b2b.server.ServiceException;
import com.wm.app.b2b.server.dispatcher.comms.BrokerTransport;
import com.wm.app.b2b.server.dispatcher.comms.BrokerTransportFactory;
import com.wm.app.b2b.server.dispatcher.comms.CommsFactory;
import com.wm.data.IData;
import com.wm.data.IDataCursor;

/**
 * Holds three webMethods Integration Server services that read the Broker's admin log. Each
 * service opens its own admin client and destroys it, with the pipeline cursor, also when a Broker
 * call fails.
 */
public final class util {
    static final util _instance = new util();

    static util _newInstance() { return new util(); }

    static util _cast(Object o) { return (util)o; }
    
    /**
     * Takes no inputs and writes the log's current entry count as the string output LoggingLength.
     */
    public static final void brokerLoggingLength(IData pipeline)
    throws ServiceException {
        
        // --- <<IS-START(brokerLoggingLength)>> ---
        // [o] field:0:required LoggingLength
        // pipeline
        IDataCursor myCursor = pipeline.getCursor();

        // The client stays null until creation succeeds, and creation failures throw before any
        // Broker call, so later code can assume bac is set.
        BrokerAdminClient bac = null;
        BrokerTransport bt;
        BrokerTransportFactory btf;
        
        try {
			// Any exception from the factory lookup, the cast or transport creation is wrapped in
			// one ServiceException; no client exists yet, so there is nothing to destroy.
			btf = (BrokerTransportFactory)CommsFactory.getFactory("BROKERTRANSPORTFACTORY");
			bt = btf.createTransport("BrokerLoggingLength", 3);
			bac = bt.getBrokerClient();
        } catch (Exception ex) {
        	throw new ServiceException("Error creating broker admin client: " + ex.getMessage());
        }
		
        int loggingLength;
        
        try {
			loggingLength = bac.getLogLength();
		} catch (BrokerException be) {
        	// The failure path releases the cursor and then the client, in the same order as the
        	// normal path, before reporting the Broker error.
        	myCursor.destroy();
        	try {
        		bac.destroy();
        	} catch (BrokerException destroyError) {
        		// The Broker error above is the one reported.
        	}
        	throw new ServiceException("Error getting broker log length: " + be.getMessage());
		}
		
        // Moving to the last entry makes insertAfter append the output at the end of the pipeline,
        // and the count is stored as text, so a log of 42 entries gives "42".
        myCursor.last();
        myCursor.insertAfter("LoggingLength", String.valueOf(loggingLength));
        myCursor.destroy();
        
        // The cursor is already destroyed and the output already written, so a failure here throws
        // even though LoggingLength is in the pipeline.
        try {
			bac.destroy();
		} catch (BrokerException be) {
        	throw new ServiceException("Error destroying broker admin client: " + be.getMessage());
		}
        // --- <<IS-END>> ---

                
    }



    public static final void brokerLoggingPeek(IData pipeline)
    throws ServiceException {
        
        // --- <<IS-START(brokerLoggingPeek)>> ---
        // [i] field:0:required NumberToPeek
        // [o] object:1:required BrokerEventStrings
        // pipeline
        IDataCursor myCursor = pipeline.getCursor();
        String numberToPeekInput;
        myCursor.first("NumberToPeek");
        numberToPeekInput = (String)myCursor.getValue();
        // A non-numeric NumberToPeek makes Integer.valueOf throw NumberFormatException, which is
        // not wrapped in ServiceException and happens before any client is created.
        int numberToPeek = Integer.valueOf(numberToPeekInput);

        BrokerAdminClient bac = null;
        BrokerTransport bt;
        BrokerTransportFactory btf;
        
        try {
			btf = (BrokerTransportFactory)CommsFactory.getFactory("BROKERTRANSPORTFACTORY");
			bt = btf.createTransport("BrokerLoggingPeek", 3);
			bac = bt.getBrokerClient();
        } catch (Exception ex) {
        	throw new ServiceException("Error creating broker admin client: " + ex.getMessage());
        }
		
        BrokerEvent[] logEvents = null;

        try {
			// Checking the length first means an empty log skips getLogEvents and leaves logEvents
			// null; position 0 and NumberToPeek are passed as given.
			if (bac.getLogLength() > 0)
				logEvents = bac.getLogEvents(0,numberToPeek,-1);
		} catch (BrokerException be) {
        	myCursor.destroy();
        	try {
        		bac.destroy();
        	} catch (BrokerException destroyError) {
        		// The Broker error above is the one reported.
        	}
        	throw new ServiceException("Error getting broker log entry: " + be.getMessage());
		}

        // BrokerEventStrings is added only when events came back, so for an empty log the output
        // is absent rather than an empty array; for example, three returned events give a
        // three-element array of their toString texts.
        if (logEvents != null && logEvents.length > 0) {
        	String[] brokerEventStrings = new String[logEvents.length];
        	for (int i=0;i<logEvents.length;i++) {
        		brokerEventStrings[i] = logEvents[i].toString();
        	}
            myCursor.last();
            myCursor.insertAfter("BrokerEventStrings", brokerEventStrings);
        }
        
        myCursor.destroy();
        
        try {
			bac.destroy();
		} catch (BrokerException be) {
        	throw new ServiceException("Error destroying broker admin client: " + be.getMessage());
		}
        // --- <<IS-END>> ---

                
    }



    public static final void brokerLoggingSingleExtract(IData pipeline)
    throws ServiceException {
        
        // --- <<IS-START(brokerLoggingSingleExtract)>> ---
        // [i] field:0:required DeleteEvent
        // [o] field:0:required BrokerEventString
        // pipeline
        IDataCursor myCursor = pipeline.getCursor();
        String deleteEventInput;

        myCursor.first("DeleteEvent");
        deleteEventInput = (String)myCursor.getValue();

        BrokerAdminClient bac = null;
        BrokerTransport bt;
        BrokerTransportFactory btf;
        boolean deleteEvent = false;
        
        // The input is matched ignoring case: Y, YES, TRUE or ON turn deletion on, and any value
        // outside both lists leaves it false; a missing DeleteEvent makes equalsIgnoreCase throw
        // NullPointerException here.
        if (deleteEventInput.equalsIgnoreCase("Y") ||
            deleteEventInput.equalsIgnoreCase("YES") ||
            deleteEventInput.equalsIgnoreCase("TRUE") ||
            deleteEventInput.equalsIgnoreCase("ON"))
            deleteEvent = true;
        
        if (deleteEventInput.equalsIgnoreCase("N") ||
            deleteEventInput.equalsIgnoreCase("NO") ||
            deleteEventInput.equalsIgnoreCase("FALSE") ||
            deleteEventInput.equalsIgnoreCase("OFF"))
            deleteEvent = false;
        
        try {
			btf = (BrokerTransportFactory)CommsFactory.getFactory("BROKERTRANSPORTFACTORY");
			bt = btf.createTransport("BrokerLoggingSingleExtract", 3);
			bac = bt.getBrokerClient();
        } catch (Exception ex) {
        	throw new ServiceException("Error creating broker admin client: " + ex.getMessage());
        }
		
        BrokerEvent[] logEvents = null;

        try {
			// The same read as in brokerLoggingPeek, limited to a count of one.
			if (bac.getLogLength() > 0)
				logEvents = bac.getLogEvents(0,1,-1);
		} catch (BrokerException be) {
        	myCursor.destroy();
        	try {
        		bac.destroy();
        	} catch (BrokerException destroyError) {
        		// The Broker error above is the one reported.
        	}
        	throw new ServiceException("Error getting broker log entry: " + be.getMessage());
		}

        // The event text is inserted before any deletion, so it is reported whether or not
        // DeleteEvent asked for removal; deleteLogEvents(0,1) then targets the one entry just
        // read.
        if (logEvents != null && logEvents.length > 0) {
            myCursor.last();
            myCursor.insertAfter("BrokerEventString", logEvents[0].toString());
            
            try {
            	if (deleteEvent)
            		bac.deleteLogEvents(0,1);
    		} catch (BrokerException be) {
            	myCursor.destroy();
            	try {
            		bac.destroy();
            	} catch (BrokerException destroyError) {
            		// The Broker error above is the one reported.
            	}
            	throw new ServiceException("Error deleting broker log entry: " + be.getMessage());
    		}
        }
        
        myCursor.destroy();
        
        try {
			bac.destroy();
		} catch (BrokerException be) {
        	throw new ServiceException("Error destroying broker admin client: " + be.getMessage());
		}
        // --- <<IS-END>> ---

                
    }


}
