/*
 * Shows the user's patients and returns the tapped one to the caller. initData connects the list
 * view to an adapter built over the list field. onResume reloads that list from ApiOne each time
 * the screen comes back, so changes made elsewhere appear on return. Tapping a row finishes with
 * RESULT_OK and the bean under "PATIENT_BEAN". The edit action opens AddPatientActivity with a
 * title and type 1; the bottom button opens it with type 0.
 */
package cn.com.jalvevex.activity.doctorln;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.doctorln.adapter.DocNextAdapter;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.doctor.PatientBean;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.RefrushUtil;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 选择就诊人界面
 */
public class SelectPatientActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.next_but)
    Button next_but;

    DocNextAdapter docNextAdapter;
    /**
     * The adapter is built over this list, and queryPatient refills it in place rather than
     * assigning a new list.
     */
    private List<PatientBean> list = new ArrayList<>();

    @Override
    protected void initEvent() {
        next_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("TITLE_ACTIVITY", "添加就诊人");
                // Type 0 with no bean marks the add case; onItemUpdateClick sends type 1 plus the
                // bean to edit.
                bundle.putInt("TYPE_ACTIVITY", 0);
                toOtherActivity(AddPatientActivity.class, bundle);
            }
        });
    }


    @Override
    protected void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setRefreshProgressStyle(9);
        // With pull refresh off, reloading comes from onResume, although onRefresh is still wired
        // to the same query.
        recyclerView.setPullRefreshEnabled(false);// 下拉刷新（false关闭）

        docNextAdapter = new DocNextAdapter(this, list);
        recyclerView.setAdapter(docNextAdapter);

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                queryPatient();

            }

            @Override
            public void onLoadMore() {
                // No paging is done here, so a load-more request is ended at once.
                recyclerView.loadMoreComplete();

            }
        });

        // 点击事件
        docNextAdapter.setOnItemClickListener(new DocNextAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(PatientBean bean) {
                Intent intent = new Intent();
                intent.putExtra("PATIENT_BEAN", bean);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onItemUpdateClick(PatientBean bean) {
                Bundle bundle = new Bundle();
                bundle.putString("TITLE_ACTIVITY", "编辑就诊人");
                bundle.putInt("TYPE_ACTIVITY", 1);
                bundle.putSerializable("PATIENT_BEAN", bean);
                toOtherActivity(AddPatientActivity.class, bundle);
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen returns to the foreground, so the list is fetched again after
        // a patient is added or edited, with no manual refresh.
        queryPatient();
    }
    /**
     * 查询就诊人
     */
    private void queryPatient() {
        // The loading indicator is switched off again in both onError and onResponse.
        RefrushUtil.setLoading(this,true);
        ApiOne.queryPatient("", new NetCallback<BaseResponseBean<List<PatientBean>>>() {

            @Override
            public BaseResponseBean<List<PatientBean>> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetList(response, PatientBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(SelectPatientActivity.this,false);
            }

            @Override
            public void onResponse(BaseResponseBean<List<PatientBean>> response) {
                RefrushUtil.setLoading(SelectPatientActivity.this,false);
                // Code 0 is the success case; other codes go to NetCodeUtils.handleCode, and the
                // old rows stay on screen.
                if (response.getCode() == 0) {
                    List<PatientBean> patientBeans = response.getData();
                    list.clear();
                    // Clearing before addAll stops a reload from appending duplicates: after two
                    // resumes with three patients, three rows still show.
                    list.addAll(patientBeans);
                    docNextAdapter.notifyDataSetChanged();
                } else {
                    NetCodeUtils.handleCode(response);
                }
                // Ends any refresh animation whichever branch the reply took.
                recyclerView.refreshComplete();
            }
        });
    }


    @Override
    protected String initTitle() {
        return "患者信息";
    }

    @Override
    protected void updateTheme() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_select_patient;
    }
}
