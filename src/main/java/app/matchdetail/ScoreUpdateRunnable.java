/*
 * Parses the first socket argument as ScoreUpdate JSON and applies it to the owning fragment's
 * list. Any failure, such as a missing argument or JSON that does not parse, falls back to a full
 * reload after one second.
 */
package app.matchdetail;

import android.util.Log;

import com.cricket.skyexchange.model.ScoreUpdate;
import com.google.gson.Gson;

public final class ScoreUpdateRunnable implements Runnable {

	public final Object[] values;
	public final ScoreBroadcastListener listener;

	public ScoreUpdateRunnable(ScoreBroadcastListener listener, Object[] values) {
		this.listener = listener;
		this.values = values;
	}

	@Override
	public void run() {
		try {
			Log.e(" broadcastScore Home : ", values[0] + "");

			ScoreUpdate scoreUpdate =
					new Gson().fromJson(values[0].toString(), ScoreUpdate.class);

			// If Gson returns null, for example for empty input, this line throws and also leads
			// to the reload.
			Log.e(" BS MatchID : ", scoreUpdate.getMatchId() + "");

			MultiMatchFragment.applyScoreUpdate(listener.owner, scoreUpdate);
		} catch (Exception e) {
			Log.e("broad Score Home Exp ", e + "");
			listener.owner.scheduleReload();
		}

	}
}
