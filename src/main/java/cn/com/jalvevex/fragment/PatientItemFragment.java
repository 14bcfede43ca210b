/*
 * Shows one category of patient appointments as a paged list with pull-to-refresh. onCreate maps
 * an integer argument to a type code and then requests page 1; later pages come from the list's
 * load-more callback. Results go into list, the same ArrayList the adapter reads, so each
 * successful page changes that list and then notifies the adapter. current tracks the last
 * requested page. It is stepped back when a later page fails, so the next load-more asks for that
 * page again.
 */
package cn.com.jalvevex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cn.com.jalvevex.R;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.PageBean;
import cn.com.jalvevex.bean.appoint.Appointment;
import cn.com.jalvevex.bean.appoint.AppointmentList;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.NetCodeUtils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * A fragment representing a list of patient appointments.
 */
public class PatientItemFragment extends Fragment {

    /**
     * Despite its name, this argument holds the category index that onCreate reads.
     */
    private static final String ARG_COLUMN_COUNT = "column-count";
    private int index = 0;

    private XRecyclerView recyclerView;
    private int current = 1;
    /**
     * Stays empty unless the argument is 1 to 4; any other value, or no arguments, sends an empty
     * type.
     */
    String wz_type = "";
    private PatientItemViewAdapter patientItemViewAdapter;
    ArrayList<Appointment> list = new ArrayList<>();

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public PatientItemFragment() {
    }

    /**
     * Example: newInstance(3) stores 3, which onCreate turns into the type "spwz".
     */
    public static PatientItemFragment newInstance(int columnCount) {
        PatientItemFragment fragment = new PatientItemFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            index = getArguments().getInt(ARG_COLUMN_COUNT);
            switch (index) {
                case 1:
                    wz_type = "lywz";
                    break;
                case 2:
                    wz_type = "yywz";
                    break;
                case 3:
                    wz_type = "spwz";
                    break;
                case 4:
                    wz_type = "xxwz";
                    break;
            }
        }


        getAppointList(current);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_patient_item_list, container, false);

        // Set the adapter
        if (view instanceof XRecyclerView) {
            recyclerView = (XRecyclerView) view;

            patientItemViewAdapter = new PatientItemViewAdapter(list,getActivity());

            recyclerView.setAdapter(patientItemViewAdapter);

            recyclerView.setRefreshProgressStyle(9);
            recyclerView.setLoadingMoreProgressStyle(4);
            recyclerView.setLoadingMoreEnabled(true);

            recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    // Refresh restarts from page 1, which clears the list on success.
                    current = 1;
                    getAppointList(current);
                }

                @Override
                public void onLoadMore() {
                    // Load-more advances the page before asking; a failure rolls it back.
                    current += 1;
                    getAppointList(current);
                }
            });
        }
        return view;
    }

    private void getAppointList(int pagenum) {
        HashMap<String, Object> arrs = new HashMap<>();
        PageBean pageBean = new PageBean();
        pageBean.setCurrent(pagenum);
        // Pages hold 10 records each; the request carries the page object and the type code under
        // "page" and "type".
        pageBean.setSize(10);
        arrs.put("page", pageBean);
        arrs.put("type",wz_type);

        ApiOne.getPatientOrders("",arrs, new NetCallback<BaseResponseBean<AppointmentList>>() {
            @Override
            public BaseResponseBean<AppointmentList> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, AppointmentList.class);
            }

            @Override
            public void onError(Call call, Exception e) {

                // Example: after a load-more, current is 3. If page 3 fails, current returns to 2,
                // and the next load-more requests page 3 again. Page 1 needs no rollback.
                if (pagenum != 1) {
                    current = pagenum - 1;
                    recyclerView.loadMoreComplete();
                } else {
                    recyclerView.refreshComplete();
                }
            }

            @Override
            public void onResponse(BaseResponseBean<AppointmentList> response) {
                // A code of 0 counts as success. A success with null data leaves the list and
                // adapter untouched but still stops the indicator below.
                if (response.getCode() == 0) {
                    if (response.getData() != null) {
                        List<Appointment> records = response.getData().getRecords();
                        // Page 1 replaces the list and later pages append to it. Null or empty
                        // records add nothing.
                        if (pagenum == 1) {
                            list.clear();
                        }
                        if (records != null && records.size() > 0) {
                            list.addAll(records);
                        }
                        patientItemViewAdapter.notifyDataSetChanged();
                    }

                } else {
                    // Any other code rolls back a later page, as a network error does, before the
                    // shared code handler runs.
                    if (pagenum != 1) {
                        current = pagenum - 1;
                    }
                    NetCodeUtils.handleCode(response);
                }

                // Runs for every response, so the refresh or load-more indicator stops whatever
                // the outcome.
                if (pagenum != 1) {
                    recyclerView.loadMoreComplete();
                } else {
                    recyclerView.refreshComplete();
                }
            }
        });

    }
}
