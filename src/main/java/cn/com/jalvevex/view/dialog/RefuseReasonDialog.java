/*
 * Builds the refuse-reason dialog entirely in code: a white rounded card holding a title row with
 * a centred title and a close "x" at the end, a multi-line input, and a confirm button. The
 * constructor takes the host activity from the fragment, stores the listener, then builds the
 * views, and dp() converts every size with the dialog context's screen density. The close icon
 * only dismisses, while confirm passes the typed text to the listener, if one is set, and then
 * dismisses. CloseDrawable paints the "x" with two lines, so no image resource is involved.
 */
package cn.com.jalvevex.view.dialog;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.jalvevex.fragment.AppointItemFragment;

/**
 * 医生拒绝预约时填写拒绝原因的弹窗。确定时把输入的原因原样交给监听，然后关闭。
 * Views are built in code.
 */
public class RefuseReasonDialog extends BaseDialog {

    /**
     * May be null, in which case confirm just closes the dialog without reporting anything.
     */
    private OnRefuseLitsener myOnRefuseLitsener;

    /**
     * Receives the raw input string; nothing checks the text first, so it can be empty or only
     * whitespace.
     */
    public interface OnRefuseLitsener {
        void OnRefuse(String reason);
    }

    /**
     * The fragment must be attached, since its activity hosts the dialog.
     */
    public RefuseReasonDialog(AppointItemFragment mactivity, OnRefuseLitsener myOnRefuseLitsener) {
        // The dialog is created on the fragment's activity; Fragment.getActivity() returns null
        // while the fragment is detached.
        super(mactivity.getActivity());
        this.myOnRefuseLitsener = myOnRefuseLitsener;
        // Must run after super(), because dp() reads the display density through getContext().
        initview(mactivity.getActivity());
    }

    private void initview(Activity activity) {
        LinearLayout ll_root = new LinearLayout(activity);
        ll_root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        // Rounded to whole pixels by dp(): at density 3, 8dp becomes (int)(24 + 0.5) = 24 px.
        bg.setCornerRadius(dp(8));
        ll_root.setBackground(bg);
        ll_root.setPadding(dp(16), dp(14), dp(16), dp(16));

        // A RelativeLayout lets the title centre across the full row while the close icon sits at
        // the end without shifting the title.
        RelativeLayout rl_top = new RelativeLayout(activity);
        TextView tv_title = new TextView(activity);
        tv_title.setText("拒绝原因");
        tv_title.setTextColor(Color.parseColor("#333333"));
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tv_title.setTypeface(Typeface.DEFAULT_BOLD);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        rl_top.addView(tv_title, titleParams);
        ImageView img_close = new ImageView(activity);
        // Stroke width scales with density: at density 2, 1.5dp becomes (int)(3 + 0.5) = 3 px.
        img_close.setImageDrawable(new CloseDrawable(dp(1.5f)));
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(dp(20), dp(20));
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        closeParams.addRule(RelativeLayout.CENTER_VERTICAL);
        rl_top.addView(img_close, closeParams);
        ll_root.addView(rl_top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        EditText edit_reason = new EditText(activity);
        edit_reason.setHint("请输入拒绝原因");
        edit_reason.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        edit_reason.setTextColor(Color.parseColor("#333333"));
        edit_reason.setHintTextColor(Color.parseColor("#999999"));
        // Top-start gravity starts the text in the top corner of the four-line box instead of
        // centring it vertically.
        edit_reason.setGravity(Gravity.TOP | Gravity.START);
        edit_reason.setMinLines(4);
        edit_reason.setPadding(dp(10), dp(8), dp(10), dp(8));
        GradientDrawable editBg = new GradientDrawable();
        editBg.setColor(Color.parseColor("#F5F5F5"));
        editBg.setCornerRadius(dp(4));
        edit_reason.setBackground(editBg);
        LinearLayout.LayoutParams editParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        editParams.topMargin = dp(14);
        ll_root.addView(edit_reason, editParams);

        TextView tv_confirm = new TextView(activity);
        tv_confirm.setText("确定");
        tv_confirm.setTextColor(Color.WHITE);
        tv_confirm.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv_confirm.setGravity(Gravity.CENTER);
        GradientDrawable btnBg = new GradientDrawable();
        btnBg.setColor(Color.parseColor("#C3A971"));
        btnBg.setCornerRadius(dp(4));
        tv_confirm.setBackground(btnBg);
        // The button has a fixed 40dp height and fills the card's width.
        LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(40));
        btnParams.topMargin = dp(16);
        ll_root.addView(tv_confirm, btnParams);

        paddingLeft(dp(30));
        paddingRight(dp(30));
        setContentView(ll_root);
        // Closing sends no reason, because only the confirm button calls the listener.
        img_close.setOnClickListener(v -> this.dismiss());
        // The reason is passed as typed; the listener runs before the dialog closes.
        tv_confirm.setOnClickListener(v -> {
            if (myOnRefuseLitsener != null) {
                myOnRefuseLitsener.OnRefuse(edit_reason.getText().toString());
            }
            this.dismiss();
        });
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel: 1.5dp at density 2.75 gives
     * 4.125 + 0.5 = 4.625, which becomes 4 px.
     */
    private int dp(float value) {
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * A grey "x" drawn in code, so the dialog needs no image resource.
     */
    private static class CloseDrawable extends Drawable {
        /**
         * One anti-aliased paint draws both strokes; its colour, width and round caps are set
         * once, in the constructor.
         */
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        CloseDrawable(float strokeWidth) {
            paint.setColor(Color.parseColor("#999999"));
            paint.setStrokeWidth(strokeWidth);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        /**
         * Draws both diagonals inset by 20% of the bounds width on each side; with 60 px bounds
         * the inset is 12, giving lines from (12,12) to (48,48) and from (48,12) to (12,48). The
         * width-based inset is also used vertically.
         */
        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float inset = b.width() * 0.2f;
            canvas.drawLine(b.left + inset, b.top + inset, b.right - inset, b.bottom - inset, paint);
            canvas.drawLine(b.right - inset, b.top + inset, b.left + inset, b.bottom - inset, paint);
        }

        /**
         * Alpha goes to the shared paint, so it affects both lines.
         */
        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        /**
         * Reported as translucent because only the thin anti-aliased strokes are painted and the
         * rest of the bounds stays transparent.
         */
        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
