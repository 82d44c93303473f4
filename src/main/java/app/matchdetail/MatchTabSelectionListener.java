/*
 * Keeps the MatchTabsFragment pager in step with its tab strip: selecting a tab moves viewPager to
 * the page at the same position.
 */
package app.matchdetail;

import com.google.android.material.tabs.TabLayout;

public final class MatchTabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final MatchTabsFragment owner;

    public MatchTabSelectionListener(MatchTabsFragment owner) {
        this.owner = owner;
    }

    /**
     * Sets the pager's current item from tab.getPosition(). The other two methods do nothing.
     */
    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        this.owner.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {

    }
}
