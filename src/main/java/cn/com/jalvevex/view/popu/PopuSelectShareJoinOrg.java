/*
 * A single-button version of the share-image popup. It shows a title and one image and forwards
 * taps on its one save button to the host. The host fills the image through getImageView and sets
 * the title once onViewCreated has bound the views. The slide-in and slide-out animations match
 * those of the other share popups.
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

public class PopuSelectShareJoinOrg  extends BasePopupWindow implements View.OnClickListener {
    @BindView(R.id.save_text)
    TextView save_text;
    @BindView(R.id.img_view)
    ImageView imageView;
    @BindView(R.id.top_tv)
    TextView shareTxt;
    private OnItemClickListener onItemClickListener;


    public PopuSelectShareJoinOrg(Context context) {
        super(context);

    }

    /**
     * Needs the views bound first; shareTxt is null before onViewCreated runs.
     */
    public void setTitle(String title){
        shareTxt.setText(title);
    }



    @Override
    public View onCreateContentView() {
        // Inflates popu_select_share_user1, which must contain top_tv, img_view and save_text.
        return createPopupById(R.layout.popu_select_share_user1);
    }

    @Override
    protected Animation onCreateShowAnimation() {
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
        // Only the save button gets a listener; the title and image are not clickable.
        save_text.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The single handled id. The listener must be set before a tap, since it is
            // dereferenced without a check.
            case R.id.save_text:
                onItemClickListener.onClickSaveAppQr();
                break;
        }
    }


    /**
     * Lets the host load its image into the popup's ImageView.
     */
    public ImageView getImageView() {
        return imageView;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Has a single abstract method, so a lambda can serve as the listener.
     */
    public interface OnItemClickListener {
        void onClickSaveAppQr();

    }
}
