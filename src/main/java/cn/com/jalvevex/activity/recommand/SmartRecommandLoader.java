/*
 * Loads recommendation content for a host Activity and binds it into views that the Activity's own
 * layout already contains. A caller may set an OnFinishListener and then calls load with a
 * SmartRequest, and loadAll picks a branch by the request's runtime type. MediaReq and KCReq both
 * look up the shared recommendation views, send a query through ApiOne and render the returned
 * MediaRecmdBean in updateView. GoodsReq clears the goods list, sets up a staggered goods grid and
 * fetches pages through getRecommandGoods, which load-more calls again with the next page number.
 * Every network callback reports its outcome to the finish listener when one is set.
 */
package cn.com.jalvevex.activity.recommand;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.AllCommodityActivity;
import cn.com.jalvevex.activity.ArticleDetailsActivity;
import cn.com.jalvevex.activity.AudioDetailsActivity;
import cn.com.jalvevex.activity.ColumnActivity;
import cn.com.jalvevex.activity.VideoDetailsActivity;
import cn.com.jalvevex.activity.column.ColumuItemActivity;
import cn.com.jalvevex.activity.commodity.CommodityDetailsActivity;
import cn.com.jalvevex.activity.doctorln.HomeDoctorListActivity;
import cn.com.jalvevex.activity.jzyl.PrecisionMedicineActivity;
import cn.com.jalvevex.activity.jzyl.PrecisionMedicineInfoActivity;
import cn.com.jalvevex.adapter.comm.AllAdapter;
import cn.com.jalvevex.adapter.recommand.RecmdDocAdapter;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.commodity.CommodityBean;
import cn.com.jalvevex.bean.content.Records;
import cn.com.jalvevex.bean.jz.ListTameBean;
import cn.com.jalvevex.bean.recemmand.GoodsRecmdBean;
import cn.com.jalvevex.bean.recemmand.MediaRecmdBean;
import cn.com.jalvevex.bean.yc.YcBaseBean;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.fragment.homefragment.homeadapter.TabOneAdapter;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.UserSpUtils;
import cn.com.jalvevex.utils.ViewUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Holds references to views found on the host Activity. Views for a branch are looked up only when
 * that branch is loaded, so each view field stays null until its init method has run.
 */
public class SmartRecommandLoader {
    /**
     * Every view lookup, Glide request and activity start goes through this Activity, so its
     * layout must contain all the ids used below.
     */
    private Activity activity;
    //底层处理Activity
    private boolean isLogin;
    //是否登录

    /**
     * 与多媒体推荐、科从推荐有关
     */
    private RelativeLayout recommandRoot;
    //多媒体推荐、科从推荐有关的ROOT

    private ConstraintLayout pieces_moudle;
    //专属片详情
    private View fenge1;
    private TextView moreSpecialList;
    private ImageView spePhoto;
    private TextView doctorGroupName;
    private TextView doctorKeshi;
    private TextView memCount;
    private TextView skillInfo;
    private TextView applyGroupConsultation;
    /**
     * First entry of the response's precise list. The consultation button sends it as a
     * serializable extra, so it is null until a response with at least one entry has arrived.
     */
    private ListTameBean precise;

    private RelativeLayout doctor_recommand_moudle;
    //推荐医生
    private TextView more_doctor;
    private View fengexian1;
    private RecyclerView docXRV;
    /**
     * Backing list for the doctor adapter. It is recreated in mutiMediaAndKcInitView and refilled
     * on the UI thread in updateView.
     */
    private List<MediaRecmdBean.Doctors> doctors;
    /**
     * Rebuilt around the doctors list each time a non-empty doctor list arrives.
     */
    private RecmdDocAdapter docAdapter;

    private ConstraintLayout guess_your_likes_moudle;
    //猜你喜欢
    private View fengexian2;
    /**
     * Three fixed card slots, so at most three commodities from a response are shown.
     */
    private ImageView goods1_img, goods2_img, goods3_img;
    private TextView goods1_name, goods2_name, goods3_name;
    private TextView goods1_price, goods2_price, goods3_price;
    private LinearLayout goods1_moudle, goods2_moudle, goods3_moudle;
    private TextView more_goods_btn;
    /**
     * Filled from each media or column response. The three image click listeners read it by
     * position 0, 1 and 2, so the card at slot N opens the commodity at index N-1.
     */
    private List<MediaRecmdBean.Commoditys> commoditys = new ArrayList<>();

    private ConstraintLayout recommand_media_moudle;
    //多媒体
    private RecyclerView recommand_media_list;
    /**
     * A new adapter is built for every response that carries media entries.
     */
    private TabOneAdapter adapter;

    private ConstraintLayout recommand_kc_moudle;
    //科从
    private View fengexian3;
    private TextView recommand_kc_more;
    private TextView columu_item_title;
    private TextView columu_item_count;
    //子集数量
    private TextView columu_item_maney;
    /**
     * Shows the member price. It is shown or hidden by the price rules in updateView.
     */
    private TextView comm_money_vip;
    private ImageView columu_item_img;
    /**
     * Badge whose image and visibility depend on the price and member price of the column.
     */
    private ImageView vip_img;
    /**
     * Click target that opens the column detail. Its listener is set again with each response.
     */
    private LinearLayout ll_go;


    /**
     * 与商品推荐有关
     */
    private XRecyclerView goods_tuijian_for_you;
    /**
     * Wraps the list field itself, so appending to that list and calling notifyDataSetChanged is
     * enough to show new pages.
     */
    private AllAdapter goodsListAdapter;
    /**
     * The current goods request. Load-more increments its page.current in place and sends the same
     * object again.
     */
    private GoodsReq goodsReq;

    /**
     * Goods collected across all fetched pages. It is cleared only when a new GoodsReq is loaded.
     */
    private List<CommodityBean> list = new ArrayList<>();

    /**
     * Kept so that a repeated goodsInitView can remove the earlier listener before adding a new
     * one, which stops duplicate listeners from piling up.
     */
    private RecyclerView.OnScrollListener scrollListener;

    /**
     * Tells the caller when a recommendation request has finished, either with a response or with
     * a network error.
     */
    public interface OnFinishListener {
        void onSuccess();

        void onError();
    }

    /**
     * Optional listener. Every call to it is guarded by a null check, so leaving it unset is
     * allowed.
     */
    private OnFinishListener finishListener = null;

    public OnFinishListener getFinishListener() {
        return finishListener;
    }

    public void setFinishListener(OnFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    /**
     * Only stores the Activity. No view is looked up until load is called.
     */
    public SmartRecommandLoader(Activity activity) {
        this.activity = activity;
    }

    //初始化商品推荐
    private void goodsInitView() {
        // Sets up the goods grid: a two-column layout, load-more paging, a scroll listener that
        // pauses image loading, and an adapter over the shared list.
        goods_tuijian_for_you = activity.findViewById(R.id.goods_tuijian_for_you);
        // Two columns stacked vertically. Items can differ in height, and a staggered layout lets
        // each column fill independently.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        goods_tuijian_for_you.setLayoutManager(staggeredGridLayoutManager);
        // Pull-to-refresh is switched off, so only the load-more callback below drives further
        // requests.
        goods_tuijian_for_you.setPullRefreshEnabled(false);
        goods_tuijian_for_you.setRefreshProgressStyle(9);
        goods_tuijian_for_you.setLoadingMoreProgressStyle(4);
        //下拉刷新
        goods_tuijian_for_you.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            //加载更多
            @Override
            public void onLoadMore() {
                // Advances the page in place before the next fetch. For example, current 1 becomes
                // 2, getRecommandGoods sends page 2, and updateGoodsRecmdView appends those
                // records after page 1.
                goodsReq.page.current++;
                Log.d("=====", "onLoadMore:" + goodsReq.page.current);
                getRecommandGoods(goodsReq);
            }
        });
        // The scroll listener is attached before the adapter, so image pausing is already active
        // when the first items are drawn.
        slidingOptimization();
        // The adapter is given the same list instance that updateGoodsRecmdView appends to, so
        // notifyDataSetChanged shows new pages without handing the adapter new data.
        goodsListAdapter = new AllAdapter(activity, list);
        goods_tuijian_for_you.setAdapter(goodsListAdapter);
        goodsListAdapter.setOnItemClickListener(new AllAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Integer commId) {
                Bundle bundle = new Bundle();
                // The Integer id is unboxed and widened to long under the same key the fixed goods
                // cards use. toActivity1 adds no reorder flag, so each tap starts a new detail
                // screen.
                bundle.putLong("COMM_ID_BEAN", commId);
                toActivity1(CommodityDetailsActivity.class, bundle);
            }
        });
    }

    //滑动优化
    private void slidingOptimization() {
        // Removes the listener added by an earlier call so only one scroll listener stays
        // attached.
        if (scrollListener != null) {
            goods_tuijian_for_you.removeOnScrollListener(scrollListener);
        }
        scrollListener = new RecyclerView.OnScrollListener() {

            // Records whether a drag or fling happened since the last idle state, so
            // resumeRequests is called only after pauseRequests.
            boolean IsScrolling;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // Going from moving to idle resumes the image requests Glide held back
                        // during the scroll.
                        if (IsScrolling) {
                            //如果不是正在滑动
                            Glide.with(activity).resumeRequests();
                            //继续加载图片
                        }
                        IsScrolling = false;
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    // Both a finger drag and a fling after release count as scrolling, and both
                    // pause image loading.
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        IsScrolling = true;
                        //如果正在滑动
                        Glide.with(activity).pauseRequests();
                        //停止加载图片
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        };
        goods_tuijian_for_you.addOnScrollListener(scrollListener);
    }

    //多媒体片段及科丛
    private void mutiMediaAndKcInitView() {
        // The shared root is made visible on each media or column load, and the error callbacks
        // hide it again.
        recommandRoot = activity.findViewById(R.id.recommand_root);
        recommandRoot.setVisibility(View.VISIBLE);

        //专属片详情
        pieces_moudle = activity.findViewById(R.id.pieces_moudle);
        fenge1 = activity.findViewById(R.id.fengexian);
        moreSpecialList = activity.findViewById(R.id.more_specialist);
        spePhoto = activity.findViewById(R.id.specialist_photo);
        doctorGroupName = activity.findViewById(R.id.doctor_group_name);
        doctorKeshi = activity.findViewById(R.id.doctor_keshi);
        memCount = activity.findViewById(R.id.group_member_count);
        skillInfo = activity.findViewById(R.id.skill_info);
        applyGroupConsultation = activity.findViewById(R.id.apply_group_consultation);
        // Opens the precision-medicine list with the reorder flag, so an existing instance is
        // brought to the front.
        moreSpecialList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到精准医疗列表
                toActivity(PrecisionMedicineActivity.class);
            }
        });
        applyGroupConsultation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //申请专属片详情
                Bundle bundle = new Bundle();
                // Sends whatever precise holds when the button is tapped, which is null if no
                // precise entry has been loaded.
                bundle.putSerializable("ListTameBean", precise);
                toActivity(PrecisionMedicineInfoActivity.class, bundle);
            }
        });


        //推荐医生详情
        doctor_recommand_moudle = activity.findViewById(R.id.doctor_recommand_moudle);
        more_doctor = activity.findViewById(R.id.more_doctor);
        fengexian1 = activity.findViewById(R.id.fengexian1);
        docXRV = activity.findViewById(R.id.doctor_xrv);
        more_doctor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Fixed value 0 under RED_ID for the doctor list screen, started without the
                // reorder flag.
                bundle.putInt("RED_ID", 0);
                toActivity1(HomeDoctorListActivity.class, bundle);
            }
        });
        //设置布局管理器
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        docXRV.setLayoutManager(mLayoutManager);
        // A fresh list on each init. The adapter is attached only later, when a response contains
        // doctors.
        doctors = new ArrayList<>();

        //猜你喜欢
        guess_your_likes_moudle = activity.findViewById(R.id.guess_your_likes_moudle);
        fengexian2 = activity.findViewById(R.id.fengexian2);
        goods1_moudle = activity.findViewById(R.id.goods1_moudle);
        goods2_moudle = activity.findViewById(R.id.goods2_moudle);
        goods3_moudle = activity.findViewById(R.id.goods3_moudle);
        goods1_img = activity.findViewById(R.id.goods1_img);
        goods2_img = activity.findViewById(R.id.goods2_img);
        goods3_img = activity.findViewById(R.id.goods3_img);
        goods1_name = activity.findViewById(R.id.goods1_name);
        goods2_name = activity.findViewById(R.id.goods2_name);
        goods3_name = activity.findViewById(R.id.goods3_name);
        goods1_price = activity.findViewById(R.id.goods1_price);
        goods2_price = activity.findViewById(R.id.goods2_price);
        goods3_price = activity.findViewById(R.id.goods3_price);
        more_goods_btn = activity.findViewById(R.id.more_goods_btn);
        more_goods_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, AllCommodityActivity.class);
                // Four fixed category names are passed to the commodity list. The cast is needed
                // because putExtra takes a Serializable and the declared type is List, while the
                // ArrayList instance itself is Serializable.
                List<YcBaseBean.Ctype> types = new ArrayList<>(4);
                types.add(new YcBaseBean.Ctype("中医调理"));
                types.add(new YcBaseBean.Ctype("药食同源"));
                types.add(new YcBaseBean.Ctype("地标优品"));
                types.add(new YcBaseBean.Ctype("康养物资"));
                intent.putExtra("CTYPE", (Serializable) types);
                activity.startActivity(intent);
            }
        });
        goods1_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Reads the first entry of commoditys as filled by the latest updateView. The
                // second and third cards below read indexes 1 and 2.
                bundle.putLong("COMM_ID_BEAN", commoditys.get(0).getId());
                toActivity(CommodityDetailsActivity.class, bundle);
            }
        });
        goods2_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putLong("COMM_ID_BEAN", commoditys.get(1).getId());
                toActivity(CommodityDetailsActivity.class, bundle);
            }
        });
        goods3_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putLong("COMM_ID_BEAN", commoditys.get(2).getId());
                toActivity(CommodityDetailsActivity.class, bundle);
            }
        });


        //多媒体片段推荐
        recommand_media_moudle = activity.findViewById(R.id.recommand_media_moudle);
        recommand_media_list = activity.findViewById(R.id.recommand_media_list);
        // Media recommendations are listed vertically, one per row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity,
                LinearLayoutManager.VERTICAL, false);
        recommand_media_list.setLayoutManager(linearLayoutManager);


        //科从推荐
        fengexian3 = activity.findViewById(R.id.fengexian3);
        recommand_kc_moudle = activity.findViewById(R.id.recommand_kc_moudle);
        recommand_kc_more = activity.findViewById(R.id.recommand_kc_more);
        recommand_kc_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Brings an existing ColumnActivity to the front instead of stacking a new one, in
                // the same way as toActivity.
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.setClass(activity, ColumnActivity.class);
                activity.startActivity(intent);
            }
        });
        columu_item_title = activity.findViewById(R.id.columu_item_title);
        columu_item_count = activity.findViewById(R.id.columu_item_count);
        columu_item_maney = activity.findViewById(R.id.columu_item_maney);
        columu_item_img = activity.findViewById(R.id.columu_item_img);
        ll_go = activity.findViewById(R.id.ll_go);
        vip_img = activity.findViewById(R.id.vip_img);
        comm_money_vip = activity.findViewById(R.id.comm_money_vip);
    }


    /**
     * FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing instance of the target in the task to the
     * front instead of creating another one.
     */
    protected void toActivity(Class<?> className) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.setClass(activity, className);
        activity.startActivity(intent);
    }

    /**
     * Same as the single-argument form, with the bundle's entries copied into the intent as
     * extras.
     */
    protected void toActivity(Class<?> className, Bundle bundle) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.setClass(activity, className);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Same as toActivity with a bundle, but without the reorder flag, so Android starts a new
     * instance each time.
     */
    protected void toActivity1(Class<?> className, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(activity, className);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }


    /**
     * Entry point. The login state is read before the request is sent, and the TabOneAdapter built
     * later in updateView reads this field when the response arrives.
     */
    public void load(SmartRequest request) {
        Log.d("=====", "param:" + request.toString());
        isLogin = UserSpUtils.getIsLogin();
        loadAll(request);
    }

    private void loadAll(SmartRequest smartRequest) {
        // Holds at most two parameters: an id and, for media requests, a media type.
        HashMap<String, Object> map = new HashMap<>(2);
        // The branches are chosen by runtime type. A request that is none of the three subtypes
        // sends nothing and never notifies the listener.
        if (smartRequest instanceof MediaReq) {
            mutiMediaAndKcInitView();
            MediaReq mediaReq = (MediaReq) smartRequest;
            map.put("id", mediaReq.getId());
            map.put("mediaType", mediaReq.getMediaType());
            // The Activity's simple class name is passed as the first argument on every query.
            ApiOne.queryMediaRecommand(activity.getClass().getSimpleName(), map, new NetCallback<BaseResponseBean<MediaRecmdBean>>() {
                @Override
                public BaseResponseBean<MediaRecmdBean> parseNetworkResponse(String s) throws Exception {
                    Log.d("=====", "多媒体推荐 json:" + s);
                    return GsonUtils.GsonToNetObject(s, MediaRecmdBean.class);
                }

                @Override
                public void onError(Call call, Exception e) {
                    Log.d("=====", "onError:" + e.toString());
                    // On a network failure the whole recommendation root is hidden before the
                    // listener is told.
                    recommandRoot.setVisibility(View.GONE);
                    if (finishListener != null) {
                        finishListener.onError();
                    }
                }

                @Override
                public void onResponse(BaseResponseBean<MediaRecmdBean> response) {
                    // Views are filled before onSuccess fires, so the listener sees the final
                    // state. onSuccess also fires when the response code is not 0 and updateView
                    // only hands the code to NetCodeUtils.
                    updateView(response);
                    if (finishListener != null) {
                        finishListener.onSuccess();
                    }
                }
            });
        } else if (smartRequest instanceof KCReq) {
            // Column requests reuse the same views and the same updateView as media requests. Only
            // the endpoint and the lack of a mediaType parameter differ.
            mutiMediaAndKcInitView();
            KCReq kcReq = (KCReq) smartRequest;
            map.put("id", kcReq.getId());
            ApiOne.queryKCRecommand(activity.getClass().getSimpleName(), map, new NetCallback<BaseResponseBean<MediaRecmdBean>>() {
                @Override
                public BaseResponseBean<MediaRecmdBean> parseNetworkResponse(String s) throws Exception {
                    Log.d("=====", "多媒体推荐 json:" + s);
                    return GsonUtils.GsonToNetObject(s, MediaRecmdBean.class);
                }

                @Override
                public void onError(Call call, Exception e) {
                    Log.d("=====", "onError:" + e.toString());
                    recommandRoot.setVisibility(View.GONE);
                    if (finishListener != null) {
                        finishListener.onError();
                    }
                }

                @Override
                public void onResponse(BaseResponseBean<MediaRecmdBean> response) {
                    updateView(response);
                    if (finishListener != null) {
                        finishListener.onSuccess();
                    }
                }
            });
        } else if (smartRequest instanceof GoodsReq) {
            // Clearing before init means a new goods request starts from an empty grid rather than
            // after the previous results.
            list.clear();
            goodsInitView();
            goodsReq = (GoodsReq) smartRequest;
            // The first page is whatever page the caller put in the request. Later pages come from
            // the load-more callback.
            getRecommandGoods(goodsReq);
        }
    }

    private void updateView(BaseResponseBean<MediaRecmdBean> response) {
        // Code 0 means success. Any other code skips all rendering and goes to NetCodeUtils.
        if (response.getCode() == 0) {
            Log.d("=====", "多媒体推荐:" + response.toString());
            //渲染页面
            MediaRecmdBean mediaRecmdBean = response.getData();
            //专属片
            List<ListTameBean> listTameBeans = mediaRecmdBean.getPrecises();
            // An empty list hides both the module and its divider. Each section below follows this
            // same rule.
            if (listTameBeans.size() == 0) {
                pieces_moudle.setVisibility(View.GONE);
                fenge1.setVisibility(View.GONE);
            } else {
                precise = listTameBeans.get(0);
                // The image URL is the base image address plus the avatar path after
                // EditTextUtils.setUrlisOk has processed it.
                String path = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(precise.getLeaderAvatar());
                // Rounds the corners with an 18-pixel radius before the image is shown.
                Glide.with(activity).load(path).apply(new RequestOptions().transforms(new RoundedCorners(18))).into(spePhoto);
                doctorGroupName.setText(precise.getTitle());
                doctorKeshi.setText(precise.getLeaderDepartment());
                memCount.setText(precise.getMembersSize());
                skillInfo.setText(precise.getIntroduction());
            }

            //推荐医生
            final List<MediaRecmdBean.Doctors> doctors1 = mediaRecmdBean.getDoctors();
            if (doctors1.size() == 0) {
                doctor_recommand_moudle.setVisibility(View.GONE);
                fengexian1.setVisibility(View.GONE);
            } else {
                // Adapter setup is posted to the UI thread. A new RecmdDocAdapter is built over
                // the refreshed doctors list each time.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        doctors.clear();
                        doctors.addAll(doctors1);
                        docAdapter = new RecmdDocAdapter(activity, doctors);
                        docXRV.setAdapter(docAdapter);
                    }
                });

            }

            //商品推荐
            commoditys.clear();
            commoditys.addAll(mediaRecmdBean.getCommoditys());
            if (commoditys.size() == 0) {
                guess_your_likes_moudle.setVisibility(View.GONE);
                fengexian2.setVisibility(View.GONE);
            } else {
                // The loop visits every commodity but binds only indexes 0, 1 and 2, so a fourth
                // or later item is not shown.
                for (int j = 0; j < commoditys.size(); j++) {
                    String imgurl = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(commoditys.get(j).getThumbImg());
                    if (j == 0) {
                        Glide.with(activity).load(imgurl).into(goods1_img);
                        goods1_name.setText(commoditys.get(j).getName());
                        // The price is formatted by EditTextUtils.getDoubleMoney and prefixed with
                        // the yuan sign.
                        goods1_price.setText("¥" + EditTextUtils.getDoubleMoney(commoditys.get(j).getPrice()));
                    }
                    if (j == 1) {
                        Glide.with(activity).load(imgurl).into(goods2_img);
                        goods2_name.setText(commoditys.get(j).getName());
                        goods2_price.setText("¥" + EditTextUtils.getDoubleMoney(commoditys.get(j).getPrice()));
                    }
                    if (j == 2) {
                        Glide.with(activity).load(imgurl).into(goods3_img);
                        goods3_name.setText(commoditys.get(j).getName());
                        goods3_price.setText("¥" + EditTextUtils.getDoubleMoney(commoditys.get(j).getPrice()));
                    }
                    //最多显示三个商品
                }
                // Slots two and three are reset to visible before being hidden by count. One item
                // hides both, two items hide the third, and three or more show all. INVISIBLE
                // keeps their space, so the first card does not move.
                goods2_moudle.setVisibility(View.VISIBLE);
                goods3_moudle.setVisibility(View.VISIBLE);
                if (commoditys.size() == 1) {
                    goods2_moudle.setVisibility(View.INVISIBLE);
                    goods3_moudle.setVisibility(View.INVISIBLE);
                } else if (commoditys.size() == 2) {
                    goods3_moudle.setVisibility(View.INVISIBLE);
                }
            }

            //多媒体推荐
            List<MediaRecmdBean.Medias> mediasList = mediaRecmdBean.getMedias();
            if (mediasList.size() == 0) {
                recommand_media_moudle.setVisibility(View.GONE);
                fengexian3.setVisibility(View.GONE);
            } else {
                // Each media entry is copied field by field into a Records object, the type
                // TabOneAdapter takes.
                List<Records> recordsList = new ArrayList<>();
                for (MediaRecmdBean.Medias m : mediasList) {
                    Records records = new Records();
                    records.setTitle(m.getTitle());
                    records.setKeywordTags(m.getKeywordTags());
                    records.setHitsTimes(m.getHitsTimes());
                    records.setPictureUrl(m.getPictureUrl());
                    records.setMemberPrice(m.getMemberPrice());
                    records.setPrice(m.getPrice());
                    records.setShowType(m.getShowType());
                    records.setId(m.getId());
                    recordsList.add(records);
                }
                adapter = new TabOneAdapter(recordsList, activity, isLogin);
                adapter.setOnItemClickListener(new TabOneAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int positon, Records records) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("RECORDS_BEAN", records);
                        // A null showType opens nothing. Types 0 to 3 open an article, 5 a video
                        // and 6 an audio screen, and any other value, such as 4, is ignored.
                        if (records.getShowType() != null) {
                            switch (records.getShowType()) {
                                case 0://文章
                                case 1://文章
                                case 2://文章
                                case 3://文章
                                    long articleID = 0;
                                    articleID = records.getId();
                                    // The full Records object goes under RECORDS_BEAN, and the id
                                    // is also put as an int under a key that depends on the type.
                                    bundle.putInt("ARTICLE_ID", records.getId());
                                    toOtherActivity(ArticleDetailsActivity.class, bundle);
                                    break;
                                case 5://视频
                                    bundle.putInt("VIDEO_ID", records.getId());
                                    toOtherActivity(VideoDetailsActivity.class, bundle);
                                    break;
                                case 6://音频
                                    bundle.putInt("AUDIO_ID", records.getId());
                                    toOtherActivity(AudioDetailsActivity.class, bundle);
                                    break;
                            }
                        }
                    }
                });
                recommand_media_list.setAdapter(adapter);
            }

            //科从
            List<MediaRecmdBean.KnowledgeColumn> knowledgeColumnList = mediaRecmdBean.getKnowledgeColumn();
            if (knowledgeColumnList.size() == 0) {
                recommand_kc_moudle.setVisibility(View.GONE);
            } else {
                // Only the first knowledge column is displayed.
                MediaRecmdBean.KnowledgeColumn kc = knowledgeColumnList.get(0);
                // If both prices are 0, the badge is hidden and the column is free. A member price
                // of 0 with a paid price shows the vip_no_1 badge and hides the member label. A
                // member price above 0 shows the member label, plus the fufei badge when the price
                // is paid. A negative member price matches neither branch and leaves the badge and
                // label unchanged.
                if (kc.getMemberPrice() == 0) {
                    if (kc.getPrice() == 0) {
                        //免费
                        ViewUtils.hide(vip_img);
                        vip_img.setImageResource(R.mipmap.mianfei);
                    } else {
                        //还有的是付费专享
                        ViewUtils.show(vip_img);
                        vip_img.setImageResource(R.mipmap.vip_no_1);
                    }
                    comm_money_vip.setText("会员价格" + " ¥" + 0);
                    ViewUtils.hide(comm_money_vip);
                } else if (kc.getMemberPrice() > 0) {
                    if (kc.getPrice() == 0) {
                        ViewUtils.hide(vip_img);
                        vip_img.setImageResource(R.mipmap.mianfei);
                    } else {
                        ViewUtils.show(vip_img);
                        vip_img.setImageResource(R.mipmap.fufei);
                        //还有的是付费专享
                    }
                    comm_money_vip.setText("会员价格" + " ¥" + EditTextUtils.getDoubleMoney(kc.getMemberPrice()));
                    ViewUtils.show(comm_money_vip);
                }
                // An empty name leaves the title text as it was, instead of blanking it.
                if (!TextUtils.isEmpty(kc.getName())) {
                    columu_item_title.setText(kc.getName());
                }
                // A count of 0 keeps the previous text. Otherwise, for example, 12 becomes
                // "12篇内容".
                if (kc.getMediaNumber() != 0) {
                    columu_item_count.setText(kc.getMediaNumber() + "篇内容");
                }
                double maneys = 0;
                // Only a positive price is converted, by dividing by 100. For example, 1990 gives
                // 19.9, shown as "19.9". A zero or negative price shows "0".
                if (kc.getPrice() != 0 && kc.getPrice() > 0) {
                    //转换为元
                    maneys = kc.getPrice() / 100.00;
                    columu_item_maney.setText(maneys + "");
                } else {
                    columu_item_maney.setText("0");
                }
                // When the thumbnail path is empty, the image view keeps what it showed before.
                if (!TextUtils.isEmpty(kc.getThumbImg())) {
                    String path = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(kc.getThumbImg());
                    ImageLoader.load(activity, path, columu_item_img);
                }

                // The listener captures this response's kc, so a tap opens the column id and name
                // from the latest render.
                ll_go.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("COLUMU_ID", kc.getId());
                        bundle.putString("COLUMU_NAME", kc.getName());
                        Intent intent = new Intent();
                        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        intent.setClass(activity, ColumuItemActivity.class);
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    }
                });

            }
        } else {
            NetCodeUtils.handleCode(response);
        }
    }


    /**
     * Sends the request id and its current page object. The same GoodsReq instance is reused for
     * every later page.
     */
    private void getRecommandGoods(GoodsReq req) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", req.id);
        map.put("page", req.page);
        ApiOne.queryCommRecommand(activity.getClass().getSimpleName(), map, new NetCallback<BaseResponseBean<GoodsRecmdBean>>() {
            @Override
            public BaseResponseBean<GoodsRecmdBean> parseNetworkResponse(String s) throws Exception {
                Log.d("=====", "多媒体推荐 json:" + s);
                return GsonUtils.GsonToNetObject(s, GoodsRecmdBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                Log.d("=====", "onError:" + e.toString());
                // On failure the grid is hidden and the load-more footer is told to finish, before
                // onError goes to the listener.
                goods_tuijian_for_you.setVisibility(View.GONE);
                goods_tuijian_for_you.loadMoreComplete();
                if (finishListener != null) {
                    finishListener.onError();
                }
            }

            @Override
            public void onResponse(final BaseResponseBean<GoodsRecmdBean> response) {
                // A null body, null records or an empty page is passed to NetCodeUtils instead of
                // being rendered. The listener still gets onSuccess in that case.
                if (response.getData() == null || response.getData().getRecords() == null || response.getData().getRecords().size() <= 0) {
                    NetCodeUtils.handleCode(response);
                } else {
                    updateGoodsRecmdView(response);
                }
                if (finishListener != null) {
                    finishListener.onSuccess();
                }
            }
        });
    }

    private void updateGoodsRecmdView(BaseResponseBean<GoodsRecmdBean> response) {
        List<CommodityBean> commondityBeans = response.getData().getRecords();
        // Records are appended, not swapped in, so the grid grows page by page until a new
        // GoodsReq clears it.
        list.addAll(commondityBeans);
        goodsListAdapter.notifyDataSetChanged();
        // Ends the load-more state, so the list can fire onLoadMore again when scrolled to the
        // end.
        goods_tuijian_for_you.loadMoreComplete();
    }


    /**
     * Starts the target with the bundle as extras and without the reorder flag, in the same way as
     * toActivity1.
     */
    protected <T> void toOtherActivity(Class<?> className, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(activity, className);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
