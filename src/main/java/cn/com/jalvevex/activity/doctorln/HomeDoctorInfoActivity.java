/*
 * Shows one doctor's profile screen. initEvent reads the doctor id from the intent and wires the
 * follow and share buttons, and initData then loads the profile; because doctorIdInfo returns
 * early when id is null or 0, it only works after initEvent has run. A successful profile response
 * fills the header views, sets the follow button and isAttention, and builds five tabs backed by
 * DoctorFragmentAdapter. Follow clicks send the opposite of isAttention and restyle the button
 * only after the server accepts. Share clicks fetch share data and open a popup with three
 * targets.
 */
package cn.com.jalvevex.activity.doctorln;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.ShareBean;
import cn.com.jalvevex.bean.doctor.DoctorBean;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.fragmentutils.DoctorFragmentAdapter;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.utils.ThemeHelper;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.view.CommonDrawableHelper;
import cn.com.jalvevex.view.ShareUtils;
import cn.com.jalvevex.view.popu.PopuSelectShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;

import okhttp3.Call;

public class HomeDoctorInfoActivity extends BaseActivity {


    @BindView(R.id.tab_top_yz)
    TabLayout tbMonetary;
    @BindView(R.id.No_scroll_yz)
    ViewPager noScroll;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.job_title)
    TextView job_title;
    @BindView(R.id.followed)
    TextView followed;
    @BindView(R.id.attention)
    TextView attention;
    /**
     * Doctor id taken from the intent extra. It is boxed, so the null checks also cover the time
     * before initEvent assigns it.
     */
    private Integer id;
    /**
     * Mirrors the server's follow state and decides which status a follow click sends. Only server
     * responses change it, in doctorIdInfo and userAttentio.
     */
    private boolean isAttention = false;

    @Override
    public int getContentViewId() {
        return R.layout.activity_home_doctor_info;
    }


    @Override
    protected String initTitle() {
        return "医生资料";
    }

    @Override
    protected void initEvent() {
        // getIntExtra falls back to 0 when the extra is missing, and 0 makes both the follow click
        // and doctorIdInfo return without a request.
        id = getIntent().getIntExtra("DOCTOR_ID", 0);

        attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (id == null || id == 0) {
                    return;
                }
                // isAttention is not flipped here, so a second click before the reply arrives
                // sends the same status again. For example, with isAttention false, two quick
                // clicks send status 1 twice.
                if (!isAttention) {
                    userAttentio(1, id);
                } else {
                    userAttentio(0, id);
                }
            }
        });
        etitle.setRightBtn2ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareRequest();
            }
        });
    }


    @Override
    protected void initData() {
        // Depends on id having been set in initEvent.
        doctorIdInfo();
    }

    @Override
    protected void updateTheme() {
        etitle.setRightBtn2Icon(R.mipmap.aiz_2);
    }

    /**
     * 医生id全部资料
     */
    private void doctorIdInfo() {
        if (id == null || id == 0) {
            return;
        }
        // The loading indicator is cleared in both onResponse and onError, so a failed request
        // does not leave it showing.
        RefrushUtil.setLoading(this, true);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        ApiOne.doctorIdInfo("", map, new NetCallback<BaseResponseBean<DoctorBean>>() {
            @Override
            public BaseResponseBean<DoctorBean> parseNetworkResponse(String json) throws Exception {
                return GsonUtils.GsonToNetObject(json, DoctorBean.class);
            }

            @Override
            public void onResponse(BaseResponseBean<DoctorBean> response) {
                RefrushUtil.setLoading(HomeDoctorInfoActivity.this, false);
                // Code 0 is treated as success. Any other code goes to NetCodeUtils.handleCode,
                // and the views keep their layout defaults.
                if (response.getCode() == 0) {
                    DoctorBean data = response.getData();
                    if (data != null) {

                        // An empty name leaves whatever text the layout already holds.
                        if (!TextUtils.isEmpty(data.getRealName()))
                            name.setText(data.getRealName());

                        if (!TextUtils.isEmpty(data.getPicture())) {
                            // The full image URL is the NetConstant prefix plus the picture path
                            // passed through EditTextUtils.setUrlisOk. With no picture, the local
                            // placeholder is loaded round instead.
                            String head_url = NetConstant.IMAGE_HOME_UR +
                                    EditTextUtils.setUrlisOk(data.getPicture());
                            ImageLoader.loadRound(HomeDoctorInfoActivity.this, head_url, head);
                        } else {
                            ImageLoader.loadRound(HomeDoctorInfoActivity.this,
                                    R.mipmap.up_head, head);
                        }

                        String doctorTitle = data.getDoctorTitle();
                        if (!TextUtils.isEmpty(doctorTitle))
                            job_title.setText(doctorTitle);

                        // A null follower count shows "0人关注". A count of 12 shows "12人关注".
                        if (data.getFollowersNumber() != null) {
                            int number = data.getFollowersNumber();
                            followed.setText(number + "人关注");
                        } else {
                            followed.setText("0人关注");
                        }
                        if (data.getAttention() != null) {
                            int attention_int = data.getAttention();

                            // Only 0 and 1 are handled. Any other value matches no case, so the
                            // button text, style and isAttention stay as they were.
                            switch (attention_int) {
                                case 0:
                                    attention.setText("关注");
                                    attention.setTextColor(
                                            ThemeHelper.getColor(R.color.color_c3a971));
                                    ViewUtils.setBackground(attention,
                                            CommonDrawableHelper
                                                    .commonBgCustomColorCornerStroke(
                                                            ThemeHelper.getColor(R.color.white),
                                                            ThemeHelper.
                                                                    getColor(R.color.color_c3a971),
                                                            5));
                                    isAttention = false;
                                    break;
                                case 1:
                                    attention.setText("已关注");
                                    attention.setTextColor(
                                            ThemeHelper.getColor(R.color.color_ffbbbbbb));
                                    ViewUtils.setBackground(attention,
                                            CommonDrawableHelper
                                                    .commonBgCustomColorCornerStroke(
                                                            ThemeHelper.getColor(R.color.white),
                                                            ThemeHelper.getColor
                                                                    (R.color.color_ffbbbbbb),
                                                            5));
                                    isAttention = true;
                                    break;
                            }
                        }
                        // Tabs and pages are built only after a successful response with data,
                        // because the adapter needs the DoctorBean.
                        initView(data);
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(HomeDoctorInfoActivity.this, false);
            }
        });
    }


    private void initView(DoctorBean data) {
        // Clearing first keeps a repeated build from stacking a second set of five tabs.
        tbMonetary.removeAllTabs();
        tbMonetary.addTab(tbMonetary.newTab().setText("简介"));
        tbMonetary.addTab(tbMonetary.newTab().setText("医案"));
        tbMonetary.addTab(tbMonetary.newTab().setText("视频"));
        tbMonetary.addTab(tbMonetary.newTab().setText("音频"));
        tbMonetary.addTab(tbMonetary.newTab().setText("专栏"));
        // The page count comes from the tab count, 5 here, so the adapter and tabs stay the same
        // length.
        noScroll.setAdapter(new DoctorFragmentAdapter(getSupportFragmentManager(),
                tbMonetary.getTabCount(), data));
        // Together with the tab listener in initListener, this keeps the two in sync both ways:
        // swiping the pager selects the matching tab, and selecting a tab moves the pager.
        noScroll.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tbMonetary));
        initListener();
    }

    private void initListener() {
        // Each call registers a further listener. initView calls it once per successful profile
        // load.
        tbMonetary.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions 0 to 4 map directly to pager pages 0 to 4.
                noScroll.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Log.e("initListener", "onTabReselected");
            }
        });
    }

    /**
     * Swaps a tab's label for a custom TextView so bold and normal text styles can be applied. The
     * custom layout is inflated only the first time, and the text is copied from the tab's own
     * label, so the tab must already have text.
     */
    public void changeTabTextView(TabLayout.Tab tab, boolean isBold) {
        String text = tab.getText().toString();
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.tab_text);
        }
        View customView = tab.getCustomView();
        TextView textView = customView.findViewById(R.id.text_tab_item);
        if (isBold) {
            textView.setText(text);
            textView.setTextAppearance(this, R.style.TabLayoutBoldTextSize);
        } else {
            textView.setText(text);
            textView.setTextAppearance(this, R.style.TabLayoutNormalTextSizeTwo);
        }
    }

    private void shareRequest() {
        HashMap<String, Object> map = new HashMap<>();
        // The same doctor id as the profile, tagged with shareType "do". Unlike the other
        // requests, there is no check for a 0 id here.
        map.put("id", id);
        map.put("shareType", "do");
        ApiOne.shareRequest("", map, new NetCallback<BaseResponseBean<ShareBean>>() {
            @Override
            public BaseResponseBean<ShareBean> parseNetworkResponse(String json) throws Exception {
                return GsonUtils.GsonToNetObject(json, ShareBean.class);
            }

            @Override
            public void onResponse(BaseResponseBean<ShareBean> response) {
                // Nothing is shown unless the code is 0 and data is present. Other codes go to
                // NetCodeUtils.handleCode.
                if (response.getCode() == 0) {
                    ShareBean data = response.getData();
                    if (data != null) {
                        String text = data.getIntroduction();
                        String title = data.getTitle();
                        String imageUrl = data.getThumbImg();
                        String url = data.getLinkUrl();
                        // A new popup is built for each share response, and its three actions
                        // capture the share fields read above.
                        PopuSelectShare pop = new PopuSelectShare(HomeDoctorInfoActivity.this);
                        pop.setOnItemClickListener(new PopuSelectShare.OnItemClickListener() {
                            @Override
                            public void onItemOneClick() {
                                // Builds the path passed with the WeChat friend share. For id 42,
                                // the path is "pages/acknowledge/doctor?id=42".
                                String path = "pages/acknowledge/doctor?id="
                                        + String.valueOf(HomeDoctorInfoActivity.this.id);
                                ShareUtils.shareWXX(Wechat.NAME, text, title, imageUrl,
                                        url, path);
                                pop.dismiss();
                            }

                            @Override
                            public void onItemTwoClick() {
                                // The moments share sends the image URL and link but no path.
                                ShareUtils.shareWabUrl(WechatMoments.NAME, text, title, imageUrl, url);
                                pop.dismiss();
                            }

                            @Override
                            public void onItemThreeClick() {
                                // The third option passes only text, title and link, with no
                                // image.
                                ShareUtils.shareQQWabUrl(text, title, url);
                                pop.dismiss();
                            }
                        });
                        pop.showPopupWindow();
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

    /**
     * 用户关注
     */
    private void userAttentio(int status, Integer integer) {
        // status 1 follows and 0 unfollows. tid carries the doctor id.
        HashMap<String, Object> map = new HashMap<>();
        map.put("status", status);
        map.put("tid", integer);
        // Unlike the profile and share requests, which pass "", this one passes TAG_ACTIVITY as
        // the first argument.
        ApiOne.userAttention(TAG_ACTIVITY, map, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String json) throws Exception {
                return GsonUtils.GsonToNetObject(json, BaseResponseBean.class);
            }

            @Override
            public void onResponse(BaseResponseBean bean) {
                if (bean.getCode() == 0) {
                    // The button is restyled only after success, with the same text and colours
                    // doctorIdInfo uses for attention 0 and 1, so the two paths keep one look.
                    switch (status) {
                        case 0:
                            attention.setText("关注");
                            attention.setTextColor(
                                    ThemeHelper.getColor(R.color.color_c3a971));
                            ViewUtils.setBackground(attention,
                                    CommonDrawableHelper
                                            .commonBgCustomColorCornerStroke(
                                                    ThemeHelper.getColor(R.color.white),
                                                    ThemeHelper.getColor(R.color.color_c3a971),
                                                    5));
                            MyToast.showToast("取消关注");
                            isAttention = false;
                            break;
                        case 1:
                            attention.setText("已关注");
                            attention.setTextColor(
                                    ThemeHelper.getColor(R.color.color_ffbbbbbb));
                            ViewUtils.setBackground(attention,
                                    CommonDrawableHelper
                                            .commonBgCustomColorCornerStroke(
                                                    ThemeHelper.getColor(R.color.white),
                                                    ThemeHelper.getColor
                                                            (R.color.color_ffbbbbbb),
                                                    5));
                            MyToast.showToast("关注成功");
                            isAttention = true;
                            break;
                    }
                } else {
                    NetCodeUtils.handleCode(bean);
                }

            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }
}
