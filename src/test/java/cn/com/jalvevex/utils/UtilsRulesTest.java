/*
 * Pins the outputs that screens rely on from several helpers. It covers NetCodeUtils.handleCode
 * toasting a server message, EditTextUtils hashing and its money, number, date and path formats,
 * PlayerUtils and CacheDataManager text formats, the CountDown button timer, DataCacheManager's
 * preload queue, ViewUtils order-status views and BASE64Encoder output. Time-based helpers are
 * driven by idling Robolectric's main looper for set durations, so each assertion sees the state
 * after exactly that much simulated time. The tests share no fields and can run in any order.
 */
package cn.com.jalvevex.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import cn.com.jalvevex.R;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.viewonlinepdf.util.BASE64Encoder;

/** Helpers whose rules screens rely on: code feedback, hashing, formats, countdown, preloading. */
@RunWith(RobolectricTestRunner.class)
public class UtilsRulesTest {

    @Test
    public void handleCodeToastsTheMessageOnlyForNonZeroCodes() {
        // A zero code counts as success, and no toast may appear, so the later toast check cannot
        // pick up one from this call.
        NetCodeUtils.handleCode(GsonUtils.GsonToNetObject("{\"code\":0,\"msg\":\"成功\"}", Object.class));
        assertNull(ShadowToast.getLatestToast());
        NetCodeUtils.handleCode(GsonUtils.GsonToNetObject("{\"code\":30002,\"msg\":\"请先绑定银行卡\"}", Object.class));
        // The toast is only read after idling the main looper, which allows handleCode to post it
        // rather than show it at once.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先绑定银行卡", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void passwordHashIsLowerCaseSha1Hex() throws Exception {
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", EditTextUtils.shaEncode("abc"));
        assertEquals("da39a3ee5e6b4b0d3255bfef95601890afd80709", EditTextUtils.shaEncode(""));
    }

    @Test
    public void moneyDistanceDateAndImagePathFormats() {
        // Amounts are whole hundredths: 1999 becomes 19.99, and 5 keeps its leading zeros as 0.05.
        assertEquals("19.99", EditTextUtils.getDoubleMoney(1999));
        assertEquals("0.05", EditTextUtils.getDoubleMoney(5));
        // the cashier parses the shown total back
        assertEquals(59.97, Double.parseDouble(EditTextUtils.getDoubleMoney(5997)), 0.0001);
        // 1234 is expected to become 1.23, that is 1.234 after dividing by a thousand, kept to two
        // decimals.
        assertEquals("1.23", EditTextUtils.getDoubleJw(1234));
        assertEquals("123.45", EditTextUtils.format3(12345 / 100d));

        String pattern = "yyyy-MM-dd HH:mm";
        // Parsing and then formatting with the same pattern must round-trip to the minute, and
        // getDateToHString takes the millis as a string.
        long time = EditTextUtils.getStringToDate("2021-03-04 05:06", pattern);
        assertEquals("2021-03-04 05:06", EditTextUtils.getDateToString(time, pattern));
        assertEquals("2021-03-04 05:06", EditTextUtils.getDateToHString(String.valueOf(time), pattern));
        // Null input and non-numeric text both give an empty string rather than an exception.
        assertEquals("", EditTextUtils.getDateToHString(null, pattern));
        assertEquals("", EditTextUtils.getDateToString("abc", pattern));

        // A missing leading slash is added, an existing one is not doubled, and null becomes
        // empty.
        assertEquals("/a/b.png", EditTextUtils.setUrlisOk("a/b.png"));
        assertEquals("/a/b.png", EditTextUtils.setUrlisOk("/a/b.png"));
        assertEquals("", EditTextUtils.setUrlisOk(null));
    }

    @Test
    public void playTimeAndCacheSizeFormats() {
        // 605 seconds is 10 minutes 5 seconds, shown without an hour field. 3661 seconds gains an
        // unpadded hour part: 1:01:01.
        assertEquals("10:05", PlayerUtils.getDate(605));
        assertEquals("1:01:01", PlayerUtils.getDate(3661));
        // 1572864 bytes is 1.5 times 1048576, so sizes are binary megabytes with two decimals.
        assertEquals("1.50M", CacheDataManager.getFormatSize(1572864));
        // what the settings screen shows after clearing the cache
        assertEquals("0.00M", CacheDataManager.getFormatSize(0));
    }

    @Test
    public void countDownDisablesTheButtonWithSecondsLeftThenRestoresIt() {
        TextView button = new TextView(RuntimeEnvironment.getApplication());
        button.setText("获取验证码");
        CountDown countDown = new CountDown(RuntimeEnvironment.getApplication(), 3000, 1000, button, 0, R.string.djs, R.string.cxfs);
        // Two rounds check that the same CountDown can start again after it has finished and
        // restores the button each time.
        for (int round = 0; round < 2; round++) {
            countDown.start();
            // Right after start the first tick shows the full three seconds before any time has
            // passed.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("3秒后重新发送", button.getText().toString());
            assertFalse(button.isEnabled());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals("2秒后重新发送", button.getText().toString());
            // Three more seconds pass the 3000 ms total, so the finish text is shown and the
            // button is enabled again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals("重新发送", button.getText().toString());
            assertTrue(button.isEnabled());
        }
    }

    @Test
    public void preloadQueueHandsOutKeysOnceInOrderOnlyWhileStarted() {
        DataCacheManager<String, Object> manager = new DataCacheManager<>();
        List<String> peeked = new ArrayList<>();
        manager.setOnPeekDataListener(peeked::add);
        // 1_wz is added twice, yet only one 1_wz is ever peeked, so a duplicate key is handed out
        // once.
        manager.addKeys(Arrays.asList("1_wz", "2_sp", "1_wz"));
        // Two seconds pass before start and nothing is peeked, because keys only queue up until
        // start is called.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(peeked.isEmpty());

        manager.start();
        // The first key comes out right after start, and the next only after more time has passed
        // (500 ms here), so keys are spaced out rather than delivered all at once.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("1_wz"), peeked);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(Arrays.asList("1_wz", "2_sp"), peeked);

        // Keys added after stop wait for the next start, which then delivers 3_wzc straight away.
        manager.stop();
        manager.addKeys(Collections.singletonList("3_wzc"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2, peeked.size());
        manager.start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("1_wz", "2_sp", "3_wzc"), peeked);
    }

    @Test
    public void orderStatusTextAndActionButton() {
        TextView status = new TextView(RuntimeEnvironment.getApplication());
        TextView action = new TextView(RuntimeEnvironment.getApplication());
        // Status 15 maps to a text, and the unknown 99 clears the text instead of leaving the
        // previous one.
        ViewUtils.setOrderStatuText(status, 15);
        assertEquals("待服务", status.getText().toString());
        ViewUtils.setOrderStatuText(status, 99);
        assertEquals("", status.getText().toString());

        // Statuses 0 and 20 give a visible button with an action text, while 15 hides the button.
        ViewUtils.setBtnTxtByStatu(action, 0);
        assertEquals("去支付", action.getText().toString());
        assertEquals(View.VISIBLE, action.getVisibility());
        ViewUtils.setBtnTxtByStatu(action, 20);
        assertEquals("删除订单", action.getText().toString());
        ViewUtils.setBtnTxtByStatu(action, 15);
        assertEquals(View.GONE, action.getVisibility());
    }

    @Test
    public void pdfPathIsEncodedAsOneLineOfStandardBase64() {
        // The 89 bytes encode to 120 characters, past the 76 at which MIME-style Base64 wraps
        // lines. The non-ASCII part checks that decoding with the JDK decoder gives back the exact
        // bytes.
        byte[] path = "https://files.service.example/报告/2021/very/long/path/to/the/report-of-the-patient.pdf".getBytes(StandardCharsets.UTF_8);
        String encoded = new BASE64Encoder().encode(path);
        assertFalse(encoded.contains("\n"));
        assertArrayEquals(path, Base64.getDecoder().decode(encoded));
    }
}
