/*
 * Signs the user in either with a phone number plus an SMS code or with an account plus a
 * password. The two forms share the screen, and pwd_login and codelogins_code switch which one is
 * visible. Each path checks the phone pattern and its own form's agreement checkbox, builds a
 * request URL and passes it to yanzehngmalogin, which stores the returned token, adds it as a
 * common Authorization header and then calls getUserInfo. getUserInfo saves the profile and opens
 * MainActivity. The field userphone is shared: the validation helpers write it and getUserInfo
 * later reads it for the default name. Sending a code starts a 120 s countdown that onDestroy
 * cancels.
 */
package cn.com.jalvevex.personal;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.jalvevex.Base.CustomApplication;
import cn.com.jalvevex.MainActivity;
import cn.com.jalvevex.R;
import cn.com.jalvevex.login.ClearEditText;
import cn.com.jalvevex.login.VisibleEditText;
import cn.com.jalvevex.personal.bean.LoginParams;
import cn.com.jalvevex.personal.bean.SuccessBean;
import cn.com.jalvevex.personal.bean.UserInfo;
import cn.com.jalvevex.thydUtils.MySmartDialogLogin;
import cn.com.jalvevex.thydUtils.OkGoNetRequest;
import cn.com.jalvevex.thydUtils.SharedPreUtils;
import cn.com.jalvevex.thydUtils.UTLIS;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginActivity extends AppCompatActivity {

    private ClearEditText phone;
    private ClearEditText phone_code_send;
    private  TextView codelogins_code;
    private  TextView yonghuxieyi;
    private  TextView yingshi;
    private  TextView yonghuxieyi_pwd;
    private  TextView yingshi_pwd;
    private ClearEditText pwd_user;
    private VisibleEditText pwd;
    private TextView pwd_login;
    private Button but_user_login;
    //验证码
    private TextView getcodes;
    private RelativeLayout send_sms_code;
    private Button but_xyb;
    private CheckBox login_checkbox, login_checkbox_pwd;

    //手机号
    private String userphone;
    //计时器
    private CountDownTimer timer=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        phone= findViewById(R.id.phone);
        phone_code_send= findViewById(R.id.phone_code_send);
        codelogins_code = findViewById(R.id.codelogins_code);
        yonghuxieyi = findViewById(R.id.login_yonghuxieyi);
        yingshi = findViewById(R.id.login_yingshi);
        yonghuxieyi_pwd = findViewById(R.id.login_yonghuxieyi_pwd);
        yingshi_pwd = findViewById(R.id.login_yingshi_pwd);
        pwd_user = findViewById(R.id.pwd_user);
        pwd = findViewById(R.id.pwd);
        pwd_login = findViewById(R.id.pwd_login);
        but_user_login = findViewById(R.id.but_user_login);
        send_sms_code = findViewById(R.id.send_sms_code);
        getcodes = findViewById(R.id.getcodes);

        but_xyb = findViewById(R.id.but_xyb);
        login_checkbox = findViewById(R.id.login_checkbox);
        login_checkbox_pwd = findViewById(R.id.login_checkbox_pwd);
        TextView son_type_name = findViewById(R.id.son_type_name);
        son_type_name.setText("登录");
        // Listeners are wired only after every field above is looked up, since initListener uses
        // them.
        initListener();
    }

    private void initListener() {
        ImageButton seacrc_news_tc = findViewById(R.id.seacrc_news_tc);
        final RelativeLayout userpwd_login = findViewById(R.id.userpwd_login);
        final LinearLayout phonelogins = findViewById(R.id.phonelogins);
        // The SMS-code form is the one shown first.
        userpwd_login.setVisibility(View.GONE);
        phonelogins.setVisibility(View.VISIBLE);
        ImageButton btu_zfb = findViewById(R.id.btu_zfb);
        ImageButton btu_wx = findViewById(R.id.btu_wx);
        ImageButton btu_qq = findViewById(R.id.btu_qq);
        pwd_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 userpwd_login.setVisibility(View.VISIBLE);
                phonelogins.setVisibility(View.GONE);

            }
        });
        seacrc_news_tc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Returns result code 400 to a caller that started this screen for a result.
                setResult(400);
                finish();
            }
        });


        // Each of the three third-party login buttons only shows a toast.
        btu_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getApplicationContext(),"功能暂时未开放，敬请等待华丽更新",Toast.LENGTH_LONG).show();
            }
        });
        btu_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getApplicationContext(),"功能暂时未开放，敬请等待华丽更新",Toast.LENGTH_LONG).show();
            }
        });
        btu_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getApplicationContext(),"功能暂时未开放，敬请等待华丽更新",Toast.LENGTH_LONG).show();
            }
        });
        codelogins_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userpwd_login.setVisibility(View.GONE);
                phonelogins.setVisibility(View.VISIBLE);
            }
        });

        but_user_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pwd_user_inputset = pwd_user.getText().toString().trim();
                String pwd_nm = pwd.getText().toString().trim();
                // Password login needs the password form's own checkbox; the SMS form checks
                // login_checkbox instead.
                if(login_checkbox_pwd.isChecked()){

                    pwdLogin(pwd_user_inputset, pwd_nm);

                }else{
                    UTLIS.show("查看并同意用户协议及隐私政策后才可登录");
                }


            }


        });
        login_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


            }
        });

        login_checkbox_pwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


            }
        });
        send_sms_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendSms();

            }
        });
        but_xyb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // phoneCodeEffects must run first, because it reads the phone field into
                // userphone, which the check and the URL below use. The SMS code must be exactly
                // six characters: "123456" passes and "12345" fails.
                Boolean aBoolean = phoneCodeEffects();
                String phone_cods = phone_code_send.getText().toString().trim();
                if(userphone==null||userphone.isEmpty()||!aBoolean||phone_cods==null||phone_cods.length()!=6){
                    UTLIS.show("登录信息不正确，请检查");
                    return;
                }

                if(login_checkbox.isChecked()){
                    String url = "https://www.backend.example/auth/phoneLogin?phone="+userphone+"&code="+phone_cods;
                    yanzehngmalogin(url);
                }else{
                    UTLIS.show("查看并同意用户协议及隐私政策后才可登录");
                }


            }
        });
        yonghuxieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Both forms open the same two bundled HTML pages in a dialog.
               MySmartDialogLogin.MiDialogXY(LoginActivity.this,"file:///android_asset/yhsyxy.html","用户协议");
            }
        });
        yingshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MySmartDialogLogin.MiDialogXY(LoginActivity.this,"file:///android_asset/yszc.html","隐私政策");
            }
        });
        yonghuxieyi_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MySmartDialogLogin.MiDialogXY(LoginActivity.this,"file:///android_asset/yhsyxy.html","用户协议");
            }
        });
        yingshi_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MySmartDialogLogin.MiDialogXY(LoginActivity.this,"file:///android_asset/yszc.html","隐私政策");
            }
        });
    }


    /**
     * Checks the account as a phone number, remembers it in userphone and logs in with the
     * password URL-encoded.
     */
    private void  pwdLogin(String pwd_user_inputset, String pwd_nm) {

        // Accepts only an 11-digit string whose first three digits fit one of the listed prefixes,
        // followed by eight digits; e.g. 13812345678 matches, while 12812345678 and 1381234567 do
        // not.
        Pattern p = Pattern.compile("^((13[0-9])|(14[5,7,9])|(15([0-3]|[5-9]))|(166)|(17[0,1,3,5,6,7,8])|(18[0-9])|(19[8|9]))\\d{8}$");
        Matcher m = p.matcher(pwd_user_inputset);
        if(!m.matches()){
            UTLIS.show("手机账号输入不正确，请重新输入");
            return;
        }
        // used for the default user name after login
        userphone = pwd_user_inputset;
        new OkGoNetRequest<LoginParams>(this);
        String encodedPwd;
        try {
            // Encoding keeps characters such as &, = or + in the password from splitting or
            // altering the query; if the charset were unsupported, the raw text is sent.
            encodedPwd = URLEncoder.encode(pwd_nm, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            encodedPwd = pwd_nm;
        }
        String url ="https://www.backend.example/auth/login?userName="+pwd_user_inputset+"&password="+encodedPwd;
        yanzehngmalogin(url);

    }

    //获取验证码
    private void sendSms() {
        // Updates userphone from the phone field before the length check below.
        Boolean aBoolean = phoneCodeEffects();

        if(userphone!=null&&userphone.length()==11&&aBoolean){
            String url="https://www.backend.example/auth/sendSms?phone="+userphone;
            new OkGoNetRequest<SuccessBean>(LoginActivity.this).getStringData(url, SuccessBean.class, new OkGoNetRequest.OnResultListener<SuccessBean>() {
                @Override
                public void onResult(SuccessBean object) {
                    if(object.getCode()==200){
                        UTLIS.show("发送成功");
                        // The send area stays unclickable until the countdown's onFinish
                        // re-enables it, which blocks repeated sends within 120 s.
                        send_sms_code.setClickable(false);

                        timeDown();
                    }else{
                        UTLIS.show(object.getMessage());
                    }
                }
            });
        }else{
            UTLIS.show("请输入正确的手机号");
        }
    }

    /**
     * Reads the SMS form's phone field into userphone as a side effect and returns whether it
     * matches the same pattern pwdLogin uses.
     */
    private  Boolean phoneCodeEffects(){
        userphone = phone.getText().toString().trim();

        Pattern p = Pattern.compile("^((13[0-9])|(14[5,7,9])|(15([0-3]|[5-9]))|(166)|(17[0,1,3,5,6,7,8])|(18[0-9])|(19[8|9]))\\d{8}$");
        Matcher m = p.matcher(userphone);
        return m.matches();
    }
    private void timeDown() {
        // Runs for 120000 ms with a tick every 1000 ms; a tick with 45300 ms left shows "45s
        // 重新获取", since integer division drops the remainder.
        timer = new CountDownTimer(120000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 心跳(每隔一秒会执行一次该方法)
                String    s = (millisUntilFinished / 1000) + "s 重新获取";
                getcodes.setText(s);
            }

            @Override
            public void onFinish() {
                // 倒计时结束回调
                send_sms_code.setClickable(true);
                getcodes.setText("发送验证码");
            }
        }.start(); // 启动倒计时



    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later onTick and onFinish calls from touching this activity's views
        // after it is destroyed.
        if(timer!=null){
            timer.cancel();
            timer=null;
        }
        super.onDestroy();

    }

    /**
     * Runs the login request at url. On code 200 it saves the login result, sets the global
     * logged-in flag and registers "Bearer <token>" as a common OkGo header before calling
     * getUserInfo, so that request and later ones carry the token. Any other code shows the server
     * message, and the screen stays open.
     */
    private void yanzehngmalogin(String url){
        new OkGoNetRequest<LoginParams>(this).getStringData(url, LoginParams.class, new OkGoNetRequest.OnResultListener<LoginParams>() {
            @Override
            public void onResult(LoginParams object) {
                if(object.getCode()==200){
                    //记住令牌

                    SharedPreUtils.getSharedPreUtils().setLoginInfo(getApplication(),object);

                    CustomApplication.USERLOGIN=true;
                    String token = object.getData().getToken();
                    HttpHeaders headers = new HttpHeaders();
                    headers.put("Authorization","Bearer " + token);
                    // Reinitialises the shared OkGo client with a retry count of 3 and adds the
                    // header to its common headers.
                    OkGo.getInstance().init(getApplication()).setCacheTime(-1).setRetryCount(3).addCommonHeaders(headers);
                    getUserInfo();
                }else{
                    UTLIS.show(object.getMessage());
                }
            }
        });
    }
    /**
     * Fetches the profile with the new token, fills in defaults, saves it to preferences and to
     * the application, and records its id in MySmartDialogLogin.USER_ID. It then opens
     * MainActivity and closes this screen; a null profile shows an error and closes without
     * opening it.
     */
    private  void getUserInfo(){
        String userhead = "https://www.backend.example/auth/info";
        new OkGoNetRequest<UserInfo>(this).getUserInfoData(userhead, UserInfo.class, new OkGoNetRequest.OnResultListener() {
            @Override
            public void onResult(Object object) {
                UserInfo  userInfo= (UserInfo) object;
                if(userInfo==null){
                    UTLIS.show("登录异常，请重新登录");
                    LoginActivity.this.finish();
                }else{
                    String names = userInfo.getName();
                    String pictures = userInfo.getPicture();
                    String name ;
                    String picture ;
                    if(names==null){
                        // The default name is the prefix plus the last four digits of the 11-digit
                        // phone, e.g. 13812345678 gives 用户5678.
                        name="用户"+userphone.substring(7);
                    }else{
                        name=userInfo.getName();
                    }
                    if(pictures==null){
                        // A missing picture becomes an empty string, so the saved profile holds ""
                        // rather than null.
                        picture="";
                    }else{
                        picture=userInfo.getPicture();
                    }
                    userInfo.setName(name);
                    userInfo.setPicture(picture);
                    MySmartDialogLogin.USER_ID=userInfo.getId();
                    SharedPreUtils.getSharedPreUtils().setUserInfo(getApplication(),userInfo);
                    CustomApplication.userInfo=userInfo;
                    UTLIS.show("登录成功");

                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    // MainActivity receives the extra "codes" with the value 600.
                    intent.putExtra("codes",600);
                    startActivity(intent);
                    LoginActivity.this.finish();
                }
            }
        });
    }

    /**
     * 读取asset目录下文件。
     *
     * @return content
     */
    private String initAssets(String filetxt) {

        // Returns null when the asset cannot be opened or read.
        String content = null;
        InputStream is = null;
        try {
            is = getAssets().open(filetxt);
            content = getString(is);

        } catch (IOException e) {
            e.printStackTrace();

        }
        return content;

    }

    private String getString(InputStream is){
        // Reads UTF-8 text line by line and appends "\n" after each line, so a file holding "a\nb"
        // comes back as "a\nb\n" even though its last line had no newline.
        StringBuffer sb = new StringBuffer("");
        String line = null;
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
    private void login2(){
    }


}
