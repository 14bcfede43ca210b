/*
 * A slide-up menu popup with four text entries, each of which opens its own publishing activity
 * and then closes the popup. The layout comes from popu_pub_content and onViewCreated binds the
 * four views. The constructor then attaches the click handlers, which capture the constructor's
 * context and start activities from it.
 */
package cn.com.jalvevex.view.popu;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.me.PubAudioActivity;
import cn.com.jalvevex.activity.me.PubImageTextActivity;
import cn.com.jalvevex.activity.me.PubVideoActivity;
import cn.com.jalvevex.activity.me.PubZLActivity;

import razerdp.basepopup.BasePopupWindow;

public class PubContentPop extends BasePopupWindow {

    @BindView(R.id.imageText)
    TextView imageText;
    @BindView(R.id.video_text)
    TextView video_text;
    @BindView(R.id.audio_text)
    TextView audio_text;
    @BindView(R.id.zhuanlan_text)
    TextView zhuanlan_text;

    public PubContentPop(Context context) {
        super(context);
        // initview reads the bound fields right after super(context) returns, so binding in
        // onViewCreated must already have happened during that call. The listeners cannot be set
        // any earlier than here.
        initview(context);
    }

    private void initview(Context context){
        imageText.setOnClickListener(view -> {
            context.startActivity(new Intent(context, PubImageTextActivity.class));
            // startActivity comes before dismiss, so the chosen screen is requested before the
            // menu closes. All four entries keep this same order.
            dismiss();
        });
        video_text.setOnClickListener(view -> {
            context.startActivity(new Intent(context, PubVideoActivity.class));
            dismiss();
        });
        audio_text.setOnClickListener(view -> {
            context.startActivity(new Intent(context, PubAudioActivity.class));
            dismiss();
        });
        zhuanlan_text.setOnClickListener(view -> {
            context.startActivity(new Intent(context, PubZLActivity.class));
            dismiss();
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popu_pub_content);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Translates relative to the popup's own size, from one height below to 0 on Y over 500
        // ms. The dismiss animation runs the same path back.
        TranslateAnimation translateAnimation = new TranslateAnimation(1, 0, 1, 0,
                1, 1, 1, 0);
        translateAnimation.setDuration(500);
        return translateAnimation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        TranslateAnimation translateAnimation = new TranslateAnimation(1, 0, 1, 0,
                1, 0, 1, 1);
        translateAnimation.setDuration(500);
        return translateAnimation;
    }

    @Override
    public void onViewCreated(View contentView) {
        ButterKnife.bind(this,contentView);
    }
}
