/*
 * Prefixes NetConstant.IMAGE_HOME_UR to what EditTextUtils.setUrlisOk returns for the given url.
 */
package cn.com.jalvevex.utils;

import cn.com.jalvevex.constant.NetConstant;

public class HttpImgUtils {
    //拼接图片链接
    public static String mergeUrl(String url){
        return NetConstant.IMAGE_HOME_UR+ EditTextUtils.setUrlisOk(url);
    }
}
