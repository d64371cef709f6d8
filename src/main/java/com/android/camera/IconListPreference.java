/*
 * A ListPreference that also holds an icon id, which getSingleIcon gives only after
 * setUseSingleIcon(true); until then it gives 0, which makeItem treats as no icon.
 */
package com.android.camera;

import android.content.SharedPreferences;

import java.util.List;

/**
 * A ListPreference with an icon, which its menu item shows in single-icon mode.
 */
public class IconListPreference extends ListPreference {

	private final int mSingleIcon;
	/**
	 * False until set, so a new preference shows no icon.
	 */
	private boolean mUseSingleIcon;

	public IconListPreference(SharedPreferences prefs, String key, CharSequence title,
			List<String> entryValues, String defaultValue, int singleIcon) {
		super(prefs, key, title, entryValues, defaultValue);
		mSingleIcon = singleIcon;
	}

	public void setUseSingleIcon(boolean useSingleIcon) {
		mUseSingleIcon = useSingleIcon;
	}

	// The icon in single-icon mode, else none.
	public int getSingleIcon() {
		return mUseSingleIcon ? mSingleIcon : 0;
	}
}
