/*
 * Shows one patient's consultation records as a paged list. The patient comes from the intent
 * extra "appoint_record", read in initTitle, and its user id is sent with every page request.
 * Refresh sets index to 1 and load-more adds one. getMyPatientList then requests that page of 10
 * records, replaces the shared list on page 1 or appends on later pages, and ends the matching
 * spinner. The nested adapter inflates one row per appointment from that same list.
 */
package cn.com.jalvevex.activity.me;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.PageBean;
import cn.com.jalvevex.bean.appoint.Appointment;
import cn.com.jalvevex.bean.appoint.AppointmentList;
import cn.com.jalvevex.bean.me.PatientBean;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.NetCodeUtils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class PatientRecordActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    /**
     * Page counter that starts at 0, so a load-more before any refresh requests page 1, which the
     * callback treats as a refresh.
     */
    private int index;
    private PatientRecordAdapter patientRecordAdapter;
    /**
     * Created in initEvent and handed to the adapter, so the callback's changes show up after
     * notifyDataSetChanged.
     */
    private List<Appointment> list;
    /**
     * Must be set before getMyPatientList runs, because the request reads its user id.
     */
    private PatientBean patientBean;

    @Override
    protected String initTitle() {
        // The extra must be present, since getRealName is called on the result straight away.
        this.patientBean = getIntent().getParcelableExtra("appoint_record");
        return patientBean.getRealName() + "的咨询记录";
    }


    @Override
    protected void initEvent() {
        // The list is created before the adapter so that both hold the same instance.
        list = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setRefreshProgressStyle(9);   //设置下拉刷新的样式（所有样式见ProgressStyle常量类）
        recyclerView.setLoadingMoreProgressStyle(4); //设置上拉刷新的样式（所有样式见ProgressStyle常量类）
        patientRecordAdapter = new PatientRecordAdapter(this, list);
        recyclerView.setAdapter(patientRecordAdapter);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                index = 1;
                getMyPatientList(index);

            }

            @Override
            public void onLoadMore() {
                index += 1;
                getMyPatientList(index);
            }
        });

    }


    /**
     * 查询该患者的咨询记录
     *
     * @param current 页码
     */
    private void getMyPatientList(int current) {
        Map<String, Object> params = new HashMap<>();
        // PageBean carries the page number and a fixed size of 10, and is nested in the request
        // under "page".
        PageBean pageBean = new PageBean();
        pageBean.setCurrent(current);
        pageBean.setSize(10);
        // The request carries the patient's user id under the key "id", and the page.
        params.put("id", patientBean.getUserId());
        params.put("page", pageBean);
        ApiOne.queryConsultDetail("", params, new NetCallback<BaseResponseBean<AppointmentList>>() {
            @Override
            public BaseResponseBean<AppointmentList> parseNetworkResponse(String string) throws Exception {
                return GsonUtils.GsonToNetObject(string, AppointmentList.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // current is the page this request asked for, not the field index, so a late reply
                // still ends the spinner that started it.
                if (current != 1) {
                    recyclerView.loadMoreComplete();
                } else {
                    recyclerView.refreshComplete();
                }

            }

            @Override
            public void onResponse(BaseResponseBean<AppointmentList> response) {
                // Records are applied only on code 0. An empty or missing page leaves the list
                // unchanged, and the spinner is ended after the update in both branches.
                if (response.getCode() == 0) {
                    if (response.getData() != null) {
                        List<Appointment> records = response.getData().getRecords();
                        if (records != null && records.size() > 0) {
                            if (current == 1) {
                                list.clear();
                            }
                            list.addAll(records);
                            patientRecordAdapter.notifyDataSetChanged();
                        }
                    }
                    if (current != 1) {
                        recyclerView.loadMoreComplete();
                    } else {
                        recyclerView.refreshComplete();
                    }
                } else {
                    // Non-zero codes go to NetCodeUtils before the spinner is stopped.
                    NetCodeUtils.handleCode(response);
                    if (current != 1) {
                        recyclerView.loadMoreComplete();
                    } else {
                        recyclerView.refreshComplete();
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void updateTheme() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_appoint_record;
    }


    /**
     * Inner class, so its holders can read the adapter's list field, which is the instance the
     * activity passes in.
     */
    class PatientRecordAdapter extends RecyclerView.Adapter {
        private final Context context;
        private final List<Appointment> list;

        public PatientRecordAdapter(Context context, List<Appointment> list) {
            this.context = context;
            this.list = list;
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing parent with false gives the row the parent's layout params without attaching
            // it, since RecyclerView attaches rows itself.
            View view = LayoutInflater.from(context).inflate(R.layout.patient_record_item_layout, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((MyViewHolder) holder).setData(position);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.name_appoint)
            TextView name_appoint;//姓名
            @BindView(R.id.head_img)
            TextView head_img;//头像
            @BindView(R.id.appoint_type)
            TextView appoint_type;//预约类型
            @BindView(R.id.appoint_time)
            TextView appoint_time;//时间
            @BindView(R.id.remarks)
            TextView remarks;//备注
            @BindView(R.id.create_time)
            TextView create_time;//创建时间
            @BindView(R.id.refuse_btn)
            TextView refuse_btn;//拒绝按钮
            @BindView(R.id.refuse_reason)
            TextView refuse_reason;//拒绝原因

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
            }

            void setData(int position) {
                Appointment appointment = list.get(position);

            }
        }
    }
}
