/*
 * Lets a user apply for physician certification and shows the state of an earlier application. On
 * creation it asks the server for the user's record and, depending on its status, shows either a
 * read-only summary or the entry form with a department spinner filled from cached categories.
 * Tapping an image box stores in type which of four images is wanted, then launches a picker; the
 * result is previewed, uploaded, and the returned server path is kept for that slot. Submitting
 * first checks the invitation code with the server, then checks the required fields and posts the
 * whole record as JSON.
 */
package cn.com.jalvevex.personal;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.jalvevex.Base.CustomApplication;
import cn.com.jalvevex.R;
import cn.com.jalvevex.personal.bean.EnterCategory;
import cn.com.jalvevex.personal.bean.SuccessBean;
import cn.com.jalvevex.personal.bean.UserEnter;
import cn.com.jalvevex.personal.bean.UserInfo;
import cn.com.jalvevex.thydUtils.BitmapUtils;
import cn.com.jalvevex.thydUtils.MySmartDialogLogin;
import cn.com.jalvevex.thydUtils.OkGoNetRequest;
import cn.com.jalvevex.thydUtils.SharedPreUtils;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserEnterActivity extends AppCompatActivity {
    private ImageView card_front;
    private EditText real_name;
    private EditText card_id;
    private TextView renzhen_user;
    private ScrollView scrollView;
    private EditText job_title;
    private EditText work_unit;
    private EditText cert_number;
    private EditText invitation_code;
    private ImageView card_verso;
    private EditText doctor_info;
    private ImageView files;
    private EditText category_id;
    private Button submit;
    private ImageView picture;
    private TextView protocolShow;
    private EditText make_scope;
    /**
     * Server paths returned by the image upload callbacks; each stays null until its upload
     * reports a result, and is sent as-is in the submission.
     */
    private String card_frontPath;
    private String card_versoPath;
    private String filesPath;
    private String picturePath;
    private LinearLayout renzhen_info;
    private TextView real_name1;
    private TextView real_name2;
    private TextView real_name3;
    private TextView real_name4;
    private TextView real_name5;
    private TextView real_name6;
    private LinearLayout res_data;
    /**
     * Record filled in for submission; onDestroy sets it to null so a late invitation-code
     * response stops before submitting.
     */
    private UserEnter.DataBean userEnter=new UserEnter.DataBean();
    private Spinner spinner;
    private ArrayAdapter<String> adapter;
    private String categoryName;
    private List<EnterCategory> mEnterCategoryList=new ArrayList<>();
    /**
     * Department names shown by the spinner; categoryName is read from this array by position, so
     * it must be the same array given to the adapter.
     */
    private String[] spinnerList = {};
    /**
     * Which image slot the pending picker result belongs to: 1 back of card, 2 front of card, 3
     * files, 4 picture.
     */
    private Integer type=0;
    /**
     * 666 when the server had no record for the user, which makes submitUserEnter send isAgain 0;
     * the retry path resets it to 0 so a resubmission sends isAgain 1.
     */
    private Integer fag=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_enter);
        ImageButton back=findViewById(R.id.renzhen_userinfos_tc);
        real_name = findViewById(R.id.real_name);
        card_id = findViewById(R.id.card_id);
        job_title = findViewById(R.id.job_title);
        make_scope = findViewById(R.id.make_scope);
        doctor_info = findViewById(R.id.doctor_info);
        work_unit = findViewById(R.id.work_unit);
        cert_number = findViewById(R.id.cert_number);
        invitation_code = findViewById(R.id.invitation_code);
        card_front = findViewById(R.id.card_front);
        card_verso = findViewById(R.id.card_verso);
        picture = findViewById(R.id.picture);
        files = findViewById(R.id.files);
        submit = findViewById(R.id.submit);
        protocolShow=findViewById(R.id.protocolShow);
        renzhen_user=findViewById(R.id.renzhen_user);
        renzhen_info=findViewById(R.id.renzhen_info);
        scrollView=findViewById(R.id.scrollView);
        res_data=findViewById(R.id.res_data);
        real_name1=findViewById(R.id.real_name1);
        real_name2=findViewById(R.id.real_name2);
        real_name3=findViewById(R.id.real_name3);
        real_name4=findViewById(R.id.real_name4);
        real_name5=findViewById(R.id.real_name5);
        real_name6=findViewById(R.id.real_name6);
        // Its response decides whether the form or the status summary is visible, so the layout's
        // initial visibility only lasts until it answers.
        getUserEnterInfo();
        //提交
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submission goes through the invitation-code check first; submitUserEnter is only
                // reached when the server answers code 1000.
                verifyInvitationCode();
            }
        });
        //医师认证协议
        protocolShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                protocolOpen();
            }
        });


        //反面
        card_verso.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type must be set before launching the picker because all four pickers share
                // request code 1 and onActivityResult tells them apart only by this field.
                type=1;
                selectCard_verso();
            }
        });
        card_front.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type=2;
                selectCard_front();
            }
        });
        //文件
        files.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type=3;
                selectFiles();
            }
        });
        //图片
        picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type=4;
                selectPicture();
            }
        });
        //返回
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports result code 400 to the calling screen before closing.
                setResult(400);
                finish();
            }
        });
        //继续实名
        renzhen_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry after rejection: hides the summary, shows the form, loads the departments
                // and clears fag so the next submission is sent with isAgain 1.
                renzhen_info.setVisibility(View.GONE);
                res_data.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
                getEnterCategory();
                fag=0;
            }
        });

    }

    //获取个人医师认证信息
    private void getUserEnterInfo() {
        new OkGoNetRequest(this).getStringData("http://www.medportal.example/apiuserEnter/apiInfoByUser", UserEnter.class, new OkGoNetRequest.OnResultListener<UserEnter>() {
            @Override
            public void onResult(UserEnter userEnter) {
                // Only code 200 is acted on; any other code, or a status other than 0, 1 or -1,
                // leaves the views as the layout defines them.
                if (userEnter.getCode() == 200) {
                    if (userEnter.getData()!=null){
                        UserEnter.DataBean user = userEnter.getData();
                        // Status 0 is pending review, 1 approved, -1 rejected; each of these hides
                        // the form and shows the stored values in the summary.
                        if (user.getStatus()==0){
                            renzhen_info.setVisibility(View.VISIBLE);
                            scrollView.setVisibility(View.GONE);
                            renzhen_user.setText("认证等待审核中");
                            renzhen_user.setTextColor(Color.argb(255, 226, 65, 27));
                            res_data.setVisibility(View.VISIBLE);
                            real_name1.setText(user.getRealName());
                            real_name2.setText(user.getJobTitle());
                            real_name3.setText(user.getCardId());
                            // Concatenation with an empty string turns these values into text, so
                            // a null value shows as the word null.
                            real_name4.setText(""+user.getWorkUnit());
                            real_name5.setText(""+user.getCertNumber());
                            real_name6.setText(""+user.getInvitationCode());
                            // setOnClickListener in onCreate made this row clickable; pending and
                            // approved records turn that off so the retry handler cannot run.
                            renzhen_info.setClickable(false);
                        }else if(userEnter.getData().getStatus()==1){
                            renzhen_info.setVisibility(View.VISIBLE);
                            scrollView.setVisibility(View.GONE);
                            renzhen_user.setTextColor(Color.argb(255, 48, 137, 33));
                            renzhen_user.setText("恭喜您，认证已通过");
                            // Approval also marks the shared session user as a physician and saves
                            // it through SharedPreUtils.
                            UserInfo userInfo = CustomApplication.userInfo;
                            userInfo.setIsphysician(1);
                            CustomApplication.userInfo = userInfo;
                            SharedPreUtils.getSharedPreUtils().setUserInfo(getApplicationContext(),userInfo);
                            res_data.setVisibility(View.VISIBLE);
                            real_name1.setText(user.getRealName());
                            real_name2.setText(user.getJobTitle());
                            real_name3.setText(user.getCardId());
                            real_name4.setText(""+user.getWorkUnit());
                            real_name5.setText(""+user.getCertNumber());
                            real_name6.setText(""+user.getInvitationCode());
                            renzhen_info.setClickable(false);
                        }else if(userEnter.getData().getStatus()==-1){
                            scrollView.setVisibility(View.GONE);
                            res_data.setVisibility(View.GONE);
                            renzhen_info.setVisibility(View.VISIBLE);
                            // res_data ends up visible: the summary stays on screen under the
                            // rejection message, and only the clickable row leads back to the
                            // form.
                            res_data.setVisibility(View.VISIBLE);
                            renzhen_user.setTextColor(Color.argb(255, 226, 65, 27));
                            renzhen_user.setText("抱歉，认证未通过,点击从新认证");
                            // Only a rejected record leaves the row clickable, which is the sole
                            // route back to the form once a record exists.
                            renzhen_info.setClickable(true);
                            real_name1.setText(user.getRealName());
                            real_name2.setText(user.getJobTitle());
                            real_name3.setText(user.getCardId());
                            real_name4.setText(""+user.getWorkUnit());
                            real_name5.setText(""+user.getCertNumber());
                            real_name6.setText(""+user.getInvitationCode());

                        }
                    }else {
                        // No record on the server: the form is shown directly and fag=666 marks
                        // this as a first application.
                        getEnterCategory();
                        res_data.setVisibility(View.GONE);
                        scrollView.setVisibility(View.VISIBLE);
                        renzhen_info.setVisibility(View.GONE);
                        fag=666;
                        Toast.makeText(UserEnterActivity.this, "未认证，请完成认证", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }


    /**
     * Called only from the invitation-code callback. Real name, department, job title, doctor
     * info, ID number and work unit are required after trimming; scope, certificate number and the
     * four image paths may be empty or null. For example, a work unit of only spaces trims to an
     * empty string, so the incomplete-information toast appears and nothing is sent.
     */
    private void submitUserEnter() {
        String work_unitr = work_unit.getText().toString().trim();
        String card_ir = card_id.getText().toString().trim();
        String doctor_infor = doctor_info.getText().toString().trim();
        String job_titler = job_title.getText().toString().trim();
        String real_namer = real_name.getText().toString().trim();
        if (real_namer != null && !real_namer.equals("") && categoryName != null && !categoryName.equals("") &&
                job_titler != null && !job_titler.equals("") && doctor_infor != null && !doctor_infor.equals("") &&
                card_ir != null && !card_ir.equals("") && work_unitr != null && !work_unitr.equals("")) {
            userEnter.setRealName(real_namer);
            userEnter.setCardId(card_ir);
            userEnter.setJobTitle(job_titler);
            userEnter.setMakeScope(make_scope.getText().toString());
            userEnter.setDoctorInfo(doctor_infor);
            userEnter.setWorkUnit(work_unitr);
            userEnter.setCertNumber(cert_number.getText().toString());
            userEnter.setCategoryName(categoryName);
            userEnter.setCardFront(card_frontPath);
            userEnter.setCardVerso(card_versoPath);
            userEnter.setPicture(picturePath);
            userEnter.setFiles(filesPath);
            userEnter.setCity(CustomApplication.city);
            // The department is sent by name only; the id is always 0.
            userEnter.setCategoryId(0);
            userEnter.setInvitationCode(invitation_code.getText().toString().trim());
            if (fag==666){
                userEnter.setIsAgain(0);
            }else {
                userEnter.setIsAgain(1);
            }
            OkGoNetRequest okGoNetRequest = new OkGoNetRequest<>(this);
            // The record is wrapped under the key params, so Gson produces a body of the form
            // {"params":{...}}.
            Map<String, UserEnter.DataBean> params = new HashMap<>();
            params.put("params", userEnter);
            Gson gson = new Gson();
            okGoNetRequest.formPost("http://www.medportal.example/apiuserEnter/add", gson.toJson(params), new OkGoNetRequest.OnResulObjListener() {
                @Override
                public void onResultObj(String body) {
                    System.out.println(body);
                    Toast.makeText(UserEnterActivity.this, "认证成功", Toast.LENGTH_SHORT).show();
                    UserEnterActivity.this.finish();
                }


            });
        } else {
            Toast.makeText(this, "信息不完整", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 选择文件
     */
    private void selectFiles(){
        // All four pickers are identical and use request code 1; the target slot is carried by
        // type.
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // 此处1可为其他值
        startActivityForResult(intent, 1);
    }
    /**
     * 选择反面
     */
    private void selectCard_verso(){
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // 此处1可为其他值
        startActivityForResult(intent, 1);
    }
    /**
     * 选择图片
     */
    private void selectPicture(){
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // 此处1可为其他值
        startActivityForResult(intent, 1);
    }
    /**
     * 选择正面
     */
    private void selectCard_front(){
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // 此处1可为其他值
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked, so any successful result returned to this screen is handled
        // as an image for the slot in type.
        if (resultCode == RESULT_OK)//resultCode等同于setResult传过来的值
        {
            Uri uri = data.getData();

            Log.e("uri", uri.toString());
            ContentResolver cr = this.getContentResolver();
            try {
                //该uri是上一个Activity返回的
                InputStream in = cr.openInputStream(uri);
                Bitmap bitmap;
                // The stream is closed in finally whether or not decoding throws; decodeStream
                // returns null for data it cannot decode, and a null bitmap clears the preview.
                try {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                            Log.e("Exception", e.getMessage(), e);
                        }
                    }
                }
                if (type==1){
                    card_verso.setImageBitmap(bitmap);
                }else if (type==2){
                    card_front.setImageBitmap(bitmap);
                }else if (type==3){
                    files.setImageBitmap(bitmap);
                }else if (type==4){
                    picture.setImageBitmap(bitmap);
                }

                OkGoNetRequest<Object> okGoNetRequest1 = new OkGoNetRequest<>(getApplicationContext());
                String s = okGoNetRequest1.getRealPathFromUriAboveApi19(this.getApplicationContext(), uri);
                // When no file path can be resolved, the preview stays but nothing is uploaded, so
                // the path field for this slot keeps its previous value.
                if (s == null) {
                    return;
                }
                // The first character of the resolved path is dropped before compression, and the
                // file at the path returned by compressImageUpload is what gets uploaded.
                String newImage = s.substring(1);
                String newPath = BitmapUtils.compressImageUpload(newImage);
                // type is copied because the user may pick another slot before this upload
                // finishes; the callback must store the path in the slot chosen when the picker
                // returned.
                final int uploadType = type;
                okGoNetRequest1.uploadFiles(null, "http://www.medportal.example/iv/uploadImg", new File(newPath), new OkGoNetRequest.OnUploadtListener() {
                    @Override
                    public void onResult(String file) {
                        if (uploadType==1){
                            card_versoPath=file;
                        }else if (uploadType==2){
                            card_frontPath=file;
                        }else if (uploadType==3){
                            filesPath=file;
                        }else if (uploadType==4){
                            picturePath=file;
                        }
                    }
                });
            } catch (FileNotFoundException e) {
                Log.e("Exception", e.getMessage(), e);
            }
        } else {
            Log.i("MainActivtiy", "operation error");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void protocolOpen() {
        // Shows the agreement page bundled in the app's assets in a dialog, titled with the
        // agreement name.
        MySmartDialogLogin.MiDialogXY(this, "file:///android_asset/yishirenzheng.html","医师认证协议");
    }

    //邀请码验证
    private void verifyInvitationCode() {
        // The code is URL-encoded so spaces or symbols cannot break the query string; an empty
        // field is still sent and judged by the server.
        new OkGoNetRequest(this).getStringData("http://www.medportal.example/invcode/cite?code=" + Uri.encode(invitation_code.getText().toString().trim()), SuccessBean.class, new OkGoNetRequest.OnResultListener<SuccessBean>() {
            @Override
            public void onResult(SuccessBean bean) {
                // userEnter is null only after onDestroy, so this stops a response that arrives
                // after the screen is gone from submitting.
                if (userEnter == null) {
                    return;
                }
                if (bean.getCode() == 1000) {
                    submitUserEnter();
                }else{
                    Toast.makeText(UserEnterActivity.this, "邀请码错误", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * 科室分类
     */
    private void getEnterCategory() {

        // The departments come from cached preferences, not the network; when nothing is cached
        // the spinner is never filled, categoryName stays null and every submission fails the
        // field check.
        List<String> categoryList = SharedPreUtils.getSharedPreUtils().getDoctorType(getApplicationContext());
        if (categoryList != null) {
            // Copied into an array because both the adapter and the selection listener index
            // spinnerList by position.
            String[] strings = new String[categoryList.size()];
            for (int i=0;i<categoryList.size();i++){
                strings[i]=categoryList.get(i);
            }
            spinnerList=strings;
            spinner = this.findViewById(R.id.spinner);
            adapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,spinnerList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);

            spinner.setOnItemSelectedListener(new SpinnerSelectedListener());
            spinner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 下拉监听
     */
    class SpinnerSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            System.out.println("已选择：" + spinnerList[position]);
            // This name is what submitUserEnter checks and sends as the department.
            categoryName=spinnerList[position];

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        userEnter=null;
    }
}
