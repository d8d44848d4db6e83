package com.wm.data;

/**
 * Stand-in for the Integration Server's pipeline cursor. It stands on one entry of its IData, or
 * on none (position -1).
 */
public class IDataCursor {
	private final IData data;
	private int position = -1;

	IDataCursor(IData data) {
		this.data = data;
	}

	/** Moves to the first entry with this key; where there is none, the cursor stands on none. */
	public boolean first(String key) {
		position = data.keys.indexOf(key);
		return position >= 0;
	}

	/** Moves to the next entry, from none to the first; past the last it stands on none. */
	public boolean next() {
		position = position + 1 < data.keys.size() ? position + 1 : -1;
		return position >= 0;
	}

	public boolean last() {
		position = data.keys.size() - 1;
		return position >= 0;
	}

	public String getKey() {
		return position >= 0 ? data.keys.get(position) : null;
	}

	public Object getValue() {
		return position >= 0 ? data.values.get(position) : null;
	}

	/** Adds an entry after the cursor's one (first where it stands on none) and moves onto it. */
	public void insertAfter(String key, Object value) {
		position++;
		data.keys.add(position, key);
		data.values.add(position, value);
	}

	/**
	 * Empty here; in the Integration Server, destroy releases the cursor.
	 */
	public void destroy() {
	}
}
