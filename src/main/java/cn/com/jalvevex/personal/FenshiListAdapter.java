/*
 * Shows a list of users as RecyclerView rows, each with the user's name, an avatar loaded with
 * Glide, a label chosen by the VIP flag and a second label that appears only for physicians. The
 * adapter keeps a reference to the list it was given and reads it on every bind and count. Changes
 * the owner makes to that list therefore show only after the owner calls a notify method.
 */
package cn.com.jalvevex.personal;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalvevex.R;

import com.bumptech.glide.Glide;

import java.util.List;

class FenshiListAdapter extends RecyclerView.Adapter<FenshiListAdapter.ViewHolderOne> {

    private List<UserInfoBean2> userInfos;
    private Context context;

    public FenshiListAdapter(List<UserInfoBean2> userInfos, Context context) {
        this.userInfos = userInfos;
        this.context = context;
    }

    @Override
    public ViewHolderOne onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.press_item_fensi, parent, false);
        return new ViewHolderOne(view);
    }

    @Override
    public void onBindViewHolder(ViewHolderOne holder, int position) {
        // position always comes from RecyclerView and stays below getItemCount, which reads this
        // same list, so the get cannot go past the end while the list is unchanged.
        UserInfoBean2 userInfo = userInfos.get(position);
        holder.title.setText(userInfo.getName());
        String isvipstr="";
        if(userInfo.getIsvip()==1){
            isvipstr="优质会员";
        }else{
            isvipstr="优质用户";
        }
        // Non-physicians get an empty string rather than a hidden view. The label is set on every
        // bind, so a recycled row never keeps the previous user's physician text.
        String isphysicianstr="";
        if(userInfo.getIsphysician()==1){
            isphysicianstr="专家级医师";
        }
        holder.press_huiyuan1.setText(isvipstr);
        holder.press_yishi1.setText(isphysicianstr);
        Glide.with(context).load(userInfo.getPicture()).into(holder.img);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives and no bind
        // is requested.
        if (userInfos == null || userInfos.size() == 0) {
            return 0;
        }
        return userInfos.size();
    }

    /**
     * Looks up the four child views once per inflated row, so each later bind only sets values on
     * them.
     */
    public static class ViewHolderOne extends RecyclerView.ViewHolder {
        TextView title,press_huiyuan1,press_yishi1;
        ImageView img;

        public ViewHolderOne(View view) {
            super(view);
            title = view.findViewById(R.id.press_author1);
            img = view.findViewById(R.id.press_tuxiang1);
            press_huiyuan1 = view.findViewById(R.id.press_huiyuan1);
            press_yishi1 = view.findViewById(R.id.press_yishi1);
        }
    }
}
