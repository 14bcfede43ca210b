/*
 * Binds one DocterBean to a row of the product_recy_item layout for the cn.lemon BaseViewHolder
 * adapter. onInitializeView looks up the row's views once, setData fills them for each bound item,
 * and onItemViewClick opens the doctor's detail screen with that item's fields as extras. The
 * third constructor argument is not used.
 */
package cn.com.jalvevex.videos;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.thydUtils.UIUtils;
import cn.lemon.view.adapter.BaseViewHolder;

import com.bumptech.glide.Glide;
import com.joooonho.SelectableRoundedImageView;


public class DocterHoder extends BaseViewHolder<DocterBean> {
    private SelectableRoundedImageView img;
    private TextView name;
    private TextView make_scope, zhizi, desc, product_funs_count;
    private Context context;


    public DocterHoder(ViewGroup parent, Context context, Typeface typeface) {
        super(parent, R.layout.product_recy_item);
        this.context = context;
    }

    public DocterHoder(ViewGroup parent, Context context) {
        super(parent, R.layout.product_recy_item);
        this.context = context;
    }

    @Override
    public void onInitializeView() {
        super.onInitializeView();
        img = (SelectableRoundedImageView) findViewById(R.id.product_item_img);
        name = (TextView) findViewById(R.id.product_item_name);
        make_scope = (TextView) findViewById(R.id.product_make_scope);
        zhizi = (TextView) findViewById(R.id.vi_zhizi);
        desc = (TextView) findViewById(R.id.product_desc);
        product_funs_count = (TextView) findViewById(R.id.product_funs_count);
    }

    @Override
    public void setData(DocterBean data) {
        super.setData(data);
        name.setText(data.getRealName());
        make_scope.setText(data.getMakeScope());
        zhizi.setText(data.getJobTitle());
        desc.setText(data.getDoctorInfo());
        // This counter view shows the category id, concatenated to a String so that setText does
        // not treat the int as a resource id.
        product_funs_count.setText(data.getCategoryId() + "");
        String url = data.getPicture();
        // The image loads only for a non-empty URL. Otherwise any earlier request on this row is
        // replaced and the default head image shows.
        if (url != null && !url.equals("")) {
            Glide.with(UIUtils.getContext()).load(data.getPicture()).into(img);
        } else {
            Glide.with(UIUtils.getContext()).load((String) null).placeholder(R.mipmap.head).into(img);
        }
    }

    @Override
    public void onItemViewClick(DocterBean data) {
        super.onItemViewClick(data);
        Intent intent = new Intent(context, GerenzxActivity.class);
        intent.putExtra("name", data.getRealName());
        intent.putExtra("picture", data.getPicture());
        intent.putExtra("work", data.getWorkUnit());
        intent.putExtra("info", data.getDoctorInfo());
        intent.putExtra("id", data.getId());
        intent.putExtra("userid", data.getUserId());
        intent.putExtra("fenshishu", data.getCategoryId());
        intent.putExtra("code", 200);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
