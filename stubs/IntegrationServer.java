import java.lang.reflect.InvocationTargetException;

import com.wm.data.IData;
import com.wm.data.IDataCursor;

/**
 * Stand-in for the Integration Server: runs one service, named as package.class:method, with the
 * key=value inputs as its pipeline, then prints every pipeline entry as key=value (an array one
 * line per element, as key[i]=value). A service's exception goes to standard error, exit code 1.
 */
public class IntegrationServer {
	public static void main(String[] args) throws Exception {
		String[] service = args[0].split(":");
		IData pipeline = new IData();
		IDataCursor cursor = pipeline.getCursor();
		for (int i = 1; i < args.length; i++) {
			String[] input = args[i].split("=", 2);
			cursor.insertAfter(input[0], input[1]);
		}
		try {
			Class.forName(service[0]).getMethod(service[1], IData.class).invoke(null, pipeline);
		} catch (InvocationTargetException e) {
			System.err.println(e.getCause());
			System.exit(1);
		}
		cursor = pipeline.getCursor();
		while (cursor.next()) {
			Object value = cursor.getValue();
			if (value instanceof Object[]) {
				Object[] values = (Object[]) value;
				for (int i = 0; i < values.length; i++)
					System.out.println(cursor.getKey() + "[" + i + "]=" + values[i]);
			} else
				System.out.println(cursor.getKey() + "=" + value);
		}
	}
}
