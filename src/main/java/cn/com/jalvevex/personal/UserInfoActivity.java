/*
 * Lets the user edit their profile (name, age, gender and picture) and send it to the server.
 * Tapping the picture opens the system content picker. onActivityResult shows the chosen image,
 * compresses and uploads it, and the upload callback stores the returned string in picturePath.
 * Submit can only pass validation after that callback has run. submit() then wraps a UserInfo in a
 * JSON body and form-posts it. On success it updates the shared CustomApplication.userInfo and
 * SharedPreUtils, then finishes.
 */
package cn.com.jalvevex.personal;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import cn.com.jalvevex.Base.CustomApplication;
import cn.com.jalvevex.R;
import cn.com.jalvevex.personal.bean.UserInfo;
import cn.com.jalvevex.thydUtils.BitmapUtils;
import cn.com.jalvevex.thydUtils.OkGoNetRequest;
import cn.com.jalvevex.thydUtils.SharedPreUtils;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
    用户修改个人信息
 */
public class UserInfoActivity extends AppCompatActivity {
    private EditText name;//用户输入的名字
    private EditText age;//用户输入的年龄
    private ImageView picture;//用户选择的图片
    private Button submit;//用户提交按钮
    /**
     * Starts at 0, so a user who never touches the radio group submits 0.
     */
    private Integer gender = 0;//0表示男1表示女
    /**
     * Stays null until the upload callback in onActivityResult stores the server's reply here.
     * isUserInfoEnt rejects a null or empty value, so submitting depends on that upload having
     * finished.
     */
    private String picturePath;//用户上传的图片
    private RadioGroup radgroup;//用户性别选择的按钮组

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        name = (EditText) findViewById(R.id.name);
        age = (EditText) findViewById(R.id.age);
        picture = (ImageView) findViewById(R.id.picture);
        submit = (Button) findViewById(R.id.submit);
        ImageButton userinfos_tc = (ImageButton) findViewById(R.id.press_userinfos_tc);
        picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPicture();
            }
        });
        userinfos_tc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns result code 400 to the caller when the user leaves through the back
                // button, instead of the default result.
                setResult(400);
                finish();
            }
        });
        radgroup = (RadioGroup) findViewById(R.id.radioGroup);
        radgroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //根据ID获取RadioButton的实例
                RadioButton rb = (RadioButton) UserInfoActivity.this.findViewById(checkedId);
                // Gender is chosen by comparing the button's label text, not its id. Any checked
                // button whose text is not exactly "男" maps to 1, so renaming the label changes
                // the mapping.
                if(rb.getText().equals("男")){
                    gender = 0;
                }else{
                    gender = 1;
                }
            }
        });
        //提交按钮点击事件，点击改变用户信息
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * 提交信息，修改用户信息
     */
    private void submit(){
        // A null result means validation failed; isUserInfoEnt has already shown the toast.
        final UserInfo userInfo = isUserInfoEnt();
        if(userInfo==null){
            return;
        }
        OkGoNetRequest okGoNetRequest = new OkGoNetRequest<>(this);
        Map params = new HashMap();
        // Gson serialises the map as an object with a single "params" key holding the UserInfo
        // fields, which is the body shape this endpoint receives.
        params.put("params", userInfo);
        Gson gson = new Gson();
        String json =  gson.toJson(params);
        // Only a result callback is passed, so this method takes no action on failure and the
        // screen stays open.
        okGoNetRequest.formPost("http://www.portal.example/auth/apiUpdate", json,
                new OkGoNetRequest.OnResulObjListener() {
            @Override
            public void onResultObj(String result) {
                // Only the name and picture are copied into the shared in-memory user. The full
                // object, including age and gender, is persisted through SharedPreUtils on the
                // next line.
                CustomApplication.userInfo.setName(userInfo.getName());
                // picturePath is read when the callback runs, not when submit was pressed. An
                // upload that finishes in between changes the stored picture.
                CustomApplication.userInfo.setPicture(picturePath);
                SharedPreUtils.getSharedPreUtils().setUserInfo(getApplication(),userInfo);
                Toast.makeText(UserInfoActivity.this,"提交成功",Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    /**
     * 判断用户信息是否已填完
     */
    private UserInfo isUserInfoEnt(){
        UserInfo userInfo = new UserInfo();
        String names = name.getText().toString().trim();
        String ages = age.getText().toString().trim();
        // Both strings are trimmed first, so a name or age made only of spaces counts as empty and
        // blocks submission.
        if(names==null||ages==null||gender==null||picturePath==null||names.isEmpty()||ages.isEmpty()||picturePath.isEmpty()) {
            Toast.makeText(this,"网络数据上传中，请稍后再试！",Toast.LENGTH_SHORT).show();
            return null;
        }else{
            userInfo.setName(names);
            userInfo.setGender(gender);
            userInfo.setPicture(picturePath);
            // Integer.valueOf throws NumberFormatException for text such as "2a". Nothing in this
            // method catches it.
            userInfo.setAge(Integer.valueOf(ages));
        }
        return userInfo;
    }

    /**
     * 选择图片
     */
    private void selectPicture(){ //建立一个方法，用于用户从自己的手机的文件系统来获取文件
        Intent intent = new Intent();//建立一个意图
        intent.setType("image/*"); //设置文件选择的类型，image为图片
        intent.setAction(Intent.ACTION_GET_CONTENT);//设置动作，这里设置的是获取内容
        // Request code 1 is not checked in onActivityResult, so any successful activity result is
        // handled as a picked picture.
        startActivityForResult(intent, 1); //找到图片，然后将返回的数据给下面onActivityResult
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as the user cancelling the picker, only logs and
        // leaves picturePath unchanged.
        if (resultCode == android.app.Activity.RESULT_OK) {
            Uri uri = data.getData();
            Log.e("uri", uri.toString());
            ContentResolver cr = this.getContentResolver();
            try {
                Bitmap bitmap;
                // try-with-resources closes the stream after decoding. An IOException from opening
                // or closing it is caught by the outer catch.
                try (InputStream in = cr.openInputStream(uri)) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
                picture.setImageBitmap(bitmap); /* 将Bitmap设定到ImageView */
                OkGoNetRequest okGoNetRequest = new OkGoNetRequest(getApplicationContext());
                // A path that cannot be resolved gives null. The image is then still shown but
                // never uploaded, so picturePath keeps its previous value.
                final String filename =okGoNetRequest.getRealPathFromUriAboveApi19(getApplicationContext(),uri);
                if (filename == null) {
                    return;
                }
                // substring(1) drops the first character of the resolved path, e.g.
                // "/storage/a.jpg" becomes "storage/a.jpg", before the path is passed to the
                // compressor. The compressor returns the path of the compressed copy.
                String newPath = BitmapUtils.compressImageUpload(filename.substring(1));
                String Url = "http://www.portal.example/iv/uploadImg";
                File file = new File(newPath);
                // No progress bar is passed. The callback's result string becomes picturePath, and
                // the compression cache file is deleted afterwards.
                okGoNetRequest.uploadFiles(null,Url, file, new OkGoNetRequest.OnUploadtListener() {
                    @Override
                    public void onResult(String result) {
                        picturePath = result;
                        BitmapUtils.deleteCacheFile();
                    }
                });

            }catch (IOException e) {
                Log.e("Exception", e.getMessage(),e);
            }
        } else {
            Log.i("MainActivtiy", "operation error");
        }
        // super is called last, after the picked data has been handled.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
