/*
 * Confirms a login request that was started by scanning a QR code. The code id and its type arrive
 * as intent extras when the screen opens. Tapping the confirm button sends both to
 * ApiOne.agreeLoginWithQRCode while a loading indicator is shown. A reply with code 0 shows a
 * success toast and closes the screen; any other code goes to NetCodeUtils. The screen slides in
 * and out from the bottom.
 */
package cn.com.jalvevex.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.RefrushUtil;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 二维码登录
 */
public class LoginQRCodeActivity extends BaseActivity {

    @BindView(R.id.login_reg_close)
    TextView login_reg_close;
    @BindView(R.id.login_reg_but_close)
    Button login_reg_but_close;
    @BindView(R.id.login_reg_but)
    Button login_reg_but;

    /**
     * QR code id from the QRCODE_TEXT extra; it stays null if the extra is missing.
     */
    private String text;
    /**
     * Defaults to 1 when the intent has no QRCODE_TYPE extra.
     */
    private int type;

    @Override
    public void finish() {
        super.finish();
        // Set right after finishing, so the screen slides out at the bottom instead of using the
        // default transition.
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
    }

    @Override
    public int getContentViewId() {
        // Sets the slide-in animation each time the layout id is requested.
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
        return R.layout.activity_login_q_r_code;
    }

    @Override
    protected String initTitle() {
        return "";
    }

    @Override
    protected void initEvent() {
        text = getIntent().getStringExtra("QRCODE_TEXT");
        type = getIntent().getIntExtra("QRCODE_TYPE", 1);
        login_reg_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        login_reg_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no id there is nothing to confirm, so the user is told to retry and the
                // screen closes without a request.
                if (TextUtils.isEmpty(text)) {
                    MyToast.showToast("请重试");
                    finish();
                } else {
                    agreeLoginWithQRCode(text, type);
                }
            }
        });
        login_reg_but_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Sends the id and type as the map keys "id" and "type". The loading indicator set here is
     * turned off by whichever callback runs.
     */
    private void agreeLoginWithQRCode(String id, int type) {
        RefrushUtil.setLoading(this, true);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("type", type);
        ApiOne.agreeLoginWithQRCode("", map, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception exception) {
                // A failed request only hides the indicator. The screen stays open, so the user
                // can tap confirm again.
                RefrushUtil.setLoading(LoginQRCodeActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean response) {
                RefrushUtil.setLoading(LoginQRCodeActivity.this, false);
                // For example, code 0 shows the success toast and closes the screen; a code such
                // as 1 leaves it open and hands the response to NetCodeUtils.handleCode.
                if (response.getCode() == 0) {
                    MyToast.showToast("登录成功");
                    finish();
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void updateTheme() {

    }
}
