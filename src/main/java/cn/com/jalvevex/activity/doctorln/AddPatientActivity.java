/*
 * Form for adding a patient, or for editing and deleting an existing one. initEvent reads
 * TYPE_ACTIVITY and PATIENT_BEAN from the launching intent. A non-null bean supplies the id that
 * turns a save into an update and makes deletion possible, and a nonzero type reveals the delete
 * button. Saving checks the three fields and then calls updatePatient, while deletion goes through
 * a confirmation dialog into removePatient. Both requests show a loading state that is cleared on
 * response or error, and they close the page only when the server returns code 0.
 */
package cn.com.jalvevex.activity.doctorln;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.doctor.PatientBean;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.view.dialog.ShoppingDialog;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 添加修改就诊人
 */
public class AddPatientActivity extends BaseActivity {
    /**
     * Filled by the binding class's constructor, so these views are null until binding has run and
     * again after unbind.
     */
    @BindView(R.id.name_et)
    EditText name_et;
    @BindView(R.id.id_et)
    EditText id_et;
    @BindView(R.id.id_phonum_et)
    EditText id_phonum_et;
    @BindView(R.id.delete_item_tv)
    TextView delete_item_tv;
    @BindView(R.id.add_item_tv)
    TextView add_item_tv;
    /**
     * Mode from the caller; 0, the default when the extra is missing, keeps the delete button
     * hidden.
     */
    private int type;
    private String title;//标题名字
    /**
     * Patient being edited, or null when adding.
     */
    private PatientBean patientBean;

    @Override
    protected void initEvent() {
        type = getIntent().getIntExtra("TYPE_ACTIVITY", 0);
        patientBean = (PatientBean) getIntent().getSerializableExtra("PATIENT_BEAN");
        if (patientBean != null) {
            // Only the name is prefilled; the id number and phone fields start empty even when
            // editing.
            name_et.setText(patientBean.getPatientName());
        }
        if (type != 0) {
            ViewUtils.show(delete_item_tv);
        }
        delete_item_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShoppingDialog customDialog = new ShoppingDialog(AddPatientActivity.this);
                customDialog.setCustomTopText("删除就诊人信息");
                customDialog.setCustomText("是否就诊人信息？");
                customDialog.setConfirmText("确认");
                customDialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                    @Override
                    public void onDismiss(ShoppingDialog dialog) {

                    }

                    @Override
                    public void onCancel(View v, ShoppingDialog dialog) {

                    }

                    @Override
                    public void onConfirm(View v, ShoppingDialog dialog) {
                        //删除就诊人
                        if (patientBean != null) {
                            removePatient(patientBean.getId());
                        }
                    }
                }).show();
            }
        });

        add_item_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String patientName = name_et.getText().toString();
                String patientIdNo = id_et.getText().toString();
                String telephoneNumber = id_phonum_et.getText().toString();
                // Checks run in the order name, id number, phone and stop at the first empty field
                // with its own toast; content is not otherwise checked.
                if (TextUtils.isEmpty(patientName)) {
                    MyToast.showToast("请填写就诊人姓名");
                    return;
                }

                if (TextUtils.isEmpty(patientIdNo)) {
                    MyToast.showToast("请填写就诊人身份证号");
                    return;
                }

                if (TextUtils.isEmpty(telephoneNumber)) {
                    MyToast.showToast("请填写就诊人手机号码");
                    return;
                }

                //添加就诊人,修改就诊人
                if (patientBean != null) {
                    // Passing the bean's id makes this an update; the null id below makes it an
                    // add.
                    updatePatient(patientBean.getId(), patientName, patientIdNo, telephoneNumber);
                } else {
                    updatePatient(null, patientName, patientIdNo, telephoneNumber);
                }

            }
        });
    }

    /**
     * 更新、添加就诊人
     */
    private void updatePatient(final String id, final String patientName,
                               String patientIdNo, String telephoneNumber) {
        // Loading is turned on before the request and turned off in both onResponse and onError.
        RefrushUtil.setLoading(this, true);
        HashMap<String, Object> params = new HashMap<>();
        // An empty or null id is left out, so add requests carry only the three form fields.
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }
        params.put("patientName", patientName);
        params.put("patientIdNo", patientIdNo);
        params.put("telephoneNumber", telephoneNumber);
        ApiOne.updatePatient("", params, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // Errors only clear the loading state; no message is shown and the page stays open
                // with its input.
                RefrushUtil.setLoading(AddPatientActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean response) {
                RefrushUtil.setLoading(AddPatientActivity.this, false);
                if (response.getCode() == 0) {
                    // The captured id picks the toast; both outcomes then close the page.
                    if (!TextUtils.isEmpty(id)) {// 如果不为空，则是修改就诊人
                        MyToast.showToast("修改成功");
                    } else {
                        MyToast.showToast("添加成功");
                    }
                    finish();
                } else {
                    // On a nonzero code the page stays open with the entered data.
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    /**
     * 删除就诊人
     */
    private void removePatient(String id) {
        RefrushUtil.setLoading(this, true);
        HashMap<String, Object> params = new HashMap<>();
        // Deletion sends only the patient's id.
        params.put("id", id);
        ApiOne.removePatient("", params, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(AddPatientActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean response) {
                RefrushUtil.setLoading(AddPatientActivity.this, false);
                if (response.getCode() == 0) {
                    MyToast.showToast("删除成功");
                    finish();
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected String initTitle() {
        // Stored in the title field; it is null when the caller omits TITLE_ACTIVITY.
        title = getIntent().getStringExtra("TITLE_ACTIVITY");
        return title;
    }

    @Override
    protected void updateTheme() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_add_patient;
    }
}
