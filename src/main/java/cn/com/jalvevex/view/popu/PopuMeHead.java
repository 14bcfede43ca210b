/*
 * Shows a bottom-sliding popup with camera, album and close buttons for the profile picture. It
 * attaches no listeners itself; callers take the buttons through the getters to add handlers. That
 * works only after onViewCreated has bound them. The popup slides up over 500 ms and back down on
 * dismiss.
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

/**
 * 我的----头像
 */

public class PopuMeHead extends BasePopupWindow {

    @BindView(R.id.but_camera)
    Button but_camera;
    @BindView(R.id.but_Album)
    Button but_Album;
    @BindView(R.id.but_close)
    Button but_close;

    public PopuMeHead(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popu_wind_me_head);
    }


    @Override
    protected Animation onCreateShowAnimation() {
        TranslateAnimation showAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0F, Animation.RELATIVE_TO_SELF, 0F,
                Animation.RELATIVE_TO_SELF, 1F, Animation.RELATIVE_TO_SELF, 0F);
        showAnim.setDuration(500);
        return showAnim;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        TranslateAnimation dismissAnim =
                new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                        0F, Animation.RELATIVE_TO_SELF, 0F,
                        Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, 1F);
        dismissAnim.setDuration(500);
        return dismissAnim;
    }

    /**
     * Returns null until onViewCreated has bound the views; the same holds for the two getters
     * below.
     */
    public Button getBut_Album() {
        return but_Album;
    }

    public Button getBut_camera() {
        return but_camera;
    }

    public Button getBut_close() {
        return but_close;
    }

    @Override
    public void onViewCreated(View contentView) {
        // Fills the three button fields that the getters return.
        ButterKnife.bind(this, contentView);
    }

}
