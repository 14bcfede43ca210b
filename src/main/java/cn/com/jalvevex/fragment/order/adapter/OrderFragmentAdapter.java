/*
 * Supplies pages to a view pager: getItem delegates to createFragment, which creates the fragment
 * class fixed for each position on the first request and serves it from a map after that. The page
 * count is whatever the constructor received, separate from the seven positions that
 * createFragment handles.
 */
package cn.com.jalvevex.fragment.order.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cn.com.jalvevex.fragment.order.OrderAllFragment;
import cn.com.jalvevex.fragment.order.OrderEvaluationFragment;
import cn.com.jalvevex.fragment.order.OrderNoShipFragment;
import cn.com.jalvevex.fragment.order.OrderOkFragment;
import cn.com.jalvevex.fragment.order.OrderPaymentFragment;
import cn.com.jalvevex.fragment.order.OrderRefundAndShFragment;
import cn.com.jalvevex.fragment.order.OrderShipFragment;

import java.util.HashMap;

public class OrderFragmentAdapter  extends FragmentStatePagerAdapter {
    /**
     * Position-to-fragment cache, so later getItem calls for the same position return the same
     * instance.
     */
    private HashMap<Integer, Fragment> mFragmentHashMap = new HashMap<>();
    private int num;

    public OrderFragmentAdapter(FragmentManager fm, int numCount) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches the resumed
        // state; the other pages stop at started.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        num = numCount;
    }


    @Override
    public Fragment getItem(int position) {
        return createFragment(position);
    }

    @Override
    public int getCount() {
        return num;
    }

    private Fragment createFragment(int position) {
        Fragment fragment =  mFragmentHashMap.get(position);
        if (fragment == null) {
            // Positions outside 0 to 6 match no case, so null is stored in the map and returned
            // for them.
            switch (position){
                case 0:
                    fragment = new OrderAllFragment();
                    break;
                case 1:
                    fragment = new OrderPaymentFragment();
                    break;
                case 2:
                    fragment = new OrderNoShipFragment();
                    break;
                case 3:
                    fragment = new OrderShipFragment();
                    break;
                case 4:
                    fragment = new OrderEvaluationFragment();
                    break;
                case 5:
                    fragment = new OrderOkFragment();
                    break;
                case 6:
                    fragment = new OrderRefundAndShFragment();
                    break;

            }
            mFragmentHashMap.put(position, fragment);
        }
        return fragment;
    }


}
