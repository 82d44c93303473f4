/*
 * Shows a series screen: an optional title header above a ViewPager of SeriesPagerAdapter pages
 * linked to a TabLayout. seriesId is static, so the id read from the arguments is shared
 * class-wide rather than held per instance.
 */
package app.matchdetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cricket.skyexchange.R;
import com.google.android.material.tabs.TabLayout;

import adapters.SeriesPagerAdapter;

public class SeriesListFragment extends BaseFragment {
    public static String seriesId;
    public String seriesTitle;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_series_list, container, false);
        // When getArguments() is null, both fields keep their earlier values.
        if (this.getArguments() != null) {
            // Reads the keys "SeriesId" and "SeriesTitle"; a missing key gives null.
            seriesId = this.getArguments().getString("SeriesId");
            this.seriesTitle = this.getArguments().getString("SeriesTitle");
        }
        TextView txtTitle = rootView.findViewById(R.id.searTitle);
        // A null or empty title hides the header instead of showing a blank line.
        if (TextUtils.isEmpty(this.seriesTitle)) {
            txtTitle.setVisibility(View.GONE);
        } else {
            txtTitle.setVisibility(View.VISIBLE);
            txtTitle.setText(this.seriesTitle);
        }
        TabLayout tabLayout = rootView.findViewById(R.id.seriesTabLayout);
        ViewPager viewPager = rootView.findViewById(R.id.seriesVPager);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // The child fragment manager keeps the pages nested inside this fragment.
        SeriesPagerAdapter adapter = new SeriesPagerAdapter(getChildFragmentManager());

        viewPager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter's page titles and keeps them in step
        // with the pager.
        tabLayout.setupWithViewPager(viewPager);
        return rootView;
    }
}
