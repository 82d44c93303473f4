/*
 * Builds one WebViewFragment page per entry of CATEGORIES, in array order, and uses the category
 * as the tab title. The page count and the titles both come from that one array, so adding a
 * category adds a page.
 */
package app.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.Locale;

import app.matchdetail.WebViewFragment;

/**
 * One WebViewFragment page per ranking category. Each page gets the path
 * "<cType>/<category>", which WebViewFragment loads under R.string.rankingURL.
 */
public class RankingPagerAdapter extends FragmentPagerAdapter {
    private static final String[] CATEGORIES = {"Test", "ODI", "T20"};
    private final String cType;

    public RankingPagerAdapter(FragmentManager fm, String cType) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.cType = cType;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        // The path is cType, a slash and the lower-cased category: cType "team" at position 1
        // gives "team/odi". Locale.ROOT keeps the lower-casing independent of the device language,
        // and WebViewFragment can read the value back with getString because the stored value is a
        // String.
        args.putSerializable("webViewData", cType + "/" + CATEGORIES[position].toLowerCase(Locale.ROOT));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return CATEGORIES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return CATEGORIES[position];
    }
}
