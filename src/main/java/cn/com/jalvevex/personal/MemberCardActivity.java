/*
 * Shows the membership recharge screen. It uses BaseActivity's initView, initListener, initData
 * and Destroys hooks. The header shows the name and avatar from CustomApplication.userInfo, and
 * initData puts the server's price text into prices_yun. The open-membership button forwards that
 * text to PaymentActivity as "manys". The "code" extra decides how leaving works: 116 opens
 * MainActivity with codes 400, and anything else returns result 400.
 */
package cn.com.jalvevex.personal;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.jalvevex.Base.CustomApplication;
import cn.com.jalvevex.MainActivity;
import cn.com.jalvevex.R;
import cn.com.jalvevex.personal.bean.UserInfo;
import cn.com.jalvevex.thydBaseActivity.BaseActivity;
import cn.com.jalvevex.thydUtils.OkGoNetRequest;
import cn.com.jalvevex.thydUtils.UTLIS;

import com.bumptech.glide.Glide;
import com.joooonho.SelectableRoundedImageView;

/*会员充值页面*/

public class MemberCardActivity extends BaseActivity {
    private ImageButton seacrc_news_tc;
    private TextView son_huiyuanjilu;
    private String username;
    private TextView prices_yun;
    private RelativeLayout kaitonghuiyuan;
    private Integer id;
    private String picture;
    private Integer code;

    @Override
    public void initView() {
        SelectableRoundedImageView user_photo = (SelectableRoundedImageView) findView(R.id.user_photo_huiyuan);
        TextView member_user_names = (TextView) findView(R.id.member_user_names);
        //开通会员按钮
        kaitonghuiyuan = (RelativeLayout) findView(R.id.kaitonghuiyuan);
        //返回
        seacrc_news_tc = (ImageButton) findView(R.id.seacrc_news_tc);
        //充值记录
        son_huiyuanjilu = (TextView) findView(R.id.son_huiyuanjilu);
        // getExtras() must be non-null here; if the "code" key is absent, getInt returns 0, which
        // takes the setResult(400) path on back.
        code = getIntent().getExtras().getInt("code");
         //充值金额;
        prices_yun = (TextView) findView(R.id.prices_yun);

        UserInfo useinfo = CustomApplication.userInfo;
        // Both the login flag and a non-null profile are required; otherwise only a toast is shown
        // and the name and avatar stay as the layout defines them.
        if (CustomApplication.USERLOGIN && useinfo != null) {
            username = useinfo.getName();
            id = useinfo.getId();
            picture = useinfo.getPicture();
            member_user_names.setText(username);
            // The avatar is loaded only for a non-empty picture URL, so a null or empty URL leaves
            // the default image.
            if (picture != null && !picture.isEmpty()) {
                Glide.with(this).load(picture).into(user_photo);
            }
        } else {
            UTLIS.show("登录过期请返回重新登录");
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.member_card_activity;
    }


    @Override
    public void initListener() {
        //会员充值记录
        son_huiyuanjilu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(CustomApplication.USERLOGIN){
                    Intent record = new Intent(MemberCardActivity.this, MemberCardRecordActivity.class);
                    startActivity(record);
                }else{
                    UTLIS.show("登录过期请返回重新登录");
                }
            }
        });
        //返回
        seacrc_news_tc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The on-screen back button and the hardware back key in onKeyDown apply the same
                // rule on code.
                Integer codes = code;
               if(codes==116){
                   Intent person = new Intent(MemberCardActivity.this, MainActivity.class);
                   person.putExtra("codes",400);
                   startActivity(person);
                   finish();
               }else{
                   setResult(400);
                   finish();
               }
            }
        });
        //开通会员
        kaitonghuiyuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(CustomApplication.USERLOGIN) {
                    String prices = prices_yun.getText().toString();
                    // The price is whatever text initData placed in the view, so empty text or the
                    // literal text "null" blocks payment. Any other text is forwarded unchanged.
                    if (prices == null || prices.equals("") || prices.equals("null")) {
                        UTLIS.show("充值会员金额有误，无法充值！");
                    } else {
                        Intent charge = new Intent(MemberCardActivity.this, PaymentActivity.class);
                        charge.putExtra("manys", prices);
                        startActivity(charge);
                    }
                }else{
                    UTLIS.show("登录过期请返回重新登录");
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled here; returning true consumes it, so the default back
        // handling does not run as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Integer codes = code;
            if(codes==116){
                Intent person = new Intent(MemberCardActivity.this, MainActivity.class);
                person.putExtra("codes",400);
                startActivity(person);
                finish();
            }else{
                setResult(400);
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initData() {
        // The catch only covers exceptions thrown while issuing the request, and shows "99" in
        // that case. A normal response replaces the view text with the result string as-is.
        try {
            OkGoNetRequest data = new OkGoNetRequest(this);//显示数据
            data.getMemberecharge("http://api.example/userEnter/getmemberapp?ranks=1", new OkGoNetRequest.OnoutLoginListener() {
                @Override
                public void onResult(String result) {
                    prices_yun.setText(result);
                }
            });
        } catch (Exception e) {
            prices_yun.setText("99");
        }
    }

    @Override
    public void Destroys() {

    }
}
