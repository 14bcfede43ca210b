/*
 * Runs the chat panel of a live session on the Tencent IM V2TIM SDK. The group id is "meeting_"
 * plus the BAO_MING_ID argument, read in initEvent and used by the join, history, send and quit
 * calls. initData builds the list, then joins the group, and on success or an already-member error
 * loads up to 20 past text messages. It also registers a listener that appends live text messages
 * for this group. Both bottom controls open the same comment dialog; non-empty text is sent to the
 * group and echoed into the list once the send succeeds. onDestroy removes the listener and leaves
 * the group.
 */
package cn.com.jalvevex.fragment.live;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.live.adapter.ChatMsgAdapter;
import cn.com.jalvevex.base.BaseFragment;
import cn.com.jalvevex.bean.live.ChatMsgBean;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.view.dialog.CommentDialog;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LiveImFragment extends BaseFragment {

    @BindView(R.id.chat_rv)
    RecyclerView chat_rv;
    @BindView(R.id.comment)
    RelativeLayout comment;
    @BindView(R.id.forward)
    ImageView forward;
    /**
     * Group id, e.g. a BAO_MING_ID of 57 gives "meeting_57".
     */
    private String id;
    private String name;
    /**
     * Raw BAO_MING_ID argument, 0 when absent, which would give "meeting_0".
     */
    private int idType;
    V2TIMManager imManager;
    /**
     * Messages shown by the adapter, created in initRecyclerView and trimmed by addMessage.
     */
    List<ChatMsgBean> lists;
    ChatMsgAdapter chatMsgAdapter;
    /**
     * Kept so the same instance can be removed from the singleton manager in onDestroy.
     */
    private V2TIMSimpleMsgListener simpleMsgListener;

    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected int getChildLayoutRes() {
        return R.layout.live_im_fragment;
    }

    @Override
    protected void initEvent() {
        // Needs the fragment to have been given arguments; getArguments() is not checked for null.
        idType = getArguments().getInt("BAO_MING_ID",0);
        id = "meeting_" +idType;
        name = getArguments().getString("ZHI_BO_NAME");
        // Empty text is refused with a toast and nothing is sent.
        comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentDialog commentDialog = new CommentDialog("说点什么吧", new CommentDialog.SendListener() {
                    @Override
                    public void sendComment(String comment) {
                        if(TextUtils.isEmpty(comment)) {
                            MyToast.showToast("请输入内容");
                            return;
                        }
                        sendMessage(comment);
                    }
                });
                commentDialog.show(getChildFragmentManager() , "comment" );

            }
        });
        // Same dialog and send path as the comment bar.
        forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentDialog commentDialog = new CommentDialog("说点什么吧", new CommentDialog.SendListener() {
                    @Override
                    public void sendComment(String comment) {
                        if(TextUtils.isEmpty(comment)) {
                            MyToast.showToast("请输入内容");
                            return;
                        }
                        sendMessage(comment);
                    }
                });
                commentDialog.show(getChildFragmentManager() , "comment" );
            }
        });
    }

    @Override
    protected void initData() {
        // The list and adapter are built first so they exist before any history or live message
        // arrives; join and listener calls both need `id` from initEvent.
        initRecyclerView();
        imManager = V2TIMManager.getInstance();
        joinRoom();
        getMessage();
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
    }

    public void initRecyclerView() {
        lists = new ArrayList<>();
        chatMsgAdapter = new ChatMsgAdapter(getActivity(), lists);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        chat_rv.setLayoutManager(layoutManager);
        chat_rv.setAdapter(chatMsgAdapter);
    }

    /**
     * History is loaded only after a successful join or the already-member code; any other error
     * is just logged and the chat starts empty.
     */
    private void joinRoom() {
        //加入房间
        imManager.joinGroup(id, name, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                // 10013: already a member of the group, history can still be loaded
                if (code == 10013) {
                    getListText();
                }
                Log.i("腾讯云即时通信IM", "加入房间失败。错误码为：" + code + "，错误信息为：" + desc + " ,房间ID：" + id);
            }

            @Override
            public void onSuccess() {
                getListText();
            }
        });
    }

    /**
     * Asks for the latest 20 messages with no anchor message.
     */
    private void getListText() {
        //获取群历史消息
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(id, 20, null,
                new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                        if (v2TIMMessages != null && v2TIMMessages.size() > 0) {
                            // Non-text messages are skipped, so fewer than 20 rows may be added.
                            for (int i = 0; i < v2TIMMessages.size(); i++) {
                                ChatMsgBean content = new ChatMsgBean();
                                if(v2TIMMessages.get(i).getTextElem()!=null){
                                    content.setContent(v2TIMMessages.get(i).getTextElem().getText());
                                    content.setHeadImg(v2TIMMessages.get(i).getFaceUrl());
                                    content.setNickname(v2TIMMessages.get(i).getNickName());
                                    lists.add(content);
                                }

                            }
                            // The SDK returns the batch newest first, so reversing puts the oldest
                            // at the top and the newest at the bottom, where addMessage appends.
                            Collections.reverse(lists);
                            chat_rv.scrollToPosition(chatMsgAdapter.getItemCount() - 1);
                            chatMsgAdapter.notifyDataSetChanged();
                        }

                    }

                    // Failures are ignored, leaving the list as it was.
                    @Override
                    public void onError(int code, String desc) {

                    }
                });
    }

    private void getMessage() {
        //获取监听
        simpleMsgListener = new V2TIMSimpleMsgListener() {
            @Override
            public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
                super.onRecvGroupTextMessage(msgID, groupID, sender, text);
                if (!TextUtils.equals(groupID, id)) {
                    return;
                }
                Log.i("腾讯云即时通信IM", "接收成功" + sender.toString());
                addMessage(sender.getNickName(), sender.getFaceUrl(), text);
            }
        };
        imManager.addSimpleMsgListener(simpleMsgListener);
    }

    private void sendMessage(String msg) {
        // On failure the text is only logged and never shown; on success the returned message
        // supplies the sender's nickname and face URL.
        imManager.sendGroupTextMessage(msg, id, 2, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                addMessage(v2TIMMessage.getNickName(), v2TIMMessage.getFaceUrl(), msg);
            }

            @Override
            public void onError(int i, String s) {
                Log.i("腾讯云即时通信IM", "发送失败，" + s);
            }
        });

    }

    /**
     * Appends one chat row and scrolls to it. Once the list holds more than 40 rows the oldest is
     * removed first, so it settles at 41: at 41 entries one is removed, then one added.
     */
    public void addMessage(String nameed, String icon, String content) {
        if (lists.size() > 40) {
            lists.remove(0);
        }
        lists.add(new ChatMsgBean(nameed, icon, content));
        chat_rv.scrollToPosition(chatMsgAdapter.getItemCount() - 1);
        chatMsgAdapter.notifyDataSetChanged();
    }

    /**
     * imManager is null only if initData never ran, and then there is no listener or group to
     * undo; the quit result is only logged.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(imManager!=null){
            imManager.removeSimpleMsgListener(simpleMsgListener);
            imManager.quitGroup(id, new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    Log.i("腾讯云即时通信IM", "退出成功");
                }

                @Override
                public void onError(int code, String desc) {
                    Log.i("腾讯云即时通信IM", "退出失败："+code+"     desc："+desc);
                }
            });
        }

    }

    @Override
    protected void updateTheme() {

    }
}
