/*
 * Checks five FragmentStatePagerAdapter subclasses. Each must report four pages and return, at
 * each position, an instance of the expected fragment class in its host's tab order. The shared
 * check helper also requires that asking twice for the same position returns the same object, so
 * each page is created once and then reused.
 */
package cn.com.jalvevex.fragmentutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.com.jalvevex.fragment.HomeFragment;
import cn.com.jalvevex.fragment.commodityfragment.CommFourFragment;
import cn.com.jalvevex.fragment.commodityfragment.CommOneFragment;
import cn.com.jalvevex.fragment.commodityfragment.CommThreeFragment;
import cn.com.jalvevex.fragment.commodityfragment.CommTwoFragment;
import cn.com.jalvevex.fragment.homefragment.TabFourFragment;
import cn.com.jalvevex.fragment.homefragment.TabOneFragment;
import cn.com.jalvevex.fragment.homefragment.TabThreeFragment;
import cn.com.jalvevex.fragment.homefragment.TabTwoFragment;
import cn.com.jalvevex.fragment.meFragment.Inquiry.InquiryAllFragment;
import cn.com.jalvevex.fragment.meFragment.Inquiry.InquiryCompletedFragment;
import cn.com.jalvevex.fragment.meFragment.Inquiry.InquiryEvaluateFragment;
import cn.com.jalvevex.fragment.meFragment.Inquiry.InquiryPendingFragment;
import cn.com.jalvevex.fragment.meFragment.lnquiryAdapter.MeInTwoAdapter;
import cn.com.jalvevex.fragment.meFragment.lnquiryAdapter.MeInquiryAdapter;
import cn.com.jalvevex.fragment.meFragment.two.InquiryTwoAllFragment;
import cn.com.jalvevex.fragment.meFragment.two.InquiryTwoCompletedFragment;
import cn.com.jalvevex.fragment.meFragment.two.InquiryTwoEvaluateFragment;
import cn.com.jalvevex.fragment.meFragment.two.InquiryTwoPedingFragment;
import cn.com.jalvevex.fragment.yzfragment.YzFiveFragment;
import cn.com.jalvevex.fragment.yzfragment.YzFourFragment;
import cn.com.jalvevex.fragment.yzfragment.YzOneFragment;
import cn.com.jalvevex.fragment.yzfragment.YzThreeFragment;

/**
 * Each pager's page at each tab position, in the tab order of its host (HomeFragment, YzFragment:
 * 医养/杏林讲坛/视频/音频, AllCommodityActivity, MeinOne/MeinTwoFragment: 全部/待处理/已完成/待评价).
 */
@RunWith(RobolectricTestRunner.class)
public class PagerAdaptersTest {

    /**
     * The adapters need a FragmentManager for the FragmentStatePagerAdapter constructor; getItem
     * is called directly here, so no pager or transaction is involved.
     */
    private final FragmentManager fm = Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();

    @Test
    public void eachPositionGivesItsHostsPageOnceCreated() {
        // TabFragmentAdapter also takes the HomeFragment host; the count of 4 passed in must match
        // the four expected classes, because check compares getCount against them.
        check(new TabFragmentAdapter(fm, 4, new HomeFragment()),
                TabOneFragment.class, TabTwoFragment.class, TabThreeFragment.class, TabFourFragment.class);
        // Position 1 of YzFragmentAdapter is YzFiveFragment, so the class names do not follow the
        // positions.
        check(new YzFragmentAdapter(fm, 4),
                YzOneFragment.class, YzFiveFragment.class, YzThreeFragment.class, YzFourFragment.class);
        check(new CommodityFragmentAdapter(fm, 4),
                CommOneFragment.class, CommTwoFragment.class, CommThreeFragment.class, CommFourFragment.class);
        check(new MeInquiryAdapter(fm, 4), InquiryAllFragment.class, InquiryPendingFragment.class,
                InquiryCompletedFragment.class, InquiryEvaluateFragment.class);
        check(new MeInTwoAdapter(fm, 4), InquiryTwoAllFragment.class, InquiryTwoPedingFragment.class,
                InquiryTwoCompletedFragment.class, InquiryTwoEvaluateFragment.class);
    }

    /**
     * For n expected classes, getCount must be n and page i must be exactly of class pages[i]; the
     * comparison uses getClass, so a subclass fails. A second getItem(i) must also return the
     * identical instance.
     */
    private static void check(FragmentStatePagerAdapter adapter, Class<?>... pages) {
        assertEquals(pages.length, adapter.getCount());
        for (int i = 0; i < pages.length; i++) {
            assertEquals("page " + i, pages[i], adapter.getItem(i).getClass());
            assertSame(adapter.getItem(i), adapter.getItem(i));
        }
    }
}
