/*
 * Shows the logged-in user's points, taken from CustomApplication.userInfo. It lets the user open
 * the exchange-record screen or start a withdrawal dialog when at least 200 points remain. Both
 * labels are filled once in initView. The withdrawal handler reads the count back from the
 * remaining label's text, not from the user object.
 */
package cn.com.jalvevex.personal;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.jalvevex.Base.CustomApplication;
import cn.com.jalvevex.R;
import cn.com.jalvevex.thydBaseActivity.BaseActivity;
import cn.com.jalvevex.thydUtils.MySmartDialogLogin;
import cn.com.jalvevex.thydUtils.UTLIS;

public class JfenTxActivity extends BaseActivity {

    private TextView total_jifens, shengyu_jifen_num, duihuanjilu_jifen;
    private RelativeLayout jifengtixian_send;
    private ImageButton jifen_tixian_tc;

    @Override
    public int getLayoutID() {
        return R.layout.jfen_tx_activity;
    }

    @Override
    public void initView() {
        total_jifens = (TextView) findView(R.id.total_jifens);//总数显示
        shengyu_jifen_num = (TextView) findView(R.id.shengyu_jifen_num);//剩余数量
        jifengtixian_send = (RelativeLayout) findView(R.id.jifengtixian_send);
        duihuanjilu_jifen = (TextView) findView(R.id.duihuanjilu_jifen);
        jifen_tixian_tc = (ImageButton) findView(R.id.jifen_tixian_tc);
        setJiFenCount();
    }

    @Override
    public void initData() {

    }

    //设置积分数据
    private void setJiFenCount() {
        // Both labels show the same value. Concatenating with "" turns it into text, and the
        // withdrawal handler later parses that text.
        total_jifens.setText(""+CustomApplication.userInfo.getIntegralPrice());
        shengyu_jifen_num.setText(""+CustomApplication.userInfo.getIntegralPrice());
    }

    @Override
    public void initListener() {
        jifen_tixian_tc.setOnClickListener((v) -> {
            finish();
        });

        duihuanjilu_jifen.setOnClickListener((v) -> {//查看积分兑换
            UTLIS.show("暂无记录");
            // The toast shows and the record screen opens on every click.
            Intent intentTxjlu=new Intent(getApplicationContext(),JifenRecordActivity.class);
            startActivity(intentTxjlu);
        });
        jifengtixian_send.setOnClickListener((v) -> {//积分提现
            // Keeps the text before the first dot and parses it. For example, "250.5" gives 250,
            // which passes the check, while "180" gives 180, which stops with a toast.
            int jifens = Integer.parseInt(shengyu_jifen_num.getText().toString().split("\\.")[0]);
            if (jifens < 200) {
                UTLIS.show("积分不足200无法提现");
                return;
            }
            // Only the whole-point count is passed to the dialog.
            MySmartDialogLogin.MiDialogJf(this, jifens);

        });

    }

    @Override
    public void Destroys() {

    }
}
