/*
 * Screen for changing the login password. The back button closes it. Submit reads the three
 * trimmed fields, requires the two new entries to match and be at least 6 characters, and requires
 * the old entry to be at least 6 characters. It then posts the new password as JSON. When the
 * request returns, it clears stored and in-memory login state, resets OkGo's Authorization header,
 * tells the user to log in again and closes.
 */
package cn.com.jalvevex.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.com.jalvevex.Base.CustomApplication;
import cn.com.jalvevex.R;
import cn.com.jalvevex.thydBaseActivity.BaseActivity;
import cn.com.jalvevex.thydUtils.OkGoNetRequest;
import cn.com.jalvevex.thydUtils.SharedPreUtils;
import cn.com.jalvevex.thydUtils.UTLIS;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.model.HttpHeaders;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码
 */

public class UpdataNewPassword extends BaseActivity {
    private ImageButton updata_mima_tc;
    private RelativeLayout updata_send_pwds;
    private EditText old_pwds;//输入旧密码
    private EditText new_pwds;//输入新密码
    private EditText news_pwds;//再次输入密码

    @Override
    public int getLayoutID() {
        return R.layout.updata_new_passsword_activity;
    }

    @Override
    public void initView() {
        updata_mima_tc = (ImageButton) findView(R.id.updata_mima_tc);
        updata_send_pwds = (RelativeLayout) findView(R.id.updata_send_pwds);
        //  输入原密码，新密码，再次确认密码
        old_pwds = (EditText) findView(R.id.u_old_pwds);
        new_pwds = (EditText) findView(R.id.u_new_pwds);
        news_pwds = (EditText) findView(R.id.u_news_pwds);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        updata_mima_tc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        updata_send_pwds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Trimming means leading or trailing spaces do not count toward the six-character
                // minimum.
                String old = old_pwds.getText().toString().trim();
                String news = new_pwds.getText().toString().trim();
                String newss = news_pwds.getText().toString().trim();

                // "abc123" twice passes; "abc12" twice fails on length; "abc123" with "abc124"
                // fails on mismatch. Both failures show the same mismatch message.
                if (news.equals(newss)   && news.length()>=6 && newss.length()>=6 ) {

                    // The old password is checked here only for length; an entry shorter than 6
                    // characters shows "原密码错误".
                    if (old.length()>=6){
                        //请求网络修改密码
                        final UserInfoBean param = new UserInfoBean();
                        param.setPassword(news);
                        Map<String, Object> map = new HashMap<>();
                        // Gson serialises this map as {"params": {...}}, with the bean's password
                        // set to the new value.
                        map.put("params", param);
                        new OkGoNetRequest<>(getApplicationContext()).formPost("https://www.shop.example/auth/apiUpdate", new Gson().toJson(map), new OkGoNetRequest.OnResulObjListener() {
                            // Runs when OkGoNetRequest delivers a result for the post; logout and
                            // closing happen only here, not at submit time.
                            @Override
                            public void onResultObj(String result) {
                                //清空用户信息 本地token 本地变量token等等
                                SharedPreUtils.getSharedPreUtils().setOutLoginInfo(getApplicationContext());
                                // Gives the Authorization common header an empty value when OkGo
                                // is initialised again, so later requests carry no token.
                                HttpHeaders headers = new HttpHeaders();
                                headers.put("Authorization", "");
                                OkGo.getInstance().init(CustomApplication.mApplication)
                                        .setCacheTime(CacheEntity.CACHE_NEVER_EXPIRE)
                                        .setRetryCount(3)
                                        .addCommonHeaders(headers);
                                // Clears the shared login flag and user object, which other
                                // screens can read, so they see the user as logged out.
                                CustomApplication.USERLOGIN = false;
                                CustomApplication.userInfo = null;
                                SharedPreUtils.getSharedPreUtils().setOutUserInfo(getApplicationContext());
                                Toast.makeText(getApplicationContext(), "修改成功,请返回重新登录", Toast.LENGTH_LONG).show();
                                finish();
                            }
                        });
                    }else {
                        UTLIS.show("原密码错误");
                    }

                } else {
                    UTLIS.show("新密码，两次输入不一致，请重新输入！");
                }
            }
        });
    }

    /**
     * BaseActivity's teardown hook; this screen has nothing to release.
     */
    @Override
    public void Destroys() {

    }
}
