/*
 * Shows a list of UserEnter2 records as rows of the press_item_guanzhu layout, each with the real
 * name, doctor info and a picture loaded by Glide. Tapping a row opens GzGerenzxActivity with that
 * record's user id under the key id. The list is held by reference, so changes to it appear only
 * after the owner notifies the adapter.
 */
package cn.com.jalvevex.personal;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalvevex.R;

import com.bumptech.glide.Glide;

import java.util.List;

public class UserEnterAdapter extends RecyclerView.Adapter<UserEnterAdapter.ViewHolderOne> {

    private List<UserEnter2> userEnter2s;
    private Context context;


    public UserEnterAdapter(List<UserEnter2> userEnter2s, Context context) {
        this.userEnter2s = userEnter2s;
        this.context = context;
    }

    @Override
    public ViewHolderOne onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.press_item_guanzhu, parent, false);
        return new ViewHolderOne(view);
    }

    @Override
    public void onBindViewHolder(ViewHolderOne holder, int position) {
        final UserEnter2 userEnter2 = userEnter2s.get(position);
        holder.title.setText(userEnter2.getRealName());
        holder.press_jianjie.setText(userEnter2.getDoctorInfo());
        Glide.with(context).load(userEnter2.getPicture()).into(holder.img);
        //监听此卡视图点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the item again by the position captured at bind time; it is the same item
                // as userEnter2 unless the list changed without a rebind.
                UserEnter2 userEnter1 = userEnter2s.get(position);
                Intent intent = new Intent(context, GzGerenzxActivity.class);
                intent.putExtra("id", userEnter1.getUserId());
                // NEW_TASK is set because context may not be an Activity, and starting an activity
                // from a non-Activity context requires this flag.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before data arrives.
        return userEnter2s == null || userEnter2s.size() == 0 ? 0 : userEnter2s.size();
    }


    public static class ViewHolderOne extends RecyclerView.ViewHolder {
        TextView title;
        TextView press_jianjie;
        ImageView img;


        public ViewHolderOne(final View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused on every rebind.
            title = (TextView) itemView.findViewById(R.id.press_author2);
            img = (ImageView) itemView.findViewById(R.id.press_tuxiang2);
            press_jianjie = (TextView) itemView.findViewById(R.id.press_jianjie);

        }
    }
}
