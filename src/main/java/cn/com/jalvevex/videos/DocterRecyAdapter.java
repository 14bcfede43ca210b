/*
 * A plain RecyclerView adapter for UserEnterBeans that shows the same product_recy_item row as
 * DocterHoder and opens GerenzxActivity with the same extras on click. ViewHolderOne caches the
 * row's views, onBindViewHolder fills them and sets a click listener for the row, and getItemCount
 * reports 0 for a null list, so binding only happens for a non-empty list.
 */
package cn.com.jalvevex.videos;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.thydUtils.UIUtils;

import com.bumptech.glide.Glide;
import com.joooonho.SelectableRoundedImageView;

import java.util.List;


public class DocterRecyAdapter extends RecyclerView.Adapter<DocterRecyAdapter.ViewHolderOne> {
    
    /**
     * The caller's list is kept by reference; the count and the items come from it at each call.
     */
    private List<UserEnterBeans> docterBeans;
    private Context context;
    
    public DocterRecyAdapter(List<UserEnterBeans> docterBeans, Context context) {
        this.docterBeans = docterBeans;
        this.context = context;
    }
    
    @Override
    public ViewHolderOne onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_recy_item, parent, false);
        return new ViewHolderOne(view);
    }
    
    @Override
    public void onBindViewHolder(ViewHolderOne holder, final int position) {
        UserEnterBeans beans = docterBeans.get(position);
        holder.name.setText(beans.getRealName());
        holder.make_scope.setText(beans.getMakeScope());
        holder.zhizi.setText(beans.getJobTitle());
        holder.desc.setText(beans.getDoctorInfo());
        // Concatenated to a String so the int is not taken as a string resource id.
        holder.product_funs_count.setText(beans.getCategoryId() + "");
        String url = beans.getPicture();
        // With no URL the default head image shows, so a recycled row does not keep a previous
        // doctor's picture.
        if (url != null && !url.equals("")) {
            Glide.with(UIUtils.getContext()).load(beans.getPicture()).into(holder.img);
        } else {
            Glide.with(UIUtils.getContext()).load((String) null).placeholder(R.mipmap.head).into(holder.img);
        }
        // A new listener is set on every bind, replacing the one a recycled row had.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looks up the item at click time, using the position this row was bound with.
                UserEnterBeans d = docterBeans.get(position);
                Intent intent = new Intent(context, GerenzxActivity.class);
                intent.putExtra("name", d.getRealName());
                intent.putExtra("picture", d.getPicture());
                intent.putExtra("work", d.getWorkUnit());
                intent.putExtra("info", d.getDoctorInfo());
                intent.putExtra("id", d.getId());
                intent.putExtra("userid", d.getUserId());
                intent.putExtra("fenshishu", d.getCategoryId());
                intent.putExtra("code", 200);
                // NEW_TASK lets the start work when the stored context is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }
    
    @Override
    public int getItemCount() {
        // A null list gives 0 rows, so onBindViewHolder never reads from a null list.
        return docterBeans != null && docterBeans.size() != 0 ? docterBeans.size() : 0;
    }
    
    /**
     * Finds each view once, when the row is inflated, so binds only set content.
     */
    public static class ViewHolderOne extends RecyclerView.ViewHolder {
        SelectableRoundedImageView img;
        TextView name;
        TextView make_scope, zhizi, desc, product_funs_count;
        
        public ViewHolderOne(View itemView) {
            super(itemView);
            img = (SelectableRoundedImageView) itemView.findViewById(R.id.product_item_img);
            name = (TextView) itemView.findViewById(R.id.product_item_name);
            make_scope = (TextView) itemView.findViewById(R.id.product_make_scope);
            zhizi = (TextView) itemView.findViewById(R.id.vi_zhizi);
            desc = (TextView) itemView.findViewById(R.id.product_desc);
            product_funs_count = (TextView) itemView.findViewById(R.id.product_funs_count);
        }
    }
}
