/*
 * Opens TabHomeActivity for a tapped row in a ResultFragment's match list, passing the match's
 * fields as extras and the fixed match type "Result".
 */
package app.matchdetail;

import android.content.Intent;

import com.cricket.skyexchange.activities.TabHomeActivity;

import listeners.ItemClickSource;


public final class MatchClickListener implements ItemClickSource.ItemClickListener {

    public final ResultFragment fragment;

    @Override
    public void onItemClick(final int position) {
        // position indexes fragment.matches directly, so it must be below the list's current size.
        final Intent intent = new Intent(this.fragment.getActivity(), TabHomeActivity.class);
        // Concatenating with "" turns each value into a string, so a null arrives as the text
        // "null".
        intent.putExtra("MatchId", "" + this.fragment.matches.get(position).getMatchId());
        intent.putExtra("MatchType", "Result");
        // MatchT is passed without concatenation, so it keeps its own type.
        intent.putExtra("MatchT", this.fragment.matches.get(position).getMatchT());
        intent.putExtra("Match", "" + this.fragment.matches.get(position).getMatch());
        intent.putExtra("TeamA", "" + this.fragment.matches.get(position).getTeamA());
        intent.putExtra("TeamB", "" + this.fragment.matches.get(position).getTeamB());

        this.fragment.startActivity(intent);
    }

    public MatchClickListener(final ResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemLongClick() {
    }
}
