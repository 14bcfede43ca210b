/*
 * Shows a paged list of doctors for a region and lets a signed-in user follow a doctor, toggle a
 * per-row flag, or start a reservation or online consultation; keyboard search is handed to a
 * result screen. initEvent wires the list, the row callbacks and the search box, and initData
 * loads the first page. getDoctorList fetches the page named by current and adds it to list, which
 * the adapter also draws. Both of its callbacks move current back when a load-more page fails or
 * comes back empty. Follow taps flip the local flag first and then call userAttentio, which sends
 * the change to the server.
 */
package cn.com.jalvevex.activity.doctorln;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.LoginAndRegisteredActivity;
import cn.com.jalvevex.activity.SearchMainResultActivity;
import cn.com.jalvevex.adapter.HomeDoctorAdapter;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.PageBean;
import cn.com.jalvevex.bean.consuit.ConsuitListBean;
import cn.com.jalvevex.bean.home.DocAllBean;
import cn.com.jalvevex.bean.home.HomeRecordsBean;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.utils.SP_System_Util;
import cn.com.jalvevex.utils.ThemeHelper;
import cn.com.jalvevex.view.CommonDrawableHelper;
import cn.com.jalvevex.view.popu.PopuSelectOnlinConsultation;
import cn.com.jalvevex.view.popu.PopuSelectReservationConsultation;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class HomeDoctorListActivity  extends BaseActivity {
    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerView;
    /**
     * This is the list handed to the adapter when the adapter is built. Rows are added, cleared
     * and re-flagged in place, and notifyDataSetChanged follows each change so the adapter
     * redraws.
     */
    private List<HomeRecordsBean> list = new ArrayList<>();
    private HomeDoctorAdapter homeDoctorAdapter;
    /**
     * Read from the RED_ID extra, which defaults to 1. Only the value 0 makes getDoctorList send
     * regionId 0; any other value sends the user's city id.
     */
    private Integer redid;

    /**
     * One-based page number shared by refresh, load more and both network callbacks. It is moved
     * before a request and moved back when that request brings nothing.
     */
    private int current =1;
    /**
     * Rows requested per page.
     */
    private int size =10;
    @BindView(R.id.search_main)
    LinearLayout search_main;
    @BindView(R.id.search_main_et)
    EditText search_main_et;

    @Override
    public int getContentViewId() {
        return R.layout.activity_home_doctor_list;
    }

    @Override
    protected String initTitle() {
        return "医生列表";
    }


    @Override
    protected void initEvent() {
        // getDoctorList reads redid on every call to choose the region.
        redid = getIntent().getIntExtra("RED_ID",1);

        LinearLayoutManager mgr = new LinearLayoutManager(this);
        mgr.setOrientation(LinearLayoutManager.VERTICAL);
        xrecyclerView.setLayoutManager(mgr);
        xrecyclerView.setRefreshProgressStyle(9);
        xrecyclerView.setLoadingMoreProgressStyle(4);
        homeDoctorAdapter  = new HomeDoctorAdapter(getApplicationContext(),list);
        xrecyclerView.setAdapter(homeDoctorAdapter);

        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts at page 1. The list itself is cleared only when page 1
                // comes back with rows.
                current = 1;
                getDoctorList();
            }

            @Override
            public void onLoadMore() {
                // Load more asks for the next page, for example 2 to 3. If page 3 fails or is
                // empty, getDoctorList's callbacks step current back to 2, so the next pull asks
                // for page 3 again.
                current+=1;
                getDoctorList();
            }
        });

        homeDoctorAdapter.setOnItemClickListener(new HomeDoctorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HomeRecordsBean homeRecordsBean) {
                Bundle bundle = new Bundle();
                bundle.putInt("DOCTOR_ID",homeRecordsBean.getId());
                toOtherActivity(HomeDoctorInfoActivity.class,bundle);
            }

            @Override
            public void onItemClickHire(HomeRecordsBean item, int position) {
                // isLogin comes from the base class. A signed-out user is sent to the login screen
                // and nothing is toggled.
                if (!isLogin) {
                    toOtherActivity(LoginAndRegisteredActivity.class);
                } else {
                    if (item != null){
                        // The flag is read from item but written through list.get(position), so
                        // position must index that same row in list.
                        if (item.isPinQing()){
                            list.get(position).setPinQing(false);
                        }else{
                            list.get(position).setPinQing(true);
                        }
                        // 通知数据已经改变
                        homeDoctorAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onItemClickReservation(HomeRecordsBean homeRecordsBean) {
                if (!isLogin) {
                    toOtherActivity(LoginAndRegisteredActivity.class);
                } else {

                    PopuSelectReservationConsultation pop = new PopuSelectReservationConsultation(HomeDoctorListActivity.this,homeRecordsBean.getId());
                    pop.setOnItemClickListener(new PopuSelectReservationConsultation.OnItemClickListener() {
                        @Override
                        public void onItemOneClick(ConsuitListBean consuitListBean) {
                            // An active value of 0 means the doctor does not take this
                            // consultation, so only a toast is shown and the popup stays open.
                            if(consuitListBean.getActive() == 0 ){
                                MyToast.showToast("当前医生暂时不接受"+consuitListBean.getName());
                            }else {
                                Bundle bundle = new Bundle();
                                bundle.putString("TITLE_ONLINE", consuitListBean.getName());
                                bundle.putSerializable("HOME_RECORDS_BEAN", homeRecordsBean);
                                bundle.putInt("DOC_MONEY", consuitListBean.getPrice());
                                bundle.putString("DOC_TYPE", consuitListBean.getConsultCode());
                                // The reservation path sends 2 here and uses the consultation's
                                // own name as the title. The online path below sends 1 and picks
                                // the title from the code.
                                bundle.putInt("ORDER_DOC_TyPE", 2);
                                toOtherActivity(DocOnlineActivity.class, bundle);
                                pop.dismiss();
                            }

                        }
                    });
                    pop.showPopupWindow();
                    }
            }

            @Override
            public void onItemClickOnline(HomeRecordsBean homeRecordsBean) {
                if (!isLogin) {
                    toOtherActivity(LoginAndRegisteredActivity.class);
                } else {
                    PopuSelectOnlinConsultation popuSelectOnlinConsultation = new PopuSelectOnlinConsultation(HomeDoctorListActivity.this,homeRecordsBean.getId());
                    popuSelectOnlinConsultation.setOnItemClickListener(new PopuSelectOnlinConsultation.OnItemClickListener() {
                        @Override
                        public void onItemOneClick(ConsuitListBean consuitListBean) {
                            //如果接受0 1 可接受     0不接受
                            if(consuitListBean.getActive() == 0 ){
                                MyToast.showToast("当前医生暂时不接受"+consuitListBean.getName());
                            }else {
                                Bundle bundle = new Bundle();
                                // Each of the three codes sets its own title. Any other code
                                // leaves TITLE_ONLINE out of the bundle.
                                switch (consuitListBean.getConsultCode()) {
                                    case "yywz":
                                        bundle.putString("TITLE_ONLINE", "语音咨询");
                                        break;
                                    case "spwz":
                                        bundle.putString("TITLE_ONLINE", "视频咨询");
                                        break;
                                    case "lywz":
                                        bundle.putString("TITLE_ONLINE", "图文咨询");
                                        break;
                                }
                                bundle.putSerializable("HOME_RECORDS_BEAN", homeRecordsBean);
                                bundle.putInt("DOC_MONEY", consuitListBean.getPrice());
                                bundle.putString("DOC_TYPE", consuitListBean.getConsultCode());
                                bundle.putInt("ORDER_DOC_TyPE", 1);
                                toOtherActivity(DocOnlineActivity.class, bundle);
                            }
                        }
                    });
                    popuSelectOnlinConsultation.showPopupWindow();
                }
            }


            @Override
            public void onItemClickAttention(HomeRecordsBean item, TextView attent, int position) {
                if (!isLogin) {
                    toOtherActivity(LoginAndRegisteredActivity.class);
                } else {
                    if (item != null){
                        // The flag is flipped locally before the server replies, and the adapter
                        // is redrawn at once. Status 0 (unfollow) is sent when the doctor was
                        // already followed, and 1 (follow) when not.
                        if (item.isGuanzhu()){
                            list.get(position).setGuanzhu(false);
                            userAttentio(0,item);
                        }else{
                            list.get(position).setGuanzhu(true);
                            userAttentio(1,item);
                        }
                        // 通知数据已经改变
                        homeDoctorAdapter.notifyDataSetChanged();
                    }

                }
            }
        });

        //抓取键盘
        search_main_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only a non-null Enter key event is handled. A null event or another key returns
                // false, so the default editor handling runs.
                if (!(event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
                    String editSearch = search_main_et.getText().toString();
                    // The Enter key event is consumed whatever its action. The search screen opens
                    // only on the down event and only for non-empty text, so one key press opens
                    // it once.
                    if (event.getAction() == KeyEvent.ACTION_DOWN && !TextUtils.isEmpty(editSearch)){
                        Bundle bundle = new Bundle();
                        bundle.putString("SEARCH_TEXT", editSearch);
                        bundle.putInt("SEARCH_TYPE",4);
                        toOtherActivity(SearchMainResultActivity.class,bundle);

                    }
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    protected void initData() {
        getDoctorList();
    }

    @Override
    protected void updateTheme() {
        search_main.setBackground(CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.color_F4F5F9),
                ThemeHelper.getColor(R.color.color_F4F5F9), 50));
    }

    private void getDoctorList() {
        // The city id is read again on every request, so each page uses the value saved at that
        // moment.
        Integer  cityid = Integer.valueOf(SP_System_Util.getUserCityID());
        // The loading indicator is switched off again in both onError and onResponse.
        RefrushUtil.setLoading(this,true);
        PageBean pageBean = new PageBean();
        pageBean.setCurrent(current);
        pageBean.setSize(size);
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", pageBean);
        // A redid of 0 asks for regionId 0. Anything else, null included, sends the city id.
        if (redid != null && redid == 0){
            params.put("regionId",0);
        }else {
            params.put("regionId",cityid);
        }
        ApiOne.getHomeDoctor("", params, new NetCallback<BaseResponseBean<DocAllBean>>() {
            @Override
            public BaseResponseBean<DocAllBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, DocAllBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // A failed load-more page undoes the increment from onLoadMore; for example, a
                // failed page 3 leaves current at 2. A failed refresh only ends the refresh
                // animation.
                if (current!=1){
                    xrecyclerView.loadMoreComplete();
                    current -= 1;
                }else {
                    xrecyclerView.refreshComplete();
                }
                RefrushUtil.setLoading(HomeDoctorListActivity.this,false);
            }



            @Override
            public void onResponse(BaseResponseBean<DocAllBean> response) {
                RefrushUtil.setLoading(HomeDoctorListActivity.this,false);
                if (response.getCode() == 0) {
                    // A missing or empty records array skips every list change. A refresh that
                    // returns no rows therefore keeps the old rows on screen.
                    if (response.getData().getRecords() != null && response.getData().getRecords().size()>0){
                        if (current == 1){
                            list.clear();
                        }
                        // Every incoming row starts with both its follow flag and its pinQing flag
                        // set to false, whatever the server sent.
                        for(int i =0;i< response.getData().getRecords().size();i++){
                            response.getData().getRecords().get(i).setGuanzhu(false);
                            response.getData().getRecords().get(i).setPinQing(false);
                        }
                        list.addAll(response.getData().getRecords());
                        homeDoctorAdapter.notifyDataSetChanged();
                        // setVector receives this page's row count, not the size of the whole
                        // list.
                        homeDoctorAdapter.setVector(response.getData().getRecords().size());
                    }
                    if (current!=1){
                        xrecyclerView.loadMoreComplete();
                        // During load more, an empty page steps current back so the same page
                        // number is asked for next time.
                        if (response.getData().getRecords() == null || response.getData().getRecords().isEmpty()){
                            current -= 1;
                        }
                    }else {
                        xrecyclerView.refreshComplete();
                    }
                } else {
                    // For a non-zero code the list is left as it is, a load-more page number is
                    // stepped back, and NetCodeUtils handles the code.
                    if (current!=1){
                        xrecyclerView.loadMoreComplete();
                        current -= 1;
                    }else {
                        xrecyclerView.refreshComplete();
                    }
                    NetCodeUtils.handleCode(response);

                }
            }
        });
    }

    //关注
    private void userAttentio(int status,HomeRecordsBean item) {
        // Callers pass status 1 to follow and 0 to unfollow. tid is the doctor id. A request that
        // fails with a network error flips the local flag back.
        HashMap<String, Object> params = new HashMap<>();
        params.put("status", status);
        params.put("tid", item.getId());

        ApiOne.userAttention(TAG_ACTIVITY, params, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onResponse(BaseResponseBean response) {
                // On code 0 the local flag is left alone, since the caller already flipped it.
                // Other codes are passed to NetCodeUtils.
                if (response.getCode() == 0) {
                    MyToast.showToast("关注成功");
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                // Example: an unfollow sets the flag to false and sends status 0, so status == 0
                // restores true. A failed follow (status 1) restores false.
                item.setGuanzhu(status == 0);
                homeDoctorAdapter.notifyDataSetChanged();
            }
        });
    }


}
