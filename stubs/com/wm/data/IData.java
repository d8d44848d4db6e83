package com.wm.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Integration Server's pipeline: an ordered list of key/value entries in which a
 * key may repeat, read and written through a cursor.
 */
public class IData {
	/**
	 * In the Integration Server IData is an interface made by IDataFactory; this stub is a class
	 * the tests build with new.
	 */
	final List<String> keys = new ArrayList<>();
	final List<Object> values = new ArrayList<>();

	public IDataCursor getCursor() {
		return new IDataCursor(this);
	}
}
