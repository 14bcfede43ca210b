/*
 * Lists drafts read from the local SQLite store and lets the user pick one of the type the calling
 * screen asked for, handing it back as the activity result. initEvent reads the requested type
 * from the "isfromme" extra and sets up an adapter whose rows read the shared list. initData fills
 * that list from the cursor returned by SQLiteHelper.select and puts the count in the title.
 * Tapping a row whose type matches returns that draft with RESULT_OK and finishes the screen; any
 * other row shows a toast naming the wanted type.
 */
package cn.com.jalvevex.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.MediaContent;
import cn.com.jalvevex.db.SQLiteHelper;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.MyToast;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

public class DraftBoxActivity extends BaseActivity {
    @BindView(R.id.recycleList)
    XRecyclerView recyclerView;

    /**
     * The single list that initData fills and the adapter reads by position.
     */
    ArrayList<MediaContent> list = new ArrayList<>();

    public static int DRAFT = 3;
    /**
     * Draft type the caller wants: 0, 1 or 2, or -1 when the "isfromme" extra is absent. With -1,
     * no row of type 0, 1 or 2 matches on tap.
     */
    private int isFrom;

    @Override
    public int getContentViewId() {
        return R.layout.activity_draft_box;
    }

    @Override
    protected String initTitle() {
        return "草稿箱";
    }

    @Override
    protected void updateTheme() {

    }

    @Override
    protected void initEvent() {
        isFrom = getIntent().getIntExtra("isfromme", -1);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setRefreshProgressStyle(9);
        recyclerView.setLoadingMoreProgressStyle(4);
        draftboxadapter = new DraftBoxAdapter();
        recyclerView.setAdapter(draftboxadapter);
        // Loading more and pull-to-refresh are both turned off, so the list comes only from
        // initData and the empty callbacks below have nothing to do.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    private DraftBoxAdapter draftboxadapter;

    @Override
    protected void initData() {
        // Each cursor row becomes one MediaContent. Columns are looked up by name, and
        // getColumnIndex returns -1 for a missing name, which makes the following get call fail,
        // so the table must have every column read here.
        SQLiteHelper helper = new SQLiteHelper(this);
        Cursor cursor = helper.select();
        while (cursor.moveToNext()) {
            MediaContent dbContent = new MediaContent();
            String title = cursor.getString(cursor.getColumnIndex("title"));
            String introduce = cursor.getString(cursor.getColumnIndex("introduce"));
            String cover = cursor.getString(cursor.getColumnIndex("cover"));
            int type = cursor.getInt(cursor.getColumnIndex("type"));
            String content = cursor.getString(cursor.getColumnIndex("content"));
            String balanceType = cursor.getString(cursor.getColumnIndex("balanceType"));
            double balance = cursor.getDouble(cursor.getColumnIndex("balance"));
            int labelId = cursor.getInt(cursor.getColumnIndex("labelId"));
            String label = cursor.getString(cursor.getColumnIndex("label"));
            long time = cursor.getLong(cursor.getColumnIndex("time"));
            dbContent.setType(type);
            dbContent.setContent(content);
            dbContent.setIntroduce(introduce);
            dbContent.setCover(cover);
            dbContent.setTitle(title);
            dbContent.setBalanceType(balanceType);
            dbContent.setLabelId(labelId);
            dbContent.setBalance(balance);
            dbContent.setLabel(label);
            dbContent.setTime(time);
            list.add(dbContent);
        }
        // The cursor and then the helper are closed once every row has been copied into the list.
        cursor.close();
        helper.close();
        int size = list.size();
        // The title shows the count only when there is at least one draft, for example 草稿箱(5) for
        // five rows. With none, the title stays as initTitle set it.
        if (size > 0) {
            etitle.setTitle("草稿箱(" + size + ")");
        }
    }

    class DraftBoxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated against the parent without attaching it, so the parent's layout params
            // apply and RecyclerView attaches the view itself.
            View view = LayoutInflater.from(DraftBoxActivity.this).inflate(R.layout.zhuanlan_item_layout, parent, false);
            return new DraftBoxViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            DraftBoxViewHolder viewHolder = (DraftBoxViewHolder) holder;
            viewHolder.setData(position);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class DraftBoxViewHolder extends RecyclerView.ViewHolder {
            private final View view;

            public DraftBoxViewHolder(View itemView) {
                super(itemView);
                view = itemView;
                // Fills the @BindView fields below from this row's view.
                ButterKnife.bind(this, view);
            }

            @BindView(R.id.zltitle_text)
            TextView title_text;
            @BindView(R.id.type_text)
            TextView type_text;
            @BindView(R.id.time_text)
            TextView time_text;

            @BindView(R.id.radio)
            CheckBox checkBox;

            void setData(int position) {
                // The row layout's check box is hidden, because a draft is picked here by tapping
                // the whole row.
                checkBox.setVisibility(View.GONE);
                MediaContent mediaContent = list.get(position);
                title_text.setText(mediaContent.getTitle());
                // Types 0, 1 and 2 get the labels for image-and-text, video and audio. Any other
                // value sets no text here.
                switch (mediaContent.getType()) {
                    case 0:
                        type_text.setText("图文");
                        break;
                    case 1:
                        type_text.setText("视频");
                        break;
                    case 2:
                        type_text.setText("音频");
                        break;
                }
                // The saved time is in milliseconds and is shown as year, month and day with
                // Chinese unit characters.
                String dateTime = EditTextUtils.getDateToString(mediaContent.getTime(), "yyyy年MM月dd日");
                time_text.setText(dateTime);
                // The lambda captures the MediaContent bound to this row, so a tap acts on the
                // draft this row shows.
                view.setOnClickListener(v -> {
                    // Only a draft whose type equals isFrom is returned, stored under
                    // "mediacontent" in the result Intent, and the activity then finishes. Every
                    // other tap leaves the screen open.
                    if (mediaContent.getType() == isFrom) {
                        Intent intent=new Intent();
                        intent.putExtra("mediacontent",mediaContent);
                        setResult(Activity.RESULT_OK,intent);
                        finish();
                    }else{
                        String dateType=null;
                        // Names the requested type in the toast, using the same labels as the
                        // row's type text.
                        switch (isFrom){
                            case 0:
                                dateType="图文";
                                break;
                            case 1:
                                dateType="视频";
                                break;
                            case 2:
                                dateType="音频";
                                break;
                        }
                        MyToast.showToast("请选择"+dateType+"草稿查看");
                    }
                });
            }
        }
    }
}
