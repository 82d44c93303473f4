/*
 * Socket listener for broadcastScore events. It hands the event arguments to a ScoreUpdateRunnable
 * on the UI thread, and drops the event when the fragment has no activity.
 */
package app.matchdetail;

import android.util.Log;

import io.socket.emitter.Emitter;

public final class ScoreBroadcastListener implements Emitter.Listener {

	public final MultiMatchFragment owner;

	public ScoreBroadcastListener(MultiMatchFragment owner) {
		this.owner = owner;
	}

	@Override
	public void call(Object... args) {

		try {
			if (owner.getActivity() != null) {
				owner.getActivity().runOnUiThread(new ScoreUpdateRunnable(this, args));
			}
		} catch (Exception e) {
			Log.e(" broad Score Main Exp ", e + "");
		}
	}
}
