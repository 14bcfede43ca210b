/*
 * Lets the user draw a signature on a SignatureView, with undo and redo, and returns it to the
 * caller. Confirm compresses the drawn bitmap to PNG bytes and returns them in the result intent
 * under "bitmap" with RESULT_OK. Cancel returns RESULT_CANCELED with no data, and both buttons
 * finish the activity. SaveImage instead writes the bitmap to a file under external storage.
 */
package cn.com.jalvevex.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.view.SignatureView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * @describe:签字页面
 */

public class SignatureActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ll_sign_panel)
    SignatureView signatureView;
    @BindView(R.id.btn_sign_confirm)
    Button btn_sign_confirm;
    @BindView(R.id.btn_redo)
    Button btn_redo;
    @BindView(R.id.btn_undo)
    Button btn_undo;
    @BindView(R.id.btn_sign_cancel)
    Button btn_sign_cancel;

    @Override
    public int getContentViewId() {
        return R.layout.activity_signature;
    }

    @Override
    protected String initTitle() {
        return "协议签字";
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        btn_sign_confirm.setOnClickListener(this);
        btn_redo.setOnClickListener(this);
        btn_undo.setOnClickListener(this);
        btn_sign_cancel.setOnClickListener(this);
    }

    @Override
    protected void updateTheme() {
    }

    @Override
    public void onClick(View view) {
        // Dispatches the four buttons registered in initEvent. Any other id does nothing.
        switch (view.getId()) {
            case R.id.btn_sign_confirm:
                onConfirmClick();
                break;
            case R.id.btn_sign_cancel:
                onCancelClick();
                break;
            case R.id.btn_redo:
                redo();
                break;
            case R.id.btn_undo:
                undo();
                break;
        }
    }

    /**
     * 确认按钮点击事件
     */
    public void onConfirmClick() {
        // If the view has no bitmap, the click does nothing and the page stays open.
        if (signatureView.getBitmap() != null) {
            Intent intent = new Intent();
            Bitmap resultBitmap = signatureView.getBitmap();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            //压缩bitmap到输出流中
            resultBitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            byte[] byteBmap = bos.toByteArray();
            //将字节数组添加到意图当中
            intent.putExtra("bitmap", byteBmap);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * 取消按钮点击事件
     */
    public void onCancelClick() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * 撤销上一笔
     *
     */
    public void undo() {
        signatureView.undo();
    }

    /**
     * 重做上一笔
     *
     */
    public void redo() {
        signatureView.redo();
    }

    /**
     * 保存签名图片
     *
     */
    public void SaveImage() {
        // FileOutputStream replaces any file already at this path.
        String strPath = Environment.getExternalStorageDirectory().toString() +
                "/android/data/test.png";
        try {
            /**
             * 判断是否为空
             */
            if (signatureView.getBitmap() == null) {
                // Returns without writing anything when the view has no bitmap.
                return;
            }
            /**
             * 输出图片
             */
            Bitmap bitmap = signatureView.getBitmap();
            FileOutputStream out =
                    new FileOutputStream(new File(strPath));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {

            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
