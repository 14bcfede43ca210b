package cn.com.jalvevex.videos;

/** A doctor row of the video search: the same doctor record as UserEnterBeans. */
public class DocterBean extends UserEnterBeans {
}
