/*
 * Robolectric tests that drive the app through its screens: the home screen with its ad slot and
 * exit dialog, and the camera menu with its settings. AdLoader.serve sets the ad that every later
 * load hands over at once, and serveNoAds clears it after each test because it is static. Camera
 * tests add two cameras, open the camera screen from the home button, click menu buttons by the
 * start of their text, and check the stored preferences and the camera's parameters.
 */
package com.android.camera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.*;
import android.widget.*;
import com.google.android.gms.ads.*;
import com.google.android.gms.ads.formats.*;
import java.util.Arrays;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import photo.hbdevelpoer.camrapro4k.R;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	private Activity mActivity;

	@After
	public void serveNoAds() {
		AdLoader.serve(null);
	}

	private <T extends View> T home(int id) {
		// Each call starts a new home activity and replaces mActivity.
		mActivity = Robolectric.setupActivity(MainActivity.class);
		return mActivity.findViewById(id);
	}

	private static Intent started() {
		// Each call takes the next started intent, so it gives null once none are left.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private void back(int button) {
		// Back shows a dialog; clicking one of its buttons and then running the main looper's
		// queued tasks lets the choice take effect.
		mActivity.onBackPressed();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void homeOpensUntitledWithGiftCellsAndAnEmptyAdSlotAndPauses() {
		ViewGroup gifts = home(R.id.gift_area);
		assertTrue(mActivity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		// CellsView turns setCellsSize into minimum sizes, so the minimum height is what is
		// checked.
		assertEquals(MainActivity.dp2px(mActivity, 80), gifts.getChildAt(0).getMinimumHeight());
		assertEquals(0, ((ViewGroup) mActivity.findViewById(R.id.native_layout)).getChildCount());
		Robolectric.buildActivity(MainActivity.class).setup().pause().resume().pause();
	}

	@Test
	public void cameraOpensOnlyThroughTheAdStep() {
		home(R.id.btn_camera).performClick();
		assertEquals(CameraActivity.class.getName(), started().getComponent().getClassName());
		assertNull(started());
	}

	@Test
	public void nativeAdsFillTheTopSlot() {
		NativeAd.Image image = new NativeAd.Image(new ColorDrawable());
		// The loader hands the served ad over during its load, so the home screen already shows it
		// once set up.
		AdLoader.serve(new NativeAppInstallAd("App", "", "", Arrays.asList(image), image));
		ViewGroup slot = home(R.id.native_layout);
		assertSame(image.getDrawable(), ((ImageView) slot.findViewById(R.id.native_ad_icon)).getDrawable());
		AdLoader.serve(new NativeContentAd("News", "", "", null, null));
		slot = home(R.id.native_layout);
		assertTrue(slot.getChildAt(0) instanceof NativeContentAdView);
		assertEquals("News", ((TextView) slot.findViewById(R.id.native_ad_title)).getText());
		assertNull(((ImageView) slot.findViewById(R.id.native_ad_icon)).getDrawable());
	}

	@Test
	public void backAsksToRateThenStaysOrFinishesOrShowsTheExitAd() {
		home(0);
		// Neutral keeps the home screen and negative finishes it; positive finishes at once when
		// no ad was loaded, and shows the exit dialog first when one was.
		back(AlertDialog.BUTTON_NEUTRAL);
		assertFalse(mActivity.isFinishing());
		back(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(mActivity.isFinishing());
		home(0);
		back(AlertDialog.BUTTON_POSITIVE);
		assertTrue(mActivity.isFinishing());
		AdLoader.serve(new NativeContentAd("Bye", "", "", null, null));
		home(0);
		back(AlertDialog.BUTTON_POSITIVE);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Bye", ((TextView) dialog.findViewById(R.id.native_ad_title)).getText());
		dialog.findViewById(R.id.exit_btn).performClick();
		assertFalse(dialog.isShowing());
		assertTrue(mActivity.isFinishing());
	}

	// Two cameras, and the camera screen from the home screen's button.
	private void camera(Intent intent) {
		// Two cameras make the camera picker appear, with values "0" and "1".
		ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
		ShadowCamera.addCameraInfo(1, new Camera.CameraInfo());
		Camera.Parameters parameters = Camera.open(0).getParameters();
		// Adds scene modes that include hdr, so the HDR setting appears, and a single white
		// balance to the camera's parameters.
		parameters.unflatten(parameters.flatten() + ";scene-mode-values=auto,hdr,night;scene-mode=auto"
				+ ";whitebalance-values=auto;whitebalance=auto");
		home(R.id.btn_camera).performClick();
		// A null intent uses the one that the home button started; a given intent, such as the
		// secure camera action, takes its place.
		mActivity = Robolectric.buildActivity(CameraActivity.class, intent == null ? started() : intent)
				.setup().get();
	}

	private ViewGroup menu() {
		return (ViewGroup) ((ViewGroup) mActivity.findViewById(android.R.id.content)).getChildAt(0);
	}

	private String labels() {
		String labels = "";
		for (View view : menu().getTouchables()) {
			labels += ((TextView) view).getText() + "|";
		}
		return labels;
	}

	private void click(String... prefixes) {
		for (String prefix : prefixes) {
			View found = null;
			for (View view : menu().getTouchables()) {
				// Keeps the first touchable TextView whose text starts with the prefix; a prefix
				// that matches nothing makes performClick throw a NullPointerException.
				found = found == null && view instanceof TextView
						&& ((TextView) view).getText().toString().startsWith(prefix) ? view : found;
			}
			found.performClick();
		}
	}

	private static Camera.Parameters parameters() {
		return Camera.open(ShadowCamera.getLastOpenedCameraId()).getParameters();
	}

	private String stored(String key) {
		return mActivity.getSharedPreferences(mActivity.getPackageName(), 0).getString(key, null);
	}

	@Test
	public void menuShowsWhatTheCameraSupportsInOrder() {
		camera(null);
		// Each entry shows its title and then its current value.
		assertEquals("HDR: off|Exposure: 0|More|Flash: auto|Camera: 0|", labels());
		click("More");
		assertEquals("Store location: off|COUNTDOWN TIMER|PICTURE SIZE|White balance: auto|"
				+ "Scene mode: auto|", labels());
		camera(new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA_SECURE));
		click("More");
		assertFalse(labels().contains("Store"));
	}

	@Test
	public void cameraSwitchReopensTheNextCameraAndWraps() {
		camera(null);
		click("Camera");
		// The picker steps from camera 0 to 1 and then wraps back to 0.
		assertEquals(1, ShadowCamera.getLastOpenedCameraId());
		assertTrue(labels().contains("Camera: 1"));
		click("Camera");
		assertEquals(0, ShadowCamera.getLastOpenedCameraId());
	}

	@Test
	public void aPickedValueIsStoredAndReachesTheCamera() {
		camera(null);
		click("Flash", "on");
		assertEquals("on", stored("pref_camera_flashmode_key"));
		assertEquals("on", parameters().getFlashMode());
		assertTrue(labels().contains("Flash: on"));
	}

	@Test
	public void hdrOnResetsTheSceneModeAndASceneModeTurnsHdrOff() {
		camera(null);
		click("More", "Scene", "night", "HDR");
		assertEquals("hdr", parameters().getSceneMode());
		assertEquals("auto", stored("pref_camera_scenemode_key"));
		click("More", "Scene", "night");
		assertTrue(labels().contains("HDR: off"));
		assertEquals("night", parameters().getSceneMode());
	}

	@Test
	public void popupsStoreTheChoiceAndCloseAndTheSizeReachesTheCamera() {
		camera(null);
		click("More", "COUNTDOWN", "3", "More", "COUNTDOWN", "off");
		assertEquals("3", stored("pref_camera_timer_key"));
		assertEquals("off", stored("pref_camera_timer_sound_key"));
		click("More", "PICTURE", "800x600");
		assertEquals(800, parameters().getPictureSize().width);
		// Only the renderer is left, so the popup has closed.
		assertEquals(1, menu().getChildCount());
	}
}
