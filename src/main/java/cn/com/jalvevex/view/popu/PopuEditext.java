/*
 * Shows a bottom-sliding text input popup that caps input at 120 characters, shows how many
 * remain, and hands non-empty text to the caller's listener when the publish button is tapped. The
 * constructor attaches the watcher and the button listener to views bound in onViewCreated, so
 * binding must have happened first.
 */
package cn.com.jalvevex.view.popu;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jalvevex.R;
import cn.com.jalvevex.utils.MyToast;

import razerdp.basepopup.BasePopupWindow;

public class PopuEditext extends BasePopupWindow implements View.OnClickListener {
    @BindView(R.id.et_isme)
    EditText et_isme;
    @BindView(R.id.but_fb)
    Button but_fb;
    @BindView(R.id.tv_left_num)
    TextView tvLeftNum;
    /**
     * Upper limit on input length, and the starting value of the remaining count.
     */
    private static final int MAX_NUM = 120;

    public PopuEditext(Context context) {
        super(context);
        watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cuts typed or pasted text past the limit. Deleting from the Editable triggers
                // this method again, and on that pass the length is 120 so nothing more is cut.
                // For 130 characters, 10 are removed and the counter shows 0字.
                if (s.length() > MAX_NUM) {
                    s.delete(MAX_NUM, s.length());
                }
                int minus = MAX_NUM - s.length();
                tvLeftNum.setText(String.valueOf(minus) + "字");
            }
        };
        //添加监听
        et_isme.addTextChangedListener(watcher);
        but_fb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mSendingContent = et_isme.getText().toString();
                // Only an empty string is refused; text made of spaces alone is still sent.
                if (TextUtils.isEmpty(mSendingContent)){
                    MyToast.showToast("请输入内容");
                    return;
                }
                // The listener must have been set before the button is tapped, as it is called
                // without a null check; the popup stays open afterwards.
                onItemClickListener.onItemOneClick(mSendingContent);
            }
        });
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popu_editext);
    }

    TextWatcher watcher;

    @Override
    protected Animation onCreateShowAnimation() {
        // Slides up from one height of itself below into place over 200 ms; the dismiss animation
        // reverses this in the same time.
        TranslateAnimation showAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0F, Animation.RELATIVE_TO_SELF, 0F,
                Animation.RELATIVE_TO_SELF, 1F, Animation.RELATIVE_TO_SELF, 0F);
        showAnim.setDuration(200);
        return showAnim;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        TranslateAnimation dismissAnim =
                new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                        0F, Animation.RELATIVE_TO_SELF, 0F,
                        Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, 1F);
        dismissAnim.setDuration(200);
        return dismissAnim;
    }

    @Override
    public void onViewCreated(View contentView) {
        ButterKnife.bind(this, contentView);


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    /**
     * Receives the entered text, which is at most 120 characters long.
     */
    public interface OnItemClickListener {
        void onItemOneClick(String preoCode);
    }

}
