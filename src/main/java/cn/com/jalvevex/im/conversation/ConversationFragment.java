/*
 * Shows the user's one-to-one IM conversations in a RecyclerView. initEvent creates the list and
 * its adapter. Each lazy resume calls loadConversations, whose SDK callback refills the shared
 * conversations list and refreshes the adapter. When a row is bound, it sets its avatar, name and
 * preview and a click listener. A click builds a ChatInfo from the conversation and starts
 * ChatActivity.
 */
package cn.com.jalvevex.im.conversation;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseFragment;
import cn.com.jalvevex.constant.StringConstant;
import cn.com.jalvevex.im.chat.ChatActivity;
import cn.com.jalvevex.utils.ImageLoader;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's one-to-one IM conversations (consultation chats) on the message screen: avatar,
 * name and last text of each. The list is fetched again each time the fragment is shown, so it
 * follows chats just held. A tap opens ChatActivity with that user.
 */
public class ConversationFragment extends BaseFragment {
    private static final String TAG = "ConversationFragment";
    /**
     * Conversations fetched at once.
     */
    private static final int PAGE_COUNT = 100;

    private RecyclerView conversation_list;
    /**
     * The SDK callback and the adapter both use this list. It holds only conversations that have a
     * user id, in the order the SDK returned them.
     */
    private final List<V2TIMConversation> conversations = new ArrayList<>();
    /**
     * Stays null until initEvent runs, which is why the load callback checks it.
     */
    private ConversationAdapter adapter;

    @Override
    protected int getChildLayoutRes() {
        return R.layout.fragment_conversation;
    }

    @Override
    protected String initTitle() {
        return "";
    }

    @Override
    protected void initEvent() {
        conversation_list = findViewById(R.id.conversation_list);
        conversation_list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ConversationAdapter();
        conversation_list.setAdapter(adapter);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // Loading here instead of in initData, which is empty, refreshes names and last messages
        // each time the screen comes back, for example after leaving ChatActivity.
        loadConversations();
    }

    /**
     * Group conversations (live meeting chats) carry no user id and are left out.
     */
    private void loadConversations() {
        // There is a single request from offset 0 for PAGE_COUNT items. No next page is ever
        // requested, so the list shows at most 100 conversations.
        V2TIMManager.getConversationManager().getConversationList(0, PAGE_COUNT,
                new V2TIMValueCallback<V2TIMConversationResult>() {
                    @Override
                    public void onSuccess(V2TIMConversationResult result) {
                        // Clearing first makes every successful load replace the list instead of
                        // adding to it. When onError runs instead, the previous list stays on
                        // screen.
                        conversations.clear();
                        if (result != null && result.getConversationList() != null) {
                            for (V2TIMConversation conversation : result.getConversationList()) {
                                if (!TextUtils.isEmpty(conversation.getUserID())) {
                                    conversations.add(conversation);
                                }
                            }
                        }
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // The error is only logged, with no retry and no message to the user; the
                        // next resume tries again.
                        Log.i(TAG, "获取会话列表失败：" + code + " " + desc);
                    }
                });
    }

    /**
     * A one-to-one chat (ChatInfo type 1) with the conversation's user, named as the list shows it.
     */
    private void startChat(V2TIMConversation conversation) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(1);
        chatInfo.setId(conversation.getUserID());
        chatInfo.setChatName(getShowName(conversation));
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.putExtra(StringConstant.IS_FROM_NOTICE, true);
        startActivity(intent);
    }

    private String getShowName(V2TIMConversation conversation) {
        // Uses the user id when the SDK has no display name. The row and the chat title both call
        // this method, so they always show the same name.
        return TextUtils.isEmpty(conversation.getShowName()) ? conversation.getUserID() : conversation.getShowName();
    }

    @Override
    protected void updateTheme() {

    }

    private class ConversationAdapter extends RecyclerView.Adapter<ConversationAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.conversation_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            final V2TIMConversation conversation = conversations.get(position);
            // A conversation without a face URL loads the default up_head image. A recycled row
            // therefore never keeps the previous user's avatar.
            if (!TextUtils.isEmpty(conversation.getFaceUrl())) {
                ImageLoader.loadRound(getContext(), conversation.getFaceUrl(), holder.conv_head);
            } else {
                ImageLoader.loadRound(getContext(), R.mipmap.up_head, holder.conv_head);
            }
            holder.conv_name.setText(getShowName(conversation));
            // getLastMessage can be null, for example for a conversation with no messages, so the
            // check below comes before getTextElem.
            V2TIMMessage last = conversation.getLastMessage();
            // Only a text message has a preview.
            if (last != null && last.getTextElem() != null) {
                holder.conv_last.setText(last.getTextElem().getText());
            } else {
                // A row whose last message is not text, or who has none, gets an empty preview, so
                // a recycled row shows no stale text.
                holder.conv_last.setText("");
            }
            // The listener is set again on every bind and captures this row's final conversation.
            // A recycled row therefore opens the chat it now shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startChat(conversation);
                }
            });
        }

        @Override
        public int getItemCount() {
            return conversations.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView conv_head;
            TextView conv_name, conv_last;

            ViewHolder(@NonNull View view) {
                super(view);
                conv_head = view.findViewById(R.id.conv_head);
                conv_name = view.findViewById(R.id.conv_name);
                conv_last = view.findViewById(R.id.conv_last);
            }
        }
    }
}
