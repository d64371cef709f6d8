/* Stand-in for the AdMob SDK's app-install ad. */
package com.google.android.gms.ads.formats;

import java.util.List;

public class NativeAppInstallAd extends NativeAd {

	public interface OnAppInstallAdLoadedListener {
		void onAppInstallAdLoaded(NativeAppInstallAd ad);
	}

	/**
	 * Public here; in the SDK this class is abstract.
	 */
	public NativeAppInstallAd(CharSequence headline, CharSequence body, CharSequence callToAction,
			List<Image> images, Image icon) {
		super(headline, body, callToAction, images, icon);
	}

	public Image getIcon() {
		return mIcon;
	}
}
