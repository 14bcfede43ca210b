/*
 * Lets the user enter or edit one shipping address, then saves or deletes it through ApiOne.
 * initData decides the mode. If the launching intent carries an ADDRESS_BEAN extra, the form is
 * filled from it and later saves go to updateUserAddress. Otherwise the delete button is hidden
 * and saves go to addUserAddress. The region comes from a CityPickerView whose selection fills
 * tv_diqu and regionId, which the save path checks. Each request turns a loading state on through
 * RefrushUtil, turns it off in both callbacks, and finishes the screen when the reply code is 0.
 */
package cn.com.jalvevex.activity.me;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.me.ShippingAddressBean;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.utils.ThemeHelper;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.view.CommonDrawableHelper;
import cn.com.jalvevex.view.SwitchButton;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;

import java.util.HashMap;

import okhttp3.Call;

public class MeAddAddressActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_diqu)
    LinearLayout ll_diqu;
    @BindView(R.id.tv_diqu)
    TextView tv_diqu;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.sb_button)
    SwitchButton sb_button;
    @BindView(R.id.but_ok)
    Button but_ok;
    @BindView(R.id.but_del)
    Button but_del;
    /**
     * Region id sent with a save. It stays null until the picker returns a district or an edited
     * address supplies one, and addAndUpdateAddress refuses to send while it is null or 0.
     */
    private Integer regionId;
    /**
     * Address being edited, read from the intent. Non-null means edit mode, which decides which
     * save call is made and whether deletion is offered.
     */
    private ShippingAddressBean shippingAddressBean;

    /**
     * One picker serves every region click: initData initializes it, and onClick only reconfigures
     * and shows it.
     */
    CityPickerView mPicker = new CityPickerView();


    @Override
    public int getContentViewId() {
        return R.layout.activity_me_add_address;
    }

    @Override
    protected String initTitle() {
        return "收货信息";
    }

    @Override
    protected void initEvent() {
        ll_diqu.setOnClickListener(this);
        but_ok.setOnClickListener(this);
        but_del.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        // MeAddressActivity opens this screen with a Bundle under this same key when an address is
        // edited, and with no bundle from its add link, which leaves this field null.
        shippingAddressBean = (ShippingAddressBean) getIntent().getSerializableExtra("ADDRESS_BEAN");

        if (shippingAddressBean != null) {
            updateInitialize(shippingAddressBean);
        } else {
            ViewUtils.hide(but_del);
        }


        //预先加载仿iOS滚轮实现的全部数据
        mPicker.init(this);
    }

    @Override
    protected void updateTheme() {
        but_ok.setBackground(CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.color_c3a971), ThemeHelper.getColor(R.color.color_c3a971), 4));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_diqu:
                // A fresh default config and a new listener are set on each click, so the most
                // recently set listener is the one that receives the selection.
                CityConfig cityConfig = new CityConfig.Builder().build();
                mPicker.setConfig(cityConfig);
                mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        // The label joins province, city and district with spaces, but only the
                        // district id is kept. For example, a district id string "12" becomes
                        // regionId 12.
                        tv_diqu.setText(province.getName() + " " + city.getName() + " " + district.getName());
                        regionId = Integer.valueOf(district.getId());
                    }

                    @Override
                    public void onCancel() {
                        MyToast.showToast("已取消");
                    }
                });
                mPicker.showCityPicker();
                break;
            case R.id.but_ok:
                // Edit mode passes 2 and add mode passes 1, matching the parameter comment of
                // addAndUpdateAddress.
                if (shippingAddressBean != null) {
                    addAndUpdateAddress(2);
                } else {
                    addAndUpdateAddress(1);
                }

                break;
            case R.id.but_del:
                // Only reachable in edit mode, since initData hides but_del when no address was
                // passed.
                if (shippingAddressBean != null) {
                    deleteAddress(shippingAddressBean.getId());
                }
                break;
        }
    }


    /**
     * @param i 1新增 2修改
     */
    private void addAndUpdateAddress(int i) {

        // Collects the form into a request map under the field names the server call receives.
        // Nothing is sent unless every check below passes.
        HashMap<String, Object> request = new HashMap<>();
        String address = et_address.getText().toString();
        String name = et_name.getText().toString();
        String phone = et_phone.getText().toString();
        boolean checked = sb_button.isChecked();
        // The switch state is sent as an int: 1 when on and 0 when off.
        int isDefault = checked ? 1 : 0;
        // Checks run in the order address, name, phone, region and stop at the first failure, so
        // with both address and name empty only the address prompt appears. The text is not
        // trimmed, so a field holding only spaces passes.
        if (TextUtils.isEmpty(address)) {
            MyToast.showToast("请输入详细地址");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            MyToast.showToast("请输入收件人姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            MyToast.showToast("请输入手机号");
            return;
        }

        // A region never picked and a region id of 0 both show the same prompt to choose a region.
        if (regionId == null) {
            MyToast.showToast("请选择所在地区");
            return;
        }
        if (regionId == 0) {
            MyToast.showToast("请选择所在地区");
            return;
        }

        request.put("detailAddress", address);
        request.put("isDefault", isDefault);
        request.put("receiverName", name);
        request.put("telephoneNumber", phone);
        request.put("regionId", regionId);
        // Loading is switched on before the request and switched off again in both onError and
        // onResponse of whichever call is made.
        RefrushUtil.setLoading(this, true);
        if (i == 1) {

            ApiOne.addUserAddress("MeAddAddressActivity", request, new NetCallback<BaseResponseBean>() {

                @Override
                public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                    // Converts the raw reply text into a BaseResponseBean through GsonUtils so
                    // that onResponse can read its code.
                    return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
                }

                @Override
                public void onError(Call call, Exception e) {
                    RefrushUtil.setLoading(MeAddAddressActivity.this, false);
                }

                @Override
                public void onResponse(BaseResponseBean bean) {
                    RefrushUtil.setLoading(MeAddAddressActivity.this, false);
                    // Code 0 means the save succeeded, so the screen closes. Any other code goes
                    // to NetCodeUtils.handleCode and the form stays open for another try.
                    if (bean.getCode() == 0) {
                        MyToast.showToast("添加成功");
                        finish();
                    } else {
                        NetCodeUtils.handleCode(bean);
                    }
                }
            });
        } else {
            // The update call also carries the existing address id, added to the same map so the
            // server knows which record to change.
            if (shippingAddressBean != null) {

                request.put("id", shippingAddressBean.getId());
                ApiOne.updateUserAddress("MeAddAddressActivity", request, new NetCallback<BaseResponseBean>() {

                    @Override
                    public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                        return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        RefrushUtil.setLoading(MeAddAddressActivity.this, false);
                    }

                    @Override
                    public void onResponse(BaseResponseBean bean) {
                        RefrushUtil.setLoading(MeAddAddressActivity.this, false);
                        if (bean.getCode() == 0) {
                            MyToast.showToast("修改成功");
                            finish();
                        } else {
                            NetCodeUtils.handleCode(bean);
                        }
                    }
                });
            }
        }
    }

    /**
     * Sends only the address id. As with saving, a reply code of 0 closes the screen and any other
     * code goes to NetCodeUtils.handleCode.
     */
    public void deleteAddress(long id) {

        HashMap<String, Object> request = new HashMap<>();
        request.put("id", id);
        RefrushUtil.setLoading(this, true);
        ApiOne.deleteUserAddress("MeAddAddressActivity", request, new NetCallback<BaseResponseBean>() {

            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(MeAddAddressActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean bean) {
                RefrushUtil.setLoading(MeAddAddressActivity.this, false);
                if (bean.getCode() == 0) {
                    MyToast.showToast("删除成功");
                    finish();
                } else {
                    NetCodeUtils.handleCode(bean);
                }
            }
        });
    }

    /**
     * Copies the edited address into the form and sets regionId from it, so saving without
     * reopening the picker keeps the old region. An isDefault of 0 or 1 sets the switch; any other
     * value leaves the switch as it was.
     */
    private void updateInitialize(ShippingAddressBean shippingAddressBean) {
        et_name.setText(shippingAddressBean.getReceiverName());
        et_phone.setText(shippingAddressBean.getTelephoneNumber());
        tv_diqu.setText(shippingAddressBean.getRegionNameList());
        et_address.setText(shippingAddressBean.getDetailAddress());
        regionId = shippingAddressBean.getRegionId();
        int checked = shippingAddressBean.getIsDefault();
        switch (checked) {
            case 0:
                sb_button.setChecked(false);
                break;
            case 1:
                sb_button.setChecked(true);
                break;

        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each finger-down, EditTextUtils decides from the focused view and the touch whether
        // to hide the soft keyboard. The event is then always passed on to normal dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (EditTextUtils.isShouldHideKeyBord(v, ev)) {
                EditTextUtils.hideSoftInput(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

}
