/*
 * Shows consultation records as three fragments sharing R.id.fragment_container, switched by a
 * radio group. Each fragment is created and added the first time its button is chosen, under tag
 * meinOne, meinTwo or meinThree. After that it is only shown while the others are hidden, so each
 * keeps its state. initEvent shows the first one through repclacefgm, which also picks up
 * fragments the fragment manager already holds, and later radio changes go through
 * onCheckedChanged.
 */
package cn.com.jalvevex.activity.me;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.fragment.meinquir.MeinOneFragment;
import cn.com.jalvevex.fragment.meinquir.MeinThreeFragment;
import cn.com.jalvevex.fragment.meinquir.MeinTwoFragment;

public class MeInquiryRecordActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.me_in_rg)
    RadioGroup radioGroup;
    @BindView(R.id.rd_home_1)
    RadioButton rd_home_1;
    @BindView(R.id.rd_home_2)
    RadioButton rd_home_2;
    @BindView(R.id.rd_home_3)
    RadioButton rd_home_3;
    private MeinOneFragment meinOneFragment;
    private MeinTwoFragment meinTwoFragment;
    private MeinThreeFragment meinThreeFragment;

    @Override
    protected void initEvent() {
        // The button is checked before the listener is registered, so this does not fire
        // onCheckedChanged; repclacefgm(0) does the first display instead.
        rd_home_1.setChecked(true);
        repclacefgm(0);
        radioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //hide

        hideAllFragment(transaction);
        switch (checkedId) {
            case R.id.rd_home_1:
                if (meinOneFragment == null) {
                    meinOneFragment = new MeinOneFragment();
                    transaction.add(R.id.fragment_container, meinOneFragment, "meinOne");
                } else {
                    transaction.show(meinOneFragment);
                }
                break;
            case R.id.rd_home_2:
                if (meinTwoFragment == null) {
                    meinTwoFragment = new MeinTwoFragment();
                    transaction.add(R.id.fragment_container, meinTwoFragment, "meinTwo");
                } else {
                    transaction.show(meinTwoFragment);
                }
                break;
            case R.id.rd_home_3:
                if (meinThreeFragment == null) {
                    meinThreeFragment = new MeinThreeFragment();
                    transaction.add(R.id.fragment_container, meinThreeFragment, "meinThree");
                } else {
                    transaction.show(meinThreeFragment);
                }
                break;
        }
        // Unlike commit, commitAllowingStateLoss does not throw if the activity state has already
        // been saved.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Hides every fragment created so far, so at most one stays visible once the caller shows its
     * choice.
     */
    public void hideAllFragment(FragmentTransaction transaction) {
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

    /**
     * Initial display by index (0, 1 or 2). Fields that are still null are first filled from
     * fragments the manager holds under the same tags, as after the activity is recreated, so a
     * show is issued instead of adding a second copy. Any other index leaves everything hidden.
     */
    public void repclacefgm(int id) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (meinOneFragment == null) {
            meinOneFragment = (MeinOneFragment) fragmentManager.findFragmentByTag("meinOne");
        }
        if (meinTwoFragment == null) {
            meinTwoFragment = (MeinTwoFragment) fragmentManager.findFragmentByTag("meinTwo");
        }
        if (meinThreeFragment == null) {
            meinThreeFragment = (MeinThreeFragment) fragmentManager.findFragmentByTag("meinThree");
        }
        hideAllFragment(transaction);

        switch (id) {
            case 0:
                if (meinOneFragment == null) {
                    meinOneFragment = new MeinOneFragment();
                    transaction.add(R.id.fragment_container, meinOneFragment, "meinOne");
                } else {
                    transaction.show(meinOneFragment);
                }
                break;
            case 1:
                if (meinTwoFragment == null) {
                    meinTwoFragment = new MeinTwoFragment();
                    transaction.add(R.id.fragment_container, meinTwoFragment, "meinTwo");
                } else {
                    transaction.show(meinTwoFragment);
                }
                break;
            case 2:
                if (meinThreeFragment == null) {
                    meinThreeFragment = new MeinThreeFragment();
                    transaction.add(R.id.fragment_container, meinThreeFragment, "meinThree");
                } else {
                    transaction.show(meinThreeFragment);
                }
                break;
        }
        // commit throws IllegalStateException if it is called after the activity state is saved;
        // here it runs from initEvent.
        transaction.commit();
    }


    @Override
    protected String initTitle() {
        return "咨询记录";
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_me_inquiry_record;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void updateTheme() {

    }

}
