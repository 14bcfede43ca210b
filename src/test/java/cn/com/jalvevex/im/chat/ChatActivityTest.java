/*
 * Runs ChatActivity end to end against V2TIMManager. A patient logs in and opens the chat with a
 * doctor's ChatInfo in the chatInfo extra, then sends a text. The test then logs in as the doctor,
 * reads the one-to-one history and replies. Each step drains the main looper so callbacks land
 * before the asserts, and shown lays out the message list to read a bound row.
 */
package cn.com.jalvevex.im.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import cn.com.jalvevex.R;

/** The consultation chat, opened as the order rows open it, against the IM stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    @Test
    public void sentTextShowsAndReachesTheDoctorWhoseReplyShowsToo() {
        // Suffixing nanoTime gives fresh ids, so the history read later holds only this test's
        // message.
        String patient = "p" + System.nanoTime();
        String doctor = "d" + System.nanoTime();
        V2TIMManager.getInstance().login(patient, "sig", null);
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setChatName("王医生");
        chatInfo.setId(doctor);
        chatInfo.setTopChat(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("chatInfo", chatInfo);
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        ChatActivity chat = controller.get();
        idle();

        EditText input = chat.findViewById(R.id.chat_input);
        input.setText("医生您好");
        chat.findViewById(R.id.chat_send).performClick();
        idle();
        // Sending clears the input and shows the text at position 0 in the right-hand bubble,
        // which is the sender's side.
        assertEquals("", input.getText().toString());
        assertEquals("医生您好", shown(chat, 0, R.id.msg_right));

        // Switching the login to the doctor makes the history query and the reply below run as
        // that user.
        V2TIMManager.getInstance().login(doctor, "sig", null);
        idle();
        List<String> received = new ArrayList<>();
        // Read as the doctor, the history with the patient must hold exactly the sent text;
        // onError records its code so that a failure shows up in the assert.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(patient, 10, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                for (V2TIMMessage m : messages) {
                    received.add(m.getTextElem().getText());
                }
            }

            @Override
            public void onError(int code, String desc) {
                received.add("error " + code);
            }
        });
        V2TIMManager.getInstance().sendC2CTextMessage("请描述症状", patient, null);
        idle();
        assertEquals(List.of("医生您好"), received);
        // The doctor's reply reaches the open activity and appears at position 1 in the left-hand
        // bubble.
        assertEquals("请描述症状", shown(chat, 1, R.id.msg_left));

        // Tearing the activity down and logging out keeps this session from carrying into other
        // tests.
        controller.pause().stop().destroy();
        V2TIMManager.getInstance().logout(null);
        idle();
    }

    /**
     * Forces measure and layout at 480×1600 so the RecyclerView binds a holder for the given
     * position, then requires the chosen bubble to be visible before returning its text.
     */
    private static String shown(ChatActivity chat, int position, int id) {
        RecyclerView list = chat.findViewById(R.id.chat_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        TextView text = list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
        assertEquals(View.VISIBLE, text.getVisibility());
        return text.getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
