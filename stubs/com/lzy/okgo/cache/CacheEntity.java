/* Stand-in for OkGo's CacheEntity (com.lzy.okgo, not served): the cache time meaning "never expires". */
package com.lzy.okgo.cache;

public class CacheEntity {
    public static final long CACHE_NEVER_EXPIRE = -1;
}
