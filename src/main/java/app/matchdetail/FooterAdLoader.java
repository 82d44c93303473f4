/*
 * Shows the app-wide footer ad image and loads the URL stored under FOOTER_URL into it with Glide,
 * center-cropped and cached on disk. showFooterAds posts it to the UI thread when that URL is
 * non-empty.
 */
package app.matchdetail;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cricket.skyexchange.activities.MultiHomeActivity;

public final class FooterAdLoader implements Runnable {

	public final MultiMatchFragment fragment;

	public FooterAdLoader(MultiMatchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		try {
			// The view is made visible before loading starts, so if Glide throws, the image stays
			// visible with whatever it held before.
			MultiHomeActivity.footerAdImage.setVisibility(View.VISIBLE);
			FragmentActivity activity = fragment.getActivity();
			Glide.with(activity)
					.load(fragment.prefs.getString("FOOTER_URL", ""))
					.centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
					.into(MultiHomeActivity.footerAdImage);
		} catch (Exception e) {
			Log.e(" Exception Ad load", e + "");
		}
	}
}
