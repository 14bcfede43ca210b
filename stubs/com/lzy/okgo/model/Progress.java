/* Stand-in for OkGo's Progress (com.lzy.okgo, not served): how far an upload has got. */
package com.lzy.okgo.model;

public class Progress {
    /** Bytes written so far. */
    public long currentSize;
    /** Bytes in all, -1 when not known. */
    public long totalSize;
    /** currentSize / totalSize, 0 to 1. */
    public float fraction;
}
