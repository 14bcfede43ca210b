/*
 * A popup that slides up from the bottom and lists consultation entries fetched from the server
 * for the id given at construction. The constructor dereferences xrecyclerView right after
 * super(context), so the view must already be bound by onViewCreated at that point. It then sets
 * up the list, hooks pull-to-refresh and row clicks, and starts the first fetch.
 * getReserveDiagnosis loads the entries and stamps the response-level active flag onto each one.
 * It then swaps them into the list shared with the adapter and redraws; tapped rows are handed to
 * the host's OnItemClickListener.
 */
package cn.com.jalvevex.view.popu;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jalvevex.R;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.consuit.ConsuitListBean;
import cn.com.jalvevex.bean.consuit.DataBean;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.view.popu.adapter.ConsuitationAdapter;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import razerdp.basepopup.BasePopupWindow;

public class PopuSelectReservationConsultation extends BasePopupWindow {

    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerView;
    private OnItemClickListener onItemClickListener;
    /**
     * A value of null or 0 makes getReserveDiagnosis skip the request entirely.
     */
    private Integer id = 0;
    /**
     * The same instance is passed to the adapter. Later loads refill it with clear and addAll
     * rather than reassigning the field.
     */
    private List<ConsuitListBean> list = new ArrayList<>();

    private ConsuitationAdapter consuitationAdapter;

    public PopuSelectReservationConsultation(Context context, Integer id) {
        super(context);
        this.id = id;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrecyclerView.setLayoutManager(linearLayoutManager);
        xrecyclerView.setRefreshProgressStyle(9);
        xrecyclerView.setLoadingMoreProgressStyle(4);



        consuitationAdapter = new  ConsuitationAdapter(getContext(),list);
        xrecyclerView.setAdapter(consuitationAdapter );
        // With load-more off, only pull-to-refresh fires the listener, which is why onLoadMore is
        // left empty.
        xrecyclerView.setLoadingMoreEnabled(false);
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull reloads the whole list for the same id; there is no paging.
                getReserveDiagnosis();
            }

            @Override
            public void onLoadMore() {

            }
        });
        consuitationAdapter.setOnItemClickListener(new ConsuitationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ConsuitListBean t) {
                // setOnItemClickListener must have been called before the user can tap a row,
                // since the field is dereferenced here without a check.
                onItemClickListener.onItemOneClick(t);

            }
        });
        // Initial load happens as soon as the popup is built, not when it is shown.
        getReserveDiagnosis();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popu_select_reservation_consuitation);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Slides in from one popup height below its resting place (Y from 1 to 0, relative to
        // itself) over 500 ms.
        TranslateAnimation showAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f);
        showAnimation.setDuration(500);
        return showAnimation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // Mirror of the show animation: Y goes from 0 to 1, so the popup slides down out of view
        // over 500 ms.
        TranslateAnimation showAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f);
        showAnimation.setDuration(500);
        return showAnimation;
    }

    @Override
    public void onViewCreated(View contentView) {
        // Fills the @BindView fields from the inflated layout, including xrecyclerView, which the
        // constructor uses.
        ButterKnife.bind(this, contentView);

    }

    private void getReserveDiagnosis() {
        // With no usable id, nothing is requested and the list keeps whatever it held.
        if (id != null && id != 0) {

            HashMap<String, Object> params = new HashMap<>();
            params.put("id", id);
            ApiOne.getReserveDiagnosis("", params, new NetCallback<BaseResponseBean<DataBean>>() {
                @Override
                public BaseResponseBean<DataBean> parseNetworkResponse(String responseStr) throws Exception {
                    // Turns the raw response text into a BaseResponseBean wrapping a DataBean.
                    return GsonUtils.GsonToNetObject(responseStr, DataBean.class);
                }

                @Override
                public void onError(Call e, Exception exception) {
                    // Ends the refresh indicator on failure. The current list is left untouched.
                    xrecyclerView.refreshComplete();
                }

                @Override
                public void onResponse(BaseResponseBean<cn.com.jalvevex.bean.consuit.DataBean> dataBeanBaseResponseBean) {
                     xrecyclerView.refreshComplete();

                    // A missing data object gives a null list, which the next check treats the
                    // same as an empty one.
                    List<ConsuitListBean> map = dataBeanBaseResponseBean.getData() == null ? null : dataBeanBaseResponseBean.getData().getConsultInfoDto();
                    if (map == null || map.size() <= 0) {
                        // When there are no entries, the response goes to NetCodeUtils.handleCode.
                        // The list is not cleared, so previously shown entries remain.
                        NetCodeUtils.handleCode(dataBeanBaseResponseBean);
                    } else {
                        for (int i = 0;i<map.size(); i++) {
                            // The flag comes from the response, not from each entry, so every
                            // entry gets the same value. For example, an active of 1 marks all
                            // entries 1, while 0 or 2 marks all entries 0.
                            if (dataBeanBaseResponseBean.getData().getActive() == 1){
                                map.get(i).setActive(1);
                            }else {
                                map.get(i).setActive(0);
                            }
                        }
                        // Clearing before adding replaces the old rows instead of appending, so a
                        // refresh never duplicates entries.
                        list.clear();
                        list.addAll(map);

                        consuitationAdapter.notifyDataSetChanged();

                    }
                }
            });

        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Callback the host implements to receive the entry whose row was tapped.
     */
    public interface OnItemClickListener {
        void onItemOneClick(ConsuitListBean bean);

    }

}
