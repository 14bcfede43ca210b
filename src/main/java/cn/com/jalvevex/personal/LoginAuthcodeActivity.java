/*
 * Runs phone login by SMS code. The phone number arrives as the intent extra "phone", and a
 * 60-second countdown starts as soon as the screen opens. A code of six characters triggers
 * login(). A successful login saves the login result, sets CustomApplication.USERLOGIN,
 * re-initialises OkGo with a Bearer Authorization header, and only then calls getUserInfo().
 * getUserInfo() stores the profile and opens MainActivity, so each step runs from the previous
 * request's callback. Tapping the outer layout closes the screen with result 500.
 */
package cn.com.jalvevex.personal;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.jalvevex.Base.CustomApplication;
import cn.com.jalvevex.MainActivity;
import cn.com.jalvevex.R;
import cn.com.jalvevex.personal.bean.LoginParams;
import cn.com.jalvevex.personal.bean.UserInfo;
import cn.com.jalvevex.thydUtils.OkGoNetRequest;
import cn.com.jalvevex.thydUtils.SharedPreUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

public class LoginAuthcodeActivity extends AppCompatActivity {
    /**
     * timeDown shows the remaining seconds and also acts as the resend lock: while its text is
     * non-empty a countdown is running.
     */
    private TextView send_code_phone, send_codeClick, timeDown;
    private EditText code_phone;
    private String phone;
    /**
     * Holds the most recent countdown so onDestroy can cancel it; each call to timeDown() replaces
     * it.
     */
    private CountDownTimer timer = null;
    private Button code_okClick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_authcode);
        Intent intent = getIntent();
        phone = intent.getStringExtra("phone");
        RelativeLayout phone_code_roun = (RelativeLayout) findViewById(R.id.phone_code_roun);
        send_code_phone = (TextView) findViewById(R.id.send_code_phone);
        send_code_phone.setText(phone);

        //输入验证码
        code_phone = (EditText) findViewById(R.id.code_phone);

        //点击登录
        code_okClick = (Button) findViewById(R.id.code_ok);
        code_okClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String codes = code_phone.getText().toString();
                // Only the length is checked; for example "12345" shows a toast and sends no
                // request, while any six characters go to the server.
                if (codes.length() == 6) {
                    login();
                } else {
                    Toast.makeText(LoginAuthcodeActivity.this, "请输入正确的验证码", Toast.LENGTH_SHORT).show();
                }
            }
        });
        send_codeClick = (TextView) findViewById(R.id.send_code);
        send_codeClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onTick writes the remaining seconds into timeDown and onFinish clears it, so a
                // new code can be requested only once the text is empty. timeDown is assigned
                // below, but always before any click can reach this line.
                if(timeDown.getText().toString().length() != 0){
                    Toast.makeText(LoginAuthcodeActivity.this, "60秒后可重新获取", Toast.LENGTH_SHORT).show();
                } else {
                    sendSms();
                }
            }
        });

        //倒计时
        timeDown = (TextView) findViewById(R.id.timeDown);
        // Starting the countdown here means the first resend is possible only after 60 seconds.
        timeDown();

        //点击外部关闭此布局
        phone_code_roun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports result code 500 to the calling screen before closing.
                setResult(500);
                finish();
            }
        });
    }
    //发送验证码
    private void sendSms() {
        OkGoNetRequest okGoNetRequest = new OkGoNetRequest(this);
        // The phone number goes in the query string and the response is parsed into LoginParams.
        // Only code 200 counts as sent and restarts the countdown; any other code shows the
        // server's message.
        okGoNetRequest.getStringData("https://api.example/auth/sendSms?phone="+phone, LoginParams.class, new OkGoNetRequest.OnResultListener<LoginParams>() {
            @Override
            public void onResult(LoginParams result) {
                if(result.getCode()==200){
                    Toast.makeText(LoginAuthcodeActivity.this, "发送成功", Toast.LENGTH_SHORT).show();
                    timeDown();
                }else {
                    Toast.makeText(LoginAuthcodeActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Counts down 60000 ms in 1000 ms ticks; for example, with 59400 ms left, integer division
     * shows 59. onFinish empties the text, which unlocks resending.
     */
    private void timeDown() {
/**
 * @param millisInFuture    表示以 毫秒为单位 倒计时的总数
 *                          例如 millisInFuture=1000 表示1秒
 * @param countDownInterval 表示 间隔 毫秒
 *                          例如 countDownInterval=1000 表示每 1000 毫秒倒计时一次
 */
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeDown.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                timeDown.setText("");
            }
        }.start();
    }

    //登录
    private void login(){
        OkGoNetRequest okGoNetRequest = new OkGoNetRequest(this);
        // Sends the phone number and the typed code together. On code 200 the result is persisted
        // and the global login flag is set before the token is used.
        okGoNetRequest.getStringData("https://api.example/auth/phoneLogin?phone="+phone+"&code="+code_phone.getText().toString(), LoginParams.class, new OkGoNetRequest.OnResultListener<LoginParams>() {
            @Override
            public void onResult(LoginParams result) {
                if(result.getCode()==200){
                    Toast.makeText(LoginAuthcodeActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                    SharedPreUtils.getSharedPreUtils().setLoginInfo(getApplication(),result);
                    CustomApplication.USERLOGIN = true;
                    // The response token becomes a common "Authorization: Bearer <token>" header.
                    // Re-running OkGo init with addCommonHeaders attaches it to later requests, so
                    // getUserInfo must run after this step.
                    String token = result.getData().getToken();
                    HttpHeaders headers = new HttpHeaders();
                    headers.put("Authorization", "Bearer "+token);
                    OkGo.getInstance().init(getApplication())
                            .setCacheTime(-1L)//缓存时间
                            .setRetryCount(3)//请求重试次数
                            .addCommonHeaders(headers);
                    getUserInfo();
                }else {
                    Toast.makeText(LoginAuthcodeActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    //获取用户信息
    private void getUserInfo(){
        OkGoNetRequest okGoNetRequest = new OkGoNetRequest(this);
        okGoNetRequest.getUserInfoData("https://api.example/auth/info", UserInfo.class, new OkGoNetRequest.OnResultListener() {
            @Override
            public void onResult(Object result) {
                // The raw listener result is cast to UserInfo; null is treated as a failed login
                // and closes the screen without opening MainActivity.
                UserInfo object= (UserInfo) result;
                if(object==null){
                    Toast.makeText(getApplicationContext(), "登录异常，请重新登录", Toast.LENGTH_LONG).show();
                    finish();
                }else{
                    Toast.makeText(getApplicationContext(), "登录成功", Toast.LENGTH_LONG).show();
                    // A missing name is replaced by a prefix plus the phone characters from index
                    // 8 on; an 11-character phone gives its last three characters.
                    object.setName(object.getName()==null ? "用户"+phone.substring(8):object.getName());
                    SharedPreUtils.getSharedPreUtils().setUserInfo(getApplication(),object);
                    Intent intent = new Intent(LoginAuthcodeActivity.this,MainActivity.class);
                    intent.putExtra("codes",600);
                    startActivity(intent);
                    // The global profile is read back through SharedPreUtils after saving, rather
                    // than assigned from the object directly.
                    CustomApplication.userInfo = SharedPreUtils.getSharedPreUtils().getUserInfo(getApplicationContext());
                    finish();
                }
            }
        });
    }
    @Override
    protected void onDestroy() {
        // Stops the running countdown so no further ticks write into this screen's views after it
        // is destroyed.
        timer.cancel();
        timer = null;
        super.onDestroy();
    }
}
