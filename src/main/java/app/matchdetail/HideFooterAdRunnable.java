/*
 * Hides the app-wide footer ad image; showFooterAds posts it when FOOTER_URL is empty.
 */
package app.matchdetail;

import android.view.View;

import com.cricket.skyexchange.activities.MultiHomeActivity;

public final class HideFooterAdRunnable implements Runnable {
	@Override
	public void run() {
		MultiHomeActivity.footerAdImage.setVisibility(View.GONE);
	}
}
