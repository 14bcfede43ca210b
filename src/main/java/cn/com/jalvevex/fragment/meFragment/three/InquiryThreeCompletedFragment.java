/*
 * Placeholder tab fragment: it only supplies the fragment_lnquiry_three_completed layout and an
 * empty title to BaseFragment, while its data, event, resume and theme hooks load nothing and bind
 * no views.
 */
package cn.com.jalvevex.fragment.meFragment.three;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseFragment;

/**
 * 已成交
 */
public class InquiryThreeCompletedFragment extends BaseFragment {


    @Override
    protected int getChildLayoutRes() {
        return R.layout.fragment_lnquiry_three_completed;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
    }

    @Override
    protected String initTitle() {
        return "";
    }

    @Override
    protected void updateTheme() {

    }

}
