/*
 * Inflates a ranking screen whose tab strip is bound to a view pager. The pages come from
 * RankingPagerAdapter, which is given the cType argument.
 */
package app.matchdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.cricket.skyexchange.R;
import com.google.android.material.tabs.TabLayout;

import app.adapters.RankingPagerAdapter;

public class RankingTabFragment extends BaseFragment
{

    /**
     * Read each time the view is created; stays null when there are no arguments or the key is
     * absent.
     */
    public String cType;

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_ranking_tab,container,false);

        if(getArguments()!=null)
        {
            cType = getArguments().getString("cType");
        }

        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tabLayoutRanking);
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.rankingVPager) ;
        // setupWithViewPager below also links the tabs to the pager and builds the tabs from the
        // adapter's page titles.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // The child fragment manager makes the page fragments owned by this fragment rather than
        // by the activity.
        viewPager.setAdapter(new RankingPagerAdapter(getChildFragmentManager(),cType));

        tabLayout.setupWithViewPager(viewPager);


        return view;
    }
}
