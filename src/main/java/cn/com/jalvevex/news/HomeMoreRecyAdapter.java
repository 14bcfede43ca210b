/*
 * Shows a list of HomeMoreBean groups with a plain RecyclerView adapter. Each row is the category
 * heading plus a LabelsView of child names, and tapping a label starts SonTypeDataActivity with
 * that name. It uses the same layout and the same label behaviour as HomeMoreHoder, but holds its
 * own list and binds views itself.
 */
package cn.com.jalvevex.news;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.jalvevex.R;

import com.donkingliang.labels.LabelsView;

import java.util.List;

public class HomeMoreRecyAdapter extends RecyclerView.Adapter<HomeMoreRecyAdapter.ViewHolderOne> {

    private List<HomeMoreBean> homeMoreBeans;
    private Context context;

    /**
     * The list is stored by reference. Later changes to it appear only after the caller notifies
     * the adapter.
     */
    public HomeMoreRecyAdapter(List<HomeMoreBean> homeMoreBeans, Context context) {
        this.homeMoreBeans = homeMoreBeans;
        this.context = context;
    }

    @Override
    public ViewHolderOne onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView can attach the row itself, while the parent's
        // layout params still apply.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.homemore_recy_item, parent, false);
        return new ViewHolderOne(inflate);
    }


    @Override
    public void onBindViewHolder(HomeMoreRecyAdapter.ViewHolderOne holder, int position) {
        // position comes from RecyclerView and is within getItemCount, so a null list never
        // reaches this line.
        HomeMoreBean homeMoreBean = homeMoreBeans.get(position);
        holder.bigname.setText(homeMoreBean.getBigSortName());

        List<HomeMoreBean.SmallsublistBean> smallsublist = homeMoreBean.getSmallsublist();

        // The label text is the child's name. Any previous labels in a recycled holder are
        // replaced by this call.
        holder.somlabels.setLabels(smallsublist, new LabelsView.LabelTextProvider<HomeMoreBean.SmallsublistBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, HomeMoreBean.SmallsublistBean data) {
                return data.getName();
            }
        });
        // The listener is set again on each bind so the click reads the labels this row now shows.
        // It sends the label text as 'name' and the fixed value 160 as 'code'. It adds
        // FLAG_ACTIVITY_NEW_TASK because the context may not be an Activity.
        holder.somlabels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                String msg = label.getText().toString();

                Intent startIntent = new Intent(context, SonTypeDataActivity.class);
                startIntent.putExtra("name", msg);
                startIntent.putExtra("code", 160);
                startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(startIntent);
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before data arrives.
        if (homeMoreBeans == null || homeMoreBeans.size() == 0) {
            return 0;
        } else {
            return homeMoreBeans.size();
        }
    }


    public static class ViewHolderOne extends RecyclerView.ViewHolder {
        TextView bigname;
        LabelsView somlabels;

        public ViewHolderOne(View itemView) {
            super(itemView);
            bigname = itemView.findViewById(R.id.home_more_name);
            somlabels = itemView.findViewById(R.id.home_more_labels);
            // The label background is set once when the holder is created, not on each bind.
            somlabels.setLabelBackgroundResource(R.drawable.shape_homelabel);
        }
    }
}
