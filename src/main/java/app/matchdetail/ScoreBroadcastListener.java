package app.matchdetail;

import android.util.Log;

import events.EventSocket;

/**
 * Hands each broadcast to the UI thread. Events are dropped while the fragment has no activity.
 */
public final class ScoreBroadcastListener implements EventSocket.SocketListener {

	public final MultiMatchFragment owner;

	public ScoreBroadcastListener(MultiMatchFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onEvent(Object... args) {
		try {
			if (owner.getActivity() != null) {
				owner.getActivity().runOnUiThread(new ScoreUpdateRunnable(this, args));
			}
		} catch (Exception e) {
			Log.e(" broad Score Main Exp ", e + "");
		}
	}
}
