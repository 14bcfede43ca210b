/*
 * Builds a comment bar that docks to the bottom of the screen, as a DialogFragment. onCreateDialog
 * creates a plain Dialog with no title, lays out the input field and the send button in code, then
 * makes the window full width and bottom-anchored with the keyboard open. The hint and the
 * listener are set only by the two-argument constructor. They are read once while the views are
 * built and again on each send tap.
 */
package cn.com.jalvevex.view.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * 底部评论输入框：一行输入框加“发送”按钮，弹出时打开软键盘。发送时把输入内容交给 SendListener，
 * 是否为空由调用方判断；有内容时发送后关闭，内容为空时保持打开以便继续输入。
 * Views are built in code, no layout file.
 */
public class CommentDialog extends DialogFragment {

    /**
     * May be null, as in a re-created instance; setHint(null) then shows no hint.
     */
    private String hintText;
    private SendListener sendListener;

    /**
     * Used by the fragment manager when it re-creates the dialog; such an instance has no listener
     * and no hint.
     */
    public CommentDialog() {
    }

    public CommentDialog(String hintText, SendListener sendListener) {
        this.hintText = hintText;
        this.sendListener = sendListener;
    }

    public interface SendListener {
        void sendComment(String inputText);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Pixel sizes below are dp times density cast to int, so fractions are dropped: at density
        // 2.625, 10dp is 26.25 and becomes 26 px.
        float density = getResources().getDisplayMetrics().density;

        LinearLayout ll_root = new LinearLayout(requireActivity());
        ll_root.setOrientation(LinearLayout.HORIZONTAL);
        ll_root.setGravity(Gravity.CENTER_VERTICAL);
        ll_root.setBackgroundColor(Color.WHITE);
        int padding = (int) (10 * density);
        ll_root.setPadding(padding, padding, padding, padding);

        final EditText et_comment = new EditText(requireActivity());
        et_comment.setHint(hintText);
        et_comment.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        et_comment.setTextColor(Color.parseColor("#333333"));
        et_comment.setHintTextColor(Color.parseColor("#999999"));
        // The field grows to at most four lines; longer text scrolls inside it.
        et_comment.setMaxLines(4);
        et_comment.setPadding((int) (10 * density), (int) (8 * density), (int) (10 * density), (int) (8 * density));
        GradientDrawable editBg = new GradientDrawable();
        editBg.setColor(Color.parseColor("#F5F5F5"));
        editBg.setCornerRadius(4 * density);
        et_comment.setBackground(editBg);
        // Zero width with weight 1 gives the field all the width left after the 60dp send button
        // and its margin, so it stretches with the screen.
        ll_root.addView(et_comment, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        TextView tv_send = new TextView(requireActivity());
        tv_send.setText("发送");
        tv_send.setTextColor(Color.WHITE);
        tv_send.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv_send.setGravity(Gravity.CENTER);
        GradientDrawable sendBg = new GradientDrawable();
        sendBg.setColor(Color.parseColor("#C3A971"));
        sendBg.setCornerRadius(4 * density);
        tv_send.setBackground(sendBg);
        LinearLayout.LayoutParams sendParams = new LinearLayout.LayoutParams((int) (60 * density), (int) (34 * density));
        sendParams.leftMargin = padding;
        ll_root.addView(tv_send, sendParams);

        // The text is read at tap time, so the listener gets whatever is typed at that moment,
        // including an empty string.
        tv_send.setOnClickListener(v -> {
            String text = et_comment.getText().toString();
            // Null in a re-created instance; the tap then only closes the dialog, and only if text
            // was typed.
            if (sendListener != null) {
                sendListener.sendComment(text);
            }
            if (!TextUtils.isEmpty(text)) {
                // Closes even after the host has saved its state, where a plain dismiss would
                // throw.
                dismissAllowingStateLoss();
            }
        });

        dialog.setContentView(ll_root);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background means only the white root row is drawn, with no
            // default dialog background around it.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Full width and as tall as the row; the gravity on the next line pins it to the
            // bottom edge.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            // The keyboard opens with the dialog and pushes it up.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // Giving the field focus, together with the always-visible soft-input state set above,
        // opens the keyboard on this field when the dialog appears.
        et_comment.requestFocus();
        return dialog;
    }
}
