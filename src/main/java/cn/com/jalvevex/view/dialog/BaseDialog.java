package cn.com.jalvevex.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.com.jalvevex.net.Utils;

/**
 * Base of the dialogs in this package: no title, a transparent window background so the rounded
 * content draws its own corners, full width and centred. paddingLeft/paddingRight inset the content
 * from the screen edges; showViewBottom shows the dialog right under an anchor view. The activity
 * passed in is kept as owner activity (getOwnerActivity).
 */
public class BaseDialog extends Dialog {

    private int paddingLeft;
    private int paddingRight;

    /**
     * Uses the activity on top of the stack kept by net.Utils (so Utils.init must have run).
     */
    public BaseDialog() {
        this(Utils.getTopActivity());
    }

    public BaseDialog(Activity activity) {
        super(activity);
        setOwnerActivity(activity);
        setupWindow();
    }

    public BaseDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
        setOwnerActivity(activity);
        setupWindow();
    }

    /**
     * The title feature has to be removed before any content is set, so this runs in the
     * constructors.
     */
    private void setupWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            // Install the decor first, so the layout set below is not reset to wrap-content.
            window.getDecorView();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
    }

    /**
     * 左边距(px)
     */
    public void paddingLeft(int px) {
        paddingLeft = px;
        applyPadding();
    }

    /**
     * 右边距(px)
     */
    public void paddingRight(int px) {
        paddingRight = px;
        applyPadding();
    }

    private void applyPadding() {
        Window window = getWindow();
        if (window != null) {
            View decor = window.getDecorView();
            decor.setPadding(paddingLeft, decor.getPaddingTop(), paddingRight, decor.getPaddingBottom());
        }
    }

    /**
     * Shows the dialog just below the anchor, its right edge lined up with the anchor's right edge
     * (the anchors are title bar buttons on the right).
     */
    public void showViewBottom(View view) {
        Window window = getWindow();
        if (window != null) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int screenWidth = view.getResources().getDisplayMetrics().widthPixels;
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.TOP | Gravity.END;
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.x = Math.max(0, screenWidth - (location[0] + view.getWidth()));
            lp.y = location[1] + view.getHeight();
            // Screen coordinates, as getLocationOnScreen gives them.
            lp.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
            window.setAttributes(lp);
        }
        show();
    }
}
