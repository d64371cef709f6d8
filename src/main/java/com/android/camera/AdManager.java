/*
 * Loads AdMob native ads and keeps the last one loaded for each tag in a static map, from which
 * other screens fetch it by tag. init must run before any load, because every loader is built from
 * the context it stores, and it also starts the load for "exit_banner". An app-install or content
 * ad is stored and then passed to the optional listener, while a failure only reaches the
 * listener.
 */
package com.android.camera;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

import java.util.HashMap;
import java.util.Map;

import photo.hbdevelpoer.camrapro4k.R;

/**
 * The app's AdMob ads: native ads, kept by tag.
 */
public class AdManager {

	public interface AdShowListener {
		void showFinish(int adsdkIndex);
	}

	public interface AdmobNativeAdLoaderListener {
		void onAppInstallAdLoad(NativeAppInstallAd nativeAppInstallAd);
		void onContentAdLoad(NativeContentAd nativeContentAd);
		void onAdOpened();
		void onAdFailedToLoad(int errorCode);
	}

	private static Context sContext;
	private static final Map<String, NativeAd> sNativeAds = new HashMap<String, NativeAd>();

	/** The app starts here, so that the exit ad is loaded before it is needed. */
	public static void init(Context context) {
		// Kept as the application context, so the static field does not hold on to the calling
		// activity.
		sContext = context.getApplicationContext();
		loadAdmobNativeAdByTag("exit_banner", null);
	}

	/** Loads a native ad and keeps it under the tag; the listener, if any, hears the outcome. */
	public static void loadAdmobNativeAdByTag(final String tag, final AdmobNativeAdLoaderListener listener) {
		// Dropping the old ad first means a failed load leaves the tag with no ad rather than a
		// stale one.
		sNativeAds.remove(tag);
		new AdLoader.Builder(sContext, sContext.getString(R.string.admob_native_id))
				.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
					@Override
					public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
						sNativeAds.put(tag, ad);
						if (listener != null) {
							listener.onAppInstallAdLoad(ad);
						}
					}
				})
				.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
					@Override
					public void onContentAdLoaded(NativeContentAd ad) {
						sNativeAds.put(tag, ad);
						if (listener != null) {
							listener.onContentAdLoad(ad);
						}
					}
				})
				.withAdListener(new AdListener() {
					@Override
					public void onAdFailedToLoad(int errorCode) {
						if (listener != null) {
							listener.onAdFailedToLoad(errorCode);
						}
					}
				})
				.build().loadAd();
	}

	public static NativeAd getAdmobNativeAdWithTag(String tag) {
		return sNativeAds.get(tag);
	}

	/** The ad step before the camera: it shows no interstitial, so it finishes at once. */
	public static void showAd(Activity activity, AdShowListener listener) {
		// The listener hears 0 before this method returns.
		listener.showFinish(0);
	}
}
