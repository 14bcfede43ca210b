/*
 * Supplies only a layout resource and an empty title to BaseFragment; all event, data and theme
 * hooks are left empty, so the screen shows the static layout alone.
 */
package cn.com.jalvevex.fragment.doctorfragment;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseFragment;

public class DoctorSquareFragment extends BaseFragment {


    @Override
    protected String initTitle() {
        return "";
    }

    @Override
    protected int getChildLayoutRes() {
        return R.layout.fragment_doctor_square;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void updateTheme() {

    }
}
