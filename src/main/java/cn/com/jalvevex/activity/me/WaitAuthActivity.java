/*
 * Pages through media items requested with applyStatus 0 and shows them in a pull-to-refresh list.
 * initData requests page 1, refresh reloads page 1, and load-more asks for the next page, all
 * through getWait. Its callback replaces or extends waitAuthList, notifies the adapter and stops
 * the list's spinner. index holds the last page requested and is rolled back when a request fails,
 * so the next load-more asks for that page again. The adapter shares waitAuthList with the
 * activity, so it sees each change once notified.
 */
package cn.com.jalvevex.activity.me;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jalvevex.R;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.PageBean;
import cn.com.jalvevex.bean.media.Media;
import cn.com.jalvevex.bean.media.MediaList;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.NetCodeUtils;

import com.apkfuns.logutils.LogUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class WaitAuthActivity extends BaseActivity {

    /**
     * Found with findViewById in initEvent instead of being bound. getWait's callbacks use it, so
     * initEvent must have run before any response arrives.
     */
    XRecyclerView recycleList;

    private WaitAuthAdapter waitAuthAdapter;
    private ArrayList<Media> waitAuthList;

    /**
     * 1-based number of the last page requested; refresh resets it and load-more increments it
     * before the call.
     */
    int index=1;

    @Override
    public int getContentViewId() {
        return R.layout.activity_wait_auth;
    }

    @Override
    protected void initEvent() {
        waitAuthList=new ArrayList<>();
        recycleList=findViewById(R.id.recyclerlist);

        recycleList.setLayoutManager(new LinearLayoutManager(this));
        recycleList.setRefreshProgressStyle(9);
        recycleList.setLoadingMoreProgressStyle(4);
        waitAuthAdapter=new WaitAuthAdapter(waitAuthList);
        recycleList.setAdapter(waitAuthAdapter);
        recycleList.setLoadingMoreEnabled(true);
        recycleList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                index = 1;
                getWait(index);
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request. If page 3 fails, the callback sets index back to
                // 2, so the next load-more asks for page 3 again.
                index++;
                getWait(index);
            }
        });

    }

    @Override
    protected void initData() {
        getWait(index);
    }

    /**
     * Requests page current with 10 items, filtered to applyStatus 0. current is captured so the
     * callback can tell a refresh (1) from a load-more and stop the matching spinner.
     */
    private void getWait(final int current) {
        HashMap<String, Object> map = new HashMap<>();
        PageBean pageBean = new PageBean();
        pageBean.setCurrent(current);
        pageBean.setSize(10);
        map.put("page", pageBean);
        map.put("applyStatus", 0);

        ApiOne.queryDoctorMedia("", map, new NetCallback<BaseResponseBean<MediaList>>() {
            @Override
            public BaseResponseBean<MediaList> parseNetworkResponse(String response) throws Exception {
                // The JSON body is parsed into a response that wraps a MediaList.
                return GsonUtils.GsonToNetObject(response, MediaList.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // Sets index to current - 1 rather than decrementing it, so the rollback always
                // follows the page that failed. Page 1 stops the refresh spinner; later pages stop
                // the load-more one.
                if (current != 1) {
                    index = current - 1;
                    recycleList.loadMoreComplete();
                } else {
                    recycleList.refreshComplete();
                }
            }


            @Override
            public void onResponse(BaseResponseBean<MediaList> response) {
                LogUtils.d("111111");
                // Only code 0 touches the list. Any other code goes to NetCodeUtils and, for pages
                // after 1, rolls index back the same way onError does.
                if (response.getCode() == 0) {
                    if(response.getData() != null){
                        List<Media> listMedia = response.getData().getRecords();
                        // Page 1 replaces the list, so a refresh after three loaded pages of 10
                        // leaves at most 10 rows. Later pages append to the list.
                        if (current == 1) {
                            waitAuthList.clear();
                        }
                        // A null or empty page adds nothing, but the adapter is still notified, so
                        // an empty refresh shows the cleared list.
                        if(listMedia != null && listMedia.size()> 0) {
                            waitAuthList.addAll(listMedia);
                        }
                        waitAuthAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (current != 1) {
                        index = current - 1;
                    }
                    NetCodeUtils.handleCode(response);
                }
                // Reached on every response path here, including code 0 with null data, so the
                // spinner stops whatever the outcome.
                if (current != 1) {
                    recycleList.loadMoreComplete();
                } else {
                    recycleList.refreshComplete();
                }
            }
        });
    }


    @Override
    protected String initTitle() {
        return "待审核内容";
    }

    @Override
    protected void updateTheme() {

    }

    /**
     * Stores the activity's ArrayList itself rather than a copy, so appended pages show after
     * notifyDataSetChanged.
     */
    public class WaitAuthAdapter extends RecyclerView.Adapter {

        private final ArrayList<Media> waitAuthList;

        public WaitAuthAdapter(ArrayList<Media> waitAuthList) {
            this.waitAuthList = waitAuthList;
        }

        /**
         * The int argument is the view type. There is one row layout, so it is ignored.
         */
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
            View view = LayoutInflater.from(WaitAuthActivity.this).inflate(R.layout.wait_auth_item_layout, parent, false);
            return new WaitAuthViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((WaitAuthViewHolder) holder).setData(position);
        }

        @Override
        public int getItemCount() {
            return waitAuthList.size();
        }

        class WaitAuthViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.type_text)
            TextView type_text;

            @BindView(R.id.auth_status)
            TextView auth_status;

            @BindView(R.id.refuse_text)
            TextView refuse_text;

            @BindView(R.id.title_text)
            TextView title_text;

            public WaitAuthViewHolder(@NonNull View itemView) {
                super(itemView);
                // Binds the four text fields from the row view through the holder's binding class,
                // which must happen before setData uses them.
                ButterKnife.bind(this, itemView);
            }


            void setData(int position) {
                // waitAuthList here resolves to the adapter's field, which refers to the same list
                // the activity fills.
                Media media = waitAuthList.get(position);
                // Type codes "sp" and "yp" get their own labels, and every other value gets the
                // third. A null type would throw NullPointerException from the string switch.
                switch (media.getType()) {
                    case "sp":
                        type_text.setText("视频");
                        break;
                    case "yp":
                        type_text.setText("音频");
                        break;
                    default:
                        type_text.setText("图文");

                }

                title_text.setText(media.getTitle());

                // The time is the device clock at the moment the row binds, formatted to the
                // minute with the yyyy-MM-dd HH:mm pattern; it is not read from the media item.
                String time=EditTextUtils.getDateToString(System.currentTimeMillis(),"yyyy-MM-dd HH:mm");

                // Status 0 sets only the text. Statuses 1 and 2 prefix the time and color the text
                // green or red.
                switch (media.getApplyStatus()){
                    case 0:
                        auth_status.setText("未审核");
                        break;
                    case 1:
                        auth_status.setText(time+"审核通过,已发布");
                        auth_status.setTextColor(Color.GREEN);
                        break;
                    case 2:
                        auth_status.setText(time+"审核未通过");
                        auth_status.setTextColor(Color.RED);
                        break;
                }

            }

        }
    }
}
