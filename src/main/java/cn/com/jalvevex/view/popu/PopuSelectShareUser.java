/*
 * A combined share sheet with four share targets, two save-image buttons and a dismiss area. After
 * ButterKnife binds the views, all seven clickable views route to onClick. onClick forwards taps
 * to the host's OnItemClickListener, except below_ll, which dismisses the popup directly. The host
 * can set the title and fill the first image through the getter. It can also supply a second
 * bitmap, which reveals an extra image block, or call hideNetShareBtn to hide the share row and
 * dismiss area.
 */
package cn.com.jalvevex.view.popu;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jalvevex.R;
import cn.com.jalvevex.utils.ViewUtils;

import razerdp.basepopup.BasePopupWindow;

public class PopuSelectShareUser extends BasePopupWindow implements View.OnClickListener {

  @BindView(R.id.save_text2)
  TextView save_text2;
  @BindView(R.id.save_text)
    TextView save_text;
    @BindView(R.id.img_view)
    ImageView imageView;
  @BindView(R.id.img_view2)
  ImageView imageView2;


  @BindView(R.id.ll_xcx_img)
  LinearLayout ll_xcx_img;
  @BindView(R.id.wx)
    TextView wx;
    @BindView(R.id.wxpyq)
    TextView wxpyq;
    @BindView(R.id.qq)
    TextView qq;
  @BindView(R.id.wxh5)
  TextView wxh5;

  @BindView(R.id.below_ll)
  LinearLayout below_ll;
  /**
   * Bound under the name netShare; hideNetShareBtn hides this whole top row.
   */
  @BindView(R.id.top_ll)
  LinearLayout netShare;
  @BindView(R.id.top_tv)
  TextView shareTxt;
    private OnItemClickListener onItemClickListener;

    /**
     * Hides the share-target row and also below_ll, so the popup can no longer be closed by
     * tapping that area. The views must already be bound.
     */
    public void hideNetShareBtn(){
        netShare.setVisibility(View.GONE);
    below_ll.setVisibility(View.GONE);
    }

    public PopuSelectShareUser(Context context) {
        super(context);

    }

    public void setTitle(String title){
        shareTxt.setText(title);
    }



    @Override
    public View onCreateContentView() {
        // Inflates popu_select_share_user, which must define every id bound in this class.
        return createPopupById(R.layout.popu_select_share_user);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Enters from one popup height below over 500 ms; the dismiss animation moves it back
        // down.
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
        // All seven clickable views share one handler that tells them apart by view id.
        wx.setOnClickListener(this);
      wxh5.setOnClickListener(this);
        wxpyq.setOnClickListener(this);
        qq.setOnClickListener(this);
      below_ll.setOnClickListener(this);
        save_text.setOnClickListener(this);
      save_text2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // wx goes to onItemOneClick, wxh5 to onItemWxh5Click, wxpyq to onItemTwoClick, qq to
        // onItemThreeClick, save_text to onItemClickSaveAppImg and save_text2 to
        // onItemClickSaveXcxImg. below_ll dismisses.
        switch (v.getId()) {
            case R.id.wx:
                // Every branch except below_ll dereferences the listener, so
                // setOnItemClickListener must come before any tap.
                onItemClickListener.onItemOneClick();
                break;
          case R.id.wxh5:
            onItemClickListener.onItemWxh5Click();
            break;
            case R.id.wxpyq:
                onItemClickListener.onItemTwoClick();
                break;
            case R.id.qq:
                onItemClickListener.onItemThreeClick();
                break;
            case R.id.below_ll:
                // The only case handled without the host listener.
                dismiss();
                break;
            case R.id.save_text:
              onItemClickListener.onItemClickSaveAppImg();
                break;
            case R.id.save_text2:
              onItemClickListener.onItemClickSaveXcxImg();
                break;
        }
    }


    /**
     * The host fills the main image through this getter; only the second image has a setter.
     */
    public ImageView getImageView() {
        return imageView;
    }

    /**
     * Sets the second bitmap and then calls ViewUtils.show on ll_xcx_img, the block holding it, so
     * supplying the image and revealing it happen together.
     */
    public void setImageView2(Bitmap bitmap) {
        imageView2.setImageBitmap(bitmap);
        ViewUtils.show(ll_xcx_img);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemOneClick();
        /**
         * The default does nothing, so hosts that do not use wxh5 can leave it out.
         */
        default void onItemWxh5Click(){

        }

        void onItemTwoClick();

        void onItemThreeClick();
        /**
         * Optional like onItemWxh5Click; without an override, the save_text2 tap has no effect.
         */
        default void onItemClickSaveXcxImg(){

        }
        /**
         * Abstract, so every host must handle the save_text tap.
         */
        void onItemClickSaveAppImg();
    }
}
