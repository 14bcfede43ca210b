/* Stand-in for the Tencent IM SDK v2 (not served): a local in-memory IM for this process, with no
 * network. It keeps the login state, the members of each group, each user's profile (setSelfInfo)
 * and every text message sent, to a group or to one user; history queries answer from it.
 * A group comes into being when someone first joins it. A sent message is handed to each
 * registered listener of its receivers (the group's other members, or the one user): a listener
 * belongs to the user logged in when it was added; one added while nobody was logged in (e.g. by a
 * test) receives every message. The sender's own listeners get nothing, as with the real SDK.
 * The conversation list holds the one-to-one chats (group chats, i.e. live rooms, are not listed).
 * Callbacks run on the main thread. Error codes follow the SDK's: 6014 not logged in, 6017
 * invalid parameters, 10007 not a group member, 10013 already a group member. */
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class V2TIMManager {
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_SVR_GROUP_NOT_MEMBER = 10007;
    static final int ERR_SVR_GROUP_ALREADY_MEMBER = 10013;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();

    /**
     * All state lives only in this object, so login, groups, profiles and history are lost when
     * the process ends. The real SDK keeps messages on its servers.
     */
    private String loginUser;
    private final Map<String, Set<String>> groupMembers = new HashMap<>();
    /** Messages of each conversation, oldest first; keyed by conversationKey. */
    private final Map<String, List<V2TIMMessage>> conversations = new HashMap<>();
    private final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
    private final List<ListenerEntry> listeners = new ArrayList<>();
    private long nextMsgSeq = 1;

    private static class ListenerEntry {
        final V2TIMSimpleMsgListener listener;
        final String owner;

        ListenerEntry(V2TIMSimpleMsgListener listener, String owner) {
            this.listener = listener;
            this.owner = owner;
        }
    }

    private V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    /** Logs userID in; the userSig is not checked (no server here) but must not be empty. */
    private boolean sdkReady;

    /** Set-up after the user's consent; there is no server to reach, so it only records it. */
    public boolean initSDK(android.content.Context context, int sdkAppID) {
        // Context and sdkAppID are ignored and nothing is set up, so the result is always true.
        // Login does not check this flag. The real SDK uses the app ID to initialise and can
        // return false.
        sdkReady = true;
        return sdkReady;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
            postError(callback, ERR_INVALID_PARAMETERS, "userID or userSig is empty");
            return;
        }
        synchronized (this) {
            loginUser = userID;
        }
        postSuccess(callback);
    }

    public void logout(V2TIMCallback callback) {
        synchronized (this) {
            loginUser = null;
        }
        postSuccess(callback);
    }

    synchronized String currentUser() {
        return loginUser;
    }

    /**
     * The message argument is ignored. In the real SDK it is the note that goes with a join
     * request.
     */
    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        String user;
        boolean added = false;
        synchronized (this) {
            user = loginUser;
            if (user != null && !TextUtils.isEmpty(groupID)) {
                Set<String> members = groupMembers.get(groupID);
                if (members == null) {
                    members = new HashSet<>();
                    groupMembers.put(groupID, members);
                }
                added = members.add(user);
            }
        }
        if (user == null) {
            postError(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
        } else if (TextUtils.isEmpty(groupID)) {
            postError(callback, ERR_INVALID_PARAMETERS, "groupID is empty");
        } else if (!added) {
            postError(callback, ERR_SVR_GROUP_ALREADY_MEMBER, "already group member");
        } else {
            postSuccess(callback);
        }
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        String user;
        boolean removed = false;
        synchronized (this) {
            user = loginUser;
            Set<String> members = groupMembers.get(groupID);
            if (user != null && members != null) {
                removed = members.remove(user);
            }
        }
        if (user == null) {
            postError(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
        } else if (!removed) {
            postError(callback, ERR_SVR_GROUP_NOT_MEMBER, "not a group member");
        } else {
            postSuccess(callback);
        }
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        String user;
        synchronized (this) {
            user = loginUser;
            if (user != null && info != null) {
                // Every field is copied, so a field the caller never set replaces the stored value
                // with null or zero. The real SDK changes only the fields whose setters were
                // called.
                V2TIMUserFullInfo copy = new V2TIMUserFullInfo();
                copy.faceUrl = info.faceUrl;
                copy.nickname = info.nickname;
                copy.selfSignature = info.selfSignature;
                copy.allowType = info.allowType;
                copy.gender = info.gender;
                copy.level = info.level;
                copy.role = info.role;
                profiles.put(user, copy);
            }
        }
        if (user == null) {
            postError(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
        } else if (info == null) {
            postError(callback, ERR_INVALID_PARAMETERS, "info is null");
        } else {
            postSuccess(callback);
        }
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (this) {
            listeners.add(new ListenerEntry(listener, loginUser));
        }
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        synchronized (this) {
            Iterator<ListenerEntry> it = listeners.iterator();
            while (it.hasNext()) {
                if (it.next().listener == listener) {
                    it.remove();
                }
            }
        }
    }

    /** Stores the message and hands it to the listeners of the group's other members; returns its id. */
    public String sendGroupTextMessage(final String text, String groupID, int priority,
                                       final V2TIMValueCallback<V2TIMMessage> callback) {
        final V2TIMMessage msg;
        final List<V2TIMSimpleMsgListener> receivers = new ArrayList<>();
        // The priority argument is ignored, and every message is stored and delivered the same
        // way. The real SDK takes it into account when delivering group messages.
        synchronized (this) {
            String user = loginUser;
            if (user == null) {
                postValueError(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return null;
            }
            if (text == null || TextUtils.isEmpty(groupID)) {
                postValueError(callback, ERR_INVALID_PARAMETERS, "text or groupID is empty");
                return null;
            }
            Set<String> members = groupMembers.get(groupID);
            if (members == null || !members.contains(user)) {
                postValueError(callback, ERR_SVR_GROUP_NOT_MEMBER, "not a group member");
                return null;
            }
            msg = store(conversationKey(true, groupID, user), groupID, null, user, text);
            for (ListenerEntry entry : listeners) {
                if (entry.owner == null || (!entry.owner.equals(user) && members.contains(entry.owner))) {
                    receivers.add(entry.listener);
                }
            }
        }
        final V2TIMGroupMemberInfo senderInfo = new V2TIMGroupMemberInfo(msg.sender, msg.getNickName(), msg.getFaceUrl());
        mainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(msg);
                }
                for (V2TIMSimpleMsgListener receiver : receivers) {
                    receiver.onRecvGroupTextMessage(msg.msgID, msg.groupID, senderInfo, text);
                }
            }
        });
        return msg.msgID;
    }

    /** Stores the message and hands it to the listeners of userID; returns its id. */
    public String sendC2CTextMessage(final String text, String userID, final V2TIMValueCallback<V2TIMMessage> callback) {
        final V2TIMMessage msg;
        final List<V2TIMSimpleMsgListener> receivers = new ArrayList<>();
        synchronized (this) {
            String user = loginUser;
            if (user == null) {
                postValueError(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return null;
            }
            if (text == null || TextUtils.isEmpty(userID)) {
                postValueError(callback, ERR_INVALID_PARAMETERS, "text or userID is empty");
                return null;
            }
            msg = store(conversationKey(false, userID, user), null, userID, user, text);
            for (ListenerEntry entry : listeners) {
                if (entry.owner == null || (!entry.owner.equals(user) && entry.owner.equals(userID))) {
                    receivers.add(entry.listener);
                }
            }
        }
        final V2TIMUserInfo senderInfo = new V2TIMUserInfo(msg.sender, msg.getNickName(), msg.getFaceUrl());
        mainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(msg);
                }
                for (V2TIMSimpleMsgListener receiver : receivers) {
                    receiver.onRecvC2CTextMessage(msg.msgID, senderInfo, text);
                }
            }
        });
        return msg.msgID;
    }

    /**
     * Newest first, at most count messages older than lastMsg (from the newest when it is null),
     * of a group, or of the logged-in user's conversation with target.
     */
    void getHistory(boolean group, String target, int count, V2TIMMessage lastMsg,
                    final V2TIMValueCallback<List<V2TIMMessage>> callback) {
        final List<V2TIMMessage> result = new ArrayList<>();
        synchronized (this) {
            if (loginUser == null) {
                postValueError(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (TextUtils.isEmpty(target) || count <= 0) {
                postValueError(callback, ERR_INVALID_PARAMETERS, "id is empty or count is not positive");
                return;
            }
            List<V2TIMMessage> history = conversations.get(conversationKey(group, target, loginUser));
            if (history != null) {
                int start = lastMsg == null ? history.size() - 1 : history.indexOf(lastMsg) - 1;
                for (int i = start; i >= 0 && result.size() < count; i--) {
                    result.add(history.get(i));
                }
            }
        }
        mainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        });
    }

    /**
     * The logged-in user's one-to-one conversations, the latest message first, from index
     * nextSeq on, at most count of them.
     */
    void getConversations(long nextSeq, int count, final V2TIMValueCallback<V2TIMConversationResult> callback) {
        final List<V2TIMConversation> result = new ArrayList<>();
        synchronized (this) {
            String user = loginUser;
            if (user == null) {
                postValueError(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (nextSeq < 0 || count <= 0) {
                postValueError(callback, ERR_INVALID_PARAMETERS, "nextSeq is negative or count is not positive");
                return;
            }
            List<V2TIMMessage> lastMessages = new ArrayList<>();
            for (List<V2TIMMessage> history : conversations.values()) {
                V2TIMMessage last = history.get(history.size() - 1);
                if (last.groupID == null && (user.equals(last.sender) || user.equals(last.userID))) {
                    lastMessages.add(last);
                }
            }
            Collections.sort(lastMessages, new Comparator<V2TIMMessage>() {
                @Override
                public int compare(V2TIMMessage a, V2TIMMessage b) {
                    return Long.compare(b.seq, a.seq);
                }
            });
            // nextSeq is used as a plain index into this sorted list, and the result carries no
            // next cursor or finished flag. The real SDK returns a nextSeq and an isFinished flag
            // for paging, and the first call passes 0.
            for (int i = (int) Math.min(nextSeq, lastMessages.size()); i < lastMessages.size() && result.size() < count; i++) {
                V2TIMMessage last = lastMessages.get(i);
                String peer = user.equals(last.sender) ? last.userID : last.sender;
                V2TIMUserFullInfo profile = profiles.get(peer);
                result.add(new V2TIMConversation(peer, profile == null ? null : profile.nickname,
                        profile == null ? null : profile.faceUrl, last));
            }
        }
        final V2TIMConversationResult conversationResult = new V2TIMConversationResult(result);
        mainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(conversationResult);
                }
            }
        });
    }

    private static String conversationKey(boolean group, String target, String self) {
        if (group) {
            return "group/" + target;
        }
        return self.compareTo(target) <= 0 ? "c2c/" + self + "/" + target : "c2c/" + target + "/" + self;
    }

    // Called with the lock held.
    private V2TIMMessage store(String key, String groupID, String userID, String sender, String text) {
        V2TIMUserFullInfo profile = profiles.get(sender);
        long seq = nextMsgSeq++;
        V2TIMMessage msg = new V2TIMMessage("local-" + seq, groupID, userID, sender,
                profile == null ? null : profile.nickname, profile == null ? null : profile.faceUrl,
                text, seq);
        List<V2TIMMessage> history = conversations.get(key);
        if (history == null) {
            history = new ArrayList<>();
            conversations.put(key, history);
        }
        history.add(msg);
        return msg;
    }

    private static Handler mainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    private void postSuccess(final V2TIMCallback callback) {
        if (callback == null) {
            return;
        }
        mainHandler().post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    private void postError(final V2TIMCallback callback, final int code, final String desc) {
        if (callback == null) {
            return;
        }
        mainHandler().post(new Runnable() {
            @Override
            public void run() {
                callback.onError(code, desc);
            }
        });
    }

    private void postValueError(final V2TIMValueCallback<?> callback, final int code, final String desc) {
        if (callback == null) {
            return;
        }
        mainHandler().post(new Runnable() {
            @Override
            public void run() {
                callback.onError(code, desc);
            }
        });
    }
}
