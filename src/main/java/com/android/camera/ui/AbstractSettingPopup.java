/*
 * Base of the setting popups: addChoices adds one radio group per preference, with a button for
 * each value whose id is the value's index, and reports every change of the checked button to the
 * listener set with setSettingChangedListener.
 */
package com.android.camera.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.android.camera.ListPreference;

/**
 * A popup over the camera's menu, with one choice for each value of its preferences.
 */
public abstract class AbstractSettingPopup extends LinearLayout {

	public interface Listener {
		void onListPrefChanged(ListPreference pref);
	}

	private Listener mListener;

	public AbstractSettingPopup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setSettingChangedListener(Listener listener) {
		mListener = listener;
	}

	/** Adds the preference's values, the current one checked. */
	protected void addChoices(final ListPreference pref) {
		RadioGroup choices = new RadioGroup(getContext());
		CharSequence[] values = pref.getEntryValues();
		for (int i = 0; i < values.length; i++) {
			RadioButton choice = new RadioButton(getContext());
			// The id is the value's index, so the checked id can go straight to setValueIndex.
			choice.setId(i);
			choice.setText(values[i]);
			choices.addView(choice);
		}
		// Checked before the listener is set, so marking the current value does not count as a
		// change.
		choices.check(pref.findIndexOfValue(pref.getValue()));
		choices.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				pref.setValueIndex(checkedId);
				mListener.onListPrefChanged(pref);
			}
		});
		addView(choices);
	}
}
