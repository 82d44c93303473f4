/*
 * Opens one match from its intent extras. "MatchId" goes into a static field, and "Match", "TeamA"
 * and "TeamB" form the heading. A TabPagerAdapter holds the Info, Scorecard, Odds and Stats
 * fragments and is linked to a TabLayout.
 */
package com.cricket.skyexchange.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.cricket.skyexchange.R;
import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;

import adapters.TabPagerAdapter;
import app.matchdetail.MatchInfoFragment;
import app.matchdetail.MatchOddsFragment;
import app.matchdetail.MatchStatsFragment;
import app.matchdetail.ScoreCardFragment;

/**
 * One match: its name over the tabs Info, Scorecard, Odds and Stats.
 */
public class TabHomeActivity extends AppCompatActivity {
    /**
     * Static, so it holds the id of the last opened match for any code that reads it, and each new
     * onCreate overwrites it.
     */
    public static String matchId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_home);
        Intent intent = getIntent();
        matchId = intent.getStringExtra("MatchId");
        TextView matchName = findViewById(R.id.matchName);
        // Extras "M", "A" and "B" give "M\nA v B"; a missing extra appears as "null".
        matchName.setText(intent.getStringExtra("Match") + "\n"
                + intent.getStringExtra("TeamA") + " v " + intent.getStringExtra("TeamB"));

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        // The same order as the titles below, index for index.
        adapter.fragments.addAll(Arrays.asList(new MatchInfoFragment(), new ScoreCardFragment(),
                new MatchOddsFragment(), new MatchStatsFragment()));
        adapter.titles.addAll(Arrays.asList("Info", "Scorecard", "Odds", "Stats"));
        ViewPager pager = findViewById(R.id.matchPager);
        pager.setAdapter(adapter);
        TabLayout tabs = findViewById(R.id.matchTabs);
        tabs.setupWithViewPager(pager);
    }
}
