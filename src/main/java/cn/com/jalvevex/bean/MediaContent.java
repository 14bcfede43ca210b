/*
 * Holds one draft item and makes it Parcelable so it can travel in an Intent or Bundle between
 * screens. writeToParcel and the Parcel constructor must handle the same ten fields in the same
 * order, because a Parcel carries no field names; CREATOR rebuilds instances through that
 * constructor. balance is the only boxed field and is written with writeValue, so a null balance
 * survives the trip.
 */
package cn.com.jalvevex.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 草稿箱中的一条内容（本地 SQLite），type 0 图文、1 视频、2 音频
 */
public class MediaContent implements Parcelable {
    private String title;
    private String cover;
    private String introduce;
    private int type;
    private String content;
    private String balanceType;
    private Double balance = 0.0; // price in yuan; an empty price field means free (0), as commitMedia multiplies it
    private int labelId;
    private String label;
    private long time;

    /**
     * Starts with balance 0.0, the other numbers at 0 and the strings null.
     */
    public MediaContent() {
    }

    /**
     * Each read mirrors the matching write; adding, removing or reordering a field in only one of
     * the two shifts every later field.
     */
    protected MediaContent(Parcel in) {
        title = in.readString();
        cover = in.readString();
        introduce = in.readString();
        type = in.readInt();
        content = in.readString();
        balanceType = in.readString();
        // readValue returns null when null was written, which is why it is used with a cast and
        // not readDouble.
        balance = (Double) in.readValue(Double.class.getClassLoader());
        labelId = in.readInt();
        label = in.readString();
        time = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(cover);
        dest.writeString(introduce);
        dest.writeInt(type);
        dest.writeString(content);
        dest.writeString(balanceType);
        dest.writeValue(balance);
        dest.writeInt(labelId);
        dest.writeString(label);
        dest.writeLong(time);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Parcelable requires this public static field named CREATOR.
     */
    public static final Creator<MediaContent> CREATOR = new Creator<MediaContent>() {
        @Override
        public MediaContent createFromParcel(Parcel in) {
            return new MediaContent(in);
        }

        @Override
        public MediaContent[] newArray(int size) {
            return new MediaContent[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBalanceType() {
        return balanceType;
    }

    public void setBalanceType(String balanceType) {
        this.balanceType = balanceType;
    }

    public Double getBalance() {
        return balance;
    }

    /**
     * Accepts null, and a null balance is kept through parceling.
     */
    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public int getLabelId() {
        return labelId;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
