package cn.com.jalvevex.thydUtils;

import android.widget.Toast;

/**
 * 提示信息：在 UIUtils.init 保存的应用 Context 上弹出短 Toast
 */
public class UTLIS {

    public static void show(String msg) {
        Toast.makeText(UIUtils.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
