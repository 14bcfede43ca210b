/*
 * Builds a shop tab whose scrolling list is a header plus a paged two-column product grid. The
 * header holds a banner, a category grid, a horizontal member-only row and three ranking tabs, and
 * a cart badge sits above the list. newData builds the header views and adapters, initData starts
 * the network requests, and the callbacks refill the shared lists in place before notifying the
 * adapters. A pull to refresh reloads the products, banner and header data, while loading more
 * fetches the next page into the same product list. An EventBus message scrolls the list back to
 * the top.
 */
package cn.com.jalvevex.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.AllCommodityActivity;
import cn.com.jalvevex.activity.AudioDetailsActivity;
import cn.com.jalvevex.activity.LoginAndRegisteredActivity;
import cn.com.jalvevex.activity.VideoDetailsActivity;
import cn.com.jalvevex.activity.WebViewActivity;
import cn.com.jalvevex.activity.column.ColumuItemActivity;
import cn.com.jalvevex.activity.commodity.CommodityDetailsActivity;
import cn.com.jalvevex.activity.commodity.CommodityRankingActivity;
import cn.com.jalvevex.activity.commodity.ShoppingCarActivity;
import cn.com.jalvevex.activity.doctorln.HomeDoctorInfoActivity;
import cn.com.jalvevex.activity.live.BaoMingInfoActivity;
import cn.com.jalvevex.activity.live.LiveingActivity;
import cn.com.jalvevex.activity.local.LocalInfoActivity;
import cn.com.jalvevex.adapter.comm.AllAdapter;
import cn.com.jalvevex.adapter.ycadapter.BangDanListAdapter;
import cn.com.jalvevex.adapter.ycadapter.MemberPrivilegeAdapter;
import cn.com.jalvevex.adapter.ycadapter.YcItemAdapter;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseFragment;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.SliderBean;
import cn.com.jalvevex.bean.commodity.BaseBean;
import cn.com.jalvevex.bean.commodity.CommodityBean;
import cn.com.jalvevex.bean.shopping.ShoppingCarBean;
import cn.com.jalvevex.bean.yc.YcBaseBean;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;
import cn.com.jalvevex.utils.JumpUtil;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.ThemeHelper;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.utils.event.MessageTop;
import cn.com.jalvevex.view.LadderLayout;
import cn.com.jalvevex.view.LineGridView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

/**
 * Handles clicks for the ranking tabs, the "more" links and the cart icon, so every one of these
 * views registers this fragment as its listener.
 */
public class YcFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.recyclerViewAll)
    XRecyclerView xrecyclerView;
    @BindView(R.id.gwc_ll)
    LinearLayout gwc_ll;
    @BindView(R.id.gwc_img)
    ImageView gwc_img;
    /**
     * The fields from here to ldder3 come from the header layout inflated in newData, not from
     * ButterKnife, so they stay null until newData has run.
     */
    private RecyclerView recyclerView;
    private TextView textview, textview2, textview3;
    private AllAdapter allAdapter;
    private LineGridView line;
    /**
     * Product rows for the main grid. This same list instance is handed to AllAdapter and is only
     * cleared and appended to, never replaced.
     */
    private List<CommodityBean> list = new ArrayList<>();
    /**
     * One-based page number sent to the product request. A value of 1 also tells the callbacks
     * that the request was a refresh rather than a load-more.
     */
    private int current = 1;
    /**
     * Page size sent with every product request. Page n therefore covers items (n-1)*10+1 to n*10,
     * so page 2 is items 11 to 20.
     */
    private int size = 10;
    private MemberPrivilegeAdapter rfa;
    /**
     * The lists from here to ctype back the header adapters built in setMember. queryThirdPageInfo
     * refills them in place.
     */
    private List<YcBaseBean.SpBean> memberOnly = new ArrayList<>();
    private List<YcBaseBean.SpBean> hot = new ArrayList<>();
    private List<YcBaseBean.SpBean> fresh = new ArrayList<>();
    private List<YcBaseBean.SpBean> valuerv = new ArrayList<>();
    private List<YcBaseBean.Ctype> ctype = new ArrayList<>();
    private Banner banner;
    private LadderLayout ldder1, ldder2, ldder3;
    private YcItemAdapter ycItemAdapter;
    private BangDanListAdapter hotAdapter, freshAdapter, valuervAdapter;
    private RecyclerView hot_rv, fresh_rv, value_rv;
    private RelativeLayout hot_rl, fresh_rl, value_rl;
    private TextView hot_tv, fresh_tv, value_tv;
    /**
     * Last non-zero cart entry count shown on the badge. It starts at 0, so the badge shows 0
     * until queryCart succeeds.
     */
    private int countRed = 0;
    QBadgeView qBadgeView;

    @Override
    protected String initTitle() {
        return "原材";
    }

    @Override
    protected int getChildLayoutRes() {
        return R.layout.fragment_yc;
    }

    @Override
    protected void updateTheme() {

    }


    @Override
    protected void initEvent() {
        newData();
    }

    /**
     * Registers for EventBus and starts the header-data and first-page requests. Their callbacks
     * use adapters and views created in newData, so newData must already have run when a response
     * arrives.
     */
    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        queryThirdPageInfo();
        getData();
        // The badge is attached to the cart container, which is bound by ButterKnife. queryCart
        // later sets its number.
        qBadgeView = new QBadgeView(getContext());
        qBadgeView.bindTarget(gwc_ll).setBadgeNumber(countRed);

        gwc_ll.setOnClickListener(this);
        gwc_img.setOnClickListener(this);
    }

    /**
     * Refreshes the cart badge each time the fragment becomes visible again, but only for a
     * logged-in user. Otherwise the badge keeps its last number.
     */
    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        if (isLogin) {
            queryCart();
        }
    }

    /**
     * Builds the whole list: inflates the header, wires its click listeners and adapters, then
     * installs the product adapter and the refresh and load-more handlers.
     */
    private void newData() {
        StaggeredGridLayoutManager newLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        GridLayoutManager newLayoutMa = new GridLayoutManager(getContext(), 2);
        // A two-span vertical staggered layout, so product cards of different heights pack into
        // two columns.
        xrecyclerView.setLayoutManager(newLayoutManager);
        //添加头部内容
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.yc_rec_item, null);
        banner = inflate.findViewById(R.id.banner_yz_one);
        recyclerView = inflate.findViewById(R.id.recyclerView);
        ldder1 = inflate.findViewById(R.id.ldder1);
        ldder2 = inflate.findViewById(R.id.ldder2);
        ldder3 = inflate.findViewById(R.id.ldder3);
        textview = inflate.findViewById(R.id.textview);
        textview2 = inflate.findViewById(R.id.textview2);
        textview3 = inflate.findViewById(R.id.textview3);
        line = inflate.findViewById(R.id.line);
        hot_rv = inflate.findViewById(R.id.hot_rv);
        fresh_rv = inflate.findViewById(R.id.fresh_rv);
        value_rv = inflate.findViewById(R.id.value_rv);
        hot_rl = inflate.findViewById(R.id.hot_rl);
        fresh_rl = inflate.findViewById(R.id.fresh_rl);
        value_rl = inflate.findViewById(R.id.value_rl);
        hot_tv = inflate.findViewById(R.id.hot_tv);
        fresh_tv = inflate.findViewById(R.id.fresh_tv);
        value_tv = inflate.findViewById(R.id.value_tv);
        // Starts with the first ranking tab shown as selected, using the same colours onClick
        // applies for textview.
        ldder1.setBackgroundColor(ThemeHelper.getColor(R.color.white));
        textview.setTextColor(ThemeHelper.getColor(R.color.black));

        textview.setOnClickListener(this);
        textview2.setOnClickListener(this);
        textview3.setOnClickListener(this);
        hot_tv.setOnClickListener(this);
        fresh_tv.setOnClickListener(this);
        value_tv.setOnClickListener(this);
        // Requests the banner images once at creation. onRefresh repeats the request on each pull.
        selectSlider();
        setMember();
        // The header is added before the adapter is set, so it stays above the product items.
        xrecyclerView.addHeaderView(inflate);

        xrecyclerView.setRefreshProgressStyle(9);
        xrecyclerView.setLoadingMoreProgressStyle(4);
        allAdapter = new AllAdapter(getContext(), list);
        xrecyclerView.setAdapter(allAdapter);
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts paging at 1, so the getData response clears the list before
                // adding. It also reloads the banner and the header sections but not the cart
                // badge.
                current = 1;
                getData();
                selectSlider();
                queryThirdPageInfo();
            }

            @Override
            public void onLoadMore() {
                // The page number is advanced before the request, so getData always asks for the
                // new page. It is reset to 1 by a refresh and stepped back if the request fails.
                current++;
                getData();
            }
        });
        allAdapter.setOnItemClickListener(new AllAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Integer commId) {
                // The clicked product id is stored as a long under COMM_ID_BEAN, the same key the
                // other product clicks in this fragment use for the details screen.
                Bundle bundle = new Bundle();
                bundle.putLong("COMM_ID_BEAN", commId);
                toOtherActivity(CommodityDetailsActivity.class, bundle);
            }
        });
    }

    /**
     * Creates the adapters for the category grid, the member-only row and the three ranking grids.
     * Each is bound to one of the shared lists, so later refills only need notifyDataSetChanged.
     */
    private void setMember() {
        ycItemAdapter = new YcItemAdapter(getContext(), ctype);
        line.setAdapter(ycItemAdapter);
        ycItemAdapter.setOnItemClickListener(new YcItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(YcBaseBean.Ctype img) {
                // Category ids 1 to 4 map to tab indexes 0 to 3 of the full product screen, so id
                // 3 opens TYPE 2. Any other id is ignored.
                int id = img.getId();
                switch (id) {
                    case 1:
                        goActivity(0, ctype);
                        break;
                    case 2:
                        goActivity(1, ctype);
                        break;
                    case 3:
                        goActivity(2, ctype);
                        break;
                    case 4:
                        goActivity(3, ctype);
                        break;
                }
            }
        });
        /**
         * 会员专享
         */
        rfa = new MemberPrivilegeAdapter(getContext(), memberOnly);
        //设置recylcerview为水平排列
        LinearLayoutManager llManager = new LinearLayoutManager(getContext());
        // A horizontal linear manager makes the member-only products scroll sideways in a single
        // row.
        llManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(llManager);
        recyclerView.setAdapter(rfa);
        rfa.setOnItemClickListener(new MemberPrivilegeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Long commId) {
                Bundle bundle = new Bundle();
                bundle.putLong("COMM_ID_BEAN", commId);
                toOtherActivity(CommodityDetailsActivity.class, bundle);
            }
        });

        // Each ranking grid gets its own three-column GridLayoutManager, because a RecyclerView
        // layout manager can be attached to only one RecyclerView at a time.
        GridLayoutManager llManager1 = new GridLayoutManager(getContext(), 3);
        //热销
        hotAdapter = new BangDanListAdapter(getContext(), hot, 1);
        hot_rv.setLayoutManager(llManager1);
        hot_rv.setAdapter(hotAdapter);
        hotAdapter.setOnItemClickListener(new BangDanListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Long commId) {
                Bundle bundle = new Bundle();
                bundle.putLong("COMM_ID_BEAN", commId);
                toOtherActivity(CommodityDetailsActivity.class, bundle);
            }
        });

        GridLayoutManager llManager2 = new GridLayoutManager(getContext(), 3);
        //上新
        freshAdapter = new BangDanListAdapter(getContext(), fresh, 2);
        fresh_rv.setLayoutManager(llManager2);
        fresh_rv.setAdapter(freshAdapter);
        freshAdapter.setOnItemClickListener(new BangDanListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Long commId) {
                Bundle bundle = new Bundle();
                bundle.putLong("COMM_ID_BEAN", commId);
                toOtherActivity(CommodityDetailsActivity.class, bundle);
            }
        });

        GridLayoutManager llManager3 = new GridLayoutManager(getContext(), 3);
        //超值
        valuervAdapter = new BangDanListAdapter(getContext(), valuerv, 3);
        value_rv.setLayoutManager(llManager3);
        value_rv.setAdapter(valuervAdapter);
        valuervAdapter.setOnItemClickListener(new BangDanListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Long commId) {
                Bundle bundle = new Bundle();
                bundle.putLong("COMM_ID_BEAN", commId);
                toOtherActivity(CommodityDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each tab case does the same three things. It sets its title black and the other two
        // grey, sets its ladder background white and the other two light grey, and shows its own
        // grid container while hiding the other two.
        switch (v.getId()) {
            case R.id.textview:
                textview.setTextColor(ThemeHelper.getColor(R.color.black));
                textview2.setTextColor(ThemeHelper.getColor(R.color.grey_999999));
                textview3.setTextColor(ThemeHelper.getColor(R.color.grey_999999));
                ldder1.setBackgroundColor(ThemeHelper.getColor(R.color.white));
                ldder2.setBackgroundColor(ThemeHelper.getColor(R.color.color_e3e3e3));
                ldder3.setBackgroundColor(ThemeHelper.getColor(R.color.color_e3e3e3));
                ViewUtils.show(hot_rl);
                ViewUtils.hide(fresh_rl);
                ViewUtils.hide(value_rl);
                break;
            case R.id.textview2:
                textview2.setTextColor(ThemeHelper.getColor(R.color.black));
                textview.setTextColor(ThemeHelper.getColor(R.color.grey_999999));
                textview3.setTextColor(ThemeHelper.getColor(R.color.grey_999999));
                ldder2.setBackgroundColor(ThemeHelper.getColor(R.color.white));
                ldder1.setBackgroundColor(ThemeHelper.getColor(R.color.color_e3e3e3));
                ldder3.setBackgroundColor(ThemeHelper.getColor(R.color.color_e3e3e3));
                ViewUtils.show(fresh_rl);
                ViewUtils.hide(hot_rl);
                ViewUtils.hide(value_rl);
                break;
            case R.id.textview3:
                textview3.setTextColor(ThemeHelper.getColor(R.color.black));
                textview2.setTextColor(ThemeHelper.getColor(R.color.grey_999999));
                textview.setTextColor(ThemeHelper.getColor(R.color.grey_999999));
                ldder3.setBackgroundColor(ThemeHelper.getColor(R.color.white));
                ldder1.setBackgroundColor(ThemeHelper.getColor(R.color.color_e3e3e3));
                ldder2.setBackgroundColor(ThemeHelper.getColor(R.color.color_e3e3e3));
                ViewUtils.show(value_rl);
                ViewUtils.hide(hot_rl);
                ViewUtils.hide(fresh_rl);
                break;
            // These three links open the full ranking screen. They pass a type number that matches
            // the one given to the corresponding BangDanListAdapter.
            case R.id.hot_tv:
                Bundle bundle = new Bundle();
                bundle.putInt("COMMODITY_RANKING_TYPE", 1);
                toOtherActivity(CommodityRankingActivity.class, bundle);
                break;
            case R.id.fresh_tv:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("COMMODITY_RANKING_TYPE", 2);
                toOtherActivity(CommodityRankingActivity.class, bundle1);
                break;
            case R.id.value_tv:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("COMMODITY_RANKING_TYPE", 3);
                toOtherActivity(CommodityRankingActivity.class, bundle2);
                break;
            // Both the cart container and its icon lead here. A user who is not logged in goes to
            // the login screen and does not reach the cart.
            case R.id.gwc_ll:
            case R.id.gwc_img:
                if (!isLogin) {
                    toOtherActivity(LoginAndRegisteredActivity.class);
                    return;
                }
                toOtherActivity(ShoppingCarActivity.class);
                break;
        }
    }

    /**
     * 跳转页面
     */
    private void goActivity(int i, List<YcBaseBean.Ctype> ctype) {
        // Opens the full product screen at tab i and passes the whole category list along with it.
        // The cast works because ctype is always the ArrayList created at declaration.
        Intent intent = new Intent();
        intent.setClass(getContext(), AllCommodityActivity.class);
        intent.putExtra("TYPE", i);
        intent.putExtra("CTYPE", (Serializable) ctype);

        toOtherActivity(intent);
    }


    /**
     * 轮播图
     */
    private void selectSlider() {
        // Asks for the banner slides with type 3. On success it installs a new banner adapter and
        // click listener, so a refresh replaces the previous slides. Errors are ignored, and the
        // old banner stays as it was.
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", 3);
        ApiOne.selectSlider("", params, new NetCallback<BaseResponseBean<List<SliderBean>>>() {
            @Override
            public BaseResponseBean<List<SliderBean>> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetList(response, SliderBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(BaseResponseBean<List<SliderBean>> response) {
                // A code of 0 means success. Any other code goes to NetCodeUtils.handleCode, and
                // the banner is left untouched.
                if (response.getCode() == 0) {
                    List<SliderBean> data = response.getData();
                    banner.setAdapter(new BannerImageAdapter<SliderBean>(data) {
                        @Override
                        public void onBindView(BannerImageHolder holder, SliderBean data, int position, int size) {
                            // The image URL is the shared image prefix joined to the slide's
                            // picture path after it passes through EditTextUtils.setUrlisOk.
                            String images = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(data.getPictureUrl());
                            ImageLoader.load(getContext(), images, holder.imageView);
                        }
                    }).setIndicator(new CircleIndicator(getContext()));
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            SliderBean bannerData = (SliderBean) data;
                            // One bundle is created for every click, but only cases 1 to 8 fill
                            // it. A contentType outside 0 to 8 does nothing.
                            Bundle bundle = new Bundle();
                            switch (bannerData.getContentType()) {
                                case 0:// 图文文章
                                    JumpUtil.toArticleDetailActivity(getActivity(), bannerData.getBindId(), null, 0);
                                    break;
                                case 1:// 视频文章
                                    bundle.putInt("VIDEO_ID", bannerData.getBindId());
                                    toOtherActivity(VideoDetailsActivity.class, bundle);
                                    break;
                                case 2:// 音频文章
                                    bundle.putInt("AUDIO_ID", bannerData.getBindId());
                                    toOtherActivity(AudioDetailsActivity.class, bundle);
                                    break;
                                case 3:// 商品
                                    bundle.putLong("COMM_ID_BEAN", bannerData.getBindId());
                                    toOtherActivity(CommodityDetailsActivity.class, bundle);
                                    break;
                                case 4:
                                    bundle.putInt("LOCAL_ID", bannerData.getBindId());
                                    toOtherActivity(LocalInfoActivity.class, bundle);
                                    break;
                                case 5:// 专栏
                                    bundle.putInt("COLUMU_ID", bannerData.getBindId());
                                    toOtherActivity(ColumuItemActivity.class, bundle);
                                    break;
                                case 6:// 用户主页
                                    bundle.putInt("DOCTOR_ID", bannerData.getBindId());
                                    toOtherActivity(HomeDoctorInfoActivity.class, bundle);
                                    break;
                                case 7:// 跳转H5页面
                                    // For web slides the picture URL field is sent under
                                    // WEB_VIEW_ID, not the bind id.
                                    bundle.putString("WEB_VIEW_ID", bannerData.getPictureUrl());
                                    toOtherActivity(WebViewActivity.class, bundle);
                                    break;
                                case 8:// 跳转报名界面
                                    bundle.putInt("BAO_MING_ID", bannerData.getBindId());
                                    bundle.putInt("BAO_MING_TYPE", bannerData.getStatus());
                                    // Sign-up slides with status 3 or 4 open the live screen, and
                                    // any other status opens the sign-up details. Both receive the
                                    // id and the status.
                                    if (bannerData.getStatus() == 3 || bannerData.getStatus() == 4) {
                                        toOtherActivity(LiveingActivity.class, bundle);
                                    } else {
                                        toOtherActivity(BaoMingInfoActivity.class, bundle);
                                    }
                                    break;
                            }
                        }
                    });
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    /**
     * 获取商品信息
     */
    private void getData() {
        // Requests page current with page size size. The callbacks decide between a refresh and a
        // load-more by reading current when the response arrives, not by which action started the
        // request.
        HashMap<String, Object> params = new HashMap<>();
        params.put("current", current);
        params.put("size", size);
        ApiOne.getCommodity("", params, new NetCallback<BaseResponseBean<BaseBean>>() {
            @Override
            public BaseResponseBean<BaseBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // A failed load-more steps current back, so the next load-more asks for the same
                // page again. A failed refresh only stops the refresh indicator.
                if (current != 1) {
                    xrecyclerView.loadMoreComplete();
                    current--;
                } else {
                    xrecyclerView.refreshComplete();
                }
            }

            @Override
            public void onResponse(BaseResponseBean<BaseBean> response) {
                if (response.getCode() == 0) {
                    if (response.getData().getRecords() != null) {
                        // Page 1 replaces the list and later pages append. For example, after
                        // pages 1 and 2 the list holds 20 items, and a refresh leaves the 10 items
                        // from the new page 1.
                        if (current == 1) {
                            list.clear();
                        }
                        list.addAll(response.getData().getRecords());
                        allAdapter.notifyDataSetChanged();
                    }
                    // The loading indicator is stopped even when records is null, so the list
                    // cannot stay in its loading state after a successful response.
                    if (current != 1) {
                        xrecyclerView.loadMoreComplete();
                    } else {
                        xrecyclerView.refreshComplete();
                    }
                } else {
                    if (current != 1) {
                        xrecyclerView.loadMoreComplete();
                    } else {
                        xrecyclerView.refreshComplete();
                    }
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    /**
     * 会员专享、榜单和分类数据
     */
    private void queryThirdPageInfo() {
        // Fetches the member-only, hot, fresh, value and category sections in one request. Each
        // section is refilled and its adapter notified only when the server returns that list as
        // non-null.
        ApiOne.queryThirdPageInfo("", new HashMap<>(), new NetCallback<BaseResponseBean<YcBaseBean>>() {
            @Override
            public BaseResponseBean<YcBaseBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, YcBaseBean.class);
            }


            @Override
            public void onError(Call call, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(BaseResponseBean<YcBaseBean> response) {
                if (response.getCode() == 0) {
                    // A null section keeps whatever the list showed before. The local variables
                    // have the same names as the fields, which is why the fields are reached
                    // through YcFragment.this.
                    if (response.getData().getMemberOnly() != null) {
                        List<YcBaseBean.SpBean> memberOnly = response.getData().getMemberOnly();
                        YcFragment.this.memberOnly.clear();
                        YcFragment.this.memberOnly.addAll(memberOnly);
                        rfa.notifyDataSetChanged();
                    }
                    if (response.getData().getHot() != null) {
                        List<YcBaseBean.SpBean> hot = response.getData().getHot();
                        YcFragment.this.hot.clear();
                        YcFragment.this.hot.addAll(hot);
                        hotAdapter.notifyDataSetChanged();
                    }
                    if (response.getData().getFresh() != null) {
                        List<YcBaseBean.SpBean> fresh = response.getData().getFresh();
                        YcFragment.this.fresh.clear();
                        YcFragment.this.fresh.addAll(fresh);
                        freshAdapter.notifyDataSetChanged();
                    }
                    if (response.getData().getValue() != null) {
                        List<YcBaseBean.SpBean> value = response.getData().getValue();
                        YcFragment.this.valuerv.clear();
                        YcFragment.this.valuerv.addAll(value);
                        valuervAdapter.notifyDataSetChanged();
                    }
                    if (response.getData().getCtype() != null) {
                        List<YcBaseBean.Ctype> img = response.getData().getCtype();
                        YcFragment.this.ctype.clear();
                        YcFragment.this.ctype.addAll(img);
                        ycItemAdapter.notifyDataSetChanged();
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    /**
     * 购物车接口
     */
    private void queryCart() {
        // Sets the cart badge to the number of entries in the returned cart list.
        ApiOne.queryCart("", new NetCallback<BaseResponseBean<List<ShoppingCarBean>>>() {
            @Override
            public BaseResponseBean<List<ShoppingCarBean>> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetList(response, ShoppingCarBean.class);
            }

            @Override
            public void onResponse(BaseResponseBean<List<ShoppingCarBean>> response) {
                if (response.getCode() == 0) {
                    List<ShoppingCarBean> data = response.getData();
                    // An empty or missing list sets the badge to 0 but leaves countRed at its
                    // previous value. countRed changes only when the cart has entries.
                    if (data != null && data.size() > 0) {
                        countRed = data.size();
                        qBadgeView.setBadgeNumber(countRed);
                    } else {
                        qBadgeView.setBadgeNumber(0);
                    }
                } else {
                    // A non-zero code clears the badge before the code is handled. A network error
                    // leaves the badge unchanged.
                    qBadgeView.setBadgeNumber(0);
                    NetCodeUtils.handleCode(response);
                }

            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    /**
     * Unregisters the EventBus subscription made in initData, so events stop reaching this
     * fragment after it is destroyed.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * Runs on the main thread because it scrolls the list. Only the YC_TOP message scrolls it to
     * the top, and the null check keeps a message without text from being compared.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetInvoiceMessage(MessageTop invoiceMessage) {
        if (invoiceMessage.message != null && invoiceMessage.message.equals("YC_TOP")) {
            xrecyclerView.scrollToPosition(0);
        }
    }
}
