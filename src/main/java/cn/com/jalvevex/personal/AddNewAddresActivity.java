/*
 * Form for adding or editing a delivery address with name, phone, a "province,city,district"
 * region chosen from a JDCityPicker, street detail and a default switch. The "code" extra selects
 * the mode: 113 means add, and any other value means edit, which loads the address with the given
 * id from the backend. On save, the four fields must be non-empty, the region string is split back
 * into three parts, and an add or update URL with URL-encoded parameters is sent. The screen
 * finishes without waiting for the reply. initListener builds the picker first because its
 * listeners depend on it.
 */
package cn.com.jalvevex.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.jalvevex.R;
import cn.com.jalvevex.thydBaseActivity.BaseActivity;
import cn.com.jalvevex.thydUtils.OkGoNetRequest;
import cn.com.jalvevex.thydUtils.UTLIS;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.cityjd.JDCityConfig;
import com.lljjcoder.style.cityjd.JDCityPicker;
import com.lljjcoder.style.citylist.utils.CityListLoader;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class AddNewAddresActivity extends BaseActivity  {
    private TextView titles_data;
    private ImageButton mi_shouhuo_tcs;
    private TextView add_send_shouhuo;
    private EditText addres_name_user;
    private EditText addres_phone_code;
    private RelativeLayout addres_select_citys;
    private TextView addres_citys;
    private EditText edit_addres_xiangxi;
    private Switch switchs;
    private JDCityPicker cityPicker;
    private JDCityConfig jdCityConfig;
    /**
     * The address being edited; set to -1 when the load returns nothing, which stops the update
     * branch from saving.
     */
    private Integer id;
    private Integer code;
    /**
     * 1 when the default switch is on at save time, otherwise 0; sent as isDefault.
     */
    private Integer checks;

    /**
     * Drops the picker and its config.
     */
    @Override
    public void Destroys() {
        cityPicker=null;
        jdCityConfig=null;
    }
    @Override
    public int getLayoutID() {
        return R.layout.add_newaddres_view;
    }
    @Override
    public void initView() {
        CityListLoader.getInstance().loadProData(this);
        Intent intent = this.getIntent();
        Bundle bundle = intent.getExtras();
        // Extras are required; a missing "id" or "code" reads as 0, so a missing code means edit
        // mode.
        id = bundle.getInt("id");
        code = bundle.getInt("code");
        titles_data=findView(R.id.titles_data);
        addres_name_user=findView(R.id.addres_name_user);
        addres_phone_code=findView(R.id.addres_phone_code);
        mi_shouhuo_tcs=findView(R.id.mi_shouhuo_tcs);
        add_send_shouhuo=findView(R.id.add_send_shouhuo);
        addres_select_citys=findView(R.id.addres_select_citys);
        addres_citys=findView(R.id.addres_citys);
        edit_addres_xiangxi=findView(R.id.edit_addres_xiangxi);
        switchs=findViewById(R.id.switchs);
       if (code==113) {
           titles_data.setText("添加收货地址");
       }else {
           titles_data.setText("编辑收货地址");
           getAddresData(id);
       }

    }

    private void getAddresData(Integer id) {
        // With an id of 0 or less nothing is loaded and the form stays empty; saving in edit mode
        // then sends nothing.
        if (id>0) {
            new OkGoNetRequest<ShouHuoBean>(getApplicationContext()).getshuoDataduix("http://www.backend.example/userAddress/info/"+this.id, ShouHuoBean.class, new OkGoNetRequest.OnResultListener() {
                @Override
                public void onResult(Object data) {
                    ShouHuoBean bean= (ShouHuoBean) data;
                    if (bean!=null) {
                        addres_name_user.setText(bean.getRealName());
                        addres_phone_code.setText(bean.getPhone());
                        // Written in the same comma-joined form that onSelected produces and that
                        // the save handler splits, so all three must stay in step.
                        addres_citys.setText(bean.getProvince() + "," + bean.getCity() + "," + bean.getDistrict());
                        edit_addres_xiangxi.setText(bean.getDetail());
                        // 0 turns the switch off and any other value turns it on.
                        if (bean.getIsDefault() == 0) {
                            switchs.setChecked(false);
                        } else {
                            switchs.setChecked(true);
                        }
                    }else {
                        // No address came back, so the form is cleared and id is set to -1, which
                        // blocks an update.
                        AddNewAddresActivity.this.id=-1;
                        addres_name_user.setText("");
                        addres_phone_code.setText("");
                        addres_citys.setText("");
                        edit_addres_xiangxi.setText("");
                        switchs.setChecked(false);
                    }
                }
            });
        }
    }

    @Override
    public void initListener() {
        // Must come first: the picker listeners below call methods on cityPicker.
        setAddres();
        mi_shouhuo_tcs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    finish();
                }
        });
        add_send_shouhuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name=addres_name_user.getText().toString().trim();
                String phone=addres_phone_code.getText().toString().trim();
                String citys=addres_citys.getText().toString().trim();
                String xiangxu=edit_addres_xiangxi.getText().toString().trim();
                if (switchs.isChecked()){
                    checks=1;
                }else {
                    checks=0;
                }
                // All four fields are required; if any is empty after trimming, a toast is shown
                // and the screen stays open.
                if (name.isEmpty()||phone.isEmpty()||citys.isEmpty()||xiangxu.isEmpty()){
                    Toast.makeText(getApplicationContext(),"地址不正确请重请输入后再保存",Toast.LENGTH_LONG).show();
                }else {
                    OkGoNetRequest request=new OkGoNetRequest<>(getApplicationContext());
                    // Expects exactly three parts, e.g. "广东省,广州市,天河区"; a region with fewer commas
                    // makes citysitem[1] or citysitem[2] out of bounds.
                    String[] citysitem=citys.split(",");
                    // The request is only sent; the activity finishes at once and does not check
                    // the reply.
                    if (code==113) {
                        String url="http://www.backend.example/userAddress/add?realName="+encodeParam(name)
                                +"&phone="+encodeParam(phone)+"&province="+encodeParam(citysitem[0])+"&city="+encodeParam(citysitem[1])+"&district="+encodeParam(citysitem[2])
                                +"&detail="+encodeParam(xiangxu)+"&isDefault="+String.valueOf(checks);
                        request.getCommonString(url);
                        finish();
                    }else if (id>0){
                        String url="http://www.backend.example/userAddress/update?id="+String.valueOf(id)+"&realName="+encodeParam(name)
                                +"&phone="+encodeParam(phone)+"&province="+encodeParam(citysitem[0])+"&city="+encodeParam(citysitem[1])+"&district="+encodeParam(citysitem[2])
                                +"&detail="+encodeParam(xiangxu)+"&isDefault="+String.valueOf(checks);
                        request.getCommonString(url);
                        finish();
                    }
                }
            }
        });
        addres_select_citys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cityPicker.showCityPicker();
            }
        });
        switchs.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only shows a toast; the switch state is read again when saving.
                if (isChecked){
                    UTLIS.show("已设为默认地址");
                }else {
                    UTLIS.show("已关闭默认地址");
                }
            }
        });
        // 添加地址监听
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // Joins the three names with commas into the form the save handler splits.
                String cityNames=city.getName().toString();
                String provinceNames=province.getName().toString();
                String districtNames=district.getName().toString();
                addres_citys.setText(provinceNames+","+cityNames+","+districtNames);
            }
            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * URL-encodes one value as UTF-8, e.g. "a b" becomes "a+b" and "," becomes "%2C"; Java always
     * supports UTF-8, so the exception is only rethrown unchecked.
     */
    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private void setAddres() {
        cityPicker=new JDCityPicker();
        // Configures the picker to show province, city and district levels; it is initialised with
        // this activity before the config is applied.
        jdCityConfig=new JDCityConfig.Builder().build();
        jdCityConfig.setShowType(JDCityConfig.ShowType.PRO_CITY_DIS);
        cityPicker.init(this);
        cityPicker.setConfig(jdCityConfig);

    }

    @Override
    public void initData() {

    }
}
