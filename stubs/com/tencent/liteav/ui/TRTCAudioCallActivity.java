/* Stand-in for the Tencent TRTC calling demo screen (not served): real-time calls need the TRTC
 * SDK and its servers, which are not here, so starting a call only tells the user so. */
package com.tencent.liteav.ui;

import android.content.Context;
import android.widget.Toast;

import com.tencent.liteav.login.UserModel;

import java.util.List;

public class TRTCAudioCallActivity {
    public static void startCallSomeone(Context context, List<UserModel> models) {
        Toast.makeText(context, "语音通话在当前环境不可用", Toast.LENGTH_SHORT).show();
    }
}
