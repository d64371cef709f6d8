/*
 * Builds the screen as a FrameLayout holding a PieRenderer, plus a PhotoMenu that fills the
 * renderer and reports changes to the activity. A popup is added on top of the menu, and
 * dismissPopup removes it and then tells the menu.
 */
package com.android.camera;

import android.widget.FrameLayout;

import com.android.camera.ui.AbstractSettingPopup;
import com.android.camera.ui.PieRenderer;

/**
 * The camera screen's views: the menu, whose changes the activity hears, and a popup over it.
 */
public class PhotoUI {

	private final FrameLayout mRootView;
	private final PhotoMenu mMenu;
	private AbstractSettingPopup mPopup;

	public PhotoUI(CameraActivity activity) {
		mRootView = new FrameLayout(activity);
		PieRenderer renderer = new PieRenderer(activity);
		mRootView.addView(renderer);
		activity.setContentView(mRootView);
		mMenu = new PhotoMenu(activity, this, renderer);
		mMenu.setListener(activity);
	}

	public void initializeMenu(PreferenceGroup group) {
		mMenu.initialize(group);
	}

	public void showPopup(AbstractSettingPopup popup) {
		mPopup = popup;
		mRootView.addView(popup);
	}

	public void dismissPopup() {
		// A second call finds null and does nothing.
		if (mPopup != null) {
			mRootView.removeView(mPopup);
			mPopup = null;
			mMenu.popupDismissed();
		}
	}
}
