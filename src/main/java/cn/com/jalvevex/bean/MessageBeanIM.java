/*
 * Holds business and action codes, an invite id, an inviter, an invitee list, a data string, a
 * timeout and an online-only flag, with a getter and setter for each.
 */
package cn.com.jalvevex.bean;

import java.util.List;

public class MessageBeanIM {
    private int businessID,actionType;
    private String inviteID,inviter,data;
    /**
     * timeout is a bare int with no unit fixed here, and it reads 0 when never set.
     */
    private int timeout;
    private boolean onlineUserOnly;
    /**
     * Stored as the caller's own list reference, so later changes to that list show through
     * getInviteeList. It is null until set.
     */
    private List<String> inviteeList;

    public void setBusinessID(int businessID) {
        this.businessID = businessID;
    }
    public int getBusinessID() {
        return businessID;
    }

    public void setInviteID(String inviteID) {
        this.inviteID = inviteID;
    }
    public String getInviteID() {
        return inviteID;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }
    public String getInviter() {
        return inviter;
    }

    public void setInviteeList(List<String> inviteeList) {
        this.inviteeList = inviteeList;
    }
    public List<String> getInviteeList() {
        return inviteeList;
    }

    public void setData(String data) {
        this.data = data;
    }
    public String getData() {
        return data;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
    public int getTimeout() {
        return timeout;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }
    public int getActionType() {
        return actionType;
    }

    public void setOnlineUserOnly(boolean onlineUserOnly) {
        this.onlineUserOnly = onlineUserOnly;
    }
    /**
     * Named with get rather than is, even though it returns a boolean.
     */
    public boolean getOnlineUserOnly() {
        return onlineUserOnly;
    }
}
