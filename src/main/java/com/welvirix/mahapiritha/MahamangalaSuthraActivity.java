/*
 * Shows two swipeable tabs under a toolbar whose up arrow closes the screen. onCreate inflates the
 * layout and lets setUpViewPager give the ViewPager a SectionPageAdapter with two fragments and
 * their escaped titles. It then binds the TabLayout to that pager so the tab labels are read from
 * the adapter.
 */
package com.welvirix.mahapiritha;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welvirix.mahapiritha.adapter.SectionPageAdapter;
import com.welvirix.mahapiritha.fragments.MahamangalaSuthraPaaliFragment;
import com.welvirix.mahapiritha.fragments.MahamangalaSuthraSinhalaFragment;

public class MahamangalaSuthraActivity extends AppCompatActivity {
    private SectionPageAdapter sectionPageAdapter;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mahamangala_suthra);
        sectionPageAdapter = new SectionPageAdapter(getSupportFragmentManager());
        viewPager = findViewById(R.id.container);
        // The adapter must be on the pager before the tab layout is bound to it below.
        setUpViewPager(viewPager);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Clearing the title keeps any text title off the toolbar beside the up arrow.
        setTitle("");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        TabLayout tabLayout = findViewById(R.id.tab);
        // Fixed mode with fill gravity shares the width equally between the two tabs rather than
        // making them scroll.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setSelectedTabIndicatorColor(Color.WHITE);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Pressing the up arrow finishes the activity and goes back to its caller; the item is
            // still handed to the superclass afterwards.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void setUpViewPager(ViewPager viewPager) {
        SectionPageAdapter secT = new SectionPageAdapter(getSupportFragmentManager());
        // Tabs appear in the order fragments are added, so this one is the first tab.
        secT.addFragment(new MahamangalaSuthraPaaliFragment(), "\u0dc3\u0dd6\u0dad\u0dca\u200d\u0dbb\u0dba");
        secT.addFragment(new MahamangalaSuthraSinhalaFragment(), "\u0dc3\u0dd2\u0d82\u0dc4\u0dbd \u0dad\u0dda\u0dbb\u0dd4\u0db8");
        viewPager.setAdapter(secT);
    }
}
