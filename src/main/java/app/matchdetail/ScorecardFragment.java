/*
 * Displays three vertical lists, filled by BatsmanAdapter, BowlerAdapter and FallOfWicketAdapter
 * from lists given to the constructor. Each adapter also receives the activity and the image base
 * URL. All data comes in at construction, and the fragment makes no network calls.
 */
package app.matchdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cricket.skyexchange.R;
import com.cricket.skyexchange.model.BattingListResponse;
import com.cricket.skyexchange.model.BowlingListResponse;

import java.util.ArrayList;

import app.adapters.BatsmanAdapter;
import app.adapters.BowlerAdapter;
import app.adapters.FallOfWicketAdapter;
import responses.ScoreCardResponse;


public final class ScorecardFragment extends BaseFragment
{

    /**
     * Holds ScoreCardResponse.PlayerScore items and feeds BatsmanAdapter.
     */
    public final ArrayList<ScoreCardResponse.PlayerScore> batsmen;
    /**
     * Holds BattingListResponse.Batsman items and feeds BowlerAdapter.
     */
    public final ArrayList<BattingListResponse.Batsman> bowlers;
    /**
     * Holds BowlingListResponse.Bowler items and feeds FallOfWicketAdapter.
     */
    public final ArrayList<BowlingListResponse.Bowler> fallOfWickets;

    public ScorecardFragment(final ArrayList<ScoreCardResponse.PlayerScore> batsmen, final ArrayList<BattingListResponse.Batsman> bowlers, final ArrayList<BowlingListResponse.Bowler> fallOfWickets)
    {

        this.batsmen = batsmen;
        this.bowlers = bowlers;
        this.fallOfWickets = fallOfWickets;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        final View view = inflater.inflate(R.layout.scorecard_test_items_fragment,container,false);

        RecyclerView recyclerBatMans = (RecyclerView)view.findViewById(R.id.recyclerBatsMans);
        RecyclerView recyclerBowlers = (RecyclerView)view.findViewById(R.id.recyclerBowlersData);
        RecyclerView recyclerFallOfW = (RecyclerView)view.findViewById(R.id.recyclerFallOfW);

        // getActivity() is non-null here because onCreateView runs while the fragment is attached.
        recyclerBatMans.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext(),RecyclerView.VERTICAL,false));
        recyclerBatMans.setItemAnimator(new DefaultItemAnimator());

        recyclerBowlers.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext(),RecyclerView.VERTICAL,false));
        recyclerBowlers.setItemAnimator(new DefaultItemAnimator());

        recyclerFallOfW.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext(),RecyclerView.VERTICAL,false));
        recyclerFallOfW.setItemAnimator(new DefaultItemAnimator());

        // getImgUrl reads the string resource each time it is called, so each adapter gets the
        // same value.
        recyclerBatMans.setAdapter(new BatsmanAdapter(batsmen,getActivity() ,getImgUrl()));
        recyclerBowlers.setAdapter(new BowlerAdapter(bowlers,getActivity(),getImgUrl()));
        recyclerFallOfW.setAdapter(new FallOfWicketAdapter(fallOfWickets,getActivity(),getImgUrl()));

        return view;
    }
}
