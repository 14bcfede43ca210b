/*
 * Starts MyExchangeActivity under Robolectric and checks its screen. It expects the title bar
 * text, a single tab, and a pager with one MyExchangeFragment page whose content view has been
 * built. It also checks that the title bar's left image finishes the activity.
 */
package prize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.com.jalvevex.R;
import cn.com.jalvevex.view.ETitleBar;
import prize.framgent.MyExchangeFragment;

/** "My exchanges" (from the all-orders screen): title bar, its one tab and the shown list page. */
@RunWith(RobolectricTestRunner.class)
public class MyExchangeActivityTest {

    @Test
    public void showsTitleOneTabAndTheBuiltExchangeListPageAndBackCloses() {
        MyExchangeActivity activity = Robolectric.buildActivity(MyExchangeActivity.class).setup().get();
        // Idling the main looper lets work posted during setup, such as fragment transactions, run
        // before any view is read.
        shadowOf(Looper.getMainLooper()).idle();
        ETitleBar title = activity.findViewById(R.id.e_title);
        // The title text is expected in the title bar's second child.
        assertEquals("我的兑换", ((TextView) title.getChildAt(1)).getText().toString());

        TabLayout tabs = activity.findViewById(R.id.tab_top_yz);
        assertEquals(1, tabs.getTabCount());
        assertEquals("全部", tabs.getTabAt(0).getText().toString());
        ViewPager pager = activity.findViewById(R.id.No_scroll_yz);
        assertEquals(1, pager.getAdapter().getCount());
        // instantiateItem gives the page object for position 0, which must be a
        // MyExchangeFragment.
        MyExchangeFragment page = (MyExchangeFragment) pager.getAdapter().instantiateItem(pager, 0);
        // the current page is shown, so its lazy layout (the list) is built
        assertNotNull(page.getContentView());

        // The left image acts as back, and the test only checks that the activity is finishing,
        // not that it has been destroyed.
        title.getLeftImageView().performClick();
        assertTrue(activity.isFinishing());
    }
}
