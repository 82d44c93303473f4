/*
 * Shows live matches as an expandable list and keeps their scores current. loadMatches fetches all
 * matches over HTTP, keeps those whose status code is present and not "0", and groups them in
 * matchesByKey before building a new adapter. It also stores the footer-ad settings and may
 * refresh the footer. While the fragment is resumed it listens on the app-wide socket: a
 * broadcastScore event is parsed on the UI thread and patched into the matching item by
 * applyScoreUpdate. A disconnect, a connect error or a failed parse schedules a full reload one
 * second later.
 */
package app.matchdetail;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cricket.skyexchange.R;
import com.cricket.skyexchange.activities.MultiHomeActivity;
import com.cricket.skyexchange.model.MatchStatus;
import com.cricket.skyexchange.model.ScoreUpdate;
import com.cricket.skyexchange.utility.SkyExchange;
import com.google.gson.Gson;

import adapters.ExpandableMatchAdapter;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import items.MatchItem;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MultiMatchFragment extends BaseFragment {

    public static final int INITIAL_TAG = 0;
    // Dependencies
    public Socket eventSocket;
    /**
     * Serves both as the loading spinner and as the container that loadMatches hides when there is
     * nothing to show.
     */
    public SwipeRefreshLayout swipeRefresh;
    /**
     * App preferences holding the footer keys FOOTER_URL and FOOTER_RED and the INIT flag that
     * loadMatches reads.
     */
    public SharedPreferences prefs;

    // Data
    public ArrayList<MatchItem> matchList;
    /**
     * Rebuilt on each successful load. Each key has the form seriesId@matchId and maps to a
     * one-item list, and the key set becomes the adapter's groups.
     */
    public HashMap<String, ArrayList<MatchItem>> matchesByKey;

    // UI
    public LinearLayout noDataLayout;
    public View rootView;
    public ExpandableListView expandableList;
    /**
     * A new adapter replaces this one on each load that finds matches, so applyScoreUpdate always
     * notifies the current one. The field stays null until the first such load.
     */
    public ExpandableMatchAdapter matchAdapter;

    public MultiMatchFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_multiple_match_exp, container, false);

        eventSocket = SkyExchange.getInstance().socket;

        Log.e(" onCreateView ", " onCreateView ");

        swipeRefresh = rootView.findViewById(R.id.swipeRefreshLayout);
        prefs = SkyExchange.getInstance().preferences;

        matchList = new ArrayList<>();
        noDataLayout = rootView.findViewById(R.id.nodata);
        expandableList = rootView.findViewById(R.id.expandableListView);

        // Set up swipe refresh listener
        swipeRefresh.setOnRefreshListener(new RefreshListener(this));

        // Configure swipe refresh color scheme
        swipeRefresh.setColorSchemeResources(
                R.color.colorPrimaryDark_trans,
                R.color.colorAccent,
                R.color.colorPrimaryDark,
                R.color.box_bg
        );

        return rootView;
    }

    @Override
    public void onResume() {
        Log.e(" onResume ", " onResume ");
        // Matches are reloaded on every resume, so the list is refreshed after coming back from
        // another screen.
        loadMatches();

        if (eventSocket != null) {
            // Any listeners of this fragment still registered are removed first, so none is
            // added twice.
            eventSocket.off("broadcastScore", scoreListener);
            eventSocket.off("disconnect", disconnectListener);
            eventSocket.off("connect_error", connectErrorListener);

            // The listeners are added and connect() is called only when connected() returns
            // true. Otherwise the state is only logged.
            if (eventSocket.connected()) {
                eventSocket.on("broadcastScore", scoreListener);
                eventSocket.connect();

                eventSocket.on("disconnect", disconnectListener);
                eventSocket.connect();

                eventSocket.on("connect_error", connectErrorListener);
                eventSocket.connect();
            } else {
                Log.e(" hasListeners ELSE", "" + eventSocket.connected());
            }
        } else {
            // Without a socket there are no live updates, so a second full load is queued one
            // second after the one started above.
            scheduleReload();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e(" onPause "+"Home", " onPause ");

        // The listeners added in onResume are removed, so a paused or destroyed screen gets no
        // updates; onResume adds them again.
        if (eventSocket != null) {
            if (eventSocket.connected()) {
                eventSocket.off("broadcastScore", scoreListener);
                eventSocket.connect();

                eventSocket.off("disconnect", disconnectListener);
                eventSocket.connect();

                eventSocket.off("connect_error", connectErrorListener);
                eventSocket.connect();
            } else {
                Log.e(" hasListeners ELSE", "" + eventSocket.connected());
            }
        }
    }

    /**
     * A dropped connection means score events may have been missed, so the whole list is reloaded
     * one second later.
     */
    public final Emitter.Listener disconnectListener = args -> {
        Log.e(" onDisconnect ", " onDisconnect ");
        scheduleReload();
    };

    /**
     * Handled like a disconnect: a full reload is scheduled one second later.
     */
    public final Emitter.Listener connectErrorListener = args -> {
        Log.e(" onConnectError ", " onConnectError ");
        scheduleReload();
    };

    /**
     * Posts ReloadDelayRunnable to the activity's UI thread, and that runnable waits 1000 ms
     * before calling loadMatches. When getActivity() returns null, because the fragment is
     * detached, nothing is scheduled. Each call queues its own reload, so two quick disconnects
     * lead to two loads.
     */
    public void scheduleReload() {
        try {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new ReloadDelayRunnable(this));
            }
        } catch (Exception e) {
            Log.e(" Exp delayCall " + "Home", " " + e);
        }
    }

    /**
     * A single instance per fragment, so on and off receive the same object.
     */
    public final ScoreBroadcastListener scoreListener = new ScoreBroadcastListener(this);

    /**
     * Updates a MatchItem in the UI with new score data.
     *
     * @param fragment    Fragment (to access matchesByKey and adapter)
     * @param scoreUpdate Updated score data
     */
    public static void applyScoreUpdate(MultiMatchFragment fragment, ScoreUpdate scoreUpdate) {
        // Before the first successful load there is nothing to patch, so the update is dropped.
        if (fragment.matchesByKey == null) return;

        // Every entry is checked, so a match id that appears under several series keys updates
        // each of them.
        for (Map.Entry<String, ArrayList<MatchItem>> entry : fragment.matchesByKey.entrySet()) {
            // keys have the form "<seriesId>@<matchId>"
            String[] keyParts = entry.getKey().split("@");
            // Example: the key "12@345" splits into "12" and "345" and gives matchId 345. This
            // parse is outside the try, so a key with no number after "@" throws out of the
            // method; when called from ScoreUpdateRunnable, that ends in a full reload.
            int matchId = Integer.parseInt(keyParts[1]);
            ArrayList<MatchItem> childMatches = entry.getValue();

            if (scoreUpdate.getMatchId() == matchId) {
                try {
                    // loadMatches puts exactly one item in each list, so index 0 is that match.
                    // Only the fields below are copied; all other fields keep their values from
                    // the last load.
                    MatchItem childMatch = childMatches.get(0);
                    childMatch.setMatchId(scoreUpdate.getMatchId());
                    childMatch.setScore1(scoreUpdate.getScore1());
                    childMatch.setScore2(scoreUpdate.getScore2());
                    childMatch.setOvers1(scoreUpdate.getOvers1());
                    childMatch.setStatus(scoreUpdate.getStatus());
                    // liveState is set to 1 on every applied update, while items from a new load
                    // come straight from the response.
                    childMatch.liveState = 1;
                    childMatch.refresh();

                    childMatch.lastUpdate = scoreUpdate;
                    // The adapter is notified once per matching key, so the list redraws once for
                    // each one.
                    fragment.matchAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    Log.e(" Exception ", e + "");
                }
            }
        }

    }

    /**
     * Without a network this does nothing, not even start the spinner. Retrofit on Android
     * delivers the callbacks on the main thread, so they touch views directly. Each successful
     * call refills matchList in place and replaces both matchesByKey and the adapter.
     */
    public void loadMatches() {
        try {
            if (isNetworkAvailable()) {
                startRefreshing(swipeRefresh);
                createApiService(getBaseUrl())
                        .getMatches()
                        .enqueue(new Callback<ArrayList<MatchItem>>() {
                            @Override
                            public void onResponse(Call<ArrayList<MatchItem>> call, Response<ArrayList<MatchItem>> response) {
                                try {
                                    // A non-200 response leaves the current list, map and views
                                    // untouched; only the spinner is stopped below.
                                    if (response.raw().code() == 200) {
                                        matchesByKey = new HashMap<>();
                                        ArrayList<MatchItem> mChildList;

                                        mChildList = new ArrayList<>();
                                        // matchList is cleared in place because the same list
                                        // object is kept for the fragment's whole life.
                                        matchList.clear();

                                        ArrayList<MatchItem> list = response.body();
                                        if (list != null && list.size() > 0) {
                                            for (int i = 0; i < list.size(); i++) {
                                                // Items with empty status JSON, a status that parses
                                                // to null or no status object are skipped. A null
                                                // status throws; the outer catch then stops the
                                                // spinner and the remaining items are not read.
                                                if (list.get(i).getStatusJson().length() > 0) {
                                                    MatchStatus tempResponse = new Gson().fromJson(list.get(i).getStatusJson(), MatchStatus.class);
                                                    // Footer settings are written for each item that has
                                                    // a parsed status and a footer URL, so the last such
                                                    // item in the response wins. An INIT value of "1"
                                                    // skips the footer refresh.
                                                    if (tempResponse != null && list.get(i).getFooterUrl() != null) {
                                                        storePref(MultiMatchFragment.this, "FOOTER_URL", list.get(i).getFooterUrl());
                                                        storePref(MultiMatchFragment.this, "FOOTER_RED", list.get(i).getFooterRed());
                                                        if (!prefs.getString("INIT", "").equals("1")) {
                                                            showFooterAds(MultiMatchFragment.this);
                                                        }
                                                    }
                                                    // The code is compared ignoring case. Example: items
                                                    // with codes "1", "0" and "2" give two groups.
                                                    if (tempResponse != null && tempResponse.getStatus() != null && !tempResponse.getStatus().getCode().equalsIgnoreCase("0")) {
                                                        // Each kept match gets its own fresh list, so every
                                                        // group has exactly one child.
                                                        mChildList = new ArrayList<>();
                                                        mChildList.add(list.get(i));
                                                        matchList.add(list.get(i));
                                                        // Two items with the same series and match id share
                                                        // a key, so the later one replaces the earlier in
                                                        // the map while both stay in matchList.
                                                        matchesByKey.put(list.get(i).getSeriesId() + "@" + list.get(i).getMatchId(), mChildList);
                                                    }
                                                }
                                            }
                                        } else {
                                            // An empty or missing body shows the no-data view.
                                            // matchList is then empty too, so the branch below
                                            // repeats this and switches tabs.
                                            noDataLayout.setVisibility(View.VISIBLE);
                                            swipeRefresh.setVisibility(View.GONE);
                                        }

                                        if (matchList.size() > 0) {
                                            noDataLayout.setVisibility(View.GONE);
                                            swipeRefresh.setVisibility(View.VISIBLE);
                                            // Groups come from the HashMap key set, so their order
                                            // follows the map and not the order the server sent.
                                            matchAdapter = new ExpandableMatchAdapter(getActivity(), new ArrayList<>(matchesByKey.keySet()), matchesByKey, getString(R.string.teamURL));
                                            expandableList.setAdapter(matchAdapter);
                                            matchAdapter.notifyDataSetChanged();

                                            // Expand all groups
                                            for (int i1 = 0; i1 < expandableList.getExpandableListAdapter().getGroupCount(); i1++) {
                                                expandableList.expandGroup(i1);
                                            }
                                        } else {
                                            noDataLayout.setVisibility(View.VISIBLE);
                                            swipeRefresh.setVisibility(View.GONE);

                                            if (matchList.size() == 0) {
                                                // When no match is kept, the tab at index 1 of
                                                // MatchTabsFragment's static tab layout is selected.
                                                MatchTabsFragment.tabLayout.getTabAt(1).select();
                                            }
                                        }
                                    }
                                    // The spinner is stopped after every response, 200 or not,
                                    // that gets this far without an exception.
                                    try {
                                        stopRefreshing(swipeRefresh);
                                    } catch (Exception e) {
                                        Log.e("Exception Inner TRY ", e + "");
                                        stopRefreshing(swipeRefresh);
                                    }
                                } catch (Exception e) {
                                    Log.e("Exception Inner TRY ", e + "");
                                    stopRefreshing(swipeRefresh);
                                }
                            }

                            @Override
                            public void onFailure(Call<ArrayList<MatchItem>> call, Throwable throwable) {
                                Log.e("on API Failure ", throwable.getMessage() + "");
                                // Network and conversion failures keep the current list and only
                                // stop the spinner.
                                stopRefreshing(swipeRefresh);
                            }
                        });
            }
        } catch (Exception e) {
            Log.e("Exception Level ", e + "");
        }
    }

    /**
     * Writes only when the stored value is empty or differs from value. Example: stored "a" with
     * value "a" skips the write, while value "b" writes. apply() saves in the background but
     * updates the in-memory value at once, so showFooterAds called right after reads the new
     * value.
     */
    public static void storePref(MultiMatchFragment fragment, String key, String value) {
        if (fragment.prefs != null && (TextUtils.isEmpty(fragment.prefs.getString(key, "")) || !fragment.prefs.getString(key, "").equals(value))) {
            SharedPreferences.Editor editor = fragment.prefs.edit();
            editor.putString(key, value);
            editor.apply();
        }
    }

    /**
     * Reads back the stored footer settings. A non-empty FOOTER_URL loads the ad image and an
     * empty one hides it; a non-empty FOOTER_RED shows the red footer view in place of the default
     * one. The image work is posted to the UI thread, but the two footer views are switched
     * directly, so this must run on the UI thread, as it does from loadMatches. When getActivity()
     * is null, the exception is only logged.
     */
    public static void showFooterAds(MultiMatchFragment fragment) {
        try {
            if (fragment.prefs != null) {
                if (!TextUtils.isEmpty(fragment.prefs.getString("FOOTER_URL", "")) && fragment.prefs.getString("FOOTER_URL", "").length() > 0) {
                    fragment.getActivity().runOnUiThread(new FooterAdLoader(fragment));
                } else {
                    fragment.getActivity().runOnUiThread(new HideFooterAdRunnable());
                }
                if (!TextUtils.isEmpty(fragment.prefs.getString("FOOTER_RED", ""))) {
                    MultiHomeActivity.footerRedView.setVisibility(View.VISIBLE);
                    MultiHomeActivity.footerDefaultView.setVisibility(View.GONE);
                } else {
                    MultiHomeActivity.footerRedView.setVisibility(View.GONE);
                    MultiHomeActivity.footerDefaultView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            Log.e("Exception Ads", e + "");
        }
    }

}
