/*
 * Checks that LazyFragment defers building a subclass's view, and its lazy resume and pause hooks,
 * until the fragment is actually visible. It does so in two hosts: fragments added and toggled
 * with hide and show transactions, and pages of a ViewPager fed by FragmentStatePagerAdapter.
 * Probe counts the three hooks, and state() folds the counts into one string so each step is a
 * single assertion.
 */
package cn.com.jalvevex.base.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The lazy base of every screen fragment: its layout is built once, when first shown. */
@RunWith(RobolectricTestRunner.class)
public class LazyFragmentTest {

    /**
     * Public and static so the fragment manager can create it through its no-argument constructor;
     * onCreateViewLazy also supplies a TextView so the fragment has content.
     */
    public static class Probe extends LazyFragment {
        int built;
        int resumed;
        int paused;

        @Override
        protected void onCreateViewLazy(Bundle savedInstanceState) {
            built++;
            setContentView(new TextView(getContext()));
        }

        @Override
        protected void onResumeLazy() {
            resumed++;
        }

        @Override
        protected void onPauseLazy() {
            paused++;
        }

        String state() {
            return "built " + built + " resumed " + resumed + " paused " + paused;
        }
    }

    /**
     * Each test gets a fresh started and resumed activity, because JUnit creates a new instance of
     * the class for every test method.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    @Test
    public void hiddenFragmentIsBuiltOnlyWhenShownAndOnlyOnce() {
        Probe first = new Probe();
        Probe second = new Probe();
        // second is hidden in the same commit that adds it, so it is never built; commitNow
        // applies the transaction synchronously, so the assertions can follow directly.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, first).add(android.R.id.content, second).hide(second).commitNow();
        assertEquals("built 1 resumed 1 paused 0", first.state());
        assertEquals("built 0 resumed 0 paused 0", second.state());

        // Swapping visibility pauses first, and builds and resumes second for the first time.
        activity.getSupportFragmentManager().beginTransaction().hide(first).show(second).commitNow();
        assertEquals("built 1 resumed 1 paused 1", first.state());
        assertEquals("built 1 resumed 1 paused 0", second.state());

        // Showing first again resumes it without rebuilding: built stays at 1 while resumed goes
        // to 2.
        activity.getSupportFragmentManager().beginTransaction().show(first).hide(second).commitNow();
        assertEquals("built 1 resumed 2 paused 1", first.state());
        assertEquals("built 1 resumed 1 paused 1", second.state());
    }

    @Test
    public void pagerBuildsOnlyTheCurrentPageAndFollowsSelection() {
        Probe[] pages = {new Probe(), new Probe()};
        ViewPager pager = new ViewPager(activity);
        // A ViewPager holding fragment pages needs a view id to serve as the container for those
        // pages.
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        pager.setAdapter(new FragmentStatePagerAdapter(activity.getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        // Runs the posted pass in which the pager creates its pages; only page 0 is built, even
        // though the pager's default offscreen limit also adds page 1.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("built 1 resumed 1 paused 0", pages[0].state());
        assertEquals("built 0 resumed 0 paused 0", pages[1].state());

        // Switching without animation pauses page 0, and builds and resumes page 1.
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("built 1 resumed 1 paused 1", pages[0].state());
        assertEquals("built 1 resumed 1 paused 0", pages[1].state());
    }
}
