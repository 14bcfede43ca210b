/* Stand-in for BasePopup 2.x (not served): a full-screen android.widget.PopupWindow over the
 * activity's decor view, with a dimmed mask. The content view comes from onCreateContentView()
 * and onViewCreated(View) runs inside the constructor, as subclasses expect. Content is centred
 * unless its layout_gravity says otherwise; a tap on the mask outside it, or back, dismisses. */
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {

    private static final int MASK_COLOR = 0x8f000000;

    private final Context context;
    private final FrameLayout maskView;
    private final View contentView;
    private final PopupWindow popupWindow;
    private boolean dismissing;

    public BasePopupWindow(Context context) {
        this.context = context;
        maskView = new FrameLayout(context) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                // only touches the content did not take reach the mask
                if (event.getActionMasked() == MotionEvent.ACTION_UP && !isInsideContent(event)) {
                    dismiss();
                }
                return true;
            }
        };
        maskView.setBackgroundColor(MASK_COLOR);
        contentView = onCreateContentView();
        if (contentView != null) {
            ViewGroup.LayoutParams lp = contentView.getLayoutParams();
            FrameLayout.LayoutParams flp;
            if (lp instanceof FrameLayout.LayoutParams) {
                flp = (FrameLayout.LayoutParams) lp;
            } else if (lp instanceof ViewGroup.MarginLayoutParams) {
                flp = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) lp);
            } else if (lp != null) {
                flp = new FrameLayout.LayoutParams(lp);
            } else {
                flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            if (flp.gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
                flp.gravity = Gravity.CENTER;
            }
            maskView.addView(contentView, flp);
        }
        popupWindow = new PopupWindow(maskView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (contentView != null) {
            onViewCreated(contentView);
        }
    }

    /** The popup's content; usually {@code return createPopupById(R.layout.xxx);}. */
    public abstract View onCreateContentView();

    /** Called once, from the constructor, after the content view is made. */
    public void onViewCreated(View contentView) {
    }

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    /** Inflates a layout for onCreateContentView, keeping the root's layout params. */
    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, maskView, false);
    }

    public Context getContext() {
        return context;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return contentView == null ? null : (T) contentView.findViewById(id);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    /** Shows the popup over the whole activity window, then plays the show animation. */
    public void showPopupWindow() {
        Activity activity = findActivity(context);
        if (activity == null || activity.isFinishing() || popupWindow.isShowing()) {
            return;
        }
        final View decor = activity.getWindow().getDecorView();
        if (decor.getWindowToken() == null) {
            // not attached yet (e.g. called from onCreate): show once it is
            decor.post(new Runnable() {
                @Override
                public void run() {
                    if (decor.getWindowToken() != null) {
                        showOn(decor);
                    }
                }
            });
            return;
        }
        showOn(decor);
    }

    private void showOn(View decor) {
        if (popupWindow.isShowing()) {
            return;
        }
        dismissing = false;
        popupWindow.showAtLocation(decor, Gravity.NO_GRAVITY, 0, 0);
        Animation showAnimation = onCreateShowAnimation();
        if (showAnimation != null && contentView != null) {
            contentView.startAnimation(showAnimation);
        }
    }

    /** Plays the dismiss animation (if any), then closes the popup. */
    public void dismiss() {
        if (!popupWindow.isShowing() || dismissing) {
            return;
        }
        Animation dismissAnimation = onCreateDismissAnimation();
        if (dismissAnimation == null || contentView == null) {
            popupWindow.dismiss();
            return;
        }
        dismissing = true;
        // keeps the last frame until the window goes, so the content does not jump back
        dismissAnimation.setFillAfter(true);
        contentView.startAnimation(dismissAnimation);
        // closed after the animation's time, also when it is not drawn (window hidden)
        maskView.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissing = false;
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        }, dismissAnimation.computeDurationHint());
    }

    private boolean isInsideContent(MotionEvent event) {
        if (contentView == null) {
            return false;
        }
        Rect rect = new Rect();
        contentView.getHitRect(rect);
        return rect.contains((int) event.getX(), (int) event.getY());
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
