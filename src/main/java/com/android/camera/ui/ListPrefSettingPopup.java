/*
 * A setting popup showing one radio group of the given preference's values through the base
 * class's addChoices; each call to initialize adds another group.
 */
package com.android.camera.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.android.camera.ListPreference;

/**
 * A popup that offers one preference's entries, such as the picture sizes.
 */
public class ListPrefSettingPopup extends AbstractSettingPopup {

	public interface Listener extends AbstractSettingPopup.Listener {
	}

	public ListPrefSettingPopup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void initialize(ListPreference pref) {
		addChoices(pref);
	}
}
