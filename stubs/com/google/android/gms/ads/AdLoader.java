/*
 * Stand-in for the AdMob SDK's native ad loader. Its network serves no ad: every load fails with
 * no fill, unless a test's own call has handed it an ad to serve.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

public class AdLoader {

	private static final int ERROR_CODE_NO_FILL = 3;

	private static NativeAd sServedAd;

	private NativeAppInstallAd.OnAppInstallAdLoadedListener mAppInstallAdListener;
	private NativeContentAd.OnContentAdLoadedListener mContentAdListener;
	private AdListener mAdListener;

	/** Every load serves this ad, until a test hands over another or null. */
	public static void serve(NativeAd ad) {
		sServedAd = ad;
	}

	/**
	 * Calls a listener before returning, unlike the SDK's AdLoader, which loads over the network
	 * and calls back later.
	 */
	public void loadAd() {
		if (sServedAd instanceof NativeAppInstallAd) {
			mAppInstallAdListener.onAppInstallAdLoaded((NativeAppInstallAd) sServedAd);
		} else if (sServedAd instanceof NativeContentAd) {
			mContentAdListener.onContentAdLoaded((NativeContentAd) sServedAd);
		} else {
			mAdListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
		}
	}

	public static class Builder {

		private final AdLoader mLoader = new AdLoader();

		/**
		 * Both arguments are ignored here, unlike the SDK's Builder.
		 */
		public Builder(Context context, String adUnitId) {
		}

		public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
			mLoader.mAppInstallAdListener = listener;
			return this;
		}

		public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener listener) {
			mLoader.mContentAdListener = listener;
			return this;
		}

		public Builder withAdListener(AdListener listener) {
			mLoader.mAdListener = listener;
			return this;
		}

		public AdLoader build() {
			return mLoader;
		}
	}
}
