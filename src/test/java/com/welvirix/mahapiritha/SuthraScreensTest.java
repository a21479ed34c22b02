/*
 * Builds each sutta activity and checks its two tabs, the row count and the first and last row
 * text of each tab's list, and that Up finishes the screen. One shared check takes the counts and
 * the string resources, since the three screens differ only in those values.
 */
package com.welvirix.mahapiritha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welvirix.mahapiritha.adapter.SectionPageAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Each sutta screen: its two tabs, the rows of each tab, and Up.
 */
@RunWith(RobolectricTestRunner.class)
public class SuthraScreensTest {

    @Test
    public void mahamangalaSuthra() {
        // The Paali tab has 14 rows, from namo to maha13, and the Sinhala tab has 12 rows, from
        // mahas1 to mahas12.
        check(MahamangalaSuthraActivity.class, 14, R.string.namo, R.string.maha13, 12, R.string.mahas1, R.string.mahas12);
    }

    @Test
    public void rathanaSuthra() {
        check(RathanaSuthraActivity.class, 17, R.string.r1, R.string.r17, 17, R.string.r1s, R.string.r17s);
    }

    @Test
    public void karaniiyaSuthra() {
        check(KaraniiyaSuthraActivity.class, 10, R.string.k1, R.string.k10, 10, R.string.k1s, R.string.k10s);
    }

    private static void check(Class<? extends AppCompatActivity> screen, int paaliRows, int paaliFirst, int paaliLast,
                              int sinhalaRows, int sinhalaFirst, int sinhalaLast) {
        AppCompatActivity activity = Robolectric.buildActivity(screen).setup().get();
        // Idling runs the pager's pending fragment work, so each fragment's view exists before
        // getView is called.
        shadowOf(Looper.getMainLooper()).idle();

        TabLayout tabs = activity.findViewById(R.id.tab);
        assertEquals(2, tabs.getTabCount());
        // The titles are compared as exact strings. Tab 0 takes the title of the first addFragment
        // call, because SectionPageAdapter keeps titles in the order they were added.
        assertEquals("\u0dc3\u0dd6\u0dad\u0dca\u200d\u0dbb\u0dba", tabs.getTabAt(0).getText().toString());
        assertEquals("\u0dc3\u0dd2\u0d82\u0dc4\u0dbd \u0dad\u0dda\u0dbb\u0dd4\u0db8", tabs.getTabAt(1).getText().toString());

        // getItem returns the fragment that was added, and its view must be the ListView itself
        // for the cast to hold.
        SectionPageAdapter pages = (SectionPageAdapter) ((ViewPager) activity.findViewById(R.id.container)).getAdapter();
        checkRows(activity, (ListView) pages.getItem(0).getView(), paaliRows, paaliFirst, paaliLast);
        checkRows(activity, (ListView) pages.getItem(1).getView(), sinhalaRows, sinhalaFirst, sinhalaLast);

        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    private static void checkRows(AppCompatActivity activity, ListView list, int rows, int first, int last) {
        assertEquals(rows, list.getAdapter().getCount());
        // Only rows that have been laid out exist as children, so the first row is read from the
        // list. The last row may be off screen, so it is built through the adapter with no
        // recycled view. For 14 rows, that is position 13.
        assertEquals(activity.getString(first), ((TextView) list.getChildAt(0)).getText().toString());
        TextView lastRow = (TextView) list.getAdapter().getView(rows - 1, null, list);
        assertEquals(activity.getString(last), lastRow.getText().toString());
    }
}
