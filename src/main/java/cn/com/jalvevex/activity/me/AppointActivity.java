/*
 * Hosts three tabs in one container, switching between them by hiding every fragment and then
 * showing or lazily adding the chosen one. initEvent first recovers any fragments the fragment
 * manager already holds, so a recreated activity reuses them instead of stacking new copies. It
 * then shows the first tab and only afterwards starts listening to the radio group. Each fragment
 * is added to R.id.container once and afterwards only hidden or shown, so its view state survives
 * tab changes.
 */
package cn.com.jalvevex.activity.me;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.fragment.AppointItemFragment;
import cn.com.jalvevex.fragment.meinquir.MeinThreeFragment;
import cn.com.jalvevex.fragment.meinquir.MeinTwoFragment;

public class AppointActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.me_in_rg)
    RadioGroup radioGroup;
    @BindView(R.id.rd_home_1)
    RadioButton rd_home_1;
    @BindView(R.id.rd_home_2)
    RadioButton rd_home_2;
    @BindView(R.id.rd_home_3)
    RadioButton rd_home_3;

    /**
     * Null until the matching tab is first shown or an existing instance is recovered in
     * initEvent. Once set, the field refers to a fragment already added, which is why later
     * selections call show instead of add.
     */
    private AppointItemFragment meinOneFragment;
    private MeinTwoFragment meinTwoFragment;
    private MeinThreeFragment meinThreeFragment;

    @Override
    protected void initEvent() {
        // Checked before the listener is attached, so this does not trigger onCheckedChanged. The
        // first tab is shown by repclacefgm(0) below instead, avoiding two transactions for the
        // same tab.
        rd_home_1.setChecked(true);//默认第一个
        // After recreation the manager still holds the fragments added earlier. Picking them up by
        // type keeps the null checks below from adding duplicates on top.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof AppointItemFragment) meinOneFragment = (AppointItemFragment) f;
            else if (f instanceof MeinTwoFragment) meinTwoFragment = (MeinTwoFragment) f;
            else if (f instanceof MeinThreeFragment) meinThreeFragment = (MeinThreeFragment) f;
        }
        repclacefgm(0);
        radioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_appoint;
    }

    @Override
    protected void updateTheme() {
    }

    @Override
    protected String initTitle() {
        return "预约就诊";
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        //判断当前点击的是哪一个
        FragmentManager fm = getSupportFragmentManager();
        //开始事务
        FragmentTransaction transaction = fm.beginTransaction();
        //由于我们要在一个位置显示三个值的一个(也就是我记录了之前点击的Fragment)，所以一开始需要把它们都隐藏，供显示某一个。
        hideAllFragment(transaction);
        // An id other than the three buttons leaves every fragment hidden.
        switch (checkedId) {
            case R.id.rd_home_1:
                if (meinOneFragment == null) {//为空时就创建
                    meinOneFragment = new AppointItemFragment();
                    transaction.add(R.id.container, meinOneFragment);
                } else { //存在时就显示
                    transaction.show(meinOneFragment);
                }
                break;
            case R.id.rd_home_2:
                if (meinTwoFragment == null) {//为空时就创建
                    meinTwoFragment = new MeinTwoFragment();
                    transaction.add(R.id.container, meinTwoFragment);
                } else { //存在时就显示
                    transaction.show(meinTwoFragment);
                }
                break;
            case R.id.rd_home_3:
                if (meinThreeFragment == null) {//为空时就创建
                    meinThreeFragment = new MeinThreeFragment();
                    transaction.add(R.id.container, meinThreeFragment);
                } else { //存在时就显示
                    transaction.show(meinThreeFragment);
                }
                break;
        }
        //记得提交事务
        transaction.commitAllowingStateLoss();
    }

    //隐藏所有
    public void hideAllFragment(FragmentTransaction transaction) {

        // Fields that are still null have nothing added yet, so only existing fragments are
        // hidden.
        if (meinOneFragment != null) {
            transaction.hide(meinOneFragment);
        }
        if (meinTwoFragment != null) {
            transaction.hide(meinTwoFragment);
        }
        if (meinThreeFragment != null) {
            transaction.hide(meinThreeFragment);
        }

    }

    //按下标显示对应的fragment
    public void repclacefgm(int index) {
        FragmentManager fm = getSupportFragmentManager();
        //开始事务
        FragmentTransaction transaction = fm.beginTransaction();
        // 隐藏掉所有的fragment
        hideAllFragment(transaction);
        // Indexes 0, 1 and 2 correspond to rd_home_1, rd_home_2 and rd_home_3, and the same
        // add-or-show rule as the listener applies. Unlike the listener, this path commits with
        // commit(), which throws if called after the activity's state has been saved.
        switch (index) {
            case 0:
                if (meinOneFragment == null) {//为空时就创建
                    meinOneFragment = new AppointItemFragment();
                    transaction.add(R.id.container, meinOneFragment);
                } else { //存在时就显示
                    transaction.show(meinOneFragment);
                }
                break;
            case 1:
                if (meinTwoFragment == null) {//为空时就创建
                    meinTwoFragment = new MeinTwoFragment();
                    transaction.add(R.id.container, meinTwoFragment);
                } else { //存在时就显示
                    transaction.show(meinTwoFragment);
                }
                break;
            case 2:
                if (meinThreeFragment == null) {//为空时就创建
                    meinThreeFragment = new MeinThreeFragment();
                    transaction.add(R.id.container, meinThreeFragment);
                } else { //存在时就显示
                    transaction.show(meinThreeFragment);
                }
                break;
        }
        //记得提交事务
        transaction.commit();

    }
}
