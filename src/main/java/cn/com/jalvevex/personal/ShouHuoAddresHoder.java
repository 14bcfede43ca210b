/*
 * Binds one saved address to a list row and handles its two taps. The edit label opens
 * AddNewAddresActivity with the address id and code 111. Tapping the row itself acts only when the
 * list was opened with code 666. In that case it sends the whole address to the server with
 * isDefault=1, opens OrderConfirmActivity with the cart ids carried in id, and finishes the
 * hosting activity.
 */
package cn.com.jalvevex.personal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import cn.com.jalvevex.R;
import cn.com.jalvevex.shopping.OrderConfirmActivity;
import cn.com.jalvevex.thydUtils.OkGoNetRequest;
import cn.lemon.view.adapter.BaseViewHolder;

public class ShouHuoAddresHoder extends BaseViewHolder<ShouHuoBean> {
    private TextView addres_names;
    private TextView addres_phones;
    private TextView addres_data;
    private TextView addres_bianji;
    private Typeface typeface;
    private Integer code;
    private String id;
    private Context context;

    public ShouHuoAddresHoder(ViewGroup viewGroup, Context context, Integer code, String id) {
        super(viewGroup, R.layout.shouhuo_addres_recy_item);
        this.context=context;
        this.typeface=typeface;
        this.code=code;
        this.id=id;
    }

    /**
     * Encodes any value through String.valueOf, so a null field becomes the text "null" instead of
     * throwing. For example, a space becomes + and & becomes %26. UTF-8 is always supported, so
     * the raw-string fallback is not reached in practice.
     */
    private static String enc(Object s) {
        try {
            return URLEncoder.encode(String.valueOf(s), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(s);
        }
    }

    @Override
    public void onInitializeView() {
        super.onInitializeView();
        addres_bianji=  findViewById(R.id.addres_bianji);
        addres_data=  findViewById(R.id.addres_data);
        addres_names=  findViewById(R.id.addres_names);
        addres_phones=  findViewById(R.id.addres_phones);
    }

    @Override
    public void setData(final ShouHuoBean data) {
        super.setData(data);
        // Joins province, city, district and detail into one line with no separators between them.
        addres_data.setText(data.getProvince()+data.getCity()+data.getDistrict()+data.getDetail());
        addres_names.setText(data.getRealName());
        addres_phones.setText(data.getPhone());
        // A new listener is attached on each bind and captures this row's data, so a recycled view
        // edits the address it currently shows.
        addres_bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,AddNewAddresActivity.class);
                intent.putExtra("id",data.getId());
                intent.putExtra("code",111);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public void onItemViewClick(ShouHuoBean data) {
        super.onItemViewClick(data);
        // 666: address picked for an order, make it the default and return to the order confirmation
        if (code==666){
            // Every field of the address is sent again with isDefault=1. For example, id 7 with
            // realName "A B" produces ?id=7&realName=A+B&... and so on.
            String url="http://www.service.example/userAddress/update?id="+enc(data.getId())+"&realName="+enc(data.getRealName())+"&phone="+enc(data.getPhone())+"&province="+enc(data.getProvince())+"&city="+enc(data.getCity())+"&district="+enc(data.getDistrict())+"&detail="+enc(data.getDetail())+"&isDefault=1";
            OkGoNetRequest<String> request=new OkGoNetRequest<String>(context);
            request.getCommonString(url);
            Intent intent=new Intent(context,OrderConfirmActivity.class);
            intent.putExtra("cartIds",id);
            // The cast below requires context to be an Activity whenever code is 666.
            context.startActivity(intent);
            ((Activity)context).finish();

        }
    }
}
