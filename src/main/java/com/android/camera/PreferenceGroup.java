/*
 * Holds the preferences by key; adding one with an existing key replaces the earlier one, and a
 * key never added gives null.
 */
package com.android.camera;

import java.util.HashMap;
import java.util.Map;

/**
 * The camera's settings, by key.
 */
public class PreferenceGroup {

	private final Map<String, ListPreference> mPreferences = new HashMap<String, ListPreference>();

	public void addChild(ListPreference pref) {
		mPreferences.put(pref.getKey(), pref);
	}

	/** The preference with the key, or null. */
	public ListPreference findPreference(String key) {
		return mPreferences.get(key);
	}
}
