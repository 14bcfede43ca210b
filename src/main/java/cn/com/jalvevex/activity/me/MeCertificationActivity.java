/*
 * Shows three clickable rows that each open a different certification form and then close this
 * screen, and labels each row with the review state the server reports for it. The base class's
 * initData hook calls queryApplyStatus, which turns on a loading indicator, sends the request and
 * has the callback parse the reply into a list of CertificationBean. The response handler maps
 * each entry's type (1, 2 or 3) to one of three badge TextViews and passes its status to setImage,
 * which sets the badge text and a rounded colored background. initEvent and initData both use the
 * bound view fields directly, so they rely on view binding having run before them.
 */
package cn.com.jalvevex.activity.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.doctorln.DoctorCertifiedActivity;
import cn.com.jalvevex.activity.doctorln.MechanismActivity;
import cn.com.jalvevex.activity.doctorln.MerchantActivity;
import cn.com.jalvevex.api.ApiDoc;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.CertificationBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.utils.ThemeHelper;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.view.CommonDrawableHelper;

import java.util.List;

import okhttp3.Call;

public class MeCertificationActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ll_ys)
    LinearLayout ll_ys;

    @BindView(R.id.ll_jg)
    LinearLayout ll_jg;


    @BindView(R.id.ll_ys_3)
    LinearLayout ll_ys_3;

    /**
     * The three badges image_1, image_2 and image_3 receive the entries of type 1, 2 and 3 in that
     * order. setImage writes both their text and their background.
     */
    @BindView(R.id.image_1)
    TextView image_1;

    @BindView(R.id.image_2)
    TextView image_2;

    @BindView(R.id.image_3)
    TextView image_3;

    @Override
    public int getContentViewId() {
        return R.layout.activity_me_certification;
    }

    @Override
    protected String initTitle() {
        return "选择身份";
    }

    @Override
    protected void initEvent() {
        ll_ys.setOnClickListener(this);
        ll_jg.setOnClickListener(this);
        ll_ys_3.setOnClickListener(this);
    }

    @Override
    protected void updateTheme() {

    }

    @Override
    protected void initData() {
        queryApplyStatus();
    }

    @Override
    public void onClick(View view) {
        // Each row starts its form and then calls finish, so going back from the form skips this
        // chooser. Ids not listed here do nothing.
        switch (view.getId()) {
            case R.id.ll_ys:
                toOtherActivity(DoctorCertifiedActivity.class);
                finish();
                break;
            case R.id.ll_jg:
                toOtherActivity(MechanismActivity.class);
               finish();
                break;
            case R.id.ll_ys_3:
                toOtherActivity(MerchantActivity.class);
                finish();
                break;
        }
    }

    private void queryApplyStatus() {
        // The loading indicator is turned on here and turned off in both onError and onResponse,
        // so each outcome of the request clears it.
        RefrushUtil.setLoading(this, true);
        ApiDoc.queryApplyStatusV3("", new NetCallback<BaseResponseBean<List<CertificationBean>>>() {
            @Override
            public BaseResponseBean<List<CertificationBean>> parseNetworkResponse(String response) throws Exception {
                // Runs before onResponse and turns the raw body into a response wrapper that holds
                // a list of CertificationBean.
                return GsonUtils.GsonToNetList(response, CertificationBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // A failed request only clears the loading indicator. The badges keep whatever
                // state the layout gave them.
                RefrushUtil.setLoading(MeCertificationActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean<List<CertificationBean>> response) {
                RefrushUtil.setLoading(MeCertificationActivity.this, false);
                // Code 0 is treated as success. Any other code goes to NetCodeUtils.handleCode,
                // and the badges stay untouched.
                if (response.getCode() == 0) {
                    // type:（int）1.个人认证 2.机构认证 3.商户认证  status:（int）0.未审核 1.申请通过 2.申请未通过 3.修改申请未处理 4.修改申请被拒绝
                    if (response.getData() != null && response.getData().size() > 0) {
                        List<CertificationBean> titles_list = response.getData();
                        // Entries are applied in list order, so if two entries share a type, the
                        // later entry's status wins on that badge. Types outside 1 to 3 are
                        // skipped. Example: the list [{type 2, status 1}] calls ViewUtils.show on
                        // image_2 only and sets it to 申请通过 on green.
                        for (int i = 0; i < titles_list.size(); i++) {
                            if (titles_list.get(i).getType() == 1) {//个人
                                ViewUtils.show(image_1);
                                setImage(image_1, titles_list.get(i).getStatus());
                            } else if (titles_list.get(i).getType() == 2) {//机构
                                ViewUtils.show(image_2);
                                setImage(image_2, titles_list.get(i).getStatus());
                            } else if (titles_list.get(i).getType() == 3) {//商户认证
                                ViewUtils.show(image_3);
                                setImage(image_3, titles_list.get(i).getStatus());
                            }
                        }
                    }

                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    /**
     * Uses the same color for fill and stroke with a corner value of 6. Statuses 0, 3 and 5 use
     * accent_blue, 1 uses green, and 2 and 4 use red. Any other status leaves the view's text and
     * background as they were, even though the caller has already shown the view.
     */
    private void setImage(TextView view, int status) {
        switch (status) {
            case 0:
                view.setText("未审核");
                view.setBackground(CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.accent_blue), ThemeHelper.getColor(R.color.accent_blue), 6));
                break;
            case 1:
                view.setText("申请通过");
                view.setBackground(CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.green), ThemeHelper.getColor(R.color.green), 6));
                break;
            case 2:
                view.setText("申请未通过");
                view.setBackground(CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.red), ThemeHelper.getColor(R.color.red), 6));
                break;
            case 3:
                view.setText("信息修改申请未处理");
                view.setBackground(CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.accent_blue), ThemeHelper.getColor(R.color.accent_blue), 6));
                break;
            case 4:
                view.setText("信息修改申请被拒绝");
                view.setBackground(CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.red), ThemeHelper.getColor(R.color.red), 6));
                break;
            // Status 5 is handled here even though the response comment lists only 0 to 4.
            case 5:
                view.setText("用户提交审核中");
                view.setBackground(CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.accent_blue), ThemeHelper.getColor(R.color.accent_blue), 6));
                break;
        }
    }
}
