/*
 * A setting popup showing two radio groups through the base class's addChoices: first the timer
 * preference's values, then the beep preference's.
 */
package com.android.camera.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.android.camera.ListPreference;

/**
 * The countdown timer popup: its duration and its beep.
 */
public class CountdownTimerPopup extends AbstractSettingPopup {

	public interface Listener extends AbstractSettingPopup.Listener {
	}

	public CountdownTimerPopup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void initialize(ListPreference timer, ListPreference beep) {
		addChoices(timer);
		addChoices(beep);
	}
}
