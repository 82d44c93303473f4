/*
 * Shows the odds for the current match in two sections: innings numbered "1", and every other
 * innings. loadMatchOdds runs when the view is created and on each swipe refresh. Its callback
 * rebuilds firstInningsList, secondInningsList and inningsById from the response, then
 * showInningsHeaders reveals the header for each group that has data. Tapping a header goes
 * through onClick to toggleOddsSection, which shows that section's container and places an
 * OddsFragment built from its list there. firstExpanded and secondExpanded carry the open or
 * closed state between taps.
 */
package app.matchdetail;

import android.util.Log;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cricket.skyexchange.R;
import com.cricket.skyexchange.activities.TabHomeActivity;
import com.cricket.skyexchange.model.InningsResponse;
import com.cricket.skyexchange.model.InningsResponse.Innings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import java.util.Map;

public class MatchOddsFragment extends BaseFragment implements View.OnClickListener {
    public static final int INITIAL_TAB = 0;
    public FragmentActivity activity;
    public FrameLayout firstContainer;
    public LinearLayout firstInningsLayout;
    public TextView firstInningsTitle;
    public FrameLayout secondContainer;
    public LinearLayout secondInningsLayout;
    public TextView secondInningsTitle;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Innings whose number equals "1", ignoring case, filled by the odds callback. It is null
     * until the first response arrives and empty when the response had none.
     */
    public ArrayList<InningsResponse.Innings> firstInningsList;
    /**
     * Every innings whose number is not "1", e.g. "2" or "3", so a third innings would also land
     * here.
     */
    public ArrayList<Innings> secondInningsList;
    /**
     * Each innings of the last response under a "<number>-<id>" key; showInningsHeaders reads it
     * to decide which headers to show.
     */
    public HashMap<String, Innings> inningsById;
    /**
     * 0 means collapsed and 1 means expanded. Opening one section resets the other's counter, as
     * it hides its container.
     */
    public int firstExpanded = 0;
    public int secondExpanded = 0;

    public MatchOddsFragment() {
    }

    /**
     * Headers are only ever made visible here (setVisibility(0) is View.VISIBLE), never hidden,
     * and an empty map leaves both as they were. With keys "1-10" and "2-20" both headers appear;
     * with only "1-10" just the first one does.
     */
    public static void showInningsHeaders(MatchOddsFragment fragment) {
        Iterator<Map.Entry<String, Innings>> iterator = fragment.inningsById.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, Innings> entry = iterator.next();
            // keys are "<innings number>-<innings id>"
            String[] keyParts = entry.getKey().split("-");
            // Only the text before the first "-" is compared, so "2-20" splits to ["2", "20"] and
            // goes to the second header.
            if (keyParts[0].equals("1")) {
                fragment.firstInningsTitle.setText("Ist Inning");
                fragment.firstInningsLayout.setVisibility(0);
            } else {
                fragment.secondInningsTitle.setText("2nd Inning");
                fragment.secondInningsLayout.setVisibility(0);
            }
        }

    }

    /**
     * Refetches the odds. It does nothing when getActivity() returns null, and shows a no_internet toast
     * when offline. Exceptions while building the request are only logged.
     */
    public final void loadMatchOdds() {
        try {
            if (this.getActivity() != null) {
                if (this.isNetworkAvailable()) {
                    // The spinner starts before the request; each callback path stops it.
                    this.startRefreshing(this.swipeRefresh);
                    HashMap<String, String> params = new HashMap();
                    // MatchId is sent as the string form of TabHomeActivity.matchId.
                    StringBuilder matchId = new StringBuilder();
                    matchId.append("");
                    matchId.append(TabHomeActivity.matchId);
                    params.put("MatchId", matchId.toString());
                    this.createApiService(this.getBaseUrl()).getMatchOdds(params).enqueue(new Callback<InningsResponse>() {
                        @Override
                        public final void onResponse(Call<InningsResponse> call, Response<InningsResponse> response) {
                            try {
                                // The lists and map are replaced before the body is read. A
                                // response that throws, for instance one with a null body, leaves
                                // them empty instead of holding the previous load's data, and
                                // onClick then reports no data.
                                MatchOddsFragment.this.inningsById = new HashMap();
                                MatchOddsFragment.this.firstInningsList = new ArrayList();
                                MatchOddsFragment.this.secondInningsList = new ArrayList();
                                if (response.body().getInnings().size() > 0) {
                                    for (int index = 0; index < response.body().getInnings().size(); ++index) {
                                        // A null innings number throws here, and the loop stops in
                                        // the catch below with only the innings added so far kept.
                                        if (response.body().getInnings().get(index).getInningsNumber().equalsIgnoreCase("1")) {
                                            MatchOddsFragment.this.firstInningsList.add(response.body().getInnings().get(index));
                                        } else {
                                            MatchOddsFragment.this.secondInningsList.add(response.body().getInnings().get(index));
                                        }

                                        // Example: innings number "2" with id 20 gives key "2-20".
                                        // Two innings with the same number and id share a key, and
                                        // the later one replaces the earlier in the map but not in
                                        // the lists.
                                        StringBuilder key = new StringBuilder();
                                        key.append(response.body().getInnings().get(index).getInningsNumber());
                                        key.append("-");
                                        key.append(response.body().getInnings().get(index).getInningsId());
                                        MatchOddsFragment.this.inningsById.put(key.toString(), response.body().getInnings().get(index));
                                    }

                                }

                                MatchOddsFragment.this.stopRefreshing(MatchOddsFragment.this.swipeRefresh);
                                // Runs only after the map is complete, so the headers reflect the
                                // whole response.
                                MatchOddsFragment.showInningsHeaders(MatchOddsFragment.this);
                            } catch (Exception e) {
                                MatchOddsFragment.this.stopRefreshing(MatchOddsFragment.this.swipeRefresh);
                            }

                        }

                        @Override
                        public final void onFailure(Call<InningsResponse> call, Throwable throwable) {
                            // A failed call leaves the lists and map from the last successful load
                            // in place.
                            MatchOddsFragment.this.stopRefreshing(MatchOddsFragment.this.swipeRefresh);
                            MatchOddsFragment.this.showToast(MatchOddsFragment.this.activity, MatchOddsFragment.this.getString(R.string.inter_conn_weak));
                        }
                    });
                } else {
                    this.showToast(this.activity, this.getString(R.string.no_internet));
                }
            }
        } catch (Exception e) {
            Log.e("Exception", "" + e);
        }

    }


    /**
     * Accepts only section 1 or 2; other values are ignored. Opening a section shows its
     * container, hides and closes the other one and puts a new OddsFragment in place of the old.
     * Closing hides both containers.
     */
    public final void toggleOddsSection(int section) {
        if (section == 1) {
            int step;
            // A counter of 0 means this section is closed, so this tap opens it.
            if (this.firstExpanded == 0) {
                this.firstContainer.setVisibility(0);
                this.secondContainer.setVisibility(8);
                // A new OddsFragment is made on each open, holding the list as it is at the moment
                // of this tap.
                Fragment oddsFragment = new OddsFragment(this.firstInningsList);
                // The swap goes through the activity's fragment manager, and commit() schedules it
                // to run after this method returns. If getActivity() returns null here, the
                // exception reaches the catch in onClick.
                this.getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.momain_containerOne, oddsFragment, "MatchOddsDataFragment").commit();
                step = 1;
                this.secondExpanded = 0;
            } else {
                this.firstContainer.setVisibility(8);
                this.secondContainer.setVisibility(8);
                step = -1;
            }

            // Example: firstExpanded 0 opens the section, step 1 makes it 1; the next tap hides
            // both and step -1 brings it back to 0. Through this method the counter only moves
            // between 0 and 1.
            this.firstExpanded += step;
        } else if (section == 2) {
            int step;
            if (this.secondExpanded == 0) {
                this.firstContainer.setVisibility(8);
                this.secondContainer.setVisibility(0);
                Fragment oddsFragment = new OddsFragment(this.secondInningsList);
                this.getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.momain_containerTwo, oddsFragment, "MatchOddsDataFragment").commit();
                step = 1;
                this.firstExpanded = 0;
            } else {
                this.firstContainer.setVisibility(8);
                this.secondContainer.setVisibility(8);
                step = -1;
            }

            this.secondExpanded += step;
        }

    }


    @Override
    public final void onClick(View view) {
        // Each case toggles only when its list is non-empty. Before the first response the lists
        // are null, and the exception from size() is caught and logged.
        switch (view.getId()) {
            case R.id.motoggleViewOne:
                try {
                    if (this.firstInningsList.size() > 0) {
                        this.toggleOddsSection(1);
                    } else {
                        this.showToastMessage("No Data Found for match ODDS !");
                    }
                    break;
                } catch (Exception e) {
                    Log.e(" ODDS Click Exception ", "" + e);
                    break;
                }
            case R.id.motoggleViewTwo:
                try {
                    if (this.secondInningsList.size() > 0) {
                        this.toggleOddsSection(2);
                    } else {
                        this.showToastMessage("No Data Found for match ODDS !");
                    }
                } catch (Exception e) {
                    Log.e(" ODDS Click Exception ", "" + e);
                }
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every view is looked up before loadMatchOdds runs, because the request starts the
        // spinner on swipeRefresh and its callback writes to the header views.
        View view = inflater.inflate(R.layout.match_odds_step_one, container, false);
        this.firstContainer = (FrameLayout) view.findViewById(R.id.momain_containerOne);
        this.secondContainer = (FrameLayout) view.findViewById(R.id.momain_containerTwo);
        this.firstInningsLayout = (LinearLayout) view.findViewById(R.id.motoggleViewOne);
        this.firstInningsLayout.setOnClickListener(this);
        this.firstInningsTitle = (TextView) view.findViewById(R.id.moheadingTeamScoreOne);
        this.secondInningsLayout = (LinearLayout) view.findViewById(R.id.motoggleViewTwo);
        this.secondInningsLayout.setOnClickListener(this);
        this.secondInningsTitle = (TextView) view.findViewById(R.id.moheadingTeamScoreTwo);
        // Captured once at creation and used later for toasts.
        this.activity = this.getActivity();
        this.swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.moswipeRefreshLayout);
        SwipeRefreshLayout refreshLayout = this.swipeRefresh;
        MatchOddsRefreshListener refreshListener = new MatchOddsRefreshListener(this);
        refreshLayout.setOnRefreshListener(refreshListener);
        // The first load starts as soon as the view exists; later loads come from pulling to
        // refresh.
        this.loadMatchOdds();
        return view;
    }
}
