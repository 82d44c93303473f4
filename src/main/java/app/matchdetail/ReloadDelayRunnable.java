/*
 * Delays a full reload: when run, it posts loadMatches to the main thread to run 1000 ms later.
 * scheduleReload creates one for each reload.
 */
package app.matchdetail;

import android.os.Handler;
import android.os.Looper;

public final class ReloadDelayRunnable implements Runnable {

	public final MultiMatchFragment owner;

	public ReloadDelayRunnable(MultiMatchFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		new Handler(Looper.getMainLooper()).postDelayed(owner::loadMatches, 1000);
	}
}
