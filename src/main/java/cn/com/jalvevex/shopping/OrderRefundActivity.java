/*
 * Shows a refund request form for one order: the order's image, name, prices, serial and delivery
 * details arrive as intent extras and are only displayed. Tapping the image opens the system
 * picker, and the chosen picture replaces the preview and is uploaded. The server's reply to the
 * upload is kept as the image path for the request. Submitting requires a non-blank remark, then
 * sends the selected radio label, that image path, the remark and the order id as one JSON body,
 * and opens the order list on reply. The radio choice and the image path are fields shared between
 * these callbacks and are read only when submit is pressed.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.jalvevex.R;
import cn.com.jalvevex.shopping.Bean.OrderRefund;
import cn.com.jalvevex.thydUtils.OkGoNetRequest;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 申请退款页面
 */
public class OrderRefundActivity extends AppCompatActivity {

    ImageView order_img;
    TextView order_commodity_name;
    TextView order_sales;
    TextView order_price;
    TextView order_num;
    TextView order_payprice;
    TextView order_sn;
    TextView order_express;
    EditText order_mark;
    Button but_submit;
    String orderId;
    /**
     * Text of the currently checked reason button; this initial value is what gets sent if the
     * user never changes the radio selection.
     */
    String radioGroupText = "已收到货";
    /**
     * Filled only by the upload callback in onActivityResult, so it stays null when no picture was
     * chosen or the upload has not answered yet, and submit sends whatever it holds at that
     * moment.
     */
    String thumbnailPath;//图片


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_refund);

        order_img = findViewById(R.id.order_img);
        order_commodity_name = findViewById(R.id.order_commodity_name);
        order_sales = findViewById(R.id.order_sales);
        order_price = findViewById(R.id.order_price);
        order_num = findViewById(R.id.order_num);
        order_payprice = findViewById(R.id.order_payprice);
        order_sn = findViewById(R.id.order_sn);
        order_express = findViewById(R.id.order_express);
        order_mark = findViewById(R.id.order_mark);
        but_submit = findViewById(R.id.but_submit);


        TextView son_type_name = findViewById(R.id.son_type_name);
        son_type_name.setText("申请退款");
        ImageButton but_back = findViewById(R.id.but_back);
        but_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                OrderRefundActivity.this.finish();
            }
        });


        Intent itent = getIntent();
        orderId = itent.getStringExtra("orderId");
        // These locals shadow the view fields of the same names, which is why the assignments
        // below use this. to reach the views.
        String order_num = itent.getStringExtra("order_num");
        String img = itent.getStringExtra("img");
        String order_commodity_name = itent.getStringExtra("order_commodity_name");
        String order_sales = itent.getStringExtra("order_sales");
        String order_price = itent.getStringExtra("order_price");
        String order_payprice = itent.getStringExtra("order_payprice");
        String order_sn = itent.getStringExtra("order_sn");
        String order_express = itent.getStringExtra("order_express");

        Glide.with(this).load(img).into(this.order_img);
        this.order_commodity_name.setText(order_commodity_name);
        this.order_sales.setText(order_sales);
        this.order_price.setText(order_price);
        this.order_num.setText(order_num);
        // Only the paid amount gets the currency sign; the other extras are shown exactly as
        // passed.
        this.order_payprice.setText("￥" + order_payprice);
        this.order_sn.setText(order_sn);
        this.order_express.setText(order_express);


        RadioGroup radioGroup = findViewById(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the view id of the newly checked button, so its label becomes the
                // reason text sent on submit.
                RadioButton Btn = findViewById(checkedId);
                radioGroupText = Btn.getText().toString();

            }
        });


        //选择图片
        order_img.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The product image doubles as the picker trigger and later as the preview of the
                // chosen picture.
                selectThumbnail();
            }
        });


        //提交退款
        but_submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Only plain spaces are stripped before the emptiness test, so a remark of "   "
                // becomes "" and is rejected with a toast, and nothing is sent.
                if (order_mark.getText() == null || order_mark.getText().toString().replaceAll(" ", "").equals("")) {
                    Toast.makeText(OrderRefundActivity.this, "请输入退款原因", Toast.LENGTH_SHORT).show();
                } else {
                    //封装数据
                    OrderRefund orderRefund = new OrderRefund();
                    // The reason explanation is a fixed prefix plus the radio label, while the
                    // free-text remark goes separately into setText.
                    orderRefund.setRefund_reason_wap_explain("用户申请退款:"
                            + radioGroupText);
                    orderRefund.setRefund_reason_wap_img(thumbnailPath);
                    orderRefund.setText(order_mark.getText().toString());
                    orderRefund.setUni(orderId);


                    OkGoNetRequest<OrderRefund> okGoNetRequest = new OkGoNetRequest<OrderRefund>(getApplicationContext());
                    Map<String, Object> map = new HashMap<>();
                    // Wrapping the bean under the key params makes Gson emit {"params":{...}} with
                    // the bean's fields nested inside.
                    map.put("params", orderRefund);
                    Gson gson = new Gson();
                    String json = gson.toJson(map);
                    Log.e("json = ", json.toString());

                    // Success handling runs on any result string passed to this listener; the
                    // reply is printed but not inspected before the toast and navigation.
                    okGoNetRequest.formPost("http://www.shop.example/apiOrder/refund/verify", json, new OkGoNetRequest.OnResulObjListener() {

                        @Override
                        public void onResultObj(String result) {
                            System.out.println(result);
                            Toast.makeText(OrderRefundActivity.this, "申请成功", Toast.LENGTH_SHORT).show();
                            //返回订单列表
                            Intent intent = new Intent();
                            intent.setClass(OrderRefundActivity.this, OrderActivity.class);

                            // This activity is not finished here, so it stays on the back stack
                            // beneath the order list.
                            startActivity(intent);
                        }
                    });
                }
            }
        });
    }


    /*************************选择图片*****************************/
    // 通过系统操作选Android系统选择图片的方法
    private void selectThumbnail() {
        Intent intent = new Intent();
        intent.setType("image/*");// 设置选择图片的类型
        intent.setAction(Intent.ACTION_GET_CONTENT);// 设置系统动作为动作获取内容
        startActivityForResult(intent, 1);  // 设置Activity发出的请求码，用于在后面的startActivityForResult回调监听获取从Activity设置的返回数据
    }


    // 回调函数及回调后处理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelling the picker yields a non-OK result and leaves both the preview and
        // thumbnailPath as they were.
        if (resultCode == RESULT_OK) {
            // 获取到用户所选图片的Uri
            Uri uri = data.getData();   // 获取图像内容，如uri地址信息，也可以用getDataString返回字符串
            Log.e("uri", uri.toString());
            ContentResolver cr = this.getContentResolver(); // 获取内容操作器
            try {
                //获得图片的bitmap
                Bitmap bitmap;
                // try-with-resources closes the stream even if decoding fails; decodeStream
                // returns null for data it cannot decode, which clears the preview.
                try (InputStream in = cr.openInputStream(uri)) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
                order_img.setImageBitmap(bitmap);//用ImageView显示出来

                //上传到服务器
                OkGoNetRequest<String> okGoNetRequest = new OkGoNetRequest<String>(getApplicationContext());
                // The picked item comes as a content uri, so a file-system path is resolved from
                // it before uploading; when none can be resolved the preview is still shown but
                // nothing is uploaded.
                String path = okGoNetRequest.getRealPathFromUriAboveApi19(getApplicationContext(), uri);

                if (path != null) {
                    okGoNetRequest.uploadFiles(null, "http://www.shop.example/iv/uploadImg", new File(path.substring(1)), new OkGoNetRequest.OnUploadtListener() {

                        @Override
                        public void onResult(String result) {
                            // The upload finishes asynchronously, so this assignment can land
                            // after the user has already pressed submit.
                            thumbnailPath = result;
                        }
                    });
                }
            } catch (IOException e) {
                // openInputStream throws FileNotFoundException, an IOException, when the uri
                // cannot be opened; the failure is only logged, no upload starts and thumbnailPath
                // is left unchanged.
                Log.e("Exception", e.getMessage(), e);
            }
        } else {
            // 操作错误或没有选择图片
            Log.i("MainActivtiy", "operation error");
        }


        // The base class is called for every result, whichever branch ran above.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
