/*
 * A slide-up popup with an image, a text view and a button that closes it. Its layout is inflated
 * from popu_shanghu_see and its views are bound in onViewCreated. Callers fill the image and the
 * text through the two getters, which return null until that binding has run.
 */
package cn.com.jalvevex.view.popu;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jalvevex.R;

import razerdp.basepopup.BasePopupWindow;

public class PopuShangHuSee extends BasePopupWindow {

    @BindView(R.id.img_bg)
    ImageView img_bg;
    @BindView(R.id.text_tv)
    TextView text_tv;
    @BindView(R.id.lreg_but)
    Button lreg_but;

    public PopuShangHuSee(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popu_shanghu_see);
    }

    /**
     * Type 1 is Animation.RELATIVE_TO_SELF, so the popup starts one of its own heights below its
     * place (Y value 1) and slides up to 0 over 500 ms, while X stays at 0.
     */
    @Override
    protected Animation onCreateShowAnimation() {
        TranslateAnimation translateAnimation = new TranslateAnimation(1, 0, 1, 0,
                1, 1, 1, 0);
        translateAnimation.setDuration(500);
        return translateAnimation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // Runs the show animation in reverse: Y goes from 0 down by one own height in 500 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(1, 0, 1, 0,
                1, 0, 1, 1);
        translateAnimation.setDuration(500);
        return translateAnimation;
    }

    @Override
    public void onViewCreated(View contentView) {
        // Binding has to come before the listener is set, since lreg_but is null until then.
        ButterKnife.bind(this, contentView);
        lreg_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopuShangHuSee.this.dismiss();
            }
        });
    }

    public ImageView getImg_bg() {
        return img_bg;
    }

    public TextView getText_tv() {
        return text_tv;
    }
}
