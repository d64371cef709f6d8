/*
 * Holds a setting's key, title and allowed values, and keeps its chosen value under its key in the
 * SharedPreferences it is given. getValue falls back to the default whenever the stored string is
 * not one of the allowed values.
 */
package com.android.camera;

import android.content.SharedPreferences;

import java.util.List;

/**
 * A setting with one of a list of values, stored so that it lasts.
 */
public class ListPreference {

	private final SharedPreferences mPrefs;
	private final String mKey;
	private final CharSequence mTitle;
	private final CharSequence[] mEntryValues;
	private final String mDefaultValue;

	public ListPreference(SharedPreferences prefs, String key, CharSequence title,
			List<String> entryValues, String defaultValue) {
		mPrefs = prefs;
		mKey = key;
		mTitle = title;
		mEntryValues = entryValues.toArray(new CharSequence[0]);
		mDefaultValue = defaultValue;
	}

	public String getKey() {
		return mKey;
	}

	public CharSequence getTitle() {
		return mTitle;
	}

	public CharSequence[] getEntryValues() {
		return mEntryValues;
	}

	// The default stands for a value that this camera does not offer.
	public String getValue() {
		String value = mPrefs.getString(mKey, mDefaultValue);
		// For example, a stored "on" whose values are only "off" and "auto" reads as the default.
		return findIndexOfValue(value) < 0 ? mDefaultValue : value;
	}

	public void setValue(String value) {
		// apply writes to disk later, but a getValue right after already sees the new value.
		mPrefs.edit().putString(mKey, value).apply();
	}

	public void setValueIndex(int index) {
		// The index must lie within the values, or the array access throws.
		setValue(mEntryValues[index].toString());
	}

	public int findIndexOfValue(String value) {
		for (int i = 0; i < mEntryValues.length; i++) {
			if (mEntryValues[i].toString().equals(value)) {
				return i;
			}
		}
		return -1;
	}
}
