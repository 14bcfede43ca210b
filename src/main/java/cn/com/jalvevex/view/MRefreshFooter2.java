/*
 * A load-more footer for SmartRefreshLayout that plays one animation on its image while the list
 * is pulled up and stops it when loading finishes. The constructor inflates the layout and
 * prepares the animation. The layout then calls onInitialized once, onStateChanged as the pull
 * state changes, and onFinish when loading completes. These three calls share the image and
 * animation fields.
 */
package cn.com.jalvevex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.jalvevex.R;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class MRefreshFooter2 extends LinearLayout implements RefreshFooter {

    /**
     * Loaded once in the constructor and reused for every pull: onStateChanged starts it on mImage
     * and onFinish cancels it.
     */
    private Animation mAnim;
    private ImageView mImage;


    public MRefreshFooter2(Context context) {
        this(context, null);
    }

    public MRefreshFooter2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MRefreshFooter2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = View.inflate(context, R.layout.m_refresh_footer2, this);
        mImage = view.findViewById(R.id.iv_refresh_footer);
        //初始化动画
        mAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_round_rotate);
        //加载进度图标时，设置LinearInterpolator。
        mAnim.setInterpolator(new LinearInterpolator());
    }

    public View getView() {
        return this;
    }

    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the footer move along with the content instead of staying fixed behind
        // it.
        return SpinnerStyle.Translate;
    }

    public void setPrimaryColors(int... colors) {

    }

    /**
     * With auto load-more off, loading starts only after an explicit pull-up, not just on reaching
     * the end of the list.
     */
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
        //设置列表加载时，禁止自动加载更多功能。
        kernel.getRefreshLayout().setEnableAutoLoadMore(false);
    }

    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {

    }

    public void onReleased(RefreshLayout layout, int height, int maxDragHeight) {

    }

    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Both PullUpToLoad and None start the animation and then fall through to break; every
        // other state leaves the animation as it is.
        switch (newState) {
            case PullUpToLoad:
            case None:
                if (mAnim != null) {
                    mImage.startAnimation(mAnim);
                }
            default:
                break;
        }
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    public boolean setNoMoreData(boolean noMoreData) {
        return false;
    }

    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // Only an animation that is still running is cancelled. clearAnimation then detaches it
        // from the image, so the next startAnimation plays it from the beginning.
        if (mAnim != null && mAnim.hasStarted() && !mAnim.hasEnded()) {
            mAnim.cancel();
            mImage.clearAnimation();
        }
        // Zero asks the layout to close the footer with no extra delay.
        return 0;
    }
}
