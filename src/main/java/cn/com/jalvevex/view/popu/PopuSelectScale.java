/*
 * A bottom popup holding a wheel picker and two text buttons for choosing a scale. It attaches no
 * listeners and fills no data itself. The caller fetches the bound views through the getters,
 * fills the wheel and wires the buttons, so those calls only work after onViewCreated has bound
 * the fields.
 */
package cn.com.jalvevex.view.popu;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jalvevex.R;

import com.bigkoo.pickerview.lib.WheelView;

import razerdp.basepopup.BasePopupWindow;

/**
 * 选择 缩放比例
 */
public class PopuSelectScale extends BasePopupWindow {

    public PopuSelectScale(Context context) {
        super(context);
    }

    /**
     * This field and the two below stay null until ButterKnife.bind runs in onViewCreated.
     */
    @BindView(R.id.wheelview)
    WheelView wheelview;
    @BindView(R.id.tv_no)
    TextView tv_no;
    @BindView(R.id.tv_ok)
    TextView tv_ok;


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popu_select_scale);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Rises from one popup height below into place over 500 ms; the dismiss animation reverses
        // it.
        TranslateAnimation showAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f);
        showAnimation.setDuration(500);
        return showAnimation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        TranslateAnimation showAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f);
        showAnimation.setDuration(500);
        return showAnimation;
    }

    /**
     * Returns the bound picker so the caller can supply its items and read the selection.
     */
    public WheelView getWheelview() {
        return wheelview;
    }

    /**
     * Exposed so the caller decides what the cancel-side button does; this class sets no click
     * listener on it.
     */
    public TextView getTv_no() {
        return tv_no;
    }

    public TextView getTv_ok() {
        return tv_ok;
    }


    @Override
    public void onViewCreated(View contentView) {
        // Assigns wheelview, tv_no and tv_ok from the inflated popu_select_scale layout.
        ButterKnife.bind(this, contentView);
    }

}
