/*
 * A bottom sheet offering three share targets plus a dismiss area. onViewCreated binds the views
 * and routes all four clicks to this class's onClick. onClick forwards the three targets to the
 * host's OnItemClickListener and closes the popup itself when below_ll is tapped. hideNetShareBtn
 * removes all three targets, leaving only the dismiss area.
 */
package cn.com.jalvevex.view.popu;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jalvevex.R;

import razerdp.basepopup.BasePopupWindow;

public class PopuSelectShare extends BasePopupWindow implements View.OnClickListener {

    @BindView(R.id.wx)
    TextView wx;
    @BindView(R.id.wxpyq)
    TextView wxpyq;
    @BindView(R.id.qq)
    TextView qq;
  /**
   * Tapping this layout only dismisses the popup; it triggers no listener callback.
   */
  @BindView(R.id.below_ll)
  LinearLayout below_ll;
    private PopuSelectShare.OnItemClickListener onItemClickListener;

    /**
     * Hides all three share targets, so only below_ll remains clickable. It needs the views to be
     * bound already.
     */
    public void hideNetShareBtn(){
        wxpyq.setVisibility(View.GONE);
        qq.setVisibility(View.GONE);
        wx.setVisibility(View.GONE);
    }

    public PopuSelectShare(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popu_select_share);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Slides up from one popup height below over 500 ms; onCreateDismissAnimation plays the
        // reverse.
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
        // Binding must come first because the setOnClickListener calls below dereference the bound
        // fields.
        ButterKnife.bind(this, contentView);
        wx.setOnClickListener(this);
        wxpyq.setOnClickListener(this);
        qq.setOnClickListener(this);
      below_ll.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Dispatch by view id: wx goes to onItemOneClick, wxpyq to onItemTwoClick, qq to
        // onItemThreeClick, and below_ll dismisses. Any other id is ignored.
        switch (v.getId()) {
            case R.id.wx:
                // Assumes setOnItemClickListener was called before the popup was shown; the
                // listener is not null-checked.
                onItemClickListener.onItemOneClick();
                break;
            case R.id.wxpyq:
                onItemClickListener.onItemTwoClick();
                break;

            case R.id.below_ll:
              // Handled locally, so the host does not need a callback to close the sheet.
              dismiss();
              break;

            case R.id.qq:
                onItemClickListener.onItemThreeClick();
                break;
            default:
                break;
        }
    }

    public void setOnItemClickListener(PopuSelectShare.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The host implements one method per share target, matching wx, wxpyq and qq in that order.
     */
    public interface OnItemClickListener {
        void onItemOneClick();

        void onItemTwoClick();

        void onItemThreeClick();
    }
}
