/*
 * Opens a camera on each resume and releases it on each pause, picking the id stored under the
 * camera id setting (camera 0 by default). For each opened camera it builds a PreferenceGroup from
 * what that camera reports it supports, hands the group to PhotoUI's menu, and applies the stored
 * settings to the camera. Menu changes come back through onSharedPreferenceChanged, which writes
 * the settings into the camera's parameters, and through onCameraPickerClicked, which closes the
 * camera and opens another.
 */
package com.android.camera;

import android.app.Activity;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.os.Bundle;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import photo.hbdevelpoer.camrapro4k.R;

/**
 * The camera screen: the open camera, and a menu of the settings that it supports.
 */
public class CameraActivity extends Activity implements PieController.OnPreferenceChangedListener {

	// Each preference whose value its camera parameter takes as it is.
	private static final String[][] PARAMETERS = {
		{"pref_camera_flashmode_key", "flash-mode"},
		{"pref_camera_whitebalance_key", "whitebalance"},
		{"pref_camera_scenemode_key", "scene-mode"},
		{"pref_camera_exposure_key", "exposure-compensation"},
		{"pref_camera_picturesize_key", "picture-size"}};

	/**
	 * The app's private preferences file, named after the package; every ListPreference built here
	 * reads and writes its value in it.
	 */
	private SharedPreferences mPrefs;
	private PhotoUI mUI;
	private Camera mCamera;
	/**
	 * Rebuilt for each opened camera, because each camera supports its own settings.
	 */
	private PreferenceGroup mPreferenceGroup;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mPrefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
		mUI = new PhotoUI(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The id is stored as a string such as "1", so it is parsed here.
		openCamera(Integer.parseInt(mPrefs.getString("pref_camera_id_key", "0")));
	}

	@Override
	public void onPause() {
		super.onPause();
		closeCamera();
	}

	private void closeCamera() {
		if (mCamera != null) {
			mCamera.release();
			mCamera = null;
		}
	}

	public boolean isSecureCamera() {
		return MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA_SECURE.equals(getIntent().getAction());
	}

	private void openCamera(int cameraId) {
		// Camera.open throws if the camera cannot be opened, and then nothing below runs.
		mCamera = Camera.open(cameraId);
		initializePreferences(mCamera.getParameters());
		mUI.initializeMenu(mPreferenceGroup);
		// Called once here so the stored settings reach the newly opened camera before any menu
		// change.
		onSharedPreferenceChanged();
	}

	private void initializePreferences(Camera.Parameters parameters) {
		mPreferenceGroup = new PreferenceGroup();
		// The first entry is the app's off value, which is also the default of the on/off
		// settings.
		List<String> onOff = Arrays.asList(getString(R.string.setting_off_value), "on");
		List<String> sceneModes = parameters.getSupportedSceneModes();
		int min = parameters.getMinExposureCompensation();
		int max = parameters.getMaxExposureCompensation();
		int cameras = Camera.getNumberOfCameras();
		List<String> pictureSizes = new ArrayList<String>();
		for (Camera.Size size : parameters.getSupportedPictureSizes()) {
			pictureSizes.add(size.width + "x" + size.height);
		}
		// HDR is offered only when "hdr" is among the supported scene modes;
		// getSupportedSceneModes may give null.
		addPreference("pref_camera_hdr_key", R.string.pref_camera_hdr_title,
				sceneModes != null && sceneModes.contains("hdr") ? onOff : null, onOff.get(0), 0);
		// Exposure is offered only when there is a range: min -2 and max 2 give "-2" through "2",
		// while min equal to max gives no setting.
		addPreference("pref_camera_exposure_key", R.string.pref_exposure_label,
				min < max ? range(min, max) : null, "0", 0);
		addPreference("pref_camera_flashmode_key", R.string.pref_camera_flashmode_label,
				parameters.getSupportedFlashModes(), parameters.getFlashMode(), 0);
		// With 2 cameras the values are "0" and "1"; a single camera gives no picker.
		addPreference("pref_camera_id_key", R.string.pref_camera_id_title,
				cameras > 1 ? range(0, cameras - 1) : null, "0", 0);
		addPreference("pref_camera_recordlocation_key", R.string.pref_camera_recordlocation_title,
				onOff, onOff.get(0), 0);
		addPreference("pref_camera_timer_key", R.string.pref_camera_timer_title,
				Arrays.asList("0", "3", "10"), "0", 0);
		addPreference("pref_camera_timer_sound_key", R.string.pref_camera_timer_sound_title,
				onOff, "on", 0);
		// Written as width x height, such as "800x600", the same form that the "picture-size"
		// parameter takes.
		addPreference("pref_camera_picturesize_key", R.string.pref_camera_picturesize_title,
				pictureSizes, parameters.get("picture-size"), 0);
		addPreference("pref_camera_whitebalance_key", R.string.pref_camera_whitebalance_label,
				parameters.getSupportedWhiteBalance(), parameters.getWhiteBalance(), 0);
		addPreference("pref_camera_scenemode_key", R.string.pref_camera_scenemode_title,
				sceneModes, parameters.getSceneMode(), R.drawable.ic_scene);
	}

	/**
	 * Inclusive at both ends: range(0, 2) gives "0", "1", "2", and a from above to gives an empty
	 * list.
	 */
	private static List<String> range(int from, int to) {
		List<String> values = new ArrayList<String>();
		for (int i = from; i <= to; i++) {
			values.add(String.valueOf(i));
		}
		return values;
	}

	// A setting with no values is one that the camera does not support.
	private void addPreference(String key, int titleId, List<String> values, String defaultValue,
			int iconId) {
		if (values != null) {
			// A nonzero icon id is what makes the setting an IconListPreference.
			mPreferenceGroup.addChild(iconId == 0
					? new ListPreference(mPrefs, key, getString(titleId), values, defaultValue)
					: new IconListPreference(mPrefs, key, getString(titleId), values, defaultValue, iconId));
		}
	}

	/** Applies every setting to the camera; HDR on takes the scene mode over. */
	@Override
	public void onSharedPreferenceChanged() {
		Camera.Parameters parameters = mCamera.getParameters();
		// HDR, location, timer, beep and camera id are not in the table, so of these only HDR
		// reaches the parameters, through the step below.
		for (String[] keys : PARAMETERS) {
			// A setting this camera does not support was never added, so findPreference gives null
			// and the camera keeps its own value.
			ListPreference pref = mPreferenceGroup.findPreference(keys[0]);
			if (pref != null) {
				parameters.set(keys[1], pref.getValue());
			}
		}
		ListPreference hdr = mPreferenceGroup.findPreference("pref_camera_hdr_key");
		// Any value other than the off value counts as on, and being set after the loop it
		// replaces the stored scene mode in the parameters only, not in the preferences.
		if (hdr != null && !hdr.getValue().equals(getString(R.string.setting_off_value))) {
			parameters.setSceneMode("hdr");
		}
		mCamera.setParameters(parameters);
	}

	@Override
	public void onCameraPickerClicked(int cameraId) {
		// Releasing the current camera first; openCamera then rebuilds the settings and the menu
		// for the new one.
		closeCamera();
		openCamera(cameraId);
	}
}
