/*
 * Starting screen: it sets the home layout, keeps its three footer views in static fields, and
 * adds MatchTabsFragment to main_container.
 */
package com.cricket.skyexchange.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.cricket.skyexchange.R;

import app.matchdetail.MatchTabsFragment;

/**
 * The launcher: the home tabs above a footer (ad image, red bar or default bar).
 */
public class MultiHomeActivity extends AppCompatActivity {
    /**
     * These are static, so they outlive this activity, and each onCreate replaces them with the
     * new instance's views.
     */
    public static ImageView footerAdImage;
    public static View footerRedView;
    public static View footerDefaultView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_home);
        footerAdImage = findViewById(R.id.footerAdImage);
        footerRedView = findViewById(R.id.footerRedView);
        footerDefaultView = findViewById(R.id.footerDefaultView);
        // Only on a fresh start: after recreation the fragment manager restores MatchTabsFragment
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_container, new MatchTabsFragment())
                    .commit();
        }
    }
}
