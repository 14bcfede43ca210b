/*
 * Shows shipment tracking in a rounded dialog, where a RecyclerView with ExpressAdapter lists the
 * ExpressDataBean entries held in list. Construction fills the views from the ExpressBean passed
 * in, and init also sends queryOrderExpress with the order id. A successful reply parses an
 * ExpressBean from the returned express string and then either replaces the tracking number and
 * entries or shows its message. Callers chain setImageSrc and setNameText for the product picture
 * and name.
 */
package cn.com.jalvevex.view.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.adapter.express.ExpressAdapter;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.express.ExpressBean;
import cn.com.jalvevex.bean.express.ExpressDataBean;
import cn.com.jalvevex.net.DensityUtils;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.net.Utils;
import cn.com.jalvevex.utils.ImageLoader;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.view.CommonDrawableHelper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 自定义dialog
 */

public class ShoppingLogisticsDialog extends BaseDialog {

    LinearLayout ll_root;
    LinearLayout back_ll;
    private ImageView img;
    private TextView name;
    private TextView kuaidi;
    private TextView message;
    private RecyclerView recyclerView;
    private List<ExpressDataBean> list = new ArrayList<>();
    ExpressAdapter expressAdapter;
    private String id;
    private ExpressBean bean;

    /**
     * Leaves id and bean null, so the request carries a null id and no initial tracking data is
     * shown.
     */
    public ShoppingLogisticsDialog() {
        super(Utils.getTopActivity());
        init();
    }

    public ShoppingLogisticsDialog(Activity activity, String id, ExpressBean bean) {
        super(activity);
        // id and bean are stored before init because init reads both, for the request body and for
        // the initial fill.
        this.id = id;
        this.bean = bean;
        init();
        // Set after init, so a touch outside the dialog dismisses it.
        this.setCanceledOnTouchOutside(true);

    }

    protected void init() {
        setContentView(R.layout.logistics_shopping_dialog);
        ll_root = findViewById(R.id.ll_root);
        back_ll = findViewById(R.id.back_ll);
        img = findViewById(R.id.img);
        kuaidi = findViewById(R.id.kuaidi);
        name = findViewById(R.id.name);
        message = findViewById(R.id.message);
        recyclerView = findViewById(R.id.recyclerView);
        int roundRadius2 = DensityUtils.dp2px(getContext(), 8.0F);
        ll_root.setBackground(CommonDrawableHelper.commonBgCustomColorCustomCorner(Color.parseColor("#FFFFFF"), new float[]{roundRadius2, roundRadius2, roundRadius2, roundRadius2, roundRadius2, roundRadius2, roundRadius2, roundRadius2}));
        back_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShoppingLogisticsDialog.this.dismiss();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The layout manager and adapter are set before queryOrderExpress runs, so the reply can
        // refresh expressAdapter.
        expressAdapter = new ExpressAdapter(getContext(), list);
        recyclerView.setAdapter(expressAdapter);
        queryOrderExpress();
        // With data present, the tracking number and entries come from bean. Otherwise only bean's
        // message, if there is a bean, is shown.
        if (bean != null && bean.getData() != null) {
            kuaidi.setText(bean.getNu());
            list.addAll(bean.getData());
        } else if (bean != null) {
            message.setText(bean.getMessage());
        }

    }

    @Override
    public void dismiss() {
        // Exceptions from the framework dismiss are caught and dropped.
        try {
            super.dismiss();
        } catch (Exception e) {
        }
    }

    /**
     * Loads the image at string into img through ImageLoader.loadFillet20 and returns this for
     * chaining.
     */
    public ShoppingLogisticsDialog setImageSrc(String string) {
        ImageLoader.loadFillet20(getContext(), string, img);
        return this;
    }


    public ShoppingLogisticsDialog setNameText(String string) {
        name.setText(string);
        return this;
    }


    private void queryOrderExpress() {
        HashMap<String, Object> body = new HashMap<>();
        // The request body has the single key id, taken from the constructor.
        body.put("id", id);
        ApiOne.queryOrderExpress("", body, new NetCallback<BaseResponseBean<HashMap>>() {

            @Override
            public BaseResponseBean<HashMap> parseNetworkResponse(String response) throws Exception {
                // Parses the raw reply into a BaseResponseBean whose data is a HashMap.
                return GsonUtils.GsonToNetObject(response, HashMap.class);
            }

            @Override
            public void onResponse(BaseResponseBean<HashMap> bean) {
                // Code 0 is handled as success. Any other code goes to NetCodeUtils.handleCode,
                // and the dialog keeps what the constructor's bean put there.
                if (bean.getCode() == 0) {
                    if (bean.getData() != null) {
                        // The express value is a JSON string that is parsed a second time into an
                        // ExpressBean; a missing or empty value leaves the views unchanged.
                        String logistArr = (String) bean.getData().get("express");
                        if (!TextUtils.isEmpty(logistArr)) {
                            ExpressBean expressBean = new Gson().fromJson(logistArr, new TypeToken<ExpressBean>() {
                            }.getType());

                            if (expressBean.getData() != null) {
                                kuaidi.setText(expressBean.getNu());
                                // New entries replace the list already filled from the
                                // constructor's bean.
                                list.clear();
                                list.addAll(expressBean.getData());
                                expressAdapter.notifyDataSetChanged();
                            } else {
                                // Without entries the reply's message is shown, but the list
                                // filled from the constructor's bean stays as it was.
                                message.setText(expressBean.getMessage());
                            }
                        }
                    }
                } else {
                    NetCodeUtils.handleCode(bean);
                }
            }

            // Network errors are ignored, leaving whatever the constructor's bean displayed.
            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }
}
