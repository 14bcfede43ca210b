/*
 * Shows an update prompt inflated from update_dailog_layout with 30dp side padding. The confirm
 * button calls OnUpdate and then dismisses, the close icon only dismisses, and setContent fills
 * the message text.
 */
package cn.com.jalvevex.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.net.DensityUtils;

public class UpdateDialog extends BaseDialog {
    private Context mactivity;
    private OnReplayLitsener myOnReplayLitsener;
    private TextView update_content;

    public interface OnReplayLitsener {
        void OnUpdate();
    }


    public UpdateDialog(Activity context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Only this constructor runs initview. After the Activity/theme constructor update_content
     * stays null, so setContent needs an instance built here.
     */
    public UpdateDialog(Context mactivity, OnReplayLitsener myOnReplayLitsener) {
        this.mactivity = mactivity;
        this.myOnReplayLitsener = myOnReplayLitsener;
        initview();
    }

    public void initview() {
        View view = LayoutInflater.from(mactivity).inflate(R.layout.update_dailog_layout, null);
        Button replay_btn = view.findViewById(R.id.replay_btn);
        update_content = view.findViewById(R.id.update_content);
        ImageView img_close = view.findViewById(R.id.img_close);
        paddingLeft(DensityUtils.dp2px(30.0F));
        paddingRight(DensityUtils.dp2px(30.0F));
        setContentView(view);
        img_close.setOnClickListener(v -> {
            this.dismiss();
        });
        replay_btn.setOnClickListener(v -> {
            // The listener is called before dismiss and must be non-null.
            myOnReplayLitsener.OnUpdate();
            this.dismiss();
        });
    }
    public void setContent(String content){
        update_content.setText(content);
    }
}
