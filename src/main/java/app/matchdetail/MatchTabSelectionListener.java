package app.matchdetail;

import com.google.android.material.tabs.TabLayout;

public final class MatchTabSelectionListener implements TabLayout.d_2 {
    public final MatchTabsFragment owner;

    public MatchTabSelectionListener(MatchTabsFragment owner) {
        this.owner = owner;
    }

    /**
     * Sets the pager's current item from tab.d. The other two methods do nothing.
     */
    @Override
    public final void c(TabLayout.g_2 tab) {
        this.owner.viewPager.setCurrentItem(tab.d);
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b() {
    }
}
