/*
 * Lets the user rate an order on four half-step scales, write a text and attach pictures, then
 * posts the evaluation. The order id and thumbnail come from the launching intent. Each rating
 * listener writes its score with a 分 suffix into a text view, and onShow reads the scores back
 * from those text views rather than from the rating bars. Picked images are shown and uploaded one
 * at a time, and the returned values collect in imagesArr, which onShow joins into one
 * comma-separated field.
 */
package cn.com.jalvevex.shopping;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.jalvevex.R;
import cn.com.jalvevex.shopping.Bean.ApiOrderEvaluate;
import cn.com.jalvevex.thydUtils.OkGoNetRequest;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 评价订单
 */

public class OrderEvaluateActivity extends AppCompatActivity{

    RatingBar ratingBar1, ratingBar2, ratingBar3, ratingBar4; //声明4个RatingBar控件

    TextView fs1, fs2, fs3, fs4;

    private EditText editText;

    /**
     * Upload results in callback arrival order; appended by upload callbacks and read in onShow.
     */
    private List<String> imagesArr = new ArrayList<>();

    ImageView order_thumbnail;      //商品图标
    ImageView images;       //图片

    private Integer orderId; //订单ID
    private String thumbnail; //订单缩略图

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_evaluate);

        Intent intent = getIntent();
        // Falls back to 0 when the extra is missing or was put under a different type.
        orderId = intent.getIntExtra("orderId",0);
        thumbnail = intent.getStringExtra("thumbnail");

        //商品详情
        order_thumbnail = findViewById(R.id.order_thumbnail);
        Glide.with(this).load(thumbnail).into(order_thumbnail);

        images = findViewById(R.id.images);
        fs1 = findViewById(R.id.fs1);
        fs2 = findViewById(R.id.fs2);
        fs3 = findViewById(R.id.fs3);
        fs4 = findViewById(R.id.fs4);

        editText = findViewById(R.id.et);

        ratingBar1 = findViewById(R.id.room_ratingbar1);
        ratingBar2 = findViewById(R.id.room_ratingbar2);
        ratingBar3 = findViewById(R.id.room_ratingbar3);
        ratingBar4 = findViewById(R.id.room_ratingbar4);

        ratingBar1.setRating(0);
        ratingBar2.setRating(0);
        ratingBar3.setRating(0);
        ratingBar4.setRating(0);

        //0.5为增长条数
        ratingBar1.setStepSize(0.5f);
        ratingBar2.setStepSize(0.5f);
        ratingBar3.setStepSize(0.5f);
        ratingBar4.setStepSize(0.5f);


        TextView son_type_name = findViewById(R.id.son_type_name);
        son_type_name.setText("发表评价");
        ImageButton but_back = findViewById(R.id.but_back);
        but_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrderEvaluateActivity.this.finish();
            }
        });

        images.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectImages();
            }
        });


        //评分事件监听,显示分数
        ratingBar1.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Float text plus suffix, e.g. rating 3.5 shows 3.5分; onShow strips the last
                // character to get 3.5 back.
                fs1.setText(rating + "分");
            }
        });
        ratingBar2.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                fs2.setText(rating + "分");
            }
        });
        ratingBar3.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                fs3.setText(rating + "分");
            }
        });
        ratingBar4.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                fs4.setText(rating + "分");
            }
        });
    }

    private void selectImages(){
        Intent intent=new Intent();
        /* 开启Pictures画面Type设定为image */
        intent.setType("image/*");

        /* 利用Intent.ACTION_GET_CONTENT Action */
        /* 取得相片后返回本画面 */
        intent.setAction(Intent.ACTION_GET_CONTENT);

        // Request code 1; onActivityResult does not check it, only the result code.
        startActivityForResult(intent, 1);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Any other result only logs.
        if (resultCode == RESULT_OK)
        {


            //Uri是资源帮助类
            Uri uri = data.getData();

            //显示Uri
            Log.e("uri",uri.toString());

            //获取内容解析器
            ContentResolver cr = this.getContentResolver();

            //捕获文件未找到异常
            try (InputStream in = cr.openInputStream(uri))
            {
                //将图片内容解析成字节输入流
                Bitmap bitmap = BitmapFactory.decodeStream(in);

                //把一个Bitmap绘制到ImageView
                images.setImageBitmap(bitmap);

                //上传图片
                OkGoNetRequest netRequest = new OkGoNetRequest(getApplicationContext());

                // The first character of the resolved path is dropped before the file is opened.
                // Each upload result is appended when its callback arrives.
                // The path is null when the uri cannot be resolved; nothing is uploaded then.
                String realPath = netRequest.getRealPathFromUriAboveApi19(getApplicationContext(), uri);
                if (realPath != null) {
                    netRequest.uploadFiles(null, "https://www.shop-api.example/iv/uploadImg", new File(realPath.substring(1)),
                            new OkGoNetRequest.OnUploadtListener() {
                                @Override
                                public void onResult(String data) {
                                    // null is the upload's failure value
                                    if (data != null) {
                                        imagesArr.add(data);
                                    }
                                }
                            });
                }


            }
            catch (IOException e)
            {
                Log.e("Exception", e.getMessage(),e);
            }
        }
        else
        {
            Log.i("MainActivtiy", "operation error");

        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    public void onShow(View view) {
        // Blank text, including only spaces, stops the submission with a prompt.
        if(editText.getText().toString().trim() == null || editText.getText().toString().trim().equals("")){
            Toast.makeText(this, "请输入评价内容",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        //发布评论
        String describe = fs1.getText().toString().substring(0,fs1.getText().toString().length() - 1);
        // This line and the one above drop the last character of each score text, the 分 added by
        // the listeners, so all four rely on that one-character suffix.
        String logistics = fs2.getText().toString().substring(0,fs2.getText().toString().length() - 1);
        String sendgoods = fs3.getText().toString().substring(0,fs3.getText().toString().length() - 1);
        String service = fs4.getText().toString().substring(0,fs4.getText().toString().length() - 1);

        ApiOrderEvaluate.DataBean data = new ApiOrderEvaluate.DataBean();
        data.setContext(editText.getText().toString());
        // The order id from the intent is stored as the order cart info id.
        data.setOrderCartInfoId(orderId);
        data.setStarDescribe(describe);
        data.setStarLogistics(logistics);
        data.setStarSendgoods(sendgoods);
        data.setStarService(service);

        if (imagesArr.size() > 0){
            StringBuilder images = new StringBuilder();
            for (String image : imagesArr){
                images.append(image).append(",");
            }

            // The trailing comma is removed, e.g. entries a and b build a,b, and become a,b; with
            // no images the field is left unset.
            data.setImages(images.substring(0,images.length() - 1));
        }

        Map<String,Object> params = new HashMap<>();
        // The bean is wrapped under a params key and serialized with Gson before the form post.
        params.put("params",data);

        new OkGoNetRequest<>(this).formPost("https://www.shop-api.example/apiOrderEvaluate/add", new Gson().toJson(params),
                new OkGoNetRequest.OnResulObjListener() {
                    @Override
                    public void onResultObj(String dataBean) {
                // The toast and the close happen inside the result callback; the response content
                // is not checked here.
                Toast.makeText(OrderEvaluateActivity.this, "评价成功",
                        Toast.LENGTH_SHORT).show();
                OrderEvaluateActivity.this.finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An upload callback that arrives after this point adds to a list nothing reads any more.
        imagesArr.clear();
    }
}
