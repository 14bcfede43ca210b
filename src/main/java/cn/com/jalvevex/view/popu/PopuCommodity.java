/*
 * Shows a bottom-sliding popup for picking a product's specification and quantity, starting with
 * the product name, image and prices from commodityDetailsBean. setGg fills a list with one row
 * per attribute group and records the user's pick for each group by row position in comGG. Once
 * every group has a pick, the picks are joined with commas into a key that looks up the matching
 * SubNewBean in subValue. That entry refreshes the name, image, prices, stock and out-of-stock
 * notice. The minus and plus icons keep the quantity between 1 and that entry's stock. The confirm
 * button passes key, entry and quantity to the listener and dismisses. The constructor fills bound
 * views, so onViewCreated must have bound them first.
 */
package cn.com.jalvevex.view.popu;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jalvevex.R;
import cn.com.jalvevex.bean.commodity.CommodityDetailsBean;
import cn.com.jalvevex.bean.commodityNew.AttributeList;
import cn.com.jalvevex.bean.commodityNew.AttributeListNewBean;
import cn.com.jalvevex.bean.commodityNew.SubNewBean;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.ThemeHelper;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.view.CommonDrawableHelper;
import cn.com.jalvevex.view.popu.adapter.CommTypeAdapter;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

/*
 * 选择规格
 * */
public class PopuCommodity extends BasePopupWindow {
    @BindView(R.id.img_jj)
    ImageView img_jj;
    @BindView(R.id.img_add)
    ImageView img_add;
    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerView;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.this_money_tv)
    TextView this_money_tv;
    @BindView(R.id.lreg_but)
    Button lreg_but;
    /**
     * Quantity shown in textView1; starts at 1 and is reread from that text on each plus or minus
     * tap.
     */
    private int num1 = 1;
    private int type;
    private Integer ggid;
    @BindView(R.id.quehuo)
    TextView quehuo;
    @BindView(R.id.kucun)
    TextView kucun;
    /**
     * Row position of an attribute group mapped to the value picked in it; its size reaches
     * list.size() only when every group has a pick.
     */
    private HashMap<Integer, String> comGG = new HashMap<>();
    /**
     * Stock of the last fully chosen entry; stays 0 until one is found in subValue, which keeps
     * the plus button from raising the quantity.
     */
    private int kucunNumb;
    @BindView(R.id.original_money_tv)
    TextView original_money_tv;
    @BindView(R.id.vip_money_tv)
    TextView vip_money_tv;

    private List<AttributeListNewBean> list;
    /**
     * Entries keyed by picked values joined with commas, such as "red,XL".
     */
    private HashMap<String, SubNewBean> subValue;

    public PopuCommodity(Context context, int type, List<AttributeListNewBean> list, CommodityDetailsBean commodityDetailsBean) {
        super(context);
        this.type = type;
        this.list = list;
        subValue = commodityDetailsBean.getSubValue();
        if (!TextUtils.isEmpty(commodityDetailsBean.getName())) {
            name.setText(commodityDetailsBean.getName());
        }
        if (!TextUtils.isEmpty(commodityDetailsBean.getThumbImg())) {
            String dataimg = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(commodityDetailsBean.getThumbImg());
            ImageLoader.loadFillet20(getContext(), dataimg, img);
        } else {
            ImageLoader.load(getContext(), R.mipmap.yc_item_img, img);
        }
        //设置价格
        this_money_tv.setText(EditTextUtils.getDoubleMoney(commodityDetailsBean.getPrice()));
        // Draws the original price with a line through it.
        original_money_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        if (commodityDetailsBean.getPromotion() != null) {
            original_money_tv.setText("¥" + EditTextUtils.getDoubleMoney(commodityDetailsBean.getPromotion().getPrice()));
        }
        ViewUtils.setBackground(vip_money_tv, CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.light_text), ThemeHelper.getColor(R.color.light_text), 50));
        if (commodityDetailsBean.getMemberPromotion() != null) {
            vip_money_tv.setText("会员价" + "¥" + EditTextUtils.getDoubleMoney(commodityDetailsBean.getMemberPromotion().getPrice()));
        }

        // The member price label is hidden when it matches the promotion price or is 0, and shown
        // otherwise. With no member promotion, its visibility is left as the layout sets it.
        if (commodityDetailsBean.getMemberPromotion() != null) {
            if (commodityDetailsBean.getPromotion() != null
                    && commodityDetailsBean.getMemberPromotion().getPrice() == commodityDetailsBean.getPromotion().getPrice()) {
                ViewUtils.hide(vip_money_tv);
            } else {
                if (commodityDetailsBean.getMemberPromotion().getPrice() == 0) {
                    ViewUtils.hide(vip_money_tv);
                } else {
                    ViewUtils.show(vip_money_tv);
                }
            }
        }
        setGg();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popu_commodity);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        TranslateAnimation showAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0F, Animation.RELATIVE_TO_SELF, 0F,
                Animation.RELATIVE_TO_SELF, 1F, Animation.RELATIVE_TO_SELF, 0F);
        showAnim.setDuration(500);
        return showAnim;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        TranslateAnimation dismissAnim =
                new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                        0F, Animation.RELATIVE_TO_SELF, 0F,
                        Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, 1F);
        dismissAnim.setDuration(500);
        return dismissAnim;
    }

    @Override
    public void onViewCreated(View contentView) {
        ButterKnife.bind(this, contentView);
        img_jj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                numbjian();
            }
        });
        img_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                numbAdd();
            }
        });
        lreg_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (list == null) {
                    return;
                }
                // Every attribute group needs a pick before the key can be built; with 2 groups
                // and only 1 pick, the toast is shown.
                if (comGG.size() < list.size()) {
                    MyToast.showToast("请选择规格");
                    return;
                }

                // Joins the picks in comGG's iteration order; for picks "red" and "XL" this builds
                // "red,XL,", and the substring below drops the trailing comma to give "red,XL".
                String itemGUI = "";
                for (Map.Entry<Integer, String> entry : comGG.entrySet()) {
                    itemGUI += entry.getValue() + ",";
                }
                if (TextUtils.isEmpty(itemGUI)) {
                    return;
                }
                // If no entry exists for the key, the tap does nothing and shows no toast.
                if (subValue.get(itemGUI.substring(0, itemGUI.length() - 1)) != null) {
                    if (subValue.get(itemGUI.substring(0, itemGUI.length() - 1)).getStock() == 0) {
                        //缺货了
                        MyToast.showToast("该商品暂时缺货");
                        return;
                    }
                    // The listener gets the key, its entry and the quantity; it must have been
                    // set, since it is called without a null check.
                    onItemClickListener.onItemClick(itemGUI.substring(0, itemGUI.length() - 1), subValue.get(itemGUI.substring(0, itemGUI.length() - 1)), num1);
                    dismiss();
                }
            }
        });
    }


    public void numbjian() {
        // Expects textView1 to hold a whole number, as parseInt throws otherwise; the quantity
        // never drops below 1, so 1 stays 1.
        num1 = Integer.parseInt(textView1.getText().toString());
        if (num1 > 1) {
            num1 = num1 - 1;
        }
        textView1.setText(Integer.toString(num1));
    }

    public void numbAdd() {
        num1 = Integer.parseInt(textView1.getText().toString());
        // With stock 3, a quantity of 3 stays 3; before any full selection kucunNumb is 0, so the
        // quantity does not rise.
        if (num1 < kucunNumb) {
            num1 = num1 + 1;
        }
        textView1.setText(Integer.toString(num1));
    }

    private void setGg() {
        xrecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        xrecyclerView.setLoadingMoreEnabled(false);
        xrecyclerView.setPullRefreshEnabled(false);
        CommTypeAdapter commTypeAdapter = new CommTypeAdapter(getContext(), list);
        xrecyclerView.setAdapter(commTypeAdapter);
        commTypeAdapter.setOnItemClickListener(new CommTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(AttributeList node, int pos) {
//                点击规格
                ggid = 0;
                // Picking again in the same group replaces its earlier value, so the map holds one
                // value per group rather than one per tap.
                comGG.remove(pos);
                comGG.put(pos, node.getAttr());

                // Nothing is refreshed until every group has a pick.
                if (comGG.size() < list.size()) {
                    return;
                }
                String itemGUI = "";
                for (Map.Entry<Integer, String> entry : comGG.entrySet()) {
                    itemGUI += entry.getValue() + ",";
                }
                String itemGUI1 = itemGUI.substring(0, itemGUI.length() - 1);
                if (!TextUtils.isEmpty(itemGUI1)) {
                    name.setText(itemGUI1);
                }
                if (subValue.get(itemGUI1) != null) {
                    if (!TextUtils.isEmpty(subValue.get(itemGUI1).getImgUrl())) {
                        String dataimg = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(subValue.get(itemGUI1).getImgUrl());
                        ImageLoader.loadFillet20(getContext(), dataimg, img);
                    }
                    this_money_tv.setText("" + EditTextUtils.getDoubleMoney(subValue.get(itemGUI1).getPrice()));
                    original_money_tv.setText("¥" + EditTextUtils.getDoubleMoney(subValue.get(itemGUI1).getPromotionPrice()));
                    vip_money_tv.setText("会员价" + "¥" + EditTextUtils.getDoubleMoney(subValue.get(itemGUI1).getMemberPrice()));

                    // Same rule as in the constructor, but checked against the entry's sale price:
                    // the label is hidden when the member price equals it or is 0.
                    if (subValue.get(itemGUI1).getMemberPrice() == subValue.get(itemGUI1).getPrice()) {
                        ViewUtils.hide(vip_money_tv);
                    } else {
                        if (subValue.get(itemGUI1).getMemberPrice() == 0) {
                            ViewUtils.hide(vip_money_tv);
                        } else {
                            ViewUtils.show(vip_money_tv);
                        }
                    }
                    // quehuo is the out-of-stock notice; the confirm button also refuses an entry
                    // whose stock is 0.
                    if (subValue.get(itemGUI1).getStock() == 0) {
                        ViewUtils.show(quehuo);
                    } else {
                        ViewUtils.hide(quehuo);
                    }
                    kucun.setText(subValue.get(itemGUI1).getStock() + "");
                    kucunNumb = subValue.get(itemGUI1).getStock();
                    // Caps the quantity at the new stock, so 5 drops to 3 when stock is 3. With
                    // stock 0 no cap is applied and the notice is shown instead.
                    if (kucunNumb > 0 && num1 > kucunNumb) {
                        num1 = kucunNumb;
                        textView1.setText(Integer.toString(num1));
                    }
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    /**
     * Callback for a confirmed choice: the joined key, its entry and the chosen quantity.
     */
    public interface OnItemClickListener {
        void onItemClick(String key, SubNewBean subNewBean, int num);
    }

}
