/*
 * Checks that message 1.1 of the LoggingUtilityBundle resource bundle formats with a reason and a
 * default batch size.
 */
package wm.resources;

import static org.junit.Assert.assertEquals;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import org.junit.Test;

public class LoggingUtilityBundleTest {
	@Test
	public void formatsAMessageLookedUpByKey() {
		ResourceBundle bundle = ResourceBundle.getBundle("wm.resources.LoggingUtilityBundle");
		assertEquals("Could not retrieve batch size parameter: timeout\nDefaulted to 10",
				MessageFormat.format(bundle.getString("1.1"), "timeout", 10));
	}
}
