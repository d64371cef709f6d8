/*
 * Builds the menu's PieItems from a PreferenceGroup: each preference item shows its title and
 * current value, and either holds its values as sub-items or steps to the next value when clicked.
 * Items are kept by key so that onSettingChanged can refresh the changed item's label before
 * telling the listener. initialize must run before any item is made, and setListener before any
 * click.
 */
package com.android.camera;

import com.android.camera.ui.PieItem;
import com.android.camera.ui.PieRenderer;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the camera's menu: items that show the preferences, and a listener of their changes.
 */
public class PieController {

	public interface OnPreferenceChangedListener {
		void onSharedPreferenceChanged();

		void onCameraPickerClicked(int cameraId);
	}

	protected CameraActivity mActivity;
	protected PreferenceGroup mPreferenceGroup;
	protected PieRenderer mRenderer;
	protected OnPreferenceChangedListener mListener;
	// The items that show a preference, by its key.
	private final Map<String, PieItem> mPreferenceItems = new HashMap<String, PieItem>();

	public PieController(CameraActivity activity, PieRenderer pie) {
		mActivity = activity;
		mRenderer = pie;
	}

	public void setListener(OnPreferenceChangedListener listener) {
		mListener = listener;
	}

	public void initialize(PreferenceGroup group) {
		// Cleared so that calling initialize again starts from an empty menu.
		mRenderer.clearItems();
		mPreferenceItems.clear();
		mPreferenceGroup = group;
	}

	protected PieItem makeItem(int iconId) {
		return new PieItem(mActivity, iconId == 0 ? null : mActivity.getDrawable(iconId));
	}

	/** An item whose sub-items are the preference's values: a click on one picks it. */
	protected PieItem makeItem(String prefKey) {
		final ListPreference pref = mPreferenceGroup.findPreference(prefKey);
		// With no listener, makeSwitchItem gives the labelled item, already registered under the
		// key, to which the value items below are added.
		PieItem item = makeSwitchItem(prefKey, false);
		CharSequence[] values = pref.getEntryValues();
		for (int i = 0; i < values.length; i++) {
			final int index = i;
			PieItem value = makeItem(0);
			value.setLabel(values[i]);
			value.setOnClickListener(new PieItem.OnClickListener() {
				@Override
				public void onClick(PieItem item) {
					// Value items are made in the preference's own order, so the index picks the
					// value whose label was clicked.
					pref.setValueIndex(index);
					onSettingChanged(pref);
				}
			});
			item.addItem(value);
		}
		return item;
	}

	/** With addListener, a click moves the preference to its next value. */
	protected PieItem makeSwitchItem(String prefKey, boolean addListener) {
		final ListPreference pref = mPreferenceGroup.findPreference(prefKey);
		PieItem item = makeItem(pref instanceof IconListPreference
				? ((IconListPreference) pref).getSingleIcon() : 0);
		item.setLabel(pref.getTitle());
		updateItem(item, prefKey);
		mPreferenceItems.put(prefKey, item);
		if (addListener) {
			item.setOnClickListener(new PieItem.OnClickListener() {
				@Override
				public void onClick(PieItem item) {
					int index = pref.findIndexOfValue(pref.getValue());
					// Wraps around: with two values index 1 becomes 0, and a value not found
					// (index -1) also becomes 0.
					pref.setValueIndex((index + 1) % pref.getEntryValues().length);
					onSettingChanged(pref);
				}
			});
		}
		return item;
	}

	public void updateItem(PieItem item, String prefKey) {
		item.setValue(mPreferenceGroup.findPreference(prefKey).getValue());
	}

	public void reloadPreferences() {
		for (Map.Entry<String, PieItem> entry : mPreferenceItems.entrySet()) {
			updateItem(entry.getValue(), entry.getKey());
		}
	}

	public void onSettingChanged(ListPreference pref) {
		PieItem item = mPreferenceItems.get(pref.getKey());
		if (item != null) {
			updateItem(item, pref.getKey());
		}
		mListener.onSharedPreferenceChanged();
	}
}
