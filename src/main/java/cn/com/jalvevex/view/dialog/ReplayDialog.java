/*
 * Shows a text-input dialog inflated from raply_dailog_layout with 30dp side padding. The reply
 * button passes the typed text to the OnReplayLitsener and then dismisses; the close icon only
 * dismisses.
 */
package cn.com.jalvevex.view.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.fragment.AppointItemFragment;
import cn.com.jalvevex.net.DensityUtils;

public class ReplayDialog extends BaseDialog {
    private AppointItemFragment mactivity;
    private OnReplayLitsener myOnReplayLitsener;
    public interface OnReplayLitsener {
        void OnReplay(String content);
    }


    public ReplayDialog(Activity context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Only this constructor builds the content; the Activity/theme constructor leaves mactivity
     * and the listener unset and never calls initview.
     */
    public ReplayDialog(AppointItemFragment mactivity, OnReplayLitsener myOnReplayLitsener) {
        this.mactivity = mactivity;
        this.myOnReplayLitsener = myOnReplayLitsener;
        initview();
    }

    public void initview() {
        View view = LayoutInflater.from(mactivity.getActivity()).inflate(R.layout.raply_dailog_layout, null);
        Button replay_btn = view.findViewById(R.id.replay_btn);
        EditText edit_inputsign = view.findViewById(R.id.edit_inputsign);
        ImageView img_close = view.findViewById(R.id.img_close);
        paddingLeft(DensityUtils.dp2px(30.0F));
        paddingRight(DensityUtils.dp2px(30.0F));
        setContentView(view);
        img_close.setOnClickListener(v -> {
            this.dismiss();
        });
        replay_btn.setOnClickListener(v -> {
            // The listener must be non-null here; an empty field still sends an empty string.
            myOnReplayLitsener.OnReplay(edit_inputsign.getText().toString());
            this.dismiss();
        });
    }
}
