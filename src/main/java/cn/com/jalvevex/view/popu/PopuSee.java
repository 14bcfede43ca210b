/*
 * Shows a popup built from the popu_see layout that slides up when shown, slides down when
 * dismissed, and closes when its one button is tapped. BasePopupWindow calls these overrides, and
 * onViewCreated binds lreg_but before attaching its listener.
 */
package cn.com.jalvevex.view.popu;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jalvevex.R;

import razerdp.basepopup.BasePopupWindow;

public class PopuSee extends BasePopupWindow {

    @BindView(R.id.lreg_but)
    Button lreg_but;

    public PopuSee(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popu_see);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // The Y offset runs from 1f to 0f of the popup's own height, so a popup 400 pixels tall
        // starts 400 pixels below its place and rises into it over 500 ms.
        TranslateAnimation showAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f);
        showAnimation.setDuration(500);
        return showAnimation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        TranslateAnimation dismissAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1f
        );
        dismissAnimation.setDuration(500);
        return dismissAnimation;
    }

    @Override
    public void onViewCreated(View view) {
        // Binding must come first because lreg_but is used on the next line.
        ButterKnife.bind(this, view);
        lreg_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
