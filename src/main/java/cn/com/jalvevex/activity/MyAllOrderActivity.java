/*
 * Order hub screen with five image entries, each opening a different order list. yuancai opens
 * MeOrderActivity, and exchange opens MyExchangeActivity. The other three open the same
 * MePurchasedActivity and differ only in the "pos" int extra they pass. Click handlers are
 * attached in initEvent. initData and updateTheme do nothing.
 */
package cn.com.jalvevex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.me.MeOrderActivity;
import cn.com.jalvevex.activity.me.MePurchasedActivity;
import cn.com.jalvevex.base.BaseActivity;

import prize.MyExchangeActivity;

public class MyAllOrderActivity extends BaseActivity {

    @BindView(R.id.yuancai)
    ImageView yuancai;
    @BindView(R.id.media)
    ImageView media;
    @BindView(R.id.xinlin)
    ImageView xinlin;
    @BindView(R.id.local_yiyang)
    ImageView local_yiyang;
    @BindView(R.id.exchange)
    ImageView exchange;

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_all_order;
    }

    @Override
    protected String initTitle() {
        return "我的订单";
    }

    @Override
    protected void initEvent() {
        yuancai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the screen without extras, unlike the three MePurchasedActivity entries
                // below.
                toOtherActivity(MeOrderActivity.class);
            }
        });
        media.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                // media sends pos 2, xinlin sends 1 and local_yiyang sends 0. Changing these
                // values changes which view MePurchasedActivity is opened on.
                b.putInt("pos", 2);
                toOtherActivity(MePurchasedActivity.class, b);
            }
        });
        xinlin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                b.putInt("pos", 1);
                toOtherActivity(MePurchasedActivity.class, b);
            }
        });
        local_yiyang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                b.putInt("pos", 0);
                toOtherActivity(MePurchasedActivity.class, b);
            }
        });
        exchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Also opened without a Bundle.
                toOtherActivity(MyExchangeActivity.class);
            }
        });
    }

    @Override
    protected void updateTheme() {

    }

    @Override
    protected void initData() {

    }
}
