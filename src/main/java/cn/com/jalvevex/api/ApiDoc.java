/*
 * Static helpers that send the app's doctor application, consultation fee, points and hospital
 * lookup requests through HttpUtils. Each method passes null as the first argument, the caller's
 * tag, a fixed NetConstant URL and either a parameter map or null. The result is delivered to the
 * given NetCallback. The tag is the key HttpUtils.cancalByTag uses, and BaseFragment calls it with
 * its class name when its view is destroyed.
 */
package cn.com.jalvevex.api;

import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.net.HttpUtils;

import java.util.HashMap;
import java.util.Map;

public class ApiDoc {

    /**
     * 申请成为医生
     */
    public static void doctorApply(String tag, Map<String, Object> param,NetCallback callback) {
        // Sent as a form POST, so the keys and values in param become the form fields.
        HttpUtils.httpPostForm(null, tag, NetConstant.DOCTOR_APPLY_URL, param, callback);
    }


    /**
     * 申请医生母数据
     */
    public static void doctorApplyV2Select(String tag,NetCallback callback) {
        // A GET with null parameters, so the request carries only what the URL holds.
        HttpUtils.httpGet(null,tag, NetConstant.DOCTOR_APPLY_SELECT_V2_URL,null ,callback);
    }

    /**
     * 查询认证进度详情
     */
    public static void queryApplyStatus(String tag,NetCallback callback) {
        // Uses the V2 status URL; queryApplyStatusV3 below uses a separate constant.
        HttpUtils.httpGet(null, tag, NetConstant.QUERYAPPLYSTATUS_V2_URL, null, callback);
    }

    /**
     * 设置医生接诊信息
     */
    public static void updateConsultFeeInfo(String tag,HashMap<String, Object> param,NetCallback callback) {
        HttpUtils.httpPostForm(null, tag,NetConstant.UPDATECONSULTFEEINFO, param, callback);
    }

    /**
     * 获取医生接诊信息
     */
    public static void getDoctorConsultFeeInfo(String tag,NetCallback callback) {
        HttpUtils.httpGet(null,tag, NetConstant.GETDOCTORCONSULTFEEINFO,null ,callback);
    }

    /**
     * 积分兑换现金
     */
    public static void integralToCash(String tag,NetCallback callback) {
        // Sent as a GET with no parameters.
        HttpUtils.httpGet(null,tag, NetConstant.INTEGRALTOCASH_URL,null ,callback);
    }

    /**
     * 根据城市代码获取该城市的所有医院
     */
    public static void findSimpleHospitalInRegion(String tag,HashMap<String, Object> param,NetCallback callback) {
        // The region to look up must be in param, because this method adds nothing to the request.
        HttpUtils.httpPostForm(null, tag, NetConstant.FINDSIMPLE_HOSPITALINREGION_URL, param, callback);
    }

    /**
     * 根据地区获取当前地区医院列表
     */
    public static void findHospitalInRegion(String tag,HashMap<String, Object> param,NetCallback callback) {
        HttpUtils.httpPostForm(null, tag, NetConstant.FINDHOSPITAL_IN_REGION_URL, param, callback);
    }

    /**
     * 查看医院详情
     */
    public static void findHospitalDetailById(String tag,HashMap<String, Object> param,NetCallback callback) {
        HttpUtils.httpPostForm(null, tag, NetConstant.FINDHOSPITAL_DETAILBYID_URL, param, callback);
    }

    /**
     * 医生用户认证v3.0
     */
    public static void queryApplyStatusV3(String tag,NetCallback callback) {
        // Same call shape as queryApplyStatus, but aimed at QUERY_APPLY_STATUS_URL.
        HttpUtils.httpGet(null,tag, NetConstant.QUERY_APPLY_STATUS_URL,null, callback);
    }

}
