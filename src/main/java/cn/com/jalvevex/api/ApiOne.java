/*
 * Collects the app's network calls as stateless static wrappers. Each method picks an endpoint,
 * usually a NetConstant field, and hands the caller's leading string, parameters and NetCallback
 * to HttpUtils. Nothing is returned, so the callback is the only route given for a result. Most
 * calls go through HttpUtils.httpPostForm with a null Context, parameterless reads mostly use
 * httpGet, and file lists go through httpPostFile. A few methods build their own parameter map and
 * so fix the key names sent, while the rest forward a map the caller has already filled. No fields
 * are shared and no call order is enforced, so any method can be called on its own.
 */
package cn.com.jalvevex.api;

import android.content.Context;
import android.text.TextUtils;

import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.net.HttpUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.List;

/**
 * Has no fields, and every member is a public static void method, so callers use ApiOne.name(...)
 * directly. The leading String is named refresh, token, shipin, huiyi, waizhen, tag and so on, but
 * apart from getRtcToken it always fills the HttpUtils slot right after the Context (or the first
 * slot for httpPostFile). Renaming it therefore changes nothing in what is sent.
 */
public class ApiOne {
    /**
     * Targets a literal address written inline instead of a NetConstant field, so changing
     * endpoint constants does not affect this call. The caller's map goes through httpGet rather
     * than a form POST.
     */
    public static void getTypeApiData(String refresh, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpGet(null, refresh, "http://www.service.example/all/getApp", hashMap, callback);
    }

    /**
     * Passes null where other calls pass a parameter map, so the caller cannot attach any fields
     * to this GET.
     */
    public static void getServerInfo(String refresh, NetCallback callback) {
        HttpUtils.httpGet(null, refresh, NetConstant.SERVER_API_URL, null, callback);
    }

    /**
     * Builds the form here, so the key names stay fixed: phone is sent as telephoneNumber and
     * verCode as verifyCode, the same pair used by modifyPasswordByVerifyCode. registrationId is
     * added under the key code only when TextUtils.isEmpty is false. For example, "" or null gives
     * a two-entry map, while "r1" gives three entries.
     */
    public static void LoginTelephoneData(String refresh, String phone, String verCode, String registrationId, NetCallback callback) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("telephoneNumber", phone);
        hashMap.put("verifyCode", verCode);
        // TextUtils.isEmpty tests only for null or zero length, so a whitespace-only id such as "
        // " is still sent under code.
        if (!TextUtils.isEmpty(registrationId))
            hashMap.put("code", registrationId);
        HttpUtils.httpPostForm(null, refresh, NetConstant.LOGIN_URL, hashMap, callback);
    }

    /**
     * Logout is a parameterless GET, while both login methods are form POSTs that carry their own
     * fields.
     */
    public static void logout(String refresh, NetCallback callback) {
        HttpUtils.httpGet(null, refresh, NetConstant.LOGIN_OUT_URL, null, callback);
    }

    /**
     * Sends only telephoneNumber. Because LoginTelephoneData and modifyPasswordByVerifyCode reuse
     * that exact key next to verifyCode, a rename here has to be matched in both.
     */
    public static void GetVerifyCodeData(String refresh, String phone, final NetCallback callback) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("telephoneNumber", phone);
        HttpUtils.httpPostForm(null, refresh, NetConstant.REGISTER_YZM_URL, hashMap, callback);
    }

    /**
     * Forwards a map the caller filled, so unlike LoginTelephoneData this method adds no keys and
     * the caller chooses every name and value.
     */
    public static void checkVerifyCode(String refresh, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, refresh, NetConstant.CHECKVERIFYCODE_URL, hashMap, callback);
    }

    /**
     * Same shape as checkVerifyCode but aimed at MODIFYTELEPHONE_URL; no phone or code keys are
     * added here.
     */
    public static void modifyTelephone(String refresh, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, refresh, NetConstant.MODIFYTELEPHONE_URL, hashMap, callback);
    }

    //密码登录

    public static void LoginTelePhonePasswordData(String refresh, String telephone, String password, String registrationId, NetCallback callback) {
        // Mirrors LoginTelephoneData with password in place of verifyCode: telephoneNumber and
        // password are always put, and code only for a non-empty registrationId. The password
        // string goes into the map unchanged.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("telephoneNumber", telephone);
        hashMap.put("password", password);
        if (!TextUtils.isEmpty(registrationId))
            hashMap.put("code", registrationId);
        HttpUtils.httpPostForm(null, refresh, NetConstant.LOGINTELEPHONEPASSWORD_URL, hashMap, callback);

    }

    /**
     * Parameterless GET; unlike updateUserInfo, nothing beyond the leading string and callback is
     * sent.
     */
    public static void getUserInfo(String refresh, NetCallback callback) {
        HttpUtils.httpGet(null, refresh, NetConstant.USER_GETPERINFO_URL, null, callback);
    }


    /**
     * Keeps the oldPassWord key always present in the map. A null or zero-length oldPassword
     * becomes "", and any other value is sent as given. This differs from the login calls, which
     * leave the optional code key out entirely. Note the capital W in oldPassWord and newPassWord,
     * which is also used by modifyPasswordByVerifyCode.
     */
    public static void modifyPassword(String refresh, String oldPassword, String newPassword, NetCallback callback) {
        HashMap<String, Object> hashMap = new HashMap<>();
        if (!TextUtils.isEmpty(oldPassword))
            hashMap.put("oldPassWord", oldPassword);
        else hashMap.put("oldPassWord", "");
        // newPassword is not checked, so null becomes a null map entry, which HashMap allows.
        hashMap.put("newPassWord", newPassword);
        HttpUtils.httpPostForm(null, refresh, NetConstant.UPDATE_PWD_URL, hashMap, callback);
    }

    /**
     * The caller-supplied string goes out under versionName. Nothing here reads the installed
     * package, so the format is whatever the caller passes.
     */
    public static void queryAppVersion(String refresh, String version, NetCallback callback) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("versionName", version);
        HttpUtils.httpPostForm(null, refresh, NetConstant.UPDATA_APP_URL, hashMap, callback);
    }

    /**
     * Combines the telephoneNumber/verifyCode pair of the code login with the newPassWord key of
     * modifyPassword, and sends no old password. None of the three values is checked, so nulls
     * enter the map as is.
     */
    public static void modifyPasswordByVerifyCode(String refresh, String phone, String verCode, String newPassword, NetCallback callback) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("verifyCode", verCode);
        hashMap.put("newPassWord", newPassword);
        hashMap.put("telephoneNumber", phone);
        HttpUtils.httpPostForm(null, refresh, NetConstant.UPDATE_PWD_PHONE_URL, hashMap, callback);
    }

    /**
     * Caller-filled map posted to GET_USER_PRIVACY_PROTOCOL_URL; agreeUserPrivacy below is the
     * matching submit call.
     */
    public static void getUserPrivacyProtocol(String refresh, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, refresh, NetConstant.GET_USER_PRIVACY_PROTOCOL_URL, hashMap, callback);
    }

    /**
     * Accepts any Map implementation instead of HashMap. Java chooses the httpPostForm overload
     * from the static type Map at compile time, so this call binds to an overload that takes Map
     * or something wider.
     */
    public static void agreeUserPrivacy(String refresh, Map<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, refresh, NetConstant.AGREE_USER_PRIVACY_URL, hashMap, callback);
    }

    /**
     * Uploads go through httpPostFile, which takes no Context, so the leading string is its first
     * argument. This method and resourceUploadImages take the same List<File> and differ only in
     * endpoint. Nothing here limits the list size or checks that the list is non-empty.
     */
    public static void resourceUploadImage(String refresh, List<File> list, NetCallback callback) {
        HttpUtils.httpPostFile(refresh, NetConstant.RESOURCE_UPLOAD_ADDIMG, list, callback);
    }

    /**
     * Same call as resourceUploadImage aimed at RESOURCE_UPLOAD_ADDMULTIIMG.
     */
    public static void resourceUploadImages(String refresh, List<File> list, NetCallback callback) {
        HttpUtils.httpPostFile(refresh, NetConstant.RESOURCE_UPLOAD_ADDMULTIIMG, list, callback);
    }

    /**
     * Same httpPostFile route as the image uploads. The files are not inspected here, so the list
     * is sent to UPLOAD_AUDIO whatever its contents.
     */
    public static void UploadAudio(String refresh, List<File> list, NetCallback callback) {
        HttpUtils.httpPostFile(refresh, NetConstant.UPLOAD_AUDIO, list, callback);
    }

    /**
     * Video counterpart of UploadAudio; only the endpoint constant differs.
     */
    public static void UploadVideo(String refresh, List<File> list, NetCallback callback) {
        HttpUtils.httpPostFile(refresh, NetConstant.UPLOAD_VIDEO, list, callback);
    }

    /**
     * Builds the form from separate arguments: message goes under message, url under
     * pictureUrlList, and phone under remark. All three are put even when null.
     */
    public static void userAdvice(String refresh, String message, String url, String phone, NetCallback callback) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("message", message);
        hashMap.put("pictureUrlList", url);
        hashMap.put("remark", phone);
        HttpUtils.httpPostForm(null, refresh, NetConstant.USER_ADVICE_FEED_BACK, hashMap, callback);
    }

    /**
     * Sibling of userAdvice that posts to USER_ADVICE_FEED_BACK_URL and takes every key from the
     * caller's map instead of building one.
     */
    public static void userAdviceFeedback(String refresh, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, refresh, NetConstant.USER_ADVICE_FEED_BACK_URL, hashMap, callback);
    }

    /**
     * The caller's map is the whole update; this method adds no fields of its own.
     */
    public static void updateUserInfo(String refresh, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, refresh, NetConstant.USER_UPDATE_INFO, hashMap, callback);
    }

    //地址列表
    public static void selectUserAddress(String refresh, NetCallback callback) {
        // Listing uses a POST with null instead of a map, unlike getUserInfo and other
        // parameterless reads that use httpGet.
        HttpUtils.httpPostForm(null, refresh, NetConstant.USER_SELECT_ADDRESS, null, callback);
    }

    public static void addUserAddress(String refresh, HashMap<String, Object> hashMap, NetCallback callback) {
        // Add, update and delete share one shape: a caller-filled map posted to its own constant.
        // Which record an update or delete affects depends only on what the caller put in the map.
        HttpUtils.httpPostForm(null, refresh, NetConstant.USER_SELECT_ADD_ADDRESS, hashMap, callback);
    }

    public static void updateUserAddress(String refresh, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, refresh, NetConstant.USER_SELECT_UPDATE_ADDRESS, hashMap, callback);
    }

    public static void deleteUserAddress(String refresh, HashMap<String, Object> hashMap, NetCallback callback) {
        // The constant name mixes case (DElETE), and it must be kept exactly as spelled to resolve
        // against NetConstant.
        HttpUtils.httpPostForm(null, refresh, NetConstant.USER_SELECT_DElETE_ADDRESS, hashMap, callback);
    }


    //医生申请

    public static void doctorApply(String refresh, HashMap<String, Object> hashMap, NetCallback callback) {
        // Form POST of the caller's application fields; doctorApplySelect below reads back with a
        // parameterless GET.
        HttpUtils.httpPostForm(null, refresh, NetConstant.APPLY_DOCTOR_APPLY, hashMap, callback);
    }

    public static void doctorApplySelect(String refresh, NetCallback callback) {
        // GET with null parameters, so the request identifies nothing beyond what HttpUtils itself
        // attaches.
        HttpUtils.httpGet(null, refresh, NetConstant.DOCTOR_APPLY_SELECT_URL, null, callback);
    }


    //医生Id详情
    public static void doctorIdInfo(String refresh, HashMap<String, Object> hashMap, NetCallback callback) {
        // Looks up detail from whatever identifier the caller puts in the map. getDoctorMedia and
        // getDoctorColumn follow the same pattern for their own constants.
        HttpUtils.httpPostForm(null, refresh, NetConstant.DOCTOR_ID_DETAIL_URL, hashMap, callback);

    }

    //详情多媒体
    public static void getDoctorMedia(String refresh, HashMap<String, Object> hashMap, NetCallback callback) {
        // Same shape as doctorIdInfo, aimed at GET_DOCTOR_MEDIA_URL.
        HttpUtils.httpPostForm(null, refresh, NetConstant.GET_DOCTOR_MEDIA_URL, hashMap, callback);
    }

    //详情专栏

    public static void getDoctorColumn(String refresh, HashMap<String, Object> hashMap, NetCallback callback) {
        // Same shape as doctorIdInfo, aimed at GET_DOCTOR_COLUMN_URL.
        HttpUtils.httpPostForm(null, refresh, NetConstant.GET_DOCTOR_COLUMN_URL, hashMap, callback);

    }


    //申请机构

    public static void applyOrg(String refresh, HashMap<String, Object> hashMap, NetCallback callback) {
        // applyOrg and organizationApply carry the same comment but use different constants,
        // APPLY_ORG_URL and ORGANIZATIONAPPLY_URL. applyOrg also requires a HashMap, while
        // organizationApply accepts any Map.
        HttpUtils.httpPostForm(null, refresh, NetConstant.APPLY_ORG_URL, hashMap, callback);
    }

    //申请机构
    public static void organizationApply(String refresh, Map<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, refresh, NetConstant.ORGANIZATIONAPPLY_URL, hashMap, callback);
    }

    public static void hospitalApply(String refresh, HashMap<String, Object> hashMap, NetCallback callback) {
        // Third application call, with the same map-forwarding shape as applyOrg, posting to
        // HOSPITALAPPLY_URL.
        HttpUtils.httpPostForm(null, refresh, NetConstant.HOSPITALAPPLY_URL, hashMap, callback);
    }

    //机构申请查询
    public static void applyOrgSelect(String refresh, NetCallback callback) {
        // Query posted with null parameters, where the comparable queryOrganization below uses a
        // GET.
        HttpUtils.httpPostForm(null, refresh, NetConstant.ATTEST_ORG_URL, null, callback);
    }

    //查询机构
    public static void queryOrganization(String token, NetCallback callback) {
        // The leading string is named token here but occupies the same HttpUtils slot that refresh
        // fills elsewhere.
        HttpUtils.httpGet(null, token, NetConstant.QUERYORGANIZATION_URL, null, callback);
    }

    //注册
    public static void register(String token, NetCallback callback) {
        // Parameterless GET to REGISTER_ORG_URL; apart from the leading string and callback,
        // nothing from the caller is sent.
        HttpUtils.httpGet(null, token, NetConstant.REGISTER_ORG_URL, null, callback);
    }

    //当前、邻近区域医生查询
    public static void getHomeDoctor(String token, HashMap<String, Object> hashMap, NetCallback callback) {
        // Region criteria for the lookup travel only in the caller's map.
        HttpUtils.httpPostForm(null, token, NetConstant.QUERY_FINDDOCTORINREGION_URL, hashMap, callback);
    }

    //医生开方可使用金额查询
    public static void underDocIdMoney(String token, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, token, NetConstant.UNDER_DOC_ID_MONEY_URL, hashMap, callback);
    }

    //您的找药订单已支付
    public static void getOrderId(String token, Integer orderId, NetCallback callback) {
        // Builds the address by string concatenation: with orderId 42 the URL is GET_ORDER_ID
        // followed by "42". A null Integer does not throw, because Java concatenation appends the
        // text "null". No parameter map is sent, because the id is part of the path.
        HttpUtils.httpGet(null, token, NetConstant.GET_ORDER_ID + orderId, null, callback);
    }

    //用户查询总收益和总积分
    public static void getUserSumIntegral(String token, NetCallback callback) {
        // Parameterless GET to GET_USER_SUM_INTEGRAL; getDocSumIntegral below has the same shape
        // but uses QUERY_CASH_INTEGRAL_URL.
        HttpUtils.httpGet(null, token, NetConstant.GET_USER_SUM_INTEGRAL, null, callback);
    }

    public static void getDocSumIntegral(String token, NetCallback callback) {
        HttpUtils.httpGet(null, token, NetConstant.QUERY_CASH_INTEGRAL_URL, null, callback);
    }

    //健康专栏+ 健康百科根据模块查询智药媒体列表接口
    public static void getArticle(String token, HashMap<String, Object> hashMap, NetCallback callback) {
        // Module filtering for the article list is left to the caller's map. getMultiMedia and
        // getArticleId are identical in shape, each with its own constant.
        HttpUtils.httpPostForm(null, token, NetConstant.GET_ARTICLE_URL, hashMap, callback);
    }

    public static void getMultiMedia(String token, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, token, NetConstant.GET_MULTI_MEDIA_LIST_URL, hashMap, callback);
    }

    public static void getArticleId(String token, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, token, NetConstant.GET_ARTICLE_ID_URL, hashMap, callback);
    }

    //半图文内容加载
    public static void getArticleDetailInfo(String token, HashMap<String, Object> hashMap, NetCallback callback) {
        // Posts to GET_ARTICLE_DETAIL_BY_ID_URL, which is separate from getArticleContent's
        // ARTICLE_CONTENT_URL below, so a detail view may need both calls.
        HttpUtils.httpPostForm(null, token, NetConstant.GET_ARTICLE_DETAIL_BY_ID_URL, hashMap, callback);
    }

    //百科 文章详情 通知
    public static void visitMediaNotice(String token, HashMap<String, Object> hashMap, NetCallback callback) {
        // Reports a visit rather than fetching content; it uses the same form POST shape with
        // USER_VISIT_MEDIA_NOTICE.
        HttpUtils.httpPostForm(null, token, NetConstant.USER_VISIT_MEDIA_NOTICE, hashMap, callback);
    }

    public static void getArticleContent(String token, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, token, NetConstant.ARTICLE_CONTENT_URL, hashMap, callback);
    }

    public static void getVideoList(String token, HashMap<String, Object> hashMap, NetCallback callback) {
        // List and detail calls for video, paired the same way as the audio pair below.
        HttpUtils.httpPostForm(null, token, NetConstant.GET_VIDEO_LIST, hashMap, callback);
    }

    public static void getVideoDetailById(String token, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, token, NetConstant.GET_VIDEO_DETAIL_URL, hashMap, callback);
    }

    public static void getAudioList(String refresh, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, refresh, NetConstant.GET_AUDIO_LIST, hashMap, callback);
    }

    public static void getIdAudioInfo(String refresh, HashMap<String, Object> hashMap, NetCallback callback) {
        // The detail call uses NOLOGIN_AUDIO_ID_URL, while the list call uses GET_AUDIO_LIST.
        HttpUtils.httpPostForm(null, refresh, NetConstant.NOLOGIN_AUDIO_ID_URL, hashMap, callback);
    }

    public static void getVip(String refresh, HashMap<String, Object> hashMap, NetCallback callback) {
        // getVip and userRecharge forward the caller's order fields; openVipPrice below sends null
        // and only reads.
        HttpUtils.httpPostForm(null, refresh, NetConstant.GET_OPEN_VIP_URL, hashMap, callback);
    }

    public static void userRecharge(String refresh, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, refresh, NetConstant.USER_RECHARGE_URL, hashMap, callback);
    }

    public static void openVipPrice(String refresh, NetCallback callback) {
        // Price lookup with no parameters, sent as a POST rather than a GET.
        HttpUtils.httpPostForm(null, refresh, NetConstant.OPEN_VIP_PRICE_URL, null, callback);
    }

    public static void userAttention(String refresh, HashMap<String, Object> map, NetCallback callback) {
        // Uses ATTENTION_CANCEL_URL as its only endpoint, so everything that varies per request
        // has to be in the map.
        HttpUtils.httpPostForm(null, refresh, NetConstant.ATTENTION_CANCEL_URL, map, callback);
    }

    public static void selectAttentionList(String refresh, HashMap<String, Object> map, NetCallback callback) {
        HttpUtils.httpPostForm(null, refresh, NetConstant.SELECT_ATTENTION_LIST, map, callback);
    }

    public static void getUserTask(String refresh, HashMap<String, Object> map, NetCallback callback) {
        // Despite the map being named map instead of hashMap, it is passed exactly like the other
        // form bodies.
        HttpUtils.httpPostForm(null, refresh, NetConstant.SELECT_USER_TASK, map, callback);
    }

    //开票订单
    public static void orderInvoice(String refresh, HashMap<String, Object> hashMap, NetCallback callback) {
        // Caller-filled map posted to ORDER_INVOICE_URL.
        HttpUtils.httpPostForm(null, refresh, NetConstant.ORDER_INVOICE_URL, hashMap, callback);
    }

    //退款
    public static void orderRefund(String token, HashMap<String, Object> hashMap, NetCallback callback) {
        // orderRefund and orderRefundPackage below post separate constants, so a refund with a
        // return shipment involves two separate calls.
        HttpUtils.httpPostForm(null, token, NetConstant.ORDER_REFUND_URL, hashMap, callback);
    }

    // 寄件
    public static void orderRefundPackage(String token, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, token, NetConstant.ORDER_REFUND_PACKAGE_URL, hashMap, callback);
    }

    //查询轮播图
    public static void selectSlider(String token, HashMap<String, Object> hashMap, NetCallback callback) {
        // Caller-filled map posted to SELECT_SLIDER_URL.
        HttpUtils.httpPostForm(null, token, NetConstant.SELECT_SLIDER_URL, hashMap, callback);
    }

    //当前和邻近区域查询智药有货店铺
    public static void getYzHome(String token, HashMap<String, Object> hashMap, NetCallback callback) {
        // Location criteria for the shop lookup come from the caller's map.
        HttpUtils.httpPostForm(null, token, NetConstant.SELECT_YZ_HOME, hashMap, callback);
    }

    //药有货找药查询所有标签

    public static void selectLabel(String token, NetCallback callback) {
        // Label list fetched with a parameterless GET.
        HttpUtils.httpGet(null, token, NetConstant.SELECT_LABEL_URL, null, callback);
    }

    public static void multimedia(String token, HashMap<String, Object> hashMap, NetCallback callback) {
        // Caller-filled map posted to MULTIMEDIA_PAY_URL.
        HttpUtils.httpPostForm(null, token, NetConstant.MULTIMEDIA_PAY_URL, hashMap, callback);
    }

    //收藏（我的收藏页面）
    public static void addFavorite(String token, HashMap<String, Object> hashMap, NetCallback callback) {
        // addFavorite and deleteFavorite each take the item description from the caller's map and
        // post to their own constant.
        HttpUtils.httpPostForm(null, token, NetConstant.ADD_FAVORITE_URL, hashMap, callback);
    }

    public static void deleteFavorite(String token, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, token, NetConstant.DELETE_FAVORITE_URL, hashMap, callback);
    }

    public static void favoriteSome(String token, HashMap<String, Object> hashMap, NetCallback callback) {
        // favoriteSome forwards a map, while favoriteSomeId posts null and takes no map argument
        // at all.
        HttpUtils.httpPostForm(null, token, NetConstant.FAVORITE_SOME_URL, hashMap, callback);
    }

    public static void favoriteSomeId(String token, NetCallback callback) {
        HttpUtils.httpPostForm(null, token, NetConstant.FAVORITE_SOME_ID_URL, null, callback);
    }


    public static void allColumn(String token, HashMap<String, Object> hashMap, NetCallback callback) {
        // Column listing, detail and purchase share the form POST shape, each with its own
        // constant.
        HttpUtils.httpPostForm(null, token, NetConstant.GET_ALL_COLUMN_URL, hashMap, callback);
    }

    public static void getIdColumnDetail(String token, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, token, NetConstant.GET_ID_COLUMN_DETAIL, hashMap, callback);
    }

    public static void buyColumn(String token, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, token, NetConstant.BUY_COLUMN_URL, hashMap, callback);

    }

    public static void searchArticle(String token, HashMap<String, Object> hashMap, NetCallback callback) {
        // The six searchXByKey-style methods differ only in endpoint constant. The search keyword
        // and any paging must be placed in the map by the caller, under whatever keys each
        // endpoint reads.
        HttpUtils.httpPostForm(null, token, NetConstant.SEARCH_ARTICLE_URL, hashMap, callback);
    }

    public static void searchVideoByKey(String token, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, token, NetConstant.SEARCH_VIDEO_BYKEY_URL, hashMap, callback);
    }

    public static void searchAudioByKey(String token, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, token, NetConstant.SEARCH_AUDIO_BYKEY_URL, hashMap, callback);
    }

    public static void searchColumnByKey(String token, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, token, NetConstant.SEARCH_COLUMN_BYKEY_URL, hashMap, callback);
    }

    public static void searchDoctorByKey(String token, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, token, NetConstant.SEARCH_DOCTOR_BYKEY, hashMap, callback);
    }

    public static void searchCommodityByKey(String token, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, token, NetConstant.SEARCH_COMMODITY_BYKEY_URL, hashMap, callback);
    }

    public static void getCommodity(String token, HashMap<String, Object> hashMap, NetCallback callback) {
        // Caller-filled map posted to GET_COMMODITY_URL.
        HttpUtils.httpPostForm(null, token, NetConstant.GET_COMMODITY_URL, hashMap, callback);
    }

    public static void foodMakeWell(String token, HashMap<String, Object> hashMap, NetCallback callback) {
        // foodMakeWell, regionNice, differentAgriculture and makeBetter are identical wrappers
        // over four constants and add no fields.
        HttpUtils.httpPostForm(null, token, NetConstant.FOOD_MAKE_WELL_URL, hashMap, callback);
    }

    public static void regionNice(String token, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, token, NetConstant.REGION_NICE_URL, hashMap, callback);
    }

    public static void differentAgriculture(String token, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, token, NetConstant.DIFFERENT_AGRICULTURE_URL, hashMap, callback);
    }

    public static void makeBetter(String token, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, token, NetConstant.MAKE_BETTER_URL, hashMap, callback);
    }



    public static void queryThirdPageInfo(String refresh, HashMap<String, Object> map, NetCallback callback) {
        // One of the few calls that sends a caller map through httpGet instead of httpPostForm.
        HttpUtils.httpGet(null, refresh, NetConstant.QUERY_THIRD_PAGEINFO_URL, map, callback);
    }

    public static void getMostValueCommoditySome(String refresh, NetCallback callback) {
        // Both "some" commodity reads post null as the parameter map, so the caller cannot narrow
        // the result from here.
        HttpUtils.httpPostForm(null, refresh, NetConstant.MOST_VALUE_COMMODITY_SOME_URL, null, callback);
    }

    public static void getNewCommoditySome(String refresh, NetCallback callback) {
        HttpUtils.httpPostForm(null, refresh, NetConstant.NEW_COMMODITY_SOME_URL, null, callback);
    }

    public static void selectIdComm(String refresh, HashMap<String, Object> map, NetCallback callback) {
        // selectIdComm and commodityInfo both take the item key from the map but hit
        // SELECT_COMM_ID_URL and COMMODITY_CONTENT_URL respectively.
        HttpUtils.httpPostForm(null, refresh, NetConstant.SELECT_COMM_ID_URL, map, callback);
    }

    public static void commodityInfo(String refresh, HashMap<String, Object> map, NetCallback callback) {
        HttpUtils.httpPostForm(null, refresh, NetConstant.COMMODITY_CONTENT_URL, map, callback);
    }

    public static void buyCommodity(String refresh, HashMap<String, Object> map, NetCallback callback) {
        // buyCommodity posts to BUY_COMMODITY_URL, and buyCommodityV2 below posts to
        // BUY_COMMODITY_V2_URL with the same argument shape.
        HttpUtils.httpPostForm(null, refresh, NetConstant.BUY_COMMODITY_URL, map, callback);
    }

    //金额够买
    public static void payV2(String refresh, HashMap<String, Object> map, NetCallback callback) {
        // payV2, payAgainV2 and buyCommodityV2 use V2 constants. Choosing between them and their
        // unsuffixed counterparts is only a matter of which method the caller invokes.
        HttpUtils.httpPostForm(null, refresh, NetConstant.PAY_V2_URL, map, callback);
    }

    public static void payAgainV2(String refresh, HashMap<String, Object> map, NetCallback callback) {
        HttpUtils.httpPostForm(null, refresh, NetConstant.PAY_AGAIN_V2_URL, map, callback);
    }

    public static void buyCommodityV2(String refresh, HashMap<String, Object> map, NetCallback callback) {
        HttpUtils.httpPostForm(null, refresh, NetConstant.BUY_COMMODITY_V2_URL, map, callback);
    }

    //本地服务
    public static void selectLocalList(String token, HashMap<String, Object> hashMap, NetCallback callback) {
        // Local service list and detail, forwarded unchanged to SELECT_LOCAL_LIST_URL and
        // GET_LOCAL_SERVICE_DETAIL.
        HttpUtils.httpPostForm(null, token, NetConstant.SELECT_LOCAL_LIST_URL, hashMap, callback);
    }

    public static void getLocalServiceDetail(String token, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, token, NetConstant.GET_LOCAL_SERVICE_DETAIL, hashMap, callback);
    }

    public static void serviceInfo(String refresh, HashMap<String, Object> map, NetCallback callback) {
        // serviceInfo and buyService mirror commodityInfo and buyCommodity with service constants.
        HttpUtils.httpPostForm(null, refresh, NetConstant.SERVICE_CONTENT_URL, map, callback);
    }

    public static void buyService(String refresh, HashMap<String, Object> map, NetCallback callback) {
        HttpUtils.httpPostForm(null, refresh, NetConstant.BUY_SERVICE_URL, map, callback);
    }

    public static void buyDiagnosis(String refresh, HashMap<String, Object> map, NetCallback callback) {
        // Caller-filled map posted to BUY_DIAGNOSIS_URL.
        HttpUtils.httpPostForm(null, refresh, NetConstant.BUY_DIAGNOSIS_URL, map, callback);
    }

    //导诊订单
    public static void queryGuideOrders(String token, HashMap<String, Object> hashMap, NetCallback callback) {
        // This and the next six methods share the BUY_DAOZHEN_* constant family for listing,
        // buying, detail, repaying, deleting, cancelling and refunding. Each forwards the caller's
        // map unchanged.
        HttpUtils.httpPostForm(null, token, NetConstant.BUY_DAOZHEN_ORDER_LIST_URL, hashMap, callback);
    }

    public static void buyDz(String token, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, token, NetConstant.BUY_DAOZHEN_URL, hashMap, callback);
    }

    public static void getGuideDetail(String token, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, token, NetConstant.BUY_DAOZHEN_ORDER_DETAIL_URL, hashMap, callback);
    }

    public static void repayGuideOrder(String token, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, token, NetConstant.BUY_DAOZHEN_PAY_AGAIN_URL, hashMap, callback);
    }

    public static void deleteGuideOrder(String token, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, token, NetConstant.BUY_DAOZHEN_REMOVE_ORDER_URL, hashMap, callback);
    }

    public static void cancelGuideOrder(String token, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, token, NetConstant.BUY_DAOZHEN_CANCLE_ORDER_URL, hashMap, callback);
    }

    public static void refundGuideOrder(String token, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, token, NetConstant.BUY_DAOZHEN_REFUND_ORDER_URL, hashMap, callback);
    }

    //初筛
    public static void addPreciseOrder(String refresh, HashMap<String, Object> map, NetCallback callback) {
        // Refers to a NetConstant field spelled in lower camel case (addPreciseOrder), unlike the
        // upper-case constants used by most of this class.
        HttpUtils.httpPostForm(null, refresh, NetConstant.addPreciseOrder, map, callback);
    }

    public static void bindTicket(String token, HashMap<String, Object> hashMap, NetCallback callback) {
        // Caller-filled map posted to PRIZE_BIND_TICKET_URL.
        HttpUtils.httpPostForm(null, token, NetConstant.PRIZE_BIND_TICKET_URL, hashMap, callback);
    }

    public static void queryPrizeList(String token, Object o, NetCallback callback) {
        // This method and the eleven after it declare the body as Object, so any value compiles.
        // Java resolves httpPostForm from that static type, so even a HashMap passed here binds to
        // an overload that accepts Object.
        HttpUtils.httpPostForm(null, token, NetConstant.PRIZE_LIST_URL, o, callback);
    }

    public static void queryPrizeDetail(String token, Object o, NetCallback callback) {
        HttpUtils.httpPostForm(null, token, NetConstant.PRIZE_DETAIL_URL, o, callback);
    }

    public static void queryExchangeList(String token, Object o, NetCallback callback) {
        HttpUtils.httpPostForm(null, token, NetConstant.EXCHANGE_LIST_URL, o, callback);
    }

    public static void queryExchangeDetail(String token, Object o, NetCallback callback) {
        HttpUtils.httpPostForm(null, token, NetConstant.EXCHANGE_DETAIL_URL, o, callback);
    }

    public static void queryExpressInfo(String token, Object o, NetCallback callback) {
        HttpUtils.httpPostForm(null, token, NetConstant.EXCHANGE_EXPRESS_URL, o, callback);
    }

    public static void queryImgOfBatch(String token, Object o, NetCallback callback) {
        HttpUtils.httpPostForm(null, token, NetConstant.QUERY_IMG_OF_BATCH_URL, o, callback);
    }

    public static void queryTicket(String token, Object o, NetCallback callback) {
        HttpUtils.httpPostForm(null, token, NetConstant.QUERY_TICKET_URL, o, callback);
    }

    public static void exchangePrize(String token, Object o, NetCallback callback) {
        HttpUtils.httpPostForm(null, token, NetConstant.EXCHANGE_PRIZE_URL, o, callback);
    }

    public static void exchangeCommandy(String token, Object o, NetCallback callback) {
        HttpUtils.httpPostForm(null, token, NetConstant.EXCHANGE_COMMODITY_URL, o, callback);
    }

    public static void exchangeAll(String token, Object o, NetCallback callback) {
        HttpUtils.httpPostForm(null, token, NetConstant.EXCHANGE_ALL_URL, o, callback);
    }

    public static void removePrizeHistory(String token, Object o, NetCallback callback) {
        HttpUtils.httpPostForm(null, token, NetConstant.REMOVE_PRIZE_HISTORY_URL, o, callback);
    }

    public static void removeExchangeHistory(String token, Object o, NetCallback callback) {
        HttpUtils.httpPostForm(null, token, NetConstant.REMOVE_EXCHANGE_HISTORY_URL, o, callback);
    }

    public static void getGidancePrice(Context context, String token, HashMap o, NetCallback callback) {
        // The only method that forwards a caller Context, and the only one calling the httpGet
        // overload with an extra false argument. The map is a raw HashMap, so its key and value
        // types are not checked at compile time.
        HttpUtils.httpGet(context, token, NetConstant.GUIDEN_PRICE_GET_URL, o, false, callback);
    }

    public static void reserveDiagnosis(String token, HashMap<String, Object> hashMap, NetCallback callback) {
        // Caller-filled map posted to RESERVE_DIAGNOSIS_URL.
        HttpUtils.httpPostForm(null, token, NetConstant.RESERVE_DIAGNOSIS_URL, hashMap, callback);
    }

    public static void cancelConsult(String shipin, HashMap<String, Object> hashMap, NetCallback callback) {
        // Cancels through CANCEL_CONSULT_URL; JzylcancelConsult further down uses the separate
        // jzylcancelConsult constant.
        HttpUtils.httpPostForm(null, shipin, NetConstant.CANCEL_CONSULT_URL, hashMap, callback);
    }

    public static void wzremoveOrder(String waizhen, HashMap<String, Object> hashMap, NetCallback callback) {
        // Uses NetConstant.removeOrder, which is a separate field from REMOVE_ORDER_URL used by
        // removeMeetingOrder and from jzylremoveOrder.
        HttpUtils.httpPostForm(null, waizhen, NetConstant.removeOrder, hashMap, callback);
    }

    public static void wzrefundOrder(String waizhen, HashMap<String, Object> hashMap, NetCallback callback) {
        // Uses NetConstant.refundOrder, which is separate from the jzylrefundOrder constant used
        // by JzylrefundOrder.
        HttpUtils.httpPostForm(null, waizhen, NetConstant.refundOrder, hashMap, callback);
    }

    public static void getDiagnosis(String usergetForGuideReserveOrders, HashMap<String, Object> hashMap, NetCallback callback) {
        // The long leading parameter name is just the same HttpUtils slot filled by refresh
        // elsewhere.
        HttpUtils.httpPostForm(null, usergetForGuideReserveOrders, NetConstant.GET_DIAGNOSIS_URL, hashMap, callback);
    }

    public static void getReserveDiagnosis(String getjzylreserveocnsult, HashMap<String, Object> hashMap, NetCallback callback) {
        // Caller-filled map posted to GETRESERVEDIAGNOSIS_URL.
        HttpUtils.httpPostForm(null, getjzylreserveocnsult, NetConstant.GETRESERVEDIAGNOSIS_URL, hashMap, callback);
    }



     //智药有货购物车

    public static void queryCart(String token, NetCallback callback) {
        // Cart reads post null. The four mutating cart calls below each take a caller map that has
        // to identify the item and, for changeCartNum, the new quantity.
        HttpUtils.httpPostForm(null, token, NetConstant.QUERYCART_URL, null, callback);
    }

    public static void addCart(String token, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, token, NetConstant.ADDCART_URL, hashMap, callback);
    }

    public static void changeCartNum(String token, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, token, NetConstant.CHANGECARTNUM_URL, hashMap, callback);
    }

    public static void cleanCart(String token, HashMap<String, Object> hashMap, NetCallback callback) {
        // cleanCart and delCart hit CLEANCART_URL and DELCART_URL respectively, so clearing the
        // cart and removing one entry are separate calls.
        HttpUtils.httpPostForm(null, token, NetConstant.CLEANCART_URL, hashMap, callback);
    }

    public static void delCart(String token, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, token, NetConstant.DELCART_URL, hashMap, callback);
    }

    public static void getAppointOrders(String yunshipinkankong, HashMap<String, Object> hashMap, NetCallback callback) {
        // getAppointOrders and getPatientOrders use QUERY_DIAGNOSIS_ORDER_URL and
        // QUERY_DIAGNOSIS_COMPLETE_URL with the same argument shape.
        HttpUtils.httpPostForm(null, yunshipinkankong, NetConstant.QUERY_DIAGNOSIS_ORDER_URL, hashMap, callback);
    }

    public static void getPatientOrders(String yunshipinkankong, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, yunshipinkankong, NetConstant.QUERY_DIAGNOSIS_COMPLETE_URL, hashMap, callback);
    }

    public static void queryConsultOrder(String shipin, HashMap<String, Object> hashMap, NetCallback callback) {
        // Listing plus two detail variants: QUERY_CONSULT_ORDER_USER_DETAIL_URL and
        // QUERY_CONSULT_ORDER_DETAIL_URL are chosen by which method the caller invokes.
        HttpUtils.httpPostForm(null, shipin, NetConstant.QUERY_CONSULT_ORDER_URL, hashMap, callback);
    }

    public static void queryConsultUserOrderDetail(String shipin, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, shipin, NetConstant.QUERY_CONSULT_ORDER_USER_DETAIL_URL, hashMap, callback);
    }

    public static void queryConsultOrderDetail(String shipin, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, shipin, NetConstant.QUERY_CONSULT_ORDER_DETAIL_URL, hashMap, callback);
    }

    public static void addConsultEvaluate(String shipin, HashMap<String, Object> hashMap, NetCallback callback) {
        // Consult evaluations go to ADD_CONSULT_EVALUATE_URL, while addPreciseAppraise below uses
        // the lower-case addPreciseAppraise constant.
        HttpUtils.httpPostForm(null, shipin, NetConstant.ADD_CONSULT_EVALUATE_URL, hashMap, callback);
    }

    public static void addPreciseAppraise(String refresh, HashMap<String, Object> map, NetCallback callback) {
        HttpUtils.httpPostForm(null, refresh, NetConstant.addPreciseAppraise, map, callback);
    }

    //申请媒体

    public static void saveMediaApply(String token, HashMap<String, Object> hashMap, NetCallback callback) {
        // Caller-filled map posted to SAVE_MEDIA_APPLY.
        HttpUtils.httpPostForm(null, token, NetConstant.SAVE_MEDIA_APPLY, hashMap, callback);
    }
     //查询付费内容信息
    public static void queryPaidContentInfo(String refresh, HashMap<String, Object> hashMap, NetCallback callback) {
        // Caller-filled map posted to QUERY_PAID_CONTENT_INFO_URL.
        HttpUtils.httpPostForm(null, refresh, NetConstant.QUERY_PAID_CONTENT_INFO_URL, hashMap, callback);
    }

    public static void queryOrderInfo(String refresh, HashMap<String, Object> hashMap, NetCallback callback) {
        // The order constants from here to queryOrderExpress end in a double underscore in several
        // names (INFO__URL, DETAIL__URL) and must be spelled exactly as declared.
        HttpUtils.httpPostForm(null, refresh, NetConstant.QUERY_ORDER_INFO__URL, hashMap, callback);
    }

    public static void queryOrderDetail(String refresh, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, refresh, NetConstant.ORDER_QUERY_ORDER_DETAIL__URL, hashMap, callback);
    }

    public static void confirmReceiveCommodity(String refresh, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, refresh, NetConstant.CONFIRM_RECEIVE_COMMODITY__URL, hashMap, callback);
    }

    public static void deleteCommodityOrder(String refresh, HashMap<String, Object> hashMap, NetCallback callback) {

        // Uses DELETE_COMMODITY_Order__URL, whose mixed case is part of the field name.
        HttpUtils.httpPostForm(null, refresh, NetConstant.DELETE_COMMODITY_Order__URL, hashMap, callback);
    }

    public static void applyRefund(String refresh, HashMap<String, Object> hashMap, NetCallback callback) {
        // applyRefund, cancelOrder and queryOrderExpress each forward the caller's order
        // identifier fields unchanged.
        HttpUtils.httpPostForm(null, refresh, NetConstant.APPLYREFUND_URL, hashMap, callback);
    }

    public static void cancelOrder(String refresh, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, refresh, NetConstant.CANCEL_ORDER_URL, hashMap, callback);
    }

    public static void queryOrderExpress(String refresh, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, refresh, NetConstant.QUERY_ORDER_EXPRESS_URL, hashMap, callback);
    }

    public static void queryServiceOrderInfo(String shipin, HashMap<String, Object> hashMap, NetCallback callback) {
        // Service order list and detail calls using QUERY_SERVICE_ORDER_INFO_URL and
        // SERVICE_ORDER_DETAIL_URL.
        HttpUtils.httpPostForm(null, shipin, NetConstant.QUERY_SERVICE_ORDER_INFO_URL, hashMap, callback);
    }

    public static void serviceOrderDetail(String shipin, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, shipin, NetConstant.SERVICE_ORDER_DETAIL_URL, hashMap, callback);
    }

    public static void queryUnifiedOrders(String shipin, HashMap<String, Object> hashMap, NetCallback callback) {
        // Caller-filled map posted to QUERY_UNIFIED_ORDERS_URL.
        HttpUtils.httpPostForm(null, shipin, NetConstant.QUERY_UNIFIED_ORDERS_URL, hashMap, callback);
    }

    public static void applyRefundInfo(String shipin, Map<String, Object> hashMap, NetCallback callback) {
        // The three refund and cancel calls here accept any Map, while most neighbours require
        // HashMap.
        HttpUtils.httpPostForm(null, shipin, NetConstant.APPLY_REFUND_INFO_URL, hashMap, callback);
    }

    public static void cancelApplyRefund(String shangpintuikuan, Map<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, shangpintuikuan, NetConstant.CANCEL_APPLY_REFUND_URL, hashMap, callback);
    }

    public static void cancelTheOrders(String shangpintuikuan, Map<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, shangpintuikuan, NetConstant.CANCEL_THE_ORDERS_URL, hashMap, callback);
    }

    public static void queryExpressType(String refresh, NetCallback callback) {
        // Parameterless GET to QUERY_EXPRESS_TYPE_URL.
        HttpUtils.httpGet(null, refresh, NetConstant.QUERY_EXPRESS_TYPE_URL, null, callback);
    }

    //媒体-点赞-关注-消息通知
    public static void mediaLike(String token, HashMap<String, Object> hashMap, NetCallback callback) {
        // Like, message and message-list calls share one shape and differ only in constant.
        HttpUtils.httpPostForm(null, token, NetConstant.MEDIA_LIKE_URL, hashMap, callback);
    }

    public static void mediaMessage(String token, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, token, NetConstant.MEDIA_MESSAGE_URL, hashMap, callback);
    }

    public static void mediagetMessages(String token, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, token, NetConstant.MEDIAGET_MESSAGES_URL, hashMap, callback);
    }

    public static void orderCommodityEvaluateSave(String token, HashMap<String, Object> hashMap, NetCallback callback) {
        // Commodity evaluations are saved here, and queryCommodityAppraise below reads them from
        // its own constant.
        HttpUtils.httpPostForm(null, token, NetConstant.ORDER_COMMODITY_EVALUATE_SAVE_URL, hashMap, callback);
    }

    //查看商品评论
    public static void queryCommodityAppraise(String token, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, token, NetConstant.QUERY_COMMODITY_APPRAISE_URL, hashMap, callback);
    }

    //查看服务评论
    public static void queryServiceAppraise(String token, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, token, NetConstant.QUERY_SERVICE_APPRAISE_URL, hashMap, callback);
    }

    //新增服务评论
    public static void addServiceEvaluate(String token, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, token, NetConstant.ADD_SERVICE_EVALUATE_URL, hashMap, callback);
    }

    public static void payAgain(String yunshipinkankong, HashMap<String, Object> hashMap, NetCallback callback) {
        // PAY_AGAIN_URL is one of several retry endpoints, alongside PAY_AGAIN_V2_URL,
        // NetConstant.payAgain and jzylpayAgain. Each has its own method, and nothing here picks
        // between them.
        HttpUtils.httpPostForm(null, yunshipinkankong, NetConstant.PAY_AGAIN_URL, hashMap, callback);
    }

      //支付接口v2
    public static void payOrderV2(String refresh, HashMap<String, Object> hashMap, NetCallback callback) {
        // Caller-filled map posted to PAYORDERV2_URL.
        HttpUtils.httpPostForm(null, refresh, NetConstant.PAYORDERV2_URL, hashMap, callback);
    }
     //分享请求
    public static void shareRequest(String sharemore, Map<String, Object> hashMap, NetCallback callback) {
        // Accepts any Map as the share payload.
        HttpUtils.httpPostForm(null, sharemore, NetConstant.SHARE_REQUEST_URL, hashMap, callback);
    }

  //支出记录接口
    public static void recordPay(String selectcashintegral, HashMap<String, Object> hashMap, NetCallback callback) {
        // Pay, cash and integral records share the same signature and differ only in their
        // RECORD_*_URL constant.
        HttpUtils.httpPostForm(null, selectcashintegral, NetConstant.RECORD_PAY_URL, hashMap, callback);
    }
     //收益记录接口
    public static void recordCash(String selectcashintegral, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, selectcashintegral, NetConstant.RECORD_CASH_URL, hashMap, callback);
    }
      //积分记录接口
    public static void recordIntegral(String selectcashintegral, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, selectcashintegral, NetConstant.RECORD_INTEGRAL_URL, hashMap, callback);
    }

//个人中心功能同步
    public static void queryDoctorMedia(String doctormedia, HashMap<String, Object> hashMap, NetCallback callback) {

        // Caller-filled map posted to QUERY_MEDIA.
        HttpUtils.httpPostForm(null, doctormedia, NetConstant.QUERY_MEDIA, hashMap, callback);
    }


    public static void setServiceNumber(String usergetserviceinfo, HashMap<String, Object> hashMap, NetCallback callback) {
        // Caller-filled map posted to SERVICE_NUM.
        HttpUtils.httpPostForm(null, usergetserviceinfo, NetConstant.SERVICE_NUM, hashMap, callback);
    }

    public static void finishService(String doctorservicedetail, HashMap<String, Object> hashMap, NetCallback callback) {
        // finishService, RejectService and ReplayService act on the service named in the caller's
        // map through FINISH_SERVICE, REJECT_SERVICE and REPLY_SERVICE.
        HttpUtils.httpPostForm(null, doctorservicedetail, NetConstant.FINISH_SERVICE, hashMap, callback);
    }

    public static void RejectService(String doctorservicedetail, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, doctorservicedetail, NetConstant.REJECT_SERVICE, hashMap, callback);
    }

    public static void ReplayService(String doctorservicedetail, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, doctorservicedetail, NetConstant.REPLY_SERVICE, hashMap, callback);
    }
    public static void queryReserveNumber(String doctordetail, HashMap<String, Object> hashMap, NetCallback callback) {
        // Sends its map through httpGet rather than a form POST.
        HttpUtils.httpGet(null, doctordetail, NetConstant.QUERY_RESERVE_NUMBER, hashMap, callback);
    }
     //咨询详情

    public static void queryConsultDetail(String refresh, Map<String, Object> hashMap, NetCallback callback) {
        // Posts to GET_PATIENT_INFO_LIST, and takes any Map.
        HttpUtils.httpPostForm(null, refresh, NetConstant.GET_PATIENT_INFO_LIST, hashMap, callback);
    }


    public static void modifyInfo(String updateregiondoctorinfo, HashMap<String, Object> hashMap, NetCallback callback) {
        // Caller-filled map posted to MODIFY_USER_INFO.
        HttpUtils.httpPostForm(null, updateregiondoctorinfo, NetConstant.MODIFY_USER_INFO, hashMap, callback);
    }

    public static void updatePrice(String refresh, HashMap<String, Object> hashMap, NetCallback callback) {
        // Caller-filled map posted to UPDATE_PRICE.
        HttpUtils.httpPostForm(null, refresh, NetConstant.UPDATE_PRICE, hashMap, callback);
    }

    public static void getAppointList(String docguideorderlist, HashMap<String, Object> hashMap, NetCallback callback) {
        // Caller-filled map posted to GET_APPOINT_LIST.
        HttpUtils.httpPostForm(null, docguideorderlist, NetConstant.GET_APPOINT_LIST, hashMap, callback);
    }


    public static void getdocInfo(String doctorqueryguideoriginal, HashMap<String, Object> hashMap, NetCallback callback) {
        // Another GET that carries a caller map.
        HttpUtils.httpGet(null, doctorqueryguideoriginal, NetConstant.GET_DOCINFO, hashMap, callback);
    }



    //RTC功能
    public static void queryCharge(String refresh, HashMap<String, Object> hashMap, NetCallback callback) {
        // queryCharge and queryDoctorNumber both send their maps through httpGet.
        HttpUtils.httpGet(null, refresh, NetConstant.QUERY_CHARGE, hashMap, callback);
    }

    public static void queryDoctorNumber(String refresh, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpGet(null, refresh, NetConstant.QUERY_DOCTOR_NUMBER, hashMap, callback);
    }


    // the parameter is the request URL; the request is tagged "DemoHelper"
    public static void getRtcToken(String url, HashMap<String, Object> hashMap, NetCallback callback) {
        // The fixed string takes the slot every other method fills from its caller. url is passed
        // through without checks, so a null or malformed address reaches HttpUtils unchanged.
        HttpUtils.httpGet(null, "DemoHelper", url, hashMap, callback);
    }
    //获取IM商融Token
    public static void getUserImToken(String refresh, HashMap<String, Object> hashMap, NetCallback callback) {
        // Caller-filled map posted to GET_USER_IM_TOKEN_URL.
        HttpUtils.httpPostForm(null, refresh, NetConstant.GET_USER_IM_TOKEN_URL, hashMap, callback);
    }


    //提现模块
    public static void addUpdateBankCard(String refresh, HashMap<String, Object> hashMap, NetCallback callback) {
        // addUpdateBankCard and addUserUpdateBankCard take the same arguments but use separate
        // constants.
        HttpUtils.httpPostForm(null, refresh, NetConstant.ADD_UPDATE_BANK_CARD_URL, hashMap, callback);

    }

    //用户绑卡接口
    public static void addUserUpdateBankCard(String refresh, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, refresh, NetConstant.ADD_USER_UPDATE_BANK_CARD_URL, hashMap, callback);
    }

    //查询支持所有银行卡
    public static void bankType(String tixian, NetCallback callback) {
        // The four bank reads below are parameterless GETs; their only difference is the constant.
        HttpUtils.httpGet(null, tixian, NetConstant.BANK_TYPE_URL, null, callback);
    }

    //根据银行卡查询支持的银行接口
    public static void querySupportBank(String tixian, NetCallback callback) {
        HttpUtils.httpGet(null, tixian, NetConstant.QUERY_SUPPORT_BANK_URL, null, callback);
    }
    //查询银行卡列表——医生端
    public static void queryBankCard(String tixian, NetCallback callback) {
        HttpUtils.httpGet(null, tixian, NetConstant.QUERY_BANK_CARD_URL, null, callback);
    }

    //查询银行卡接口--用户端
    public static void queryUserBankCard(String tixian, NetCallback callback) {
        HttpUtils.httpGet(null, tixian, NetConstant.USER_QUERY_BANK_CARD_URL, null, callback);
    }

    public static void applyCash(String tixian, HashMap<String, Object> hashMap, NetCallback callback) {
        // applyCash and cashOutApply submit through different constants, and queryApplyCash and
        // queryCashOutApply read them back in the same pairing.
        HttpUtils.httpPostForm(null, tixian, NetConstant.APPLY_CASH_URL, hashMap, callback);
    }

    public static void cashOutApply(String token, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, token, NetConstant.CASH_OUT_APPLY_URL, hashMap, callback);

    }

    public static void queryApplyCash(String refresh, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, refresh, NetConstant.QUERY_APPLY_CASH_URL, hashMap, callback);

    }

    public static void queryCashOutApply(String token, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, token, NetConstant.QUERY_CASH_OUT_APPLY_URL, hashMap, callback);
    }

    //判断二维码是否登录
    public static void checkQRCodeIsLogin(String token, HashMap<String, Object> hashMap, NetCallback callback) {
        // checkQRCodeIsLogin and agreeLoginWithQRCode both take the QR data from the caller's map.
        // The callback parameter in agreeLoginWithQRCode and later methods is spelled callbakc,
        // but it is passed the same way.
        HttpUtils.httpPostForm(null, token, NetConstant.CHECK_QRCODEISLOGIN_URL, hashMap, callback);
    }

    //授权登录
    public static void agreeLoginWithQRCode(String refresh, HashMap<String, Object> hashMap, NetCallback callbakc) {
        HttpUtils.httpPostForm(null, refresh, NetConstant.AGREE_LOGIN_WITHQRCODE_URL, hashMap, callbakc);

    }

    //查询所有生化仪接口
    public static void queryBiochemistry(String refresh, NetCallback callback) {
        // Parameterless GET to QUERYBIOCHEMISTRY_URL.
        HttpUtils.httpGet(null, refresh, NetConstant.QUERYBIOCHEMISTRY_URL, null, callback);
    }

    //验证支付密码
    public static void verifyPayPassword(String refresh, HashMap<String, Object> hashMap, NetCallback callbakc) {
        // verifyPayPassword, modifyPayPassword and getPayCheckPassword forward the caller's map as
        // is, so any password value inside it is sent unchanged from here.
        HttpUtils.httpPostForm(null, refresh, NetConstant.VERIFYPAYPASSWORD_URL, hashMap, callbakc);
    }

    //修改支付密码
    public static void modifyPayPassword(String refresh, HashMap<String, Object> hashMap, NetCallback callbakc) {
        HttpUtils.httpPostForm(null, refresh, NetConstant.MODIFYPAYPASSWORD_URL, hashMap, callbakc);
    }
    //获取支付密码

    public static void getPayCheckPassword(String refresh, HashMap<String, Object> hashMap, NetCallback callbakc) {
        HttpUtils.httpPostForm(null, refresh, NetConstant.GETPAYCHECKPASSWORD_URL, hashMap, callbakc);
    }


    //根据关系类型查询邀请接口
    public static void queryInviteRelation(String refresh, HashMap<String, Object> hashMap, NetCallback callbakc) {
        // Caller-filled map posted to QUERYINVITERELATION_URL.
        HttpUtils.httpPostForm(null, refresh, NetConstant.QUERYINVITERELATION_URL, hashMap, callbakc);
    }

    //会议
    //查询大会接口
    public static void meetingActivity(String refresh, Map<String, Object> hashMap, NetCallback callbakc) {
        // Meeting list and detail accept any Map; the later meeting calls require HashMap.
        HttpUtils.httpPostForm(null, refresh, NetConstant.MEETING_ACTIVITY_URL, hashMap, callbakc);
    }





    //     根据Id查询详情
    public static void getMeetingDetail(String huiyi, Map<String, Object> hashMap, NetCallback callbakc) {
        HttpUtils.httpPostForm(null, huiyi, NetConstant.GETMEETINGDETAIL_URL, hashMap, callbakc);
    }

    //进场场次接口
    public static void admit(String huiyi, HashMap<String, Object> hashMap, NetCallback callbakc) {
        // Admission, live purchase, own meetings, order removal, refund, detail and write-off
        // calls each forward the caller's map to their own meeting constant.
        HttpUtils.httpPostForm(null, huiyi, NetConstant.ADMIT_URL, hashMap, callbakc);

    }

    //     根据Id购买直播
    public static void buyLiving(String huiyi, HashMap<String, Object> hashMap, NetCallback callbakc) {
        HttpUtils.httpPostForm(null, huiyi, NetConstant.BUY_LIVING_URL, hashMap, callbakc);
    }


    //     code查询我的会议
    public static void myMeetingActivity(String huiyi, HashMap<String, Object> hashMap, NetCallback callbakc) {
        HttpUtils.httpPostForm(null, huiyi, NetConstant.MY_MEETING_ACTIVITY_URL, hashMap, callbakc);
    }
    //会议删除订单

    public static void removeMeetingOrder(String huiyi, HashMap<String, Object> hashMap, NetCallback callbakc) {
        HttpUtils.httpPostForm(null, huiyi, NetConstant.REMOVE_ORDER_URL, hashMap, callbakc);
    }

    //会议退款
    public static void refundMeetingOrder(String huiyi, HashMap<String, Object> hashMap, NetCallback callbakc) {
        HttpUtils.httpPostForm(null, huiyi, NetConstant.REFUND_URL, hashMap, callbakc);
    }

    //根据订单号查询订单信息
    public static void meetingOrderDetail(String huiyi, HashMap<String, Object> hashMap, NetCallback callbakc) {
        HttpUtils.httpPostForm(null, huiyi, NetConstant.ORDER_DETAIL_URL, hashMap, callbakc);
    }
    //核销

    public static void writeOff(String huiyi, HashMap<String, Object> hashMap, NetCallback callbakc) {
        HttpUtils.httpPostForm(null, huiyi, NetConstant.WRITE_OFF_URL, hashMap, callbakc);
    }

    //根据订单号查询核销信息
    public static void checkWriteOff(String huiyi, HashMap<String, Object> hashMap, NetCallback callbakc) {
        HttpUtils.httpPostForm(null, huiyi, NetConstant.CHECK_WRITE_OFF_URL, hashMap, callbakc);
    }


//    查询最后一次场次，为空查询全部会议消息

    public static void getLastAdmitInfo(String huiyi, NetCallback callbakc) {
        // Parameterless GET to LAST_ADMIT_INFO_URL.
        HttpUtils.httpGet(null, huiyi, NetConstant.LAST_ADMIT_INFO_URL, null, callbakc);
    }

     //已添加病人
    public static void queryPatient(String waizhen, NetCallback callback) {
        // Patient list is a parameterless GET, while add, remove and update post the patient
        // fields from the caller's map.
        HttpUtils.httpGet(null, waizhen, NetConstant.queryPatient, null, callback);
    }

     //添加病人
    public static void addPatient(String waizhen, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, waizhen, NetConstant.addPatient, hashMap, callback);
    }

    public static void removePatient(String jzylremovePatient, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, jzylremovePatient, NetConstant.removePatient, hashMap, callback);
    }

    public static void updatePatient(String jzyladdPatient, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, jzyladdPatient, NetConstant.updatePatient, hashMap, callback);
    }
     //外诊再次支付
    public static void wZPayAgain(String waizhen, HashMap<String, Object> hashMap, NetCallback callback) {
        // Caller-filled map posted to NetConstant.payAgain.
        HttpUtils.httpPostForm(null, waizhen, NetConstant.payAgain, hashMap, callback);
    }

    public static void payJzylAgain(String jzylpayAgain, HashMap<String, Object> hashMap, NetCallback callback) {
        // Caller-filled map posted to jzylpayAgain.
        HttpUtils.httpPostForm(null, jzylpayAgain, NetConstant.jzylpayAgain, hashMap, callback);
    }

    public static void JzylcancelConsult(String waizhen, HashMap<String, Object> hashMap, NetCallback callback) {
        // Caller-filled map posted to jzylcancelConsult.
        HttpUtils.httpPostForm(null, waizhen, NetConstant.jzylcancelConsult, hashMap, callback);
    }
  //删除订单接口
    public static void JzylremoveOrder(String waizhen, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, waizhen, NetConstant.jzylremoveOrder, hashMap, callback);
    }
    //药有货确认退款
    public static void JzylrefundOrder(String waizhen, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, waizhen, NetConstant.jzylrefundOrder, hashMap, callback);
    }

   //获取用户确认是否在线的接口
    public static void getOnlineMemberNum(String waizhen, HashMap<String, Object> hashMap, NetCallback callback) {
        // getOnlineMemberNum and getOnlineMemberNum2 take the same arguments and differ only in
        // constant.
        HttpUtils.httpPostForm(null, waizhen, NetConstant.getOnlineMemberNum, hashMap, callback);
    }
    public static void getOnlineMemberNum2(String waizhen, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, waizhen, NetConstant.getOnlineMemberNum2, hashMap, callback);
    }
     //药有货清除历史记录接口
    public static void clearHistory(String jzylcfcleanhis, NetCallback callback) {
        // Parameterless GET to NetConstant.clearHistory.
        HttpUtils.httpGet(null, jzylcfcleanhis, NetConstant.clearHistory, null, callback);

    }
     //判断账号是否注销
    public static void isAccountDelete(String jzylisAccountDelete, HashMap<String, Object> hashMap, NetCallback callback) {
        // Caller-filled map posted to isAccountDelete.
        HttpUtils.httpPostForm(null, jzylisAccountDelete, NetConstant.isAccountDelete, hashMap, callback);

    }
    //是否接受医生接单信息
    public static void modifyMsgPushStatus(String jzylmodifyMsgPushStatus, Map<String, Object> hashMap, NetCallback callback) {
        // Accepts any Map for the status change.
        HttpUtils.httpPostForm(null, jzylmodifyMsgPushStatus, NetConstant.modifyMsgPushStatus, hashMap, callback);
    }

public static void queryDicDataByCode(String waizhen, NetCallback callback) {
        // Parameterless GET to queryDicDataByCode.
        HttpUtils.httpGet(null, waizhen, NetConstant.queryDicDataByCode, null, callback);

    }
//查询问诊记录
    public static void queryPreciseInfoList(String waizhen, Map<String, Object> hashMap, NetCallback callback) {
        // Accepts any Map; the detail and order-list methods that follow require HashMap.
        HttpUtils.httpPostForm(null, waizhen, NetConstant.queryPreciseInfoList, hashMap, callback);
    }
//查询问诊记录详情
    public static void queryPreciseInfoDetail(String jzylqueryPreciseInfoDetail, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, jzylqueryPreciseInfoDetail, NetConstant.queryPreciseInfoDetail, hashMap, callback);
    }
//初筛查询列表
    public static void queryPreciseOrderList(String jzylqueryPreciseOrderList, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, jzylqueryPreciseOrderList, NetConstant.queryPreciseOrderList, hashMap, callback);
    }
  //初筛查询记录详情
    public static void queryPreciseOrderDetail(String jzylqueryPreciseOrderDetail, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, jzylqueryPreciseOrderDetail, NetConstant.queryPreciseOrderDetail, hashMap, callback);
    }
  //查询医生初筛价和帮填价
    public static void queryPreciseInfoHelpPrice(String jzylqueryPreciseInfoHelpPrice, NetCallback callback) {
        // queryPreciseInfoHelpPrice and selectPreciseConfigListByIndex are parameterless GETs.
        HttpUtils.httpGet(null, jzylqueryPreciseInfoHelpPrice, NetConstant.queryPreciseInfoHelpPrice, null, callback);
    }
  //查询后台配置的商家店铺等联系方式信息
    public static void selectPreciseConfigListByIndex(String jzylselectPreciseConfigListByIndex, NetCallback callback) {
        HttpUtils.httpGet(null, jzylselectPreciseConfigListByIndex, NetConstant.selectPreciseConfigListByIndex, null, callback);
    }
 //根据订单号查询评价
public static void queryPreciseAppraise(String jzylqueryPreciseAppraise, HashMap<String, Object> hashMap, NetCallback callback) {
        // Caller-filled map posted to queryPreciseAppraise.
        HttpUtils.httpPostForm(null, jzylqueryPreciseAppraise, NetConstant.queryPreciseAppraise, hashMap, callback);
    }
  //文章/视频推荐接口
    public static void queryMediaRecommand(String jzylquerymediarecommand, HashMap<String, Object> hashMap, NetCallback callback) {
        // The three recommendation calls use queryRecommandMedia, queryRecommandKC and
        // queryRecommandCommodity, with the same argument shape.
        HttpUtils.httpPostForm(null, jzylquerymediarecommand, NetConstant.queryRecommandMedia, hashMap, callback);
    }
 //专栏推荐接口
    public static void queryKCRecommand(String jzylqueryKCRecommand, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, jzylqueryKCRecommand, NetConstant.queryRecommandKC, hashMap, callback);

    }

    public static void queryCommRecommand(String jzylqueryCommRecommand, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, jzylqueryCommRecommand, NetConstant.queryRecommandCommodity, hashMap, callback);

    }
//加入群组
    public static void getJoinOrgToken(String jzylgetJoinOrgToken, NetCallback callback) {
        // getJoinOrgToken is a parameterless GET, while joinOrg posts the caller's map.
        HttpUtils.httpGet(null, jzylgetJoinOrgToken, NetConstant.getJoinOrgToken, null, callback);

    }
    public static void joinOrg(String jzyljoinOrg, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, jzyljoinOrg, NetConstant.joinOrg, hashMap, callback);

    }
//开除群成员接口
    public static void fireOrg(String jzylfireOrg, NetCallback callback) {
        // Posts null instead of a map, so the call itself names no member.
        HttpUtils.httpPostForm(null, jzylfireOrg, NetConstant.fireOrg, null, callback);
    }

    //线下订单列表
    public static void queryOfflineOrderList(String tag, HashMap<String, Object> hashMap, NetCallback callback) {
        // Offline order list and detail both use the lower-camel NetConstant fields and forward
        // the caller's map.
        HttpUtils.httpPostForm(null, tag, NetConstant.queryOfflineOrderList, hashMap, callback);
    }

    //线下订单详情
    public static void queryOfflineOrderDetail(String tag, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, tag, NetConstant.queryOfflineOrderDetail, hashMap, callback);
    }

    //理疗订单核销记录
    public static void queryPhysioOrderWriteOffRecord(String tag, HashMap<String, Object> hashMap, NetCallback callback) {
        // The two write-off record queries use separate constants for order-level and user-level
        // records.
        HttpUtils.httpPostForm(null, tag, NetConstant.queryPhysioOrderWriteOffRecord, hashMap, callback);
    }

    //用户理疗核销记录
    public static void queryUserPhysioWriteOffRecord(String tag, HashMap<String, Object> hashMap, NetCallback callback) {
        HttpUtils.httpPostForm(null, tag, NetConstant.queryUserPhysioWriteOffRecord, hashMap, callback);
    }

    //保存多媒体浏览记录
    public static void saveMediaBrowseRecord(String tag, HashMap<String, Object> hashMap, NetCallback callback) {
        // Caller-filled map posted to saveMediaBrowseRecord.
        HttpUtils.httpPostForm(null, tag, NetConstant.saveMediaBrowseRecord, hashMap, callback);
    }
}
