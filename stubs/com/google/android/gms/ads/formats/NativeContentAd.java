/* Stand-in for the AdMob SDK's content ad. */
package com.google.android.gms.ads.formats;

import java.util.List;

public class NativeContentAd extends NativeAd {

	public interface OnContentAdLoadedListener {
		void onContentAdLoaded(NativeContentAd ad);
	}

	/**
	 * Public here; in the SDK this class is abstract.
	 */
	public NativeContentAd(CharSequence headline, CharSequence body, CharSequence callToAction,
			List<Image> images, Image logo) {
		super(headline, body, callToAction, images, logo);
	}

	public Image getLogo() {
		return mIcon;
	}
}
