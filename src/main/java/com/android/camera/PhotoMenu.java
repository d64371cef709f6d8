/*
 * Builds the photo module's pie menu from the preferences that exist. The top ring holds HDR+,
 * HDR, exposure, flash, a camera switch and a "more" item, and location, timer, picture size,
 * white balance and scene mode go under "more". The timer and picture-size items open popups
 * through mUI, with this class as their listener. Changes from those popups come back through
 * onListPrefChanged into onSettingChanged, which keeps HDR and scene mode exclusive before handing
 * the change to PieController. popupDismissed clears the tracked popup. initialize must run before
 * any item exists.
 */
package com.android.camera;

import android.content.res.Resources;

import com.android.camera.ui.AbstractSettingPopup;
import com.android.camera.ui.CountdownTimerPopup;
import com.android.camera.ui.ListPrefSettingPopup;
import com.android.camera.ui.PieItem;
import com.android.camera.ui.PieRenderer;

import java.util.Locale;

import photo.hbdevelpoer.camrapro4k.R;

public class PhotoMenu extends PieController
	implements CountdownTimerPopup.Listener, ListPrefSettingPopup.Listener {

    private static String TAG = "PhotoMenu";

    private PhotoUI mUI;
    /**
     * Holds the popup this menu last opened, or null. It is set by the timer and size items, and
     * cleared by initialize and popupDismissed.
     */
    private AbstractSettingPopup mPopup;
    private final String mSettingOff;
    private CameraActivity mActivity;

    public PhotoMenu(CameraActivity activity, PhotoUI ui, PieRenderer pie) {
        super(activity, pie);
        mUI = ui;
        mSettingOff = activity.getString(R.string.setting_off_value);
        mActivity = activity;
    }

	@Override
    public void initialize(PreferenceGroup group) {
        super.initialize(group);
        mPopup = null;

        final Resources res = mActivity.getResources();
        Locale loc = res.getConfiguration().locale;
        PieItem item;

        // Line 1
        if (group.findPreference("pref_camera_hdr_plus_key") != null) {
            item = makeSwitchItem("pref_camera_hdr_plus_key", true);
            mRenderer.addItem(item);
        }
        if (group.findPreference("pref_camera_hdr_key") != null) {
            item = makeSwitchItem("pref_camera_hdr_key", true);
            mRenderer.addItem(item);
        }
        if (group.findPreference("pref_camera_exposure_key") != null) {
            item = makeItem("pref_camera_exposure_key");
            item.setLabel(res.getString(R.string.pref_exposure_label));
            mRenderer.addItem(item);
        }
        // "more" goes into the renderer itself, and the later items are attached to it with
        // more.addItem to form the second level.
        PieItem more = makeItem(R.drawable.ic_settings_holo_light);
        more.setLabel(res.getString(R.string.camera_menu_more_label));
        mRenderer.addItem(more);

        if (group.findPreference("pref_camera_flashmode_key") != null) {
            item = makeItem("pref_camera_flashmode_key");
            item.setLabel(res.getString(R.string.pref_camera_flashmode_label));
            mRenderer.addItem(item);
        }

	if (group.findPreference("pref_camera_id_key") != null) {
	        item = makeSwitchItem("pref_camera_id_key", false);
		// fitem is a final copy so the click listener can refresh this same item after the camera
		// changes.
		final PieItem fitem = item;
                item.setOnClickListener(new PieItem.OnClickListener() {
	            @Override
	            public void onClick(PieItem item) {
	                ListPreference pref =
                           mPreferenceGroup.findPreference("pref_camera_id_key");
	                if (pref != null) {
	                    int index = pref.findIndexOfValue(pref.getValue());
	                    CharSequence[] values = pref.getEntryValues();
			    // Cycles to the next camera and wraps at the end. With two entries, index 1
			    // becomes (1 + 1) % 2 = 0. The new index is also passed to
			    // mListener.onCameraPickerClicked.
			    index = (index + 1) % values.length;
			    pref.setValueIndex(index);
			    mListener.onCameraPickerClicked(index);
			}
			updateItem(fitem, "pref_camera_id_key");
		    }
	        });
	    mRenderer.addItem(item);
        }

        // Line 2
        if (group.findPreference("pref_camera_recordlocation_key") != null) {
            item = makeSwitchItem("pref_camera_recordlocation_key", true);
            more.addItem(item);
            // In secure camera mode the location item is still shown but disabled.
            if (mActivity.isSecureCamera()) {
                item.setEnabled(false);
            }
        }

	// Looked up once during initialize, so every popup opened later gets these same preference
	// objects.
	final ListPreference ctpref =
	    group.findPreference("pref_camera_timer_key");
	final ListPreference beeppref =
	    group.findPreference("pref_camera_timer_sound_key");

	item = makeItem(R.drawable.ic_timer);
        item.setLabel(res.getString(R.string.pref_camera_timer_title).toUpperCase(loc));
        item.setOnClickListener(new PieItem.OnClickListener() {
            @Override
            public void onClick(PieItem item) {
                // Each click inflates a fresh popup. Any open popup is dismissed before mPopup is
                // replaced, so only one is shown at a time.
                CountdownTimerPopup timerPopup = (CountdownTimerPopup) mActivity.getLayoutInflater().inflate(
                    R.layout.countdown_setting_popup, null, false);
                timerPopup.initialize(ctpref, beeppref);
                timerPopup.setSettingChangedListener(PhotoMenu.this);
		mUI.dismissPopup();
                mPopup = timerPopup;
                mUI.showPopup(mPopup);
            }
        });

        more.addItem(item);

	item = makeItem(R.drawable.ic_imagesize);
	final ListPreference sizePref =
	    group.findPreference("pref_camera_picturesize_key");
        item.setLabel(res.getString(R.string.pref_camera_picturesize_title).toUpperCase(loc));
        item.setOnClickListener(new PieItem.OnClickListener() {
            @Override
            public void onClick(PieItem item) {
                ListPrefSettingPopup popup = (ListPrefSettingPopup) mActivity.getLayoutInflater().inflate(
                    R.layout.list_pref_setting_popup, null, false);
                popup.initialize(sizePref);
                popup.setSettingChangedListener(PhotoMenu.this);
		mUI.dismissPopup();
                mPopup = popup;
                mUI.showPopup(mPopup);
            }
        });

        more.addItem(item);

        if (group.findPreference("pref_camera_whitebalance_key") != null) {
            item = makeItem("pref_camera_whitebalance_key");
            item.setLabel(res.getString(R.string.pref_camera_whitebalance_label));
            more.addItem(item);
        }

        if (group.findPreference("pref_camera_scenemode_key") != null) {
            // The scene-mode preference is cast to IconListPreference so it can be told to use a
            // single icon before its item is built.
            IconListPreference pref =
                    (IconListPreference) group.findPreference("pref_camera_scenemode_key");
            pref.setUseSingleIcon(true);
            item = makeItem("pref_camera_scenemode_key");
            more.addItem(item);
        }
    }

    @Override
    public void onListPrefChanged(ListPreference pref) {
	if (mPopup != null) {
	    mUI.dismissPopup();
        }
	onSettingChanged(pref);
    }

    public void popupDismissed() {
	if (mPopup != null) {
            mPopup = null;
        }
    }

    /**
     * True only when pref is the preference for key and its value differs from value. For example,
     * the HDR preference set to anything other than mSettingOff returns true.
     */
    private static boolean notSame(ListPreference pref, String key, String value) {
        return (key.equals(pref.getKey()) && !value.equals(pref.getValue()));
    }

    /**
     * Does nothing when the preference is missing or already holds value, so reloadPreferences
     * runs only on a real change.
     */
    private void setPreference(String key, String value) {
	ListPreference pref = mPreferenceGroup.findPreference(key);
	if (pref != null && !value.equals(pref.getValue())) {
	    pref.setValue(value);
	    reloadPreferences();
	}
    }

    @Override
    public void onSettingChanged(ListPreference pref) {
        // Reset the scene mode if HDR is set to on. Reset HDR if scene mode is
        // set to non-auto.
	if (notSame(pref, "pref_camera_hdr_key", mSettingOff)) {
	    setPreference("pref_camera_scenemode_key", "auto");
	} else if (notSame(pref, "pref_camera_scenemode_key", "auto")) {
	    setPreference("pref_camera_hdr_key", mSettingOff);
	}
    	super.onSettingChanged(pref);
    }
}
