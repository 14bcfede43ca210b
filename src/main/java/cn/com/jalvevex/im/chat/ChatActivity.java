package cn.com.jalvevex.im.chat;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.utils.MyToast;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One-to-one IM chat of a consultation, opened with a ChatInfo extra "chatInfo": its id is the
 * other user's IM id (the doctor's, or the patient's on the doctor side) and its chat name the
 * title. Shows the recent text messages, the ones arriving from that user while open, and sends
 * the typed text. Only text messages are shown.
 */
public class ChatActivity extends BaseActivity {
    private static final String TAG = "ChatActivity";
    /**
     * Messages fetched when the chat opens.
     */
    private static final int HISTORY_COUNT = 20;

    private RecyclerView chat_list;
    private EditText chat_input;
    private TextView chat_send;

    /**
     * IM id of the other user.
     */
    private String peerId;
    private final List<ChatMessage> messages = new ArrayList<>();
    private ChatMsgListAdapter adapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_chat;
    }

    @Override
    protected String initTitle() {
        ChatInfo chatInfo = getChatInfo();
        return chatInfo == null || chatInfo.getChatName() == null ? "" : chatInfo.getChatName();
    }

    @Override
    protected void initEvent() {
        ChatInfo chatInfo = getChatInfo();
        peerId = chatInfo == null ? null : chatInfo.getId();

        chat_list = findViewById(R.id.chat_list);
        chat_input = findViewById(R.id.chat_input);
        chat_send = findViewById(R.id.chat_send);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setStackFromEnd(true);
        chat_list.setLayoutManager(manager);
        adapter = new ChatMsgListAdapter();
        chat_list.setAdapter(adapter);

        chat_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMessage(chat_input.getText().toString().trim());
            }
        });
    }

    @Override
    protected void initData() {
        if (TextUtils.isEmpty(peerId)) {
            return;
        }
        V2TIMManager.getInstance().addSimpleMsgListener(msgListener);
        loadHistory();
    }

    private ChatInfo getChatInfo() {
        return (ChatInfo) getIntent().getSerializableExtra("chatInfo");
    }

    /**
     * The SDK returns the newest message first; the list shows them oldest first.
     */
    private void loadHistory() {
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(peerId, HISTORY_COUNT, null,
                new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                        if (v2TIMMessages == null) {
                            return;
                        }
                        List<ChatMessage> history = new ArrayList<>();
                        for (int i = v2TIMMessages.size() - 1; i >= 0; i--) {
                            V2TIMMessage message = v2TIMMessages.get(i);
                            if (message.getTextElem() != null) {
                                history.add(new ChatMessage(message.getTextElem().getText(), message.isSelf()));
                            }
                        }
                        // Messages that arrived while loading stay after the history.
                        messages.addAll(0, history);
                        adapter.notifyDataSetChanged();
                        scrollToLast();
                    }

                    @Override
                    public void onError(int code, String desc) {
                        Log.i(TAG, "获取聊天记录失败：" + code + " " + desc);
                    }
                });
    }

    /**
     * The text shows in the list once the SDK reports it sent; the input is cleared then.
     */
    private void sendMessage(final String text) {
        if (TextUtils.isEmpty(text)) {
            MyToast.showToast("请输入内容");
            return;
        }
        if (TextUtils.isEmpty(peerId)) {
            return;
        }
        V2TIMManager.getInstance().sendC2CTextMessage(text, peerId, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                chat_input.setText("");
                addMessage(new ChatMessage(text, true));
            }

            @Override
            public void onError(int code, String desc) {
                Log.i(TAG, "发送失败：" + code + " " + desc);
                MyToast.showToast("发送失败");
            }
        });
    }

    /**
     * Only text from the user of this chat is added; other conversations are left to the SDK.
     */
    private final V2TIMSimpleMsgListener msgListener = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
            if (sender != null && peerId.equals(sender.getUserID())) {
                addMessage(new ChatMessage(text, false));
            }
        }
    };

    private void addMessage(ChatMessage message) {
        messages.add(message);
        adapter.notifyItemInserted(messages.size() - 1);
        scrollToLast();
    }

    private void scrollToLast() {
        if (messages.size() > 0) {
            chat_list.scrollToPosition(messages.size() - 1);
        }
    }

    @Override
    protected void updateTheme() {

    }

    @Override
    protected void onDestroy() {
        V2TIMManager.getInstance().removeSimpleMsgListener(msgListener);
        super.onDestroy();
    }

    /**
     * One shown message: its text and whether this user sent it.
     */
    private static class ChatMessage {
        final String text;
        final boolean self;

        ChatMessage(String text, boolean self) {
            this.text = text;
            this.self = self;
        }
    }

    /**
     * Own messages on the right, the other user's on the left.
     */
    private class ChatMsgListAdapter extends RecyclerView.Adapter<ChatMsgListAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(ChatActivity.this).inflate(R.layout.chat_message_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ChatMessage message = messages.get(position);
            if (message.self) {
                holder.msg_right.setText(message.text);
                holder.msg_right.setVisibility(View.VISIBLE);
                holder.msg_left.setVisibility(View.GONE);
            } else {
                holder.msg_left.setText(message.text);
                holder.msg_left.setVisibility(View.VISIBLE);
                holder.msg_right.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView msg_left, msg_right;

            ViewHolder(@NonNull View view) {
                super(view);
                msg_left = view.findViewById(R.id.msg_left);
                msg_right = view.findViewById(R.id.msg_right);
            }
        }
    }
}
