/*
 * Robolectric checks that the app's layouts and screens hold together. One test inflates each XML
 * file under src/main/res/layout through its R.layout field. The other logs a user in through
 * AppRun against BackendServer, then creates, runs and destroys every activity declared in the
 * manifest with the Intent built by intentFor, and checks that the ButterKnife @BindView fields
 * were filled. Both tests gather every failure, condensed by describe, and assert once at the end,
 * so one run reports all broken layouts or screens rather than stopping at the first.
 */
package cn.com.jalvevex;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import butterknife.BindView;
import cn.com.jalvevex.bean.LabelBean;
import cn.com.jalvevex.bean.OrderBean;
import cn.com.jalvevex.bean.commodityNew.SubNewBean;
import cn.com.jalvevex.bean.home.HomeRecordsBean;
import cn.com.jalvevex.bean.jz.ListTameBean;
import cn.com.jalvevex.bean.me.DoctorApplyBean;
import cn.com.jalvevex.bean.me.PatientBean;
import cn.com.jalvevex.bean.me.ShippingAddressBean;
import cn.com.jalvevex.bean.me.account.Records;
import cn.com.jalvevex.bean.order.OrderCommodityItem;
import cn.com.jalvevex.bean.shopping.ShoppingCarBean;
import cn.com.jalvevex.bean.userloginregistered.PerInfoBean;
import cn.com.jalvevex.bean.yc.YcBaseBean;
import cn.com.jalvevex.constant.StringConstant;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import prize.bean.PrizeInfo;

/**
 * Resources: every own layout opens, and every screen of the manifest is created, with the Intent
 * extras its callers pass, against the backend stand-in, its bound views all present.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    /**
     * One shared Gson parses the JSON literals below, which use unquoted keys and single-quoted
     * strings; Gson's fromJson(String) reader accepts that lenient form.
     */
    private static final Gson GSON = new Gson();

    @Test
    public void everyOwnLayoutInflates() throws Exception {
        // The path is relative, so the test must run with the module directory as the working
        // directory. listFiles returns null when the directory is missing, and the next assert
        // reports that case.
        File[] files = new File("src/main/res/layout").listFiles((dir, name) -> name.endsWith(".xml"));
        assertTrue("no layouts found in src/main/res/layout", files != null && files.length > 0);
        // listFiles gives no defined order, so sorting keeps the failure list in the same order
        // from run to run.
        Arrays.sort(files);
        // Every layout is inflated with the context of one set-up AppCompatActivity, the kind of
        // context AppCompat widgets in the layouts expect.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(host);
        List<String> failures = new ArrayList<>();
        for (File file : files) {
            // Drops the four-character .xml suffix to get the resource name; for example,
            // item_prize.xml gives item_prize.
            String name = file.getName().substring(0, file.getName().length() - 4);
            try {
                // Reflection on the generated R.layout class maps the file name to its id. A file
                // with no matching field throws NoSuchFieldException, which is recorded as that
                // layout's failure.
                int id = R.layout.class.getField(name).getInt(null);
                // A layout with a <merge> root can only be inflated with attachToRoot true, so the
                // raw file text is searched for the tag. Any other layout gets a throwaway
                // FrameLayout parent that only supplies its layout params.
                boolean merge = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("<merge");
                inflater.inflate(id, new FrameLayout(host), merge);
            } catch (Throwable e) {
                failures.add(name + ": " + describe(e));
            }
        }
        // With 40 layouts and 2 bad ones, the message starts "2 of 40 layouts fail to inflate:"
        // and then gives one line per failing layout.
        assertTrue(failures.size() + " of " + files.length + " layouts fail to inflate:\n" + String.join("\n", failures),
                failures.isEmpty());
    }

    @Test
    public void everyDeclaredScreenIsCreatedWithTheExtrasOfItsCallers() throws Exception {
        AppRun.backend();
        // Many screens request user data as soon as they are created, so login waits until the
        // profile is stored and the IM login has finished before any screen is built.
        AppRun.login("13800000001");
        // the audio screen binds AudioService: hand it the service's binder, as Android does
        AudioService audio = Robolectric.buildService(AudioService.class).create().get();
        // From here on, Robolectric answers any bindService call for AudioService's component with
        // this binder, for every screen built in the loop below.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), AudioService.class), audio.onBind(new Intent()));
        // Screens are read from the manifest rather than found in the code, so a declared activity
        // whose class is missing fails here with ClassNotFoundException.
        List<String> screens = declaredActivities();
        List<String> failures = new ArrayList<>();
        for (String name : screens) {
            // Declared outside the try, so a screen that throws after setup has returned is still
            // torn down below.
            ActivityController<? extends Activity> controller = null;
            try {
                // asSubclass throws ClassCastException for a declared name that is not an
                // Activity, and that is recorded as the screen's failure.
                Class<? extends Activity> cls = Class.forName(name).asSubclass(Activity.class);
                // setClass sets the component only; the action, data and extras that intentFor put
                // in, such as the deep link for DummyActivity, are kept.
                Intent intent = intentFor(name).setClass(RuntimeEnvironment.getApplication(), cls);
                // setup drives the activity through create, start, postCreate, resume and visible,
                // so an exception in any of these counts as a failure.
                controller = Robolectric.buildActivity(cls, intent).setup();
                // settle idles the main looper for about 600 ms, so answers to requests made
                // during creation arrive and are handled while the screen is up.
                AppRun.settle();
                // what the screen posts for later (auto-play, banners) runs while it is shown
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                // Views are checked after the screen has run, so a failure found here is reported
                // together with the screen's name.
                List<String> unbound = unboundViews(controller.get());
                if (!unbound.isEmpty()) {
                    failures.add(name + ": views not bound: " + unbound);
                }
            } catch (Throwable e) {
                failures.add(name + ": " + describe(e));
            }
            if (controller != null) {
                try {
                    // The controller is stepped back in lifecycle order. The idle afterwards runs
                    // whatever destruction posted, so it does not spill into the next screen's
                    // checks.
                    controller.pause().stop().destroy();
                    shadowOf(Looper.getMainLooper()).idle();
                } catch (Throwable ignored) {
                    // only creation counts here
                }
            }
        }
        // Counts against every declared screen; for example, "3 of 90 screens fail:" followed by
        // one line for each failing screen.
        assertTrue(failures.size() + " of " + screens.size() + " screens fail:\n" + String.join("\n", failures),
                failures.isEmpty());
    }

    /** The activities of src/main/AndroidManifest.xml, in file order. */
    private static List<String> declaredActivities() throws Exception {
        // The document builder is not namespace-aware by default, so the attribute is looked up by
        // its literal prefixed name android:name. getElementsByTagName returns the elements in
        // document order.
        NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File("src/main/AndroidManifest.xml")).getElementsByTagName("activity");
        List<String> out = new ArrayList<>();
        for (int i = 0; i < nodes.getLength(); i++) {
            out.add(((Element) nodes.item(i)).getAttribute("android:name"));
        }
        // Guards against a wrong path or empty file, which would otherwise let the screen test
        // pass without checking anything.
        assertTrue("no activities in the manifest", !out.isEmpty());
        return out;
    }

    /** The @BindView fields of the activity (and its base classes) that are still null. */
    private static List<String> unboundViews(Activity activity) throws IllegalAccessException {
        List<String> out = new ArrayList<>();
        // getDeclaredFields sees only the fields of one class, so the loop walks up from the
        // concrete class. It stops before android.app.Activity, which still includes the fields of
        // shared base activities.
        for (Class<?> c = activity.getClass(); c != null && c != Activity.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(BindView.class)) {
                    // The bound fields are not public as a rule, so access is opened before they
                    // are read.
                    field.setAccessible(true);
                    // A field that is still null after the screen has run counts as unbound and is
                    // listed as ClassName.fieldName.
                    if (field.get(activity) == null) {
                        out.add(c.getSimpleName() + "." + field.getName());
                    }
                }
            }
        }
        return out;
    }

    /**
     * Builds one bean straight from a JSON literal, so an extra carries the same object type the
     * callers put in.
     */
    private static <T> T bean(Class<T> cls, String json) {
        return GSON.fromJson(json, cls);
    }

    private static <T> ArrayList<T> list(Class<T> cls, String json) {
        // TypeToken.getParameterized gives the runtime type ArrayList<cls>, so Gson builds
        // elements of cls rather than maps. The result is an ArrayList, which putExtra takes as a
        // Serializable.
        Type type = TypeToken.getParameterized(ArrayList.class, cls).getType();
        return GSON.fromJson(json, type);
    }

    /**
     * The Intent each screen's callers build (grep of src/main/java for putExtra / Bundle keys /
     * setData next to the screen's class), with values of the stand-in's seed where the screen
     * looks them up. Screens started without extras get an empty Intent; screens nothing starts
     * get the extras they read.
     */
    private static Intent intentFor(String activity) {
        Intent i = new Intent();
        // Matches on the simple class name after the last dot, so a.b.MainActivity gives
        // MainActivity; a name with no dot is used whole, because lastIndexOf returns -1.
        switch (activity.substring(activity.lastIndexOf('.') + 1)) {
            case "ChatActivity": // ConversationFragment.startChat
                // The ChatInfo bean goes in as a Serializable object, and IS_FROM_NOTICE is put as
                // a boolean, so each extra keeps the type its getter reads.
                i.putExtra("chatInfo", bean(ChatInfo.class, "{type:1,id:'2',chatName:'李医生'}"));
                i.putExtra(StringConstant.IS_FROM_NOTICE, true);
                break;
            case "MainActivity": // PubStatusActivity: continue after publishing
                i.putExtra("tab", 3);
                break;
            case "AllCommodityActivity": // YcFragment.goActivity
                i.putExtra("TYPE", 0);
                i.putExtra("CTYPE", list(YcBaseBean.Ctype.class, "[{id:1,name:'养生食品'},{id:2,name:'地方特产'},{id:3,name:'有机农品'},{id:4,name:'精选好物'}]"));
                break;
            case "ArticleDetailsActivity": // SmartRecommandLoader
                i.putExtra("ARTICLE_ID", Seed.ARTICLE);
                break;
            case "AudioDetailsActivity": // DoctorAudioFragment
                i.putExtra("AUDIO_ID", Seed.AUDIO);
                // Arrays.asList boxes the single int, so the list holds exactly one entry, the
                // seeded audio id.
                i.putIntegerArrayListExtra("AUDIO_ID_LIST", new ArrayList<>(Arrays.asList(Seed.AUDIO)));
                break;
            case "DummyActivity": // the outside link of the manifest's intent filter
                // Only an action and data are set, with no extras; the query carries the seeded
                // article id and type wz, as a link opening the app from outside would.
                i.setAction(Intent.ACTION_VIEW).setData(Uri.parse("jalvevex://open?id=" + Seed.ARTICLE + "&type=wz"));
                break;
            case "GuideOrderDetailActivity": // InquiryThreeAllFragment
                i.putExtra("orderId", Seed.GUIDE_ORDER);
                break;
            case "LoginQRCodeActivity": // MainActivity, for a scanned login code
                i.putExtra("QRCODE_TEXT", "login-qr-1");
                i.putExtra("QRCODE_TYPE", 1);
                break;
            case "SearchMainResultActivity": // SearchMainActivity
                i.putExtra("SEARCH_TEXT", "健康");
                i.putExtra("SEARCH_TYPE", 0);
                break;
            case "SortListActivity": // SonTypeDataActivity
                i.putExtra("LABEL_BEAN", bean(LabelBean.class, "{id:" + Seed.LABEL + ",name:'养生'}"));
                break;
            case "UserProtocolActivity": // LoginAndRegisteredActivity
                i.putExtra("PRIVACY_NAME", "用户注册协议");
                i.putExtra("PRIVACY_TYPE", "up");
                break;
            case "VideoDetailsActivity": // DoctorVideoFragment
                i.putExtra("VIDEO_ID", Seed.VIDEO);
                i.putExtra("AUDIO_ID", Seed.VIDEO);
                break;
            case "WebViewActivity": // PrivacySetActivity
                i.putExtra("WEB_VIEW_ID", "http://static.app.example/ua/user_agreement.html");
                i.putExtra("WEB_VIEW_TITLE", "隐私政策");
                break;
            case "WebViewPdfActivity": // BiochemistryActivity: the user's report
                // The PDF path is joined to the backend's base URL, so the file is requested from
                // the same local server the rest of the test uses.
                i.putExtra("WEB_VIEW_ID", AppRun.backend().baseUrl() + "/media/report/biochemistry-1.pdf");
                break;
            case "ColumuItemActivity": // ColumnActivity
                i.putExtra("COLUMU_ID", Seed.COLUMN);
                i.putExtra("COLUMU_NAME", Seed.COLUMN_NAME);
                break;
            case "CommodityDetailsActivity": // CommodityRankingActivity
                // The cast makes this a long extra; Bundle's long getter returns its default for a
                // value stored as an int, so the stored type has to match.
                i.putExtra("COMM_ID_BEAN", (long) Seed.COMMODITY);
                break;
            case "CommodityRankingActivity": // YcFragment
                i.putExtra("COMMODITY_RANKING_TYPE", 1);
                break;
            case "ConfirmOrderActivity": // CommodityDetailsActivity: buy now
                i.putExtra("SUB_BEAN", bean(SubNewBean.class, "{id:" + Seed.COMMODITY_SUB + ",commodityEntityId:" + Seed.COMMODITY
                        + ",name:'250g',price:3980,memberPrice:2980,stock:100,imgUrl:'/media/img/goods-1.png'}"));
                i.putExtra("COMM_NAME", "五谷养生粉");
                i.putExtra("COMM_NUMB", 1);
                break;
            case "ConfirmOrderShoppingActivity": // ShoppingCarActivity: settle the checked items
                i.putExtra("SHOPPING_CAR_BEANS", list(ShoppingCarBean.class,
                        "[{id:1,commodityId:" + Seed.COMMODITY + ",commoditySubId:" + Seed.COMMODITY_SUB + ",cartNumber:2,memberPrice:2980,"
                        + "snapshotVo:{subName:'250g'},cartCommodityInfo:{name:'五谷养生粉',subPrice:3980,thumbImg:'/media/img/goods-1.png'}}]"));
                i.putExtra("TOTAL_PRICE", 79.6);
                i.putExtra("TOTAL_PRICE_VIP", 59.6);
                i.putExtra("CARID", "1");
                i.putExtra("TOTAL_CHECKED_COUNT", 2);
                break;
            case "InvoiceActivity": // OrderInfoActivity
                i.putExtra("ORDER_NO", Seed.ORDER);
                break;
            case "AddPatientActivity": // SelectPatientActivity: add
                i.putExtra("TITLE_ACTIVITY", "添加就诊人");
                i.putExtra("TYPE_ACTIVITY", 0);
                break;
            case "DocNextActivity": // DocOnlineActivity: next step of a consultation
                i.putExtra("HOME_RECORDS_BEAN", doctor());
                i.putExtra("DOC_MONEY", 2000);
                i.putExtra("DOC_TYPE", "lywz");
                i.putExtra("DOC_CONTENT", "头痛三天");
                i.putExtra("DOC_CHECK", true);
                i.putExtra("TITLE_ONLINE", "图文咨询");
                // Extra keys are case-sensitive, so ORDER_DOC_TyPE has to be spelled exactly as
                // here.
                i.putExtra("ORDER_DOC_TyPE", 1);
                break;
            case "DocOnlineActivity": // DoctorIntroductionFragment: picture-and-text consultation
            // Stacked case labels share one body, so DocOnlineActivity and HomeOnlineActivity
            // receive identical extras; the other stacked labels below work the same way.
            case "HomeOnlineActivity": // nothing starts it: the extras it reads
                i.putExtra("TITLE_ONLINE", "图文咨询");
                i.putExtra("HOME_RECORDS_BEAN", doctor());
                i.putExtra("DOC_MONEY", 2000);
                i.putExtra("DOC_TYPE", "lywz");
                i.putExtra("ORDER_DOC_TyPE", 1);
                break;
            case "HomeDoctorInfoActivity": // DoctorPavilionActivity
                i.putExtra("DOCTOR_ID", Seed.DOCTOR);
                break;
            case "HomeDoctorListActivity": // DoctorPavilionActivity
                i.putExtra("RED_ID", 0);
                break;
            case "AddEvaluateActivity": // OrderInfoActivity: review a commodity
                i.putExtra("ORDER_COMMODITY_ITEM", bean(OrderCommodityItem.class,
                        "{id:'" + Seed.ORDER + "',count:1,snapshot:{name:'五谷养生粉',subName:'250g',pictureUrl:'/media/img/goods-1.png',count:1}}"));
                // TYPE_ID carries the order number as a String here, while EvaluateActivity below
                // puts a long commodity id under the same key.
                i.putExtra("TYPE_ID", Seed.ORDER);
                i.putExtra("ORDER_ADD_TYPE", 0);
                break;
            case "EvaluateActivity": // CommodityDetailsActivity: all reviews
                i.putExtra("TYPE_ID", (long) Seed.COMMODITY);
                i.putExtra("TYPE", 0);
                break;
            case "JzylInquiryInfoActivity": // InquiryTwoCompletedFragment
                i.putExtra("id", Seed.PRECISE_ORDER);
                break;
            case "JzylPlActivity": // PrecisionMedicineInfoActivity
                i.putExtra("id", Seed.PRECISE);
                break;
            case "PrecisionMedicineActivity": // TabOneFragment
                i.putExtra("type_jz", Seed.PRECISE_TYPE);
                break;
            case "PrecisionMedicineInfoActivity": // JZYLFragment
                i.putExtra("jzylid", Seed.PRECISE);
                i.putExtra("jzylidtitle", "消化系统精准筛查团队");
                break;
            case "BaoMingActivity": // EnrollFragment
                i.putExtra("BAO_MING_ID", Seed.MEETING);
                break;
            case "BaoMingInfoActivity": // EnrollFragment
            case "LiveingActivity": // LiveingFragment
                i.putExtra("BAO_MING_ID", Seed.MEETING);
                i.putExtra("BAO_MING_TYPE", 1);
                i.putExtra("MEETING_TYE", 1);
                break;
            case "LiveOrderActivity": // MultimediaArticleFragment
                // The same LIVE_ID key is a String here and an int for PayLiveActivity just below.
                i.putExtra("LIVE_ID", String.valueOf(Seed.MEETING));
                break;
            case "PayLiveActivity": // BaoMingInfoActivity: buy the replay
                i.putExtra("LIVE_ID", Seed.REPLAY_MEETING);
                i.putExtra("LIVE_MONEY", 990);
                break;
            case "LocalInfoActivity": // LocalActivity
                i.putExtra("LOCAL_ID", Seed.LOCAL);
                break;
            case "LocalMapActivity": // LocalInfoActivity: the service's place
            case "TdtMapShowActivity": // nothing starts it: the extras it reads
                i.putExtra("latx", 39.96);
                i.putExtra("laty", 116.30);
                i.putExtra("mAddress", "示例街3号");
                i.putExtra("org_name", "示例康复中心");
                i.putExtra("name", "中医推拿");
                break;
            case "LocalOrderActivity": // LocalInfoActivity: book the service
                i.putExtra("ORDER_BEAN", bean(OrderBean.class, "{orderType:8,contentId:" + Seed.LOCAL + ",count:1,numb:1,actualPayPrice:128.0}"));
                i.putExtra("ORDER_MONEY", 12800);
                i.putExtra("ORDER_IMAGE", "/media/img/local-1.png");
                i.putExtra("ORDER_NAME", "中医推拿");
                i.putExtra("ORDER_NAME_SUB", "60分钟推拿");
                break;
            case "LocalOrderInfoActivity": // MultimediaLocalFragment
                i.putExtra("ORDER_INFO_ID", Seed.LOCAL_ORDER);
                i.putExtra("ORDER_TYPE", 2);
                break;
            case "AccountInfoActivity": // MeAccountDetailActivity
                i.putExtra("ACCOUNT_BEAN", bean(Records.class, "{id:1,orderId:'" + Seed.ORDER + "',amount:3980,refundAmount:0,serviceCode:'commodity',payType:2,payStatus:1,payTime:1709254860000,remark:'五谷养生粉'}"));
                break;
            case "AppointDetailActivity": // PatientItemViewAdapter
                i.putExtra("order_no", Seed.CONSULT_ORDER);
                break;
            case "DraftBoxActivity": // PubImageTextActivity
                i.putExtra("isfromme", 1);
                break;
            case "MeAccountDetailActivity": // MeNewWalletActivity
                i.putExtra("TYPE_CAP", 0);
                break;
            case "MeAddAddressActivity": // MeAddressActivity: edit
                i.putExtra("ADDRESS_BEAN", bean(ShippingAddressBean.class, "{id:1,receiverName:'示例用户',telephoneNumber:'13800000001',regionId:" + Seed.REGION + ",detailAddress:'示例小区1号楼101',isDefault:1}"));
                break;
            case "MeAddressActivity": // ConfirmOrderActivity: pick an address
                i.putExtra("CONFIRM_ORDER_TYPE", 1);
                break;
            case "MeCertificationNextActivity": // nothing starts it: the extra it reads
                i.putExtra("DOCTOR_APPLY_BEAN", bean(DoctorApplyBean.class, "{realName:'示例用户',isBoolean:false}"));
                break;
            case "MeDoctorInfoActivity": // nothing starts it: the extra it reads
                // The cast picks putExtra's Parcelable overload, so the bean is parcelled rather
                // than serialized; the same cast is used for the patient record below.
                i.putExtra("doctor_info", (Parcelable) bean(PerInfoBean.class, "{id:2,realName:'李医生',doctorTitle:'副主任医师',organizationName:'示例中医医院',telephoneNumber:'13800000002',type:2}"));
                break;
            case "MePurchasedActivity": // MyAllOrderActivity
                i.putExtra("pos", 0);
                break;
            case "PatientRecordActivity": // nothing starts it: the extra it reads
                i.putExtra("appoint_record", (Parcelable) bean(PatientBean.class, "{realName:'示例用户',userId:1,orderNo:'" + Seed.CONSULT_ORDER + "'}"));
                break;
            case "PubImageTextActivity": // PubContentPop
                i.putExtra(StringConstant.IS_FROM, 0);
                break;
            case "QRResultsActivity": // MainActivity, for other scanned text
                i.putExtra("QRCODE_TEXT", "some scanned text");
                break;
            case "SetPwdActivity": // SetPwdOudActivity
                i.putExtra("PAY_PWD_OUD", "123456");
                break;
            case "SetPwdAgeActivity": // SetPwdActivity
                i.putExtra("PAY_PWD", "654321");
                i.putExtra("PAY_PWD_OUD", "123456");
                break;
            case "OrderAfterSalesInfoActivity": // OrderRefundAndShFragment
                i.putExtra("ID_ORDER", Seed.ORDER);
                break;
            case "OrderApplyActivity": // OrderServiceActivity: refund only
                i.putExtra("APPLY_TYPE", 0);
                i.putExtra("ORDER_ID", Seed.ORDER);
                i.putExtra("PICTURE_URL", "/media/img/goods-1.png");
                i.putExtra("COMM_NAME", "五谷养生粉");
                i.putExtra("MONEY_TEXT", 3980);
                break;
            case "OrderInfoActivity": // OrderAllFragment
                i.putExtra("ORDER_INFO_ID", Seed.ORDER);
                i.putExtra("ORDER_TYPE", 2);
                break;
            case "OrderServiceActivity": // OrderInfoActivity: after-sales
                i.putExtra("ORDER_ID", Seed.ORDER);
                i.putExtra("PICTURE_URL", "/media/img/goods-1.png");
                i.putExtra("COMM_NAME", "五谷养生粉");
                i.putExtra("MONEY_TEXT", 3980);
                break;
            case "OrgDocInfoActivity": // AllHospitalActivity
                i.putExtra("ORG_ID", (long) Seed.HOSPITAL);
                break;
            case "PaySettlementActivity": // MeRechargeActivity: top up 10 yuan
                i.putExtra("ORDER_BEAN", bean(OrderBean.class, "{actualPayPrice:10.0,count:1000,orderType:3,numb:1}"));
                break;
            case "WalkActivity": // PaySettlementActivity
                i.putExtra("TYPE_WALK", 7);
                break;
            case "UpdatePhoneActivity": // UpdatePhoneOldActivity
                i.putExtra("phone_old", "13800000001");
                i.putExtra("code_old", "1234");
                break;
            case "InquiryInfoActivity": // InquiryPendingFragment
                i.putExtra("IMQUIRY_ID", Seed.CONSULT_ORDER);
                i.putExtra("USER_MESSAGE", "头痛三天");
                break;
            case "UpdateActivity": // UpdateActivity.check: optional update
                i.putExtra("FORCE_UPDATE", false);
                break;
            case "OfflineOrderDetailActivity": // OfflineAllOrderFragment
            case "OfflinePhysioOrderRecordActivity": // OfflineOrderDetailActivity
                i.putExtra("orderId", Seed.OFFLINE_ORDER);
                break;
            case "PrizeOrderConfimActivity": // UnifiedOrderFragment: claim a prize
                // Gson builds this one-element PrizeInfo list through the no-argument constructor,
                // so sendStatus stays null and checked false, unlike entries made from a detail.
                i.putExtra("commandys", list(PrizeInfo.class, "[{id:" + Seed.PRIZE + ",levelName:'一等奖',status:1,prizeInfo:{commodityId:5,commoditySubId:8,commodityName:'蜂蜜礼盒',id:3,price:5880,type:65536}}]"));
                i.putExtra("from", 2);
                break;
            case "SubmitResultActivity": // PrizeOrderConfimActivity
                // A long, like the other ids here that are cast, so a long getter on the screen
                // finds it.
                i.putExtra("ID", (long) Seed.PRIZE);
                i.putExtra("TYPE", 2);
                break;
            case "BindTicketActivity": // the scanned prize ticket link
                i.putExtra("url", "https://p.vendor.example/2024001.html?c=A1B2C3D4");
                break;
            case "ExchangeCommodityDetailActivity": // ExchangeOrderAdpater
            case "PrizeDetailActivity": // PrizeGoodsAdapter
                i.putExtra("ORDER_INFO_ID", (long) Seed.PRIZE);
                break;
            // Every other screen gets a bare Intent, which the caller then points at the class.
            default:
                break;
        }
        return i;
    }

    /** The doctor as the consultation screens receive it (id, name, title, picture). */
    private static HomeRecordsBean doctor() {
        // Each consultation screen gets a fresh bean parsed from the same literal, carrying the
        // seeded doctor id.
        return bean(HomeRecordsBean.class, "{id:" + Seed.DOCTOR + ",realName:'李医生',doctorTitle:'副主任医师',picture:'/media/img/doctor-2.png',organizationName:'示例中医医院'}");
    }

    /** Ids of the stand-in's seed. */
    private static final class Seed {
        static final int ARTICLE = 1;
        static final int AUDIO = 8;
        static final int VIDEO = 5;
        static final int COLUMN = 1;
        static final String COLUMN_NAME = "四季养生课";
        static final int LABEL = 1;
        static final int DOCTOR = 101;
        static final int HOSPITAL = 1;
        static final int COMMODITY = 1;
        static final int COMMODITY_SUB = 1;
        static final int MEETING = 1;
        static final int REPLAY_MEETING = 4;
        static final int LOCAL = 1;
        static final int REGION = 110105;
        static final String PRECISE = "1";
        static final String PRECISE_TYPE = "1";
        static final String ORDER = "2024030100001";
        static final String CONSULT_ORDER = "2024030100003";
        static final String OFFLINE_ORDER = "OFF202405001";
        // not in the seed (made by paying, binding a ticket): the screens show the stand-in's refusal
        static final int PRIZE = 1;
        static final String LOCAL_ORDER = "1";
        static final String GUIDE_ORDER = "1";
        static final String PRECISE_ORDER = "1";
    }

    /** The exception and its causes, one line, each with the first app frame. */
    private static String describe(Throwable e) {
        StringBuilder out = new StringBuilder();
        // Follows getCause down the chain and stops when the cause is null or is the throwable
        // itself, so an exception that names itself as its cause ends the walk.
        for (Throwable t = e; t != null; t = t.getCause() == t ? null : t.getCause()) {
            if (out.length() > 0) {
                out.append(" <- ");
            }
            out.append(t.getClass().getSimpleName()).append(": ").append(t.getMessage());
            // For each throwable in the chain, only the first frame from a class under
            // cn.com.jalvevex, prize or offline is added, for example "NullPointerException: msg
            // at cn.com.jalvevex.SomeActivity.onCreate:42 <- …".
            for (StackTraceElement el : t.getStackTrace()) {
                String c = el.getClassName();
                if (c.startsWith("cn.com.jalvevex") || c.startsWith("prize") || c.startsWith("offline")) {
                    out.append(" at ").append(c).append('.').append(el.getMethodName()).append(':').append(el.getLineNumber());
                    break;
                }
            }
        }
        // One line per failure keeps the joined assert message readable when many layouts or
        // screens fail.
        return out.toString();
    }
}
