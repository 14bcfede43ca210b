/*
 * Loads appointments filtered by a status chosen from the fragment argument and shows them in an
 * XRecyclerView through AppointItemViewAdapter. It also exposes reject, reply and finish calls
 * that the adapter invokes for a row. The fragment owns the list, and the adapter is handed the
 * same ArrayList instance, so getAppointList changes it and then calls notifyDataSetChanged. Each
 * successful action re-runs getAppointList with the current page number to refresh the rows. The
 * first fetch starts in onCreate, but its response handler uses recyclerView and
 * itemRecyclerViewAdapter, which are assigned only in onCreateView.
 */
package cn.com.jalvevex.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cn.com.jalvevex.R;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.appoint.Appointment;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.utils.ToastUtil;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * A fragment showing a list of appointments.
 */
public class AppointItemFragment extends Fragment {

    /**
     * Argument key that newInstance writes and onCreate reads back as index, which picks the
     * status filter.
     */
    private static final String ARG_COLUMN_COUNT = "column-count";
    //0 待 1 已
    private int index = 0;
    /**
     * Status filter sent with every list request: "waitServed" for index 0, "finishedDiagnosis"
     * for index 1, and null for any other value or when there are no arguments.
     */
    private String status;
    /**
     * Page number, reset to 1 on pull-to-refresh and incremented on load-more; whether it equals 1
     * decides if a response replaces or appends rows and which completion call stops the spinner.
     */
    private int current = 1;
    private AppointItemViewAdapter itemRecyclerViewAdapter;
    private XRecyclerView recyclerView;
    /**
     * The same instance is passed to the adapter, so clearing or filling it here is what the rows
     * display after notifyDataSetChanged.
     */
    private ArrayList<Appointment> list=new ArrayList<>();

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public AppointItemFragment() {
    }

    /**
     * Stores the int in the arguments so it survives recreation by the fragment manager; for
     * example, newInstance(1) yields the "finishedDiagnosis" list.
     */
    @SuppressWarnings("unused")
    public static AppointItemFragment newInstance(int columnCount) {
        AppointItemFragment fragment = new AppointItemFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, index stays 0 but status stays null, because the switch never runs.
        if (getArguments() != null) {
            index = getArguments().getInt(ARG_COLUMN_COUNT);
            switch (index){
                case 0:
                    status = "waitServed";
                    break;
                case 1:
                    status = "finishedDiagnosis";
                    break;
            }
        }
        // The request is sent here, before onCreateView has created the list view.
        getAppointList(current);
    }

    /**
     * Called from the adapter's reject dialog; posts the order number and reason, reloads the
     * current page on code 0, and otherwise shows the server message or a generic failure text.
     */
    public void rejecteOrder(String orderNo, String reason){
        HashMap<String, Object> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("orderNo",orderNo);
        stringStringHashMap.put("rejectReason",reason);
        ApiOne.RejectService("", stringStringHashMap, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s,BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                ToastUtil.getInstance().showToast("拒绝失败，请检查网络");
            }

            @Override
            public void onResponse(BaseResponseBean bean) {
                if (bean.getCode()==0){
                    ToastUtil.getInstance().showToast("拒绝成功");
                   getAppointList(current);
                }else {
                    String msg = bean.getMsg();
                    MyToast.showToast(TextUtils.isEmpty(bean.getMsg())?"操作失败！":msg);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The list is wired up only when the inflated root is an XRecyclerView; otherwise
        // recyclerView and the adapter stay null.
        View view = inflater.inflate(R.layout.fragment_appoint_item_list, container, false);
        // Set the adapter
        if (view instanceof XRecyclerView) {
           recyclerView = (XRecyclerView) view;
            // The adapter receives this fragment so that its row buttons can call rejecteOrder,
            // replayOrder and completeOrder.
            recyclerView.setAdapter(itemRecyclerViewAdapter = new AppointItemViewAdapter(getContext(),this,list));
            recyclerView.setRefreshProgressStyle(9);
            recyclerView.setLoadingMoreProgressStyle(4);
         // Load-more is switched off, so the onLoadMore branch below is reached only if it is
         // enabled again.
         recyclerView.setLoadingMoreEnabled(false);
            recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    current=1;
                    getAppointList(current);
                }

                @Override
                public void onLoadMore() {
                    current++;
                    getAppointList(current);
                }
            });
        }
        return view;
    }

    /**
     * 获取预约列表
     * @param current
     */
    private void getAppointList(int current){
        // Only status goes into the request; the page parameter shadows the field and is used only
        // to choose clear-versus-append and which spinner to stop.
        HashMap<String, Object> map = new HashMap<>();
        map.put("status", status);
        ApiOne.getAppointList("", map, new NetCallback<BaseResponseBean<List<Appointment>>>() {
            @Override
            public BaseResponseBean<List<Appointment>> parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetList(s,Appointment.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // On a network failure the list is left as it was, and only the matching spinner
                // is stopped.
                if (current!=1){
                    recyclerView.loadMoreComplete();
                }else {
                    recyclerView.refreshComplete();
                }
            }

            @Override
            public void onResponse(BaseResponseBean<List<Appointment>> bean) {
                if (bean.getCode()==0){
                    if (bean.getData()!=null){
                        // Page 1 replaces the rows: a refresh with 10 old rows clears them and
                        // then adds the new batch, while page 2 appends after the existing rows.
                        if (current==1){
                            list.clear();
                        }
                       List<Appointment> data = bean.getData();
                        list.addAll(data);
                        itemRecyclerViewAdapter.notifyDataSetChanged();
                    }
                }else {
                    // A non-zero code is passed to NetCodeUtils, and the list is left untouched.
                    NetCodeUtils.handleCode(bean);
                }
                // This runs after both success and server errors, so the refresh or load-more
                // indicator always ends once a response arrives.
                if (current!=1){
                    recyclerView.loadMoreComplete();
                }else {
                    recyclerView.refreshComplete();
                }
            }
        });
    }


    /**
     * 开始服务
     */
    public void replayOrder(String id, String doctorReplyContent){
        // Turns on the loading state, then posts the id, reply text and type "t"; the adapter
        // passes the order number as id, and both callbacks turn the loading state off first.
        RefrushUtil.setLoading(getActivity(), true);
        HashMap<String, Object> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("id",id);
        stringStringHashMap.put("doctorReplyContent",doctorReplyContent);
        stringStringHashMap.put("type","t");
        ApiOne.ReplayService("", stringStringHashMap, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s,BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(getActivity(), false);
                ToastUtil.getInstance().showToast("回复失败，请检查网络");
            }

            @Override
            public void onResponse(BaseResponseBean bean) {
                RefrushUtil.setLoading(getActivity(), false);
                if (bean.getCode()==0){
                    // On success, the current page is reloaded so that the row reflects the new
                    // state.
                    getAppointList(current);
                }else {
                    String msg = bean.getMsg();
                    MyToast.showToast(TextUtils.isEmpty(msg)?"操作失败！":msg);
                }
            }
        });
    }

    /**
     * 结束服务
     */
    public void completeOrder(String id, String conclusion){
        // Called after the adapter's confirmation dialog; sends the id and the conclusion text,
        // turns loading off in both callbacks and reloads on code 0.
        RefrushUtil.setLoading(getActivity(), true);
        HashMap<String, Object> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("id",id);
        stringStringHashMap.put("conclusion",conclusion);
        ApiOne.finishService("", stringStringHashMap, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s,BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                ToastUtil.getInstance().showToast("失败,请检查网络");
                RefrushUtil.setLoading(getActivity(), false);
            }

            @Override
            public void onResponse(BaseResponseBean bean) {
                RefrushUtil.setLoading(getActivity(), false);
                if (bean.getCode()==0){
                    getAppointList(current);
                }else {
                    // Unlike the other actions, the server message is shown as it is, with no
                    // fallback text.
                    MyToast.showToast(bean.getMsg());
                }
            }
        });
    }
}
