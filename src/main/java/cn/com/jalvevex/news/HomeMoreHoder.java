/*
 * Binds one HomeMoreBean into the homemore_recy_item layout through the BaseViewHolder lifecycle.
 * onInitializeView looks up the heading and label views, and setData fills them from the bean.
 * Tapping a label opens SonTypeDataActivity with that label's text.
 */
package cn.com.jalvevex.news;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.jalvevex.R;
import cn.lemon.view.adapter.BaseViewHolder;

import com.donkingliang.labels.LabelsView;

import java.util.List;

public class HomeMoreHoder extends BaseViewHolder<HomeMoreBean> {

    private Context context;
    private TextView bigname;
    private LabelsView somlabels;

    public HomeMoreHoder(ViewGroup parent, Context context) {
        super(parent, R.layout.homemore_recy_item);
        this.context = context;
    }

    @Override
    public void onInitializeView() {
        super.onInitializeView();
        // setData dereferences these two fields, so they must be assigned before any bind happens.
        bigname = findViewById(R.id.home_more_name);
        somlabels = findViewById(R.id.home_more_labels);
    }


    @Override
    public void setData(HomeMoreBean data) {
        super.setData(data);
        bigname.setText(data.getBigSortName());
        List<HomeMoreBean.SmallsublistBean> list = data.getSmallsublist();
        // Each child becomes one label whose text is its name. The list from getSmallsublist is
        // handed over as is, with no null or empty check here.
        somlabels.setLabels(list, new LabelsView.LabelTextProvider<HomeMoreBean.SmallsublistBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, HomeMoreBean.SmallsublistBean data) {
                return data.getName();
            }
        });

        // A new listener is installed on every bind, so a reused holder never keeps the previous
        // row's click handler.
        somlabels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // The 'name' extra carries the label's displayed text, which is the child's name.
                // The child's id is not passed on. 'code' is always the fixed value 160.
                String msg = label.getText().toString();
                Intent startIntent = new Intent(context, SonTypeDataActivity.class);
                startIntent.putExtra("name", msg);
                startIntent.putExtra("code", 160);
                // The context may not be an Activity, and starting an activity from a non-Activity
                // context requires FLAG_ACTIVITY_NEW_TASK.
                startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(startIntent);
            }
        });

    }

    /**
     * Only delegates to the base class, so tapping the whole row does nothing beyond the label
     * clicks.
     */
    @Override
    public void onItemViewClick(HomeMoreBean data) {
        super.onItemViewClick(data);
    }
}
