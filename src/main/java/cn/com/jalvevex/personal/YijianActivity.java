/*
 * Collects free-text feedback and sends it in a GET request, tagged with the logged-in user's name
 * and id. initView reads the name and id once from CustomApplication, or stores empty strings when
 * USERLOGIN is false. initListener then wires three handlers: a text watcher that enables the
 * submit button only while the box has text, a back button that closes the screen, and the submit
 * handler. Submitting needs the name, the id and the text all to be non-empty; otherwise it only
 * shows a prompt to log in.
 */
package cn.com.jalvevex.personal;

import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import cn.com.jalvevex.Base.CustomApplication;
import cn.com.jalvevex.R;
import cn.com.jalvevex.thydBaseActivity.BaseActivity;
import cn.com.jalvevex.thydUtils.OkGoNetRequest;
import cn.com.jalvevex.thydUtils.UTLIS;

/**
 * 意见反馈界面
 */
public class YijianActivity extends BaseActivity {
    private RelativeLayout yijian_tijiao;
    private EditText yijian_edits;
    private ImageButton yijianfk_tc;
    private String name;
    private String id;
    @Override
    public void initView() {
        yijian_tijiao =(RelativeLayout) findView(R.id.yijian_tijiao);
        yijian_edits =(EditText) findView(R.id.yijian_edits);
        yijianfk_tc =(ImageButton) findView(R.id.yijianfk_tc);
        // Starts disabled because the edit box starts empty; only the TextWatcher below turns it
        // on.
        yijian_tijiao.setEnabled(false);
        // Identity is read only here, so logging in while this screen stays open leaves name and
        // id empty.
        if (CustomApplication.USERLOGIN){
            name = CustomApplication.userInfo.getName();
            id = CustomApplication.userInfo.getId()+"";
        }else {
            name = "";
            id = "";
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.yijian_activity;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        /**
         * 实时监听意见的内容
         */
        yijian_edits.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any character, whitespace included, counts as content; the blue or gray
                // background is swapped to match the enabled state.
                if (s.length()>0){
                    yijian_tijiao.setEnabled(true);
                    yijian_tijiao.setBackgroundResource(R.drawable.blue_beijin_coler_shape);
                }else {
                    yijian_tijiao.setEnabled(false);
                    yijian_tijiao.setBackgroundResource(R.drawable.grayness_beijin_coler_shape);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        yijianfk_tc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                }
        });
        /**
         * 提交意见的内容
         */
        yijian_tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String yij = yijian_edits.getText().toString();
                // An empty name or id means initView saw no login, so no request is made and the
                // user is told to log in first.
                if (!name.equals("")&&!id.equals("")&&!yij.equals("")){
                    // For example name "Li" and id 42 give "Li & 42", which Uri.encode escapes to
                    // "Li%20%26%2042" before it goes into the query.
                    String cgy =name+" & "+id;
                    String url = "http://www.shop-service.example/iv/oadd?opname="+Uri.encode(cgy)+"&opiniondata="+Uri.encode(yij);
                    // No listener is passed, so the thank-you toast and finish() run right after
                    // this call without looking at any server reply.
                    new OkGoNetRequest<String>(getApplicationContext()).getCommonString(url);
                    UTLIS.show("感谢您的宝贵意见！");
                    finish();
                }else {
                    UTLIS.show("请先返回，登录后再试");
                }
            }
        });
    }

    @Override
    public void Destroys() {

    }
}
