/*
 * Shows the signed-in account's point total and links to the point history list. On every resume
 * it picks one of two ApiOne endpoints based on UserSpUtils.getIsDoctors(). Both callbacks parse
 * the reply into a HashMap and write the "integral" entry, divided by 100, into integral_tv. The
 * views are bound through MeIntegralActivity_ViewBinding, so they must be bound before a callback
 * can write to them.
 */
package cn.com.jalvevex.activity.me;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.UserSpUtils;

import java.util.HashMap;

import okhttp3.Call;

public class MeIntegralActivity extends BaseActivity {


    @BindView(R.id.integral_tv)
    TextView integral_tv;
    @BindView(R.id.integral_jl)
    TextView integral_jl;

    @Override
    public int getContentViewId() {
        return R.layout.activity_me_integral;
    }

    @Override
    protected String initTitle() {
        return "积分中心";
    }

    @Override
    protected void updateTheme() {

    }

    @Override
    protected void initEvent() {
        // The history link needs no extra data, so only the class is passed to toOtherActivity.
        integral_jl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toOtherActivity(IntegralListActivity.class);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The fetch runs in onResume rather than initData, so the total is requested again each
        // time the screen returns to the foreground, for example after coming back from
        // IntegralListActivity.
        if(UserSpUtils.getIsDoctors()){
            getDocIntegral();
        }else {
            getUserIntegral();
        }
    }

    private void getUserIntegral() {
        ApiOne.getUserSumIntegral("", new NetCallback<BaseResponseBean<HashMap>>() {
            @Override
            public BaseResponseBean<HashMap> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, HashMap.class);
            }

            @Override
            public void onResponse(BaseResponseBean<HashMap> response) {
                // A code of 0 is the success case; any other code goes to NetCodeUtils.handleCode
                // and the text view keeps its previous value.
                if (response.getCode() == 0) {
                    HashMap data = response.getData();
                    if (data != null) {
                        // The entry must exist and hold a Double, because the cast unboxes it; the
                        // amount is then divided by 100, so a stored 12345 is shown as format3 of
                        // 123.45.
                        double cash = ((double)data.get("integral")) / 100;
                        integral_tv.setText("" + EditTextUtils.format3(cash));
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    private void getDocIntegral() {
        ApiOne.getDocSumIntegral("", new NetCallback<BaseResponseBean<HashMap>>() {
            @Override
            public BaseResponseBean<HashMap> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, HashMap.class);
            }

            @Override
            public void onResponse(BaseResponseBean<HashMap> response) {
                if (response.getCode() == 0) {
                    HashMap data = response.getData();
                    if (data != null) {
                        // This uses the same scaling as the user branch, so both kinds of account
                        // show totals in the same units.
                        double cash = ((double)data.get("integral")) / 100;
                        integral_tv.setText("" + EditTextUtils.format3(cash));
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

}
