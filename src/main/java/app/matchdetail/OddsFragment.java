/*
 * Shows a given list of innings odds in a vertical RecyclerView through OddsAdapter. The
 * constructor keeps the caller's list by reference, and a new adapter is built over it each time
 * the view is created.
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
import com.cricket.skyexchange.model.InningsResponse;

import adapters.OddsAdapter;

import java.util.ArrayList;

public final class OddsFragment extends BaseFragment {
    public final ArrayList<InningsResponse.Innings> oddsItems;

    public OddsFragment(ArrayList<InningsResponse.Innings> oddsList) {
        oddsItems = oddsList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.odd_items_fragment, container, false);

        RecyclerView oddsRecycler = view.findViewById(R.id.recyclerMatchOdds);
        // The layout manager takes the application context, so getActivity() must be non-null when
        // the view is created.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());

        oddsRecycler.setLayoutManager(mLayoutManager);
        oddsRecycler.setItemAnimator(new DefaultItemAnimator());

        oddsRecycler.setAdapter(new OddsAdapter(oddsItems));

        return view;
    }
}
