/*
 * Builds the full request URLs the app sends to its backend services, held as static string fields
 * of one class. A small set of host roots comes first, and every endpoint field below them is
 * formed by adding a path to one of those roots: ANONYMOUS_USER_ROOT, ROOT_URL_USER,
 * ROOT_URL_USER_TWO, ROOT_URL_DOCTOR, ROOT_URL_ARTICLE, ROOT_URL_IM or RESOURCE_UPLOAD. Four
 * further roots, for image, audio, video and text servers, come from SP_System_Util when the class
 * is initialised and can be replaced later through the static setters. All of these strings are
 * computed once, in declaration order, when the class first loads. Any later change to a root
 * therefore does not reach the endpoint fields already built from it.
 */
package cn.com.jalvevex.constant;

import cn.com.jalvevex.utils.SP_System_Util;

public class NetConstant {

    //根路径
    public static String ANONYMOUS_USER_ROOT = "https://faster.service.example";
    //资源上传
    public static String RESOURCE_UPLOAD = "https://upload.service.example";
    //用户管理信息
    public static String ROOT_URL_USER = "https://reg.service.example";
    //医生用户
    public static String ROOT_URL_DOCTOR = "https://doctorBack.service.example";
    //后台管理
    public static String ROOT_URL_ADMIN = "https://admin.service.example";
    //云通讯和IM
    public static String ROOT_URL_IM = "https://im.service.example";
    //文章
    public static String ROOT_URL_ARTICLE = "https://context.service.example";
    //用户服务
    public static String ROOT_URL_USER_TWO = "https://user.service.example";
    //图文服务器
    public static String IMAGE_HOME_UR = SP_System_Util.getFileServer();
    //音频服务器
    public static String ROOT_AUDIO_URL = SP_System_Util.getAudioServer();
    //视频服务器
    public static String ROOT_VIDEO_URL = SP_System_Util.getVideoServer();
    //文本服务器
    public static String ROOT_TEXT_URL = SP_System_Util.getTextServer();

    /**
     * Replaces the image file-server root that was first read from SP_System_Util.getFileServer()
     * during class initialisation. Only IMAGE_HOME_UR itself changes, because no other field in
     * this class is built from it. Code that copied the old value before this call keeps the old
     * string. Calling setImageHomeUr("a") and then reading IMAGE_HOME_UR yields "a". No check is
     * made on the argument, so a null or empty string is stored as given.
     */
    public static void setImageHomeUr(String imageHomeUr) {
        IMAGE_HOME_UR = imageHomeUr;
    }

    /**
     * Overwrites ROOT_AUDIO_URL, first taken from SP_System_Util.getAudioServer() when the class
     * loaded, with the argument as given. None of the endpoint strings in this class derive from
     * this root, so the change affects only code that reads ROOT_AUDIO_URL after the call. The
     * audio upload endpoint, UPLOAD_AUDIO, stays on the RESOURCE_UPLOAD host either way.
     */
    public static void setRootAudioUrl(String rootAudioUrl) {
        ROOT_AUDIO_URL = rootAudioUrl;
    }

    /**
     * Replaces the video server root first taken from SP_System_Util.getVideoServer(). The
     * assignment is a plain static write with no synchronisation, so a thread reading
     * ROOT_VIDEO_URL at the same moment may see either value. No endpoint field here depends on
     * it, and UPLOAD_VIDEO keeps its RESOURCE_UPLOAD base regardless.
     */
    public static void setRootVideoUrl(String rootVideoUrl) {
        ROOT_VIDEO_URL = rootVideoUrl;
    }

    /**
     * Sets the text server root, which starts as SP_System_Util.getTextServer() at class
     * initialisation. Like the other three setters, it changes only this one field, and it must
     * run before any reader that needs the new host. Strings built earlier from the old value are
     * not updated.
     */
    public static void setRootTextUrl(String rootTextUrl) {
        ROOT_TEXT_URL = rootTextUrl;
    }

    //版本更新
    public static String UPDATA_APP_URL = ANONYMOUS_USER_ROOT + "/api/queryAppVersion";
    //查询服务器信息接口
    public static String SERVER_API_URL = ANONYMOUS_USER_ROOT + "/api/queryServerInfos";

    //登录接口URL
    public static String LOGIN_URL = ROOT_URL_USER + "/login/loginTelephone";
    //登出接口URL
    public static String LOGIN_OUT_URL = ROOT_URL_USER + "/login/logout";
    //注册获取验证码URL
    public static String REGISTER_YZM_URL = ROOT_URL_USER + "/login/getVerifyCode";
    //手机号和密码登录接口URL
    public static String LOGINTELEPHONEPASSWORD_URL = ROOT_URL_USER + "/login/loginTelephonePassword";
    //验证验证码URL
    public static String CHECKVERIFYCODE_URL = ROOT_URL_USER_TWO + "/user/checkVerifyCode";
    //修改手机号URL
    public static String MODIFYTELEPHONE_URL = ROOT_URL_USER_TWO + "/user/modifyTelephone";
    //获取用户基本信息URL
    public static String USER_GETPERINFO_URL = ROOT_URL_USER_TWO + "/user/getPerInfo";
    //修改密码URL
    public static String UPDATE_PWD_URL = ROOT_URL_USER_TWO + "/user/modifyPassword";
    //忘记密码 根据验证码设置密码 URL
    public static String UPDATE_PWD_PHONE_URL = ROOT_URL_USER + "/login/modifyPasswordByVerifyCode";

    //获取隐私条约URL
    public static String GET_USER_PRIVACY_PROTOCOL_URL = ANONYMOUS_USER_ROOT + "/api/getUserPrivacyProtocol";
    //我同意和我不同意隐私条约 都是调这个接口
    public static String AGREE_USER_PRIVACY_URL = ROOT_URL_USER_TWO + "/api/userAdviceFeedback/agreeProtocol";

    //添加图片URL
    public static String RESOURCE_UPLOAD_ADDIMG = RESOURCE_UPLOAD + "/resourceUpload/addImg";
    //添加多图片URL
    public static String RESOURCE_UPLOAD_ADDMULTIIMG = RESOURCE_UPLOAD + "/resourceUpload/addMultiImg";

    public static String UPLOAD_AUDIO = RESOURCE_UPLOAD + "/resourceUpload/addAudio";

    /**
     * Video upload endpoint, also on RESOURCE_UPLOAD. It is fixed at class initialisation, so
     * setRootVideoUrl has no effect on it. The four upload paths differ only in their final
     * segment: addImg, addMultiImg, addAudio and addVideo.
     */
    public static String UPLOAD_VIDEO = RESOURCE_UPLOAD + "/resourceUpload/addVideo";
    //用户意见反馈URL
    public static String USER_ADVICE_FEED_BACK = ROOT_URL_USER_TWO + "/api/userAdviceFeedback/userAdviceFeedback";

    //意见反馈详情列表
    public static String USER_ADVICE_FEED_BACK_URL = ROOT_URL_USER_TWO + "/api/userAdviceFeedback/query";

    //修改用户信息URL
    public static String USER_UPDATE_INFO = ROOT_URL_USER_TWO + "/user/modifyPersonalInfo";

    //查询收获地址信息
    public static String USER_SELECT_ADDRESS = ROOT_URL_USER_TWO + "/user/queryAddress";
    //添加收货地址
    public static String USER_SELECT_ADD_ADDRESS = ROOT_URL_USER_TWO + "/user/addAddress";
    //修改收货地址
    public static String USER_SELECT_UPDATE_ADDRESS = ROOT_URL_USER_TWO + "/user/updateAddress";
    //删除收货地址
    public static String USER_SELECT_DElETE_ADDRESS = ROOT_URL_USER_TWO + "/user/deleteAddress";

    //申请医生
    public static String APPLY_DOCTOR_APPLY = ROOT_URL_USER_TWO + "/apply/doctorApply";
    //申请医生 V3
    public static String DOCTOR_APPLY_URL = ROOT_URL_USER_TWO + "/apply/v2/doctorApplyV3";

    //查询医生申请信息
    public static String DOCTOR_APPLY_SELECT_URL = ROOT_URL_USER_TWO + "/apply/queryDoctor";
    public static String DOCTOR_APPLY_SELECT_V2_URL = ROOT_URL_USER_TWO + "/apply/v2/queryDoctor";

    //根据userId查询审核状态 v2
    public static String QUERYAPPLYSTATUS_V2_URL = ROOT_URL_USER_TWO + "/apply/v2/queryApplyStatus";

    //查询医生详情
    public static String DOCTOR_ID_DETAIL_URL = ROOT_URL_USER_TWO + "/detail/getDoctorDetail";

    //健康图解结果 提交文字+金额+图片
    public static String UPDATECONSULTFEEINFO = ROOT_URL_DOCTOR + "/operate/updateConsultFeeInfo";

    //处方结果
    public static String GETDOCTORCONSULTFEEINFO = ROOT_URL_DOCTOR + "/operate/getDoctorConsultFeeInfo";

    //获取医生发布的图解
    public static String GET_DOCTOR_MEDIA_URL = ROOT_URL_USER_TWO + "/user/getDoctorMedia";
    //获取用户关注的专家 相关信息
    public static String GET_DOCTOR_COLUMN_URL = ROOT_URL_USER_TWO + "/user/getDoctorColumn";

    //申请机构认证
    public static String APPLY_ORG_URL = ROOT_URL_USER_TWO + "/apply/organizationApply";
    //认证申请机构
    public static String ORGANIZATIONAPPLY_URL = ROOT_URL_USER_TWO + "/apply/v2/organizationApplyV3";
    //申请入住医院
    public static String HOSPITALAPPLY_URL = ROOT_URL_USER_TWO + "/apply/v2/hospitalApply";

    //查询认证机构申请信息
    public static String ATTEST_ORG_URL = ROOT_URL_USER_TWO + "/apply/queryOrganization";
    //查询认证机构申请信息
    public static String QUERYORGANIZATION_URL = ROOT_URL_USER_TWO + "/apply/v2/queryOrganization";
    //查询注册机构申请信息
    public static String REGISTER_ORG_URL = ROOT_URL_USER_TWO + "/apply/v2/queryHospital";

    //查询同省份医生URL
    public static String QUERY_FINDDOCTORINREGION_URL = ANONYMOUS_USER_ROOT + "/query/findDoctorInRegion";

    //根据医生id 查询医生收费标准URL
    public static String UNDER_DOC_ID_MONEY_URL = ROOT_URL_USER_TWO + "/userBuy/queryDoctorCharge";

    //获取订单生成接口
    public static String GET_ORDER_ID = ROOT_URL_USER_TWO + "/userBuy/createOrderNo/";

    //查询积分接口
    public static String GET_USER_SUM_INTEGRAL = ROOT_URL_USER_TWO + "/userBuy/queryCash";

    //查询医生当月收入金额和积分
    public static String QUERY_CASH_INTEGRAL_URL = ROOT_URL_DOCTOR + "/doctorInfo/queryCashIntegral";

    //根据用户所处位置获取文章URL
    public static String GET_ARTICLE_URL = ANONYMOUS_USER_ROOT + "/query/findArticleInRegion";

    //获取多媒体列表接口URL
    public static String GET_MULTI_MEDIA_LIST_URL = ANONYMOUS_USER_ROOT + "/query/queryFeedList";

    //文章URL
    public static String GET_ARTICLE_ID_URL = ANONYMOUS_USER_ROOT + "/query/findArticleByClassify";

    //文章详情URL
    public static String GET_ARTICLE_DETAIL_BY_ID_URL = ROOT_URL_USER_TWO + "/detail/getArticleDetail";

    //可以不登录情况下的 多媒体访问
    public static String USER_VISIT_MEDIA_NOTICE = ROOT_URL_USER_TWO + "/detail/mediaVisit";

    // 关于文章的工具
    public static String ARTICLE_CONTENT_URL = ROOT_URL_ARTICLE + "/fetch/content";

    //获取视频列表
    public static String GET_VIDEO_LIST = ANONYMOUS_USER_ROOT + "/query/findVideoInRegion";

    //根据 视频id 获取视频信息URL
    public static String GET_VIDEO_DETAIL_URL = ROOT_URL_USER_TWO + "/detail/getVideoDetail";

    //获取音频列表
    public static String GET_AUDIO_LIST = ANONYMOUS_USER_ROOT + "/query/findAudioInRegion";

    //根据 音频id 获取音频详述
    public static String NOLOGIN_AUDIO_ID_URL = ROOT_URL_USER_TWO + "/detail/getAudioDetail";

    //获取开通VIPurl 获取开通vip的消费金额URL
    public static String GET_OPEN_VIP_URL = ROOT_URL_USER_TWO + "/userBuy/buyMemberShip";

    //用户充值
    public static String USER_RECHARGE_URL = ROOT_URL_USER_TWO + "/userBuy/recharge";

    //开通会员价格URL
    public static String OPEN_VIP_PRICE_URL = ANONYMOUS_USER_ROOT + "/query/getMemberShip";

    //取消关注
    public static String ATTENTION_CANCEL_URL = ROOT_URL_USER_TWO + "/user/attention";

    //查询关注列表
    public static String SELECT_ATTENTION_LIST = ROOT_URL_USER_TWO + "/user/queryAttention";

    //查询用户任务信息URL
    public static String SELECT_USER_TASK = ANONYMOUS_USER_ROOT + "/api/queryTask";

    //申请发票
    public static String ORDER_INVOICE_URL = ROOT_URL_USER_TWO + "/userBuy/applyInvoice";
    //申请退款
    public static String ORDER_REFUND_URL = ROOT_URL_USER_TWO + "/userBuy/applyRefund";

    //订单取消申请
    public static String ORDER_REFUND_PACKAGE_URL = ROOT_URL_USER_TWO + "/userBuy/cancelTheOrders";

    //查询轮播图片
    public static String SELECT_SLIDER_URL = ANONYMOUS_USER_ROOT + "/api/querySlider";
    //首页相关数据
    public static String SELECT_YZ_HOME = ANONYMOUS_USER_ROOT + "/query/querySecondPageInfo";

    //多媒体以标签查询URL
    public static String SELECT_LABEL_URL = ANONYMOUS_USER_ROOT + "/api/queryMediaClassify";

    //多媒体支付接口URL
    public static String MULTIMEDIA_PAY_URL = ROOT_URL_USER_TWO + "/userBuy/buyPaidContent";

    //收藏
    public static String ADD_FAVORITE_URL = ROOT_URL_USER_TWO + "/his/addFavorite";
    //取消收藏
    public static String DELETE_FAVORITE_URL = ROOT_URL_USER_TWO + "/his/deleteFavorite";
    //收藏列表查询
    public static String FAVORITE_SOME_URL = ROOT_URL_USER_TWO + "/his/favoriteSome";
    //收藏详述
    public static String FAVORITE_SOME_ID_URL = ROOT_URL_USER_TWO + "/his/getFavorite";

    /**
     * 专栏相关URL
     */
    //获取所有专栏
    public static String GET_ALL_COLUMN_URL = ANONYMOUS_USER_ROOT + "/query/getAllColumn";
    //专栏详述
    public static String GET_ID_COLUMN_DETAIL = ROOT_URL_USER_TWO + "/detail/getColumnDetail";
    //发起专栏支付URL
    public static String BUY_COLUMN_URL = ROOT_URL_USER_TWO + "/userBuy/buyColumn";

    //模糊搜索文章
    public static String SEARCH_ARTICLE_URL = ROOT_URL_USER_TWO + "/search/searchArticleByKey";
    //模糊搜索视频
    public static String SEARCH_VIDEO_BYKEY_URL = ROOT_URL_USER_TWO + "/search/searchVideoByKey";
    //模糊搜索音频
    public static String SEARCH_AUDIO_BYKEY_URL = ROOT_URL_USER_TWO + "/search/searchAudio";
    //模糊搜索专栏
    public static String SEARCH_COLUMN_BYKEY_URL = ROOT_URL_USER_TWO + "/search/searchColumnByKey";
    //模糊搜索医生
    public static String SEARCH_DOCTOR_BYKEY = ROOT_URL_USER_TWO + "/search/searchDoctorByKey";
    //模糊搜索商品
    public static String SEARCH_COMMODITY_BYKEY_URL = ROOT_URL_USER_TWO + "/search/searchCommodityByKey";

    //商品工具
    public static String COMMODITY_CONTENT_URL = ROOT_URL_ARTICLE + "/fetch/commodity";
    //根据用户所处位置获取商品URL
    public static String GET_COMMODITY_URL = ANONYMOUS_USER_ROOT + "/query/findCommodity";
    //我做的好吃的 查询URL
    public static String FOOD_MAKE_WELL_URL = ANONYMOUS_USER_ROOT + "/query/getFoodMakeWell";
    //地域特色查询URL
    public static String REGION_NICE_URL = ANONYMOUS_USER_ROOT + "/query/getRegionNice";
    //有机特色查询URL
    public static String DIFFERENT_AGRICULTURE_URL = ANONYMOUS_USER_ROOT + "/query/getDifferentAgriculture";
    //最能打查询URL
    public static String MAKE_BETTER_URL = ANONYMOUS_USER_ROOT + "/query/getMakeBetter";

    //获取第三页所有信息
    public static String QUERY_THIRD_PAGEINFO_URL = ANONYMOUS_USER_ROOT + "/query/queryThirdPageInfo";
    //最超值查询URL
    public static String MOST_VALUE_COMMODITY_SOME_URL = ANONYMOUS_USER_ROOT + "/query/getMostValueCommoditySome";
    //上新查询
    public static String NEW_COMMODITY_SOME_URL = ANONYMOUS_USER_ROOT + "/query/getNewCommoditySome";
    //id查询商品
    public static String SELECT_COMM_ID_URL = ROOT_URL_USER_TWO + "/detail/getCommodityDetail";
    //订单支付接口
    public static String BUY_COMMODITY_URL = ROOT_URL_USER_TWO + "/userBuy/buyCommodity";
    //购买商品/导诊 v2版
    public static String BUY_COMMODITY_V2_URL = ROOT_URL_USER_TWO + "/userBuy/v2/buyCommodity";
    //商品支付第二版
    public static String PAY_V2_URL = ROOT_URL_USER_TWO + "/userBuy/v2/pay";
    //支付后再次支付
    public static String PAY_AGAIN_V2_URL = ROOT_URL_USER_TWO + "/userBuy/v2/payAgain";

    //查询本地服务列表
    public static String SELECT_LOCAL_LIST_URL = ANONYMOUS_USER_ROOT + "/query/findService";
    //查询本地服务详情
    public static String GET_LOCAL_SERVICE_DETAIL = ROOT_URL_USER_TWO + "/detail/getLocalServiceDetail";
    //服务工具
    public static String SERVICE_CONTENT_URL = ROOT_URL_ARTICLE + "/fetch/service";
    //服务支付URL
    public static String BUY_SERVICE_URL = ROOT_URL_USER_TWO + "/userBuy/buyService";


    //下单购买导诊接口
    public static String BUY_DAOZHEN_URL = ROOT_URL_USER_TWO + "/guidance/buy";
    //查询订单详情
    public static String BUY_DAOZHEN_ORDER_DETAIL_URL = ROOT_URL_USER_TWO + "/guidance/detail";
    //取消订单
    public static String BUY_DAOZHEN_CANCLE_ORDER_URL = ROOT_URL_USER_TWO + "/guidance/cancelOrder";
    //再次支付接口
    public static String BUY_DAOZHEN_PAY_AGAIN_URL = ROOT_URL_USER_TWO + "/guidance/payAgain";
    //查询订单列表接口
    public static String BUY_DAOZHEN_ORDER_LIST_URL = ROOT_URL_USER_TWO + "/guidance/query";
    //退款接口
    public static String BUY_DAOZHEN_REFUND_ORDER_URL = ROOT_URL_USER_TWO + "/guidance/refundOrder";
    //删除订单接口
    public static String BUY_DAOZHEN_REMOVE_ORDER_URL = ROOT_URL_USER_TWO + "/guidance/removeOrder";

    //绑定抽奖券（卡密或口令）URL
    public static String PRIZE_BIND_TICKET_URL = ROOT_URL_USER_TWO + "/exchange/bindTicket";
    //查询免费抽奖列表URL
    public static String PRIZE_LIST_URL = ROOT_URL_USER_TWO + "/exchange/queryPrizeList";
    //查询兑换列表URL
    public static String EXCHANGE_LIST_URL = ROOT_URL_USER_TWO + "/exchange/queryExchangeList";
    //查询兑换详情URL
    public static String EXCHANGE_DETAIL_URL = ROOT_URL_USER_TWO + "/exchange/queryExchangeDetail";
    //查询抽奖详情URL
    public static String PRIZE_DETAIL_URL = ROOT_URL_USER_TWO + "/exchange/queryPrizeDetail";
    //免费抽奖URL
    public static String EXCHANGE_PRIZE_URL = ROOT_URL_USER_TWO + "/exchange/exchangePrize";
    //抽奖券兑换商品URL
    public static String EXCHANGE_COMMODITY_URL = ROOT_URL_USER_TWO + "/exchange/exchangeCommodity";
    //全部兑换URL
    public static String EXCHANGE_ALL_URL = ROOT_URL_USER_TWO + "/exchange/exchangeAll";
    //获取导诊价格信息
    public static String GUIDEN_PRICE_GET_URL = ROOT_URL_USER_TWO + "/detail/queryGuidancePrice";
    //查询物流信息
    public static String EXCHANGE_EXPRESS_URL = ROOT_URL_USER_TWO + "/exchange/queryExpressInfo";
    //根据批次查询奖品定义图
    public static String QUERY_IMG_OF_BATCH_URL = ROOT_URL_USER_TWO + "/exchange/queryImgOfBatch";
    //查询券信息
    public static String QUERY_TICKET_URL = ROOT_URL_USER_TWO + "/exchange/queryTicket";
    //抽奖历史删除
    public static String REMOVE_PRIZE_HISTORY_URL = ROOT_URL_USER_TWO + "/exchange/removePrizeHistory";
    //兑换历史删除
    public static String REMOVE_EXCHANGE_HISTORY_URL = ROOT_URL_USER_TWO + "/exchange/removeExchangeHistory";

    //创建诊断 图解
    public static String BUY_DIAGNOSIS_URL = ROOT_URL_USER_TWO + "/consult/buyDiagnosis";

    //购买 精准诊断
    public static String addPreciseOrder = ROOT_URL_USER_TWO + "/preciseInfo/addPreciseOrder";
    //精准诊断点评
    public static String addPreciseAppraise = ROOT_URL_USER_TWO + "/preciseInfo/addPreciseAppraise";

    //创建体检图解
    public static String RESERVE_DIAGNOSIS_URL = ROOT_URL_USER_TWO + "/consult/reserveDiagnosis";

    //取消图解
    public static String CANCEL_CONSULT_URL = ROOT_URL_USER_TWO + "/userBuy/cancelConsult";

    //删除图解
    public static String removeOrder = ROOT_URL_USER_TWO + "/consult/removeOrder";

    //退款图解
    public static String refundOrder = ROOT_URL_USER_TWO + "/consult/refundOrder";

    //获取诊断列表
    public static String GET_DIAGNOSIS_URL = ROOT_URL_USER_TWO + "/userBuy/getDiagnosis";

    //获取取消预约诊断开通列表接口
    public static String GETRESERVEDIAGNOSIS_URL = ROOT_URL_USER_TWO + "/userBuy/getReserveDiagnosis";
    //查询购物车
    public static String QUERYCART_URL = ROOT_URL_USER_TWO + "/userCart/queryCart";
    //商品加入购物车
    public static String ADDCART_URL = ROOT_URL_USER_TWO + "/userCart/addCart";
    //修改（删除）购物车里商品数量
    public static String CHANGECARTNUM_URL = ROOT_URL_USER_TWO + "/userCart/changeCartNum";

    public static String CLEANCART_URL = ROOT_URL_USER_TWO + "/userCart/cleanCart";

    /**
     * Another cart path on the user-service host, ending in "/userCart/delCart". It is distinct
     * from CLEANCART_URL only in its last segment, and it is a non-final static field like the
     * other cart URLs, so any code can reassign it.
     */
    public static String DELCART_URL = ROOT_URL_USER_TWO + "/userCart/delCart";

    //查询医生接诊订单列表
    public static String QUERY_DIAGNOSIS_ORDER_URL = ROOT_URL_DOCTOR + "/doctorInfo/queryDiagnosisOrder";
    //订单查询
    public static String QUERY_CONSULT_ORDER_URL = ROOT_URL_USER_TWO + "/order/queryConsultOrder";
    //查看订单详情
    public static String QUERY_CONSULT_ORDER_DETAIL_URL = ROOT_URL_DOCTOR + "/operate/getConsultDetail";

    //图解查看详情
    public static String QUERY_CONSULT_ORDER_USER_DETAIL_URL = ROOT_URL_USER_TWO + "/order/queryConsultOrderDetail";

    //发起点评 调用完成后需要调用 CONFIRM_RECEIVE_COMMODITY__URL
    public static String ADD_CONSULT_EVALUATE_URL = ROOT_URL_USER_TWO + "/orderCommodityEvaluate/addConsultEvaluate";

    //查询付费内容信息
    public static String QUERY_PAID_CONTENT_INFO_URL = ROOT_URL_USER_TWO + "/mediaOperation/queryPaidContentInfo";

    /**
     * ---------------------------------------订单 相关 URL 开始-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
     */

    //查看图解列表 新版订单列表
    public static String QUERY_ORDER_INFO__URL = ROOT_URL_USER_TWO + "/order/queryOrderInfo";
    //查看订单详情 新版订单详情
    public static String ORDER_QUERY_ORDER_DETAIL__URL = ROOT_URL_USER_TWO + "/order/queryOrderDetail";
    //确认收货/确认完成 图解是 Finish
    public static String CONFIRM_RECEIVE_COMMODITY__URL = ROOT_URL_USER_TWO + "/orderCommodityEvaluate/confirmReceiveCommodity";
    //删除订单
    public static String DELETE_COMMODITY_Order__URL = ROOT_URL_USER_TWO + "/order/deleteCommodityOrder";
    //图解列表取消申请
    public static String APPLYREFUND_URL = ROOT_URL_USER_TWO + "/userBuy/applyRefund";
    //图解等待接单取消
    public static String CANCEL_ORDER_URL = ROOT_URL_USER_TWO + "/orderCommodityEvaluate/cancelOrder";

    //查询物流信息  URL
    public static String QUERY_ORDER_EXPRESS_URL = ROOT_URL_USER_TWO + "/order/queryOrderExpress";

    //导诊订单列表 URL
    public static String QUERY_SERVICE_ORDER_INFO_URL = ROOT_URL_USER_TWO + "/order/queryServiceOrderInfo";
    //导诊订单详情 URL
    public static String SERVICE_ORDER_DETAIL_URL = ROOT_URL_USER_TWO + "/order/serviceOrderDetail";

    //统一订单查询列表 URL
    public static String QUERY_UNIFIED_ORDERS_URL = ROOT_URL_USER_TWO + "/order/queryOrdersByPage";

    //退款信息查询 URL
    public static String APPLY_REFUND_INFO_URL = ROOT_URL_USER_TWO + "/userBuy/applyRefundInfo";

    //不通过退款后取消申请接口 URL
    public static String CANCEL_APPLY_REFUND_URL = ROOT_URL_USER_TWO + "/userBuy/cancelApplyRefund";

    //待付款取消订单   URL
    public static String CANCEL_THE_ORDERS_URL = ROOT_URL_USER_TWO + "/userBuy/cancelTheOrders";

    //查询快递id  URL
    public static String QUERY_EXPRESS_TYPE_URL = ROOT_URL_USER_TWO + "/order/queryExpressType";

    /**
     * ---------------------------------------订单 相关 URL 结束-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
     */

    //查询已完成的诊断
    public static final String QUERY_DIAGNOSIS_COMPLETE_URL = ROOT_URL_DOCTOR + "/doctorInfo/queryDiagnosisComplete";
    //申请图解
    public static final String SAVE_MEDIA_APPLY = ROOT_URL_DOCTOR + "/api/mediaApply/saveMediaApply";
    //点赞  同时修改点赞数、是否已赞功能
    public static final String MEDIA_LIKE_URL = ROOT_URL_USER_TWO + "/mediaOperation/like";
    //留言
    public static final String MEDIA_MESSAGE_URL = ROOT_URL_USER_TWO + "/mediaOperation/message";
    //获取留言
    public static final String MEDIAGET_MESSAGES_URL = ROOT_URL_USER_TWO + "/detail/getMessages";

    //转载
    public static final String SHARE_REQUEST_URL = ANONYMOUS_USER_ROOT + "/share/request";

    //商品点评 下单之后  完成后调用 CONFIRM_RECEIVE_COMMODITY__URL
    public static final String ORDER_COMMODITY_EVALUATE_SAVE_URL = ROOT_URL_USER_TWO + "/orderCommodityEvaluate/save";

    //查询商品点评列表
    public static final String QUERY_COMMODITY_APPRAISE_URL = ROOT_URL_USER_TWO + "/detail/queryCommodityAppraise";

    //导诊点评查询
    public static final String QUERY_SERVICE_APPRAISE_URL = ROOT_URL_USER_TWO + "/detail/queryServiceAppraise";

    //图解点评
    public static final String ADD_SERVICE_EVALUATE_URL = ROOT_URL_USER_TWO + "/orderCommodityEvaluate/addServiceEvaluate";

    public static final String PAY_AGAIN_URL = ROOT_URL_USER_TWO + "/userBuy/payAgain";


    //请求 支付
    public static final String PAYORDERV2_URL = ROOT_URL_USER_TWO + "/userBuy/v2/payOrder";

    // V2记录 支付查询
    public static final String RECORD_PAY_URL = ROOT_URL_USER_TWO + "/record/v2/pay";
    // V2记录 收入查询
    public static final String RECORD_CASH_URL = ROOT_URL_USER_TWO + "/record/v2/cash";
    // V2记录 积分查询
    public static final String RECORD_INTEGRAL_URL = ROOT_URL_USER_TWO + "/record/v2/integral";

    //查询群组多媒体信息
    public static final String QUERY_MEDIA = ROOT_URL_DOCTOR + "/doctorInfo/queryMultiMedia";
    //医生接诊
    public static final String SERVICE_NUM = ROOT_URL_DOCTOR + "/operate/setServiceNumber";
    //服务结束
    public static final String FINISH_SERVICE = ROOT_URL_DOCTOR + "/operate/conclusion";
    //拒绝接诊
    public static final String REJECT_SERVICE = ROOT_URL_DOCTOR + "/operate/rejectAccept";
    //医生回复
    public static final String REPLY_SERVICE = ROOT_URL_DOCTOR + "/operate/v2/doctorReply";
    //根据日期查询预约人数
    public static final String QUERY_RESERVE_NUMBER = ROOT_URL_DOCTOR + "/doctorInfo/queryReserveNumberWithDate";
    //获取用户信息
    public static final String GET_PATIENT_INFO_LIST = ROOT_URL_DOCTOR + "/operate/getConsultDetail";
    //修改用户信息
    public static final String MODIFY_USER_INFO = ROOT_URL_DOCTOR + "/doctorInfo/modifyInfo";
    //修改标准价格
    public static final String UPDATE_PRICE = ROOT_URL_DOCTOR + "/operate/updateChargePrice";
    //查看预约列表
    public static final String GET_APPOINT_LIST = ROOT_URL_DOCTOR + "/doctorInfo/queryRecentReserveOrderToList";
    //查找医生信息
    public static final String GET_DOCINFO = ROOT_URL_DOCTOR + "/doctorInfo/getPerInfo";
    //查询基础配置信息（包括各种费用）
    public static final String QUERY_CHARGE = ROOT_URL_DOCTOR + "/doctorInfo/queryCharge";
    //查询医生开通服务的数量
    public static final String QUERY_DOCTOR_NUMBER = ROOT_URL_DOCTOR + "/doctorInfo/queryDoctorNumber";

    public static final String RTC_TOKEN = ROOT_URL_DOCTOR + "/doctorInfo/queryDoctorNumber";

    //查询用户IM token
    public final static String GET_USER_IM_TOKEN_URL = ROOT_URL_USER_TWO + "/apply/getUserImToken";
    //医生更新银行卡信息
    public static final String ADD_UPDATE_BANK_CARD_URL = ROOT_URL_DOCTOR + "/doctorInfo/addUpdateBankCard";
    //用户 更新、设置 银行卡信息
    public static final String ADD_USER_UPDATE_BANK_CARD_URL = ROOT_URL_USER_TWO + "/user/addUpdateBankCard";
    //查询银行卡类型
    public static final String BANK_TYPE_URL = ROOT_URL_DOCTOR + "/doctorInfo/bankType";
    //查询支付配置
    public static final String QUERY_SUPPORT_BANK_URL = ROOT_URL_USER_TWO + "/user/queryPayConfig";
    //查询医生银行卡信息
    public static final String QUERY_BANK_CARD_URL = ROOT_URL_DOCTOR + "/doctorInfo/queryBankCard";
    //查询用户银行卡信息
    public static final String USER_QUERY_BANK_CARD_URL = ROOT_URL_USER_TWO + "/user/queryBankCard";
    //申请提现金额
    public static final String APPLY_CASH_URL = ROOT_URL_DOCTOR + "/doctorInfo/applyCash";
    //用户申请提现
    public static final String CASH_OUT_APPLY_URL = ROOT_URL_USER_TWO + "/user/cashOutApply";
    //查询医生申请提现列表
    public static final String QUERY_APPLY_CASH_URL = ROOT_URL_DOCTOR + "/doctorInfo/queryApplyCash";
    //查询用户申请提现列表
    public static final String QUERY_CASH_OUT_APPLY_URL = ROOT_URL_USER_TWO + "/user/queryCashOutApply";
    //积分提现
    public static final String INTEGRALTOCASH_URL = ROOT_URL_DOCTOR + "/doctorInfo/integralToCash";


    //根据区域获取 医院简要列表
    public static final String FINDSIMPLE_HOSPITALINREGION_URL = ANONYMOUS_USER_ROOT + "/query/findSimpleHospitalInRegion";

    //根据区域获取 医院列表
    public static final String FINDHOSPITAL_IN_REGION_URL = ANONYMOUS_USER_ROOT + "/query/findHospitalInRegion";

    //获取医院详情
    public static final String FINDHOSPITAL_DETAILBYID_URL = ANONYMOUS_USER_ROOT + "/query/findHospitalDetailById";

    //根据userId查询审核状态 v3
    public static final String QUERY_APPLY_STATUS_URL = ROOT_URL_USER_TWO + "/apply/v3/queryApplyStatus";

    //检查二维码登录状态
    public static final String CHECK_QRCODEISLOGIN_URL = ROOT_URL_USER_TWO + "/user/checkQRCodeIsLogin";
    //同意扫码登录
    public static final String AGREE_LOGIN_WITHQRCODE_URL = ROOT_URL_USER_TWO + "/user/agreeLoginWithQRCode";

    /**
     * 健康测评
     */
    // 查询检测种类
    public static final String QUERYBIOCHEMISTRY_URL = ROOT_URL_USER_TWO + "/v1/api/healthCheck/queryBiochemistry";
    // 验证支付密码
    public static final String VERIFYPAYPASSWORD_URL = ROOT_URL_USER_TWO + "/user/verifyPayPassword";
    // 修改支付密码
    public static final String MODIFYPAYPASSWORD_URL = ROOT_URL_USER_TWO + "/user/modifyPayPassword";
    // 获取支付密码验证码
    public static final String GETPAYCHECKPASSWORD_URL = ROOT_URL_USER_TWO + "/user/getPayCheckPassword";
    // 邀请返现关系查询
    public static final String QUERYINVITERELATION_URL = ROOT_URL_USER_TWO + "/user/queryInviteRelation";

    /**
     * 会议
     */
    //会议列表
    public static final String MEETING_ACTIVITY_URL = ROOT_URL_USER_TWO + "/detail/getMeetingList";
    //会议详情
    public static final String GETMEETINGDETAIL_URL = ROOT_URL_USER_TWO + "/detail/getMeetingDetail";
    //上传  会议参加权证
    public static final String ADMIT_URL = ROOT_URL_USER_TWO + "/meetingActivity/admit";
    //下单购买 meeting
    public static final String BUY_LIVING_URL = ROOT_URL_USER_TWO + "/meetingActivity/buyLiving";
    //我的订单列表 meeting
    public static final String MY_MEETING_ACTIVITY_URL = ROOT_URL_USER_TWO + "/meetingActivity/my";
    //取消 未付款订单
    public static final String REMOVE_ORDER_URL = ROOT_URL_USER_TWO + "/meetingActivity/removeOrder";
    //退款
    public static final String REFUND_URL = ROOT_URL_USER_TWO + "/meetingActivity/refund";
    //订单详情
    public static final String ORDER_DETAIL_URL = ROOT_URL_USER_TWO + "/meetingActivity/orderDetail";
    //获取上次上传的会议权证
    public static final String LAST_ADMIT_INFO_URL = ROOT_URL_USER_TWO + "/meetingActivity/getLastAdmitInfo";

    /**
     * 核销
     */
    //核销
    public static final String WRITE_OFF_URL = ROOT_URL_USER_TWO + "/user/writeOff";

    //核销提交
    public static final String CHECK_WRITE_OFF_URL = ROOT_URL_USER_TWO + "/user/checkWriteOff";

    /**
     * 图解 查询/新增 患者、修改/删除患者 信息集合
     */
    //查找所有患者
    public static final String queryPatient = ROOT_URL_USER_TWO + "/consult/queryAllPatient";
    //新增患者
    public static final String addPatient = ROOT_URL_USER_TWO + "/consult/addPatient";
    //根据ID删除患者
    public static final String removePatient = ROOT_URL_USER_TWO + "/consult/removePatient";
    //修改某位患者信息
    public static final String updatePatient = ROOT_URL_USER_TWO + "/consult/updatePatient";
    //订单重新支付V2
    public static final String payAgain = ROOT_URL_USER_TWO + "/consult/payAgain";

    /**
     * 精准诊断 订单接口
     */
    //支付后重新支付
    public static final String jzylpayAgain = ROOT_URL_USER_TWO + "/preciseInfo/payAgain";
    //取消订单
    public static final String jzylcancelConsult = ROOT_URL_USER_TWO + "/preciseInfo/cancelConsult";
    //删除订单
    public static final String jzylremoveOrder = ROOT_URL_USER_TWO + "/preciseInfo/removeOrder";
    //退款
    public static final String jzylrefundOrder = ROOT_URL_USER_TWO + "/preciseInfo/refundOrder";
    //查询缓存在线人数
    public static final String getOnlineMemberNum = ROOT_URL_IM + "/group/getOnlineMemberNum";

    /**
     * 查询当前IM群在线用户人数
     */
    public static final String getOnlineMemberNum2 = ROOT_URL_USER_TWO + "/meetingActivity/getOnlineMemberNum";


    //清空缓存
    public static final String clearHistory = ROOT_URL_USER_TWO + "/user/clearHistory";
    //账号注销
    public static final String isAccountDelete = ROOT_URL_USER_TWO + "/detail/isAccountDelete";
    //账号注销 H5页面
    public static final String outAccount = ROOT_URL_ADMIN + "/share_web/#/pages/outAccount/index";
    //消息推送开关
    public static final String modifyMsgPushStatus = ROOT_URL_USER_TWO + "/user/modifyMsgPushStatus";

    /**
     * 精准诊断 v2.0 Area Start
     */
    // 精准诊断 v2.0 查询健康信息类型
    public static final String queryDicDataByCode = ROOT_URL_USER_TWO + "/detail/queryPreciseInfoType";
    // 精准诊断 v2.0 健康信息分页列表查询
    public static final String queryPreciseInfoList = ROOT_URL_USER_TWO + "/detail/queryPreciseInfoList";
    // 精准诊断 v2.0 健康信息详情查询
    public static final String queryPreciseInfoDetail = ROOT_URL_USER_TWO + "/detail/queryPreciseInfoDetail";
    // 精准诊断 v2.0 查询订单列表
    public static final String queryPreciseOrderList = ROOT_URL_USER_TWO + "/preciseInfo/queryPreciseOrderList";
    // 精准诊断 v2.0 订单详情查询
    public static final String queryPreciseOrderDetail = ROOT_URL_USER_TWO + "/preciseInfo/queryPreciseOrderDetail";
    //精准诊断 v2.0 查询精准诊断费用
    public static final String queryPreciseInfoHelpPrice = ROOT_URL_USER_TWO + "/preciseInfo/queryPreciseInfoHelpPrice";
    // 查询模块化配置集合
    public static final String selectPreciseConfigListByIndex = ROOT_URL_USER_TWO + "/detail/selectPreciseConfigListByIndex";
    // 精准诊断 v2.0 查询点评分页数据
    public static final String queryPreciseAppraise = ROOT_URL_USER_TWO + "/detail/queryPreciseAppraise";
    /**
     * 精准诊断 v2.0 Area End
     */


    /**
     * 推荐模块接口
     */
    //查询 推荐多媒体
    public static final String queryRecommandMedia = ROOT_URL_USER_TWO + "/recommend/media";
    //查询 推荐专栏
    public static final String queryRecommandKC = ROOT_URL_USER_TWO + "/recommend/knowledgeColumn";
    //查询 推荐商品
    public static final String queryRecommandCommodity = ROOT_URL_USER_TWO + "/recommend/commodity";


    //机构账号申请加入和解散
    public static final String getJoinOrgToken = ROOT_URL_USER_TWO + "/user/getJoinOrgToken";
    public static final String joinOrg = ROOT_URL_USER_TWO + "/user/joinOrg";
    /**
     * Companion path to joinOrg, ending in "/user/fireOrg" on the same user-service host. The
     * comment above the three fields groups them as applying to join an organisation and
     * dissolving that link. The code itself fixes only their URLs and imposes no order on the
     * calls.
     */
    public static final String fireOrg = ROOT_URL_USER_TWO + "/user/fireOrg";

    /**
     * 线下订单
     */
    //线下订单列表
    public static final String queryOfflineOrderList = ROOT_URL_USER_TWO + "/offline/queryOfflineOrderList";
    //线下订单详情
    public static final String queryOfflineOrderDetail = ROOT_URL_USER_TWO + "/offline/queryOfflineOrderDetail";
    //理疗订单核销记录
    public static final String queryPhysioOrderWriteOffRecord = ROOT_URL_USER_TWO + "/offline/queryPhysioOrderWriteOffRecord";
    //用户理疗核销记录
    public static final String queryUserPhysioWriteOffRecord = ROOT_URL_USER_TWO + "/offline/queryUserPhysioWriteOffRecord";

    //保存多媒体浏览记录
    public static final String saveMediaBrowseRecord = ROOT_URL_USER_TWO + "/detail/saveMediaBrowseRecord";

}
