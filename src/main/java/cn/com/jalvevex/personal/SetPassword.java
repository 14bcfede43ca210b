/*
 * A password-reset screen that takes a phone number, a six-character code and a new password, with
 * a 120-second countdown on the get-code button. initView binds the views, and initListener wires
 * the back, submit and get-code taps. A get-code tap with an 11-character phone starts skipText,
 * whose background thread sends one message per second to handler so the label is updated on the
 * UI thread. Destroys clears handler and sets it to null, and the countdown thread checks for null
 * on each pass so it stops after teardown.
 */
package cn.com.jalvevex.personal;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.jalvevex.R;
import cn.com.jalvevex.thydBaseActivity.BaseActivity;

public class SetPassword extends BaseActivity {
    private EditText edit_phone;
    private TextView get_codes;
    private EditText set_pass_phone_code;
    private EditText new_pwds;
    private RelativeLayout mi_send_tuchulongins;
    private ImageButton setpwd_shezhis_tc;

    // Shows the remaining seconds of the verification-code countdown
    private Handler handler = new Handler() {
        // msg.what carries the loop counter from skipText, so the text runs one behind it: the
        // first message, 120, shows 119s, and the last positive one, 1, shows 0s.
        @Override
        public void handleMessage(Message msg) {
            get_codes.setText((msg.what - 1) + "s获取验证码");
        }
    };

    @Override
    public int getLayoutID() {
        return R.layout.set_password;
    }

    @Override
    public void initView() {
        setpwd_shezhis_tc = findView(R.id.setpwd_shezhis_tc);
        mi_send_tuchulongins = findView(R.id.mi_send_tuchulongins);
        get_codes = findView(R.id.get_codes);
        edit_phone = findView(R.id.edit_phone);
        set_pass_phone_code = findView(R.id.set_pass_phone_code);
        new_pwds = findView(R.id.new_pwds);
    }

    @Override
    public void initListener() {
        setpwd_shezhis_tc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SetPassword.this.finish();
            }
        });
        mi_send_tuchulongins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = edit_phone.getText().toString().trim();
                String phonecode = set_pass_phone_code.getText().toString().trim();
                String pwd = new_pwds.getText().toString().trim();
                // The form is rejected when the trimmed password is under 8 characters, the code
                // is not exactly 6 characters or the phone is not exactly 11. For example, a
                // 10-digit phone fails even with a valid code and password.
                if (pwd.length() < 8 || phonecode.length() != 6 || phone.length() != 11) {
                    Toast.makeText(getApplicationContext(), "提交数据不正确，请重新输入", Toast.LENGTH_LONG).show();
                }
            }
        });
        get_codes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = edit_phone.getText().toString().trim();
                // Only the length is checked, so any 11 trimmed characters pass.
                if (phone.length() == 11) {
                    skipText();
                    // Disabling the button stops a second countdown thread from starting while one
                    // runs. The thread enables the button again when the count reaches zero.
                    get_codes.setEnabled(false);
                    Toast.makeText(getApplicationContext(), "验证码已发送", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), "登录手机号不正确，请重新输入", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    // Counts down from 120 seconds, posting one message per second
    private void skipText() {
        // The original label is captured before the countdown overwrites it, so it can be put back
        // when the count reaches zero.
        final CharSequence label = get_codes.getText();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 120; i >= 0; i--) {
                    // The field is read into a local on each pass because Destroys may set it to
                    // null from the UI thread. A null ends the thread without touching any views.
                    Handler h = handler;
                    if (h == null) {
                        return;
                    }
                    if (i > 0) {
                        h.sendEmptyMessage(i);
                    } else {
                        // At zero, any countdown messages still queued are dropped before the
                        // restore is posted, so a late message cannot overwrite the restored
                        // label.
                        h.removeCallbacksAndMessages(null);
                        h.post(new Runnable() {
                            @Override
                            public void run() {
                                get_codes.setText(label);
                                get_codes.setEnabled(true);
                            }
                        });
                    }
                    try {
                        // Sleeping one second paces the 121 passes (120 down to 0), so the button
                        // stays disabled for about two minutes.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        thread.start();
    }

    @Override
    public void Destroys() {
        // Clearing queued messages stops pending label updates. Setting the field to null makes
        // the countdown thread exit at its next check.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
