/*
 * A bottom popup with a title, two images and two save buttons. The host sets the title and fills
 * both images through the getters after the views are bound. A tap on either save button is
 * forwarded to the matching method of the host's OnItemClickListener.
 */
package cn.com.jalvevex.view.popu;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jalvevex.R;

import razerdp.basepopup.BasePopupWindow;

public class PopuSelectShareGuidance extends BasePopupWindow implements View.OnClickListener {
    @BindView(R.id.save_text)
    TextView save_text;
    @BindView(R.id.save_text1)
    TextView save_text1;
    @BindView(R.id.img_view)
    ImageView imageView;
    @BindView(R.id.img_view1)
    ImageView imageView1;
    @BindView(R.id.top_tv)
    TextView shareTxt;
    private OnItemClickListener onItemClickListener;


    public PopuSelectShareGuidance(Context context) {
        super(context);

    }

    /**
     * Calls the bound title view directly, so it only works after onViewCreated has run.
     */
    public void setTitle(String title){
        shareTxt.setText(title);
    }



    @Override
    public View onCreateContentView() {
        // Inflates popu_select_share_user2, which must contain every id bound below.
        return createPopupById(R.layout.popu_select_share_user2);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Slides in from one popup height below over 500 ms, and slides back down on dismiss.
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


    @Override
    public void onViewCreated(View contentView) {
        ButterKnife.bind(this, contentView);
        // Both save buttons share this class's onClick, which tells them apart by id.
        save_text.setOnClickListener(this);
        save_text1.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // save_text maps to onClickSaveAppQr and save_text1 to onClickSaveXcxQr. Other ids fall
        // through with no action, and nothing here dismisses the popup.
        switch (v.getId()) {
            case R.id.save_text:
                onItemClickListener.onClickSaveAppQr();
                break;
            case R.id.save_text1:
                onItemClickListener.onClickSaveXcxQr();
                break;
        }
    }


    /**
     * The host uses these getters to place its own images; this class never sets image content
     * itself.
     */
    public ImageView getImageView() {
        return imageView;
    }
    public ImageView getImageView1() {
        return imageView1;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Both methods are abstract, so every host must handle both save buttons.
     */
    public interface OnItemClickListener {
        void onClickSaveAppQr();

        void onClickSaveXcxQr();
    }

}
