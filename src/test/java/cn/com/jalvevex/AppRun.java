package cn.com.jalvevex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.client.android.Intents;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.journeyapps.barcodescanner.CaptureActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backendstub.BackendServer;
import com.tencent.imsdk.v2.V2TIMManager;
import cn.com.jalvevex.activity.LoginAndRegisteredActivity;
import cn.com.jalvevex.utils.UserSpUtils;
import cn.com.jalvevex.view.MLabelEditText;

/** Runs the app in Robolectric the way Android does, against the backend stand-in. */
public final class AppRun {

    private static BackendServer server;

    private AppRun() {
    }

    /** The backend stand-in, started once, with the app pointed at it. */
    public static synchronized BackendServer backend() {
        if (server == null) {
            server = BackendServer.start();
        }
        System.setProperty(MyApplication.BACKEND_PROPERTY, server.baseUrl());
        return server;
    }

    /** Runs the main looper until the condition holds (requests answer on OkHttp's threads). */
    public static void idleUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + "; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets queued answers arrive for a moment (for checks that something did NOT happen). */
    public static void settle() {
        long end = System.currentTimeMillis() + 600;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The launcher activity of the manifest, started as the home screen starts it. */
    public static Activity startLauncher() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(pkg, info.activityInfo.name);
        return start(intent);
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        return cls.cast(start(intent));
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            controller.setup();
            shadowOf(Looper.getMainLooper()).idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next activity the given one started, started in turn. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        return start(intent);
    }

    /**
     * Taps 扫一扫 on the main screen and answers the scanner it opens with this text, as Android
     * hands back a finished scan (no camera here).
     */
    public static void scan(MainActivity main, String text) {
        clickText(main.findViewById(R.id.e_title), "扫一扫");
        Intent request = shadowOf(main).getNextStartedActivity();
        if (!CaptureActivity.class.getName().equals(request.getComponent().getClassName())) {
            throw new AssertionError("扫一扫 started " + request.getComponent());
        }
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, text));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The text a QR code image holds. The image is the whole code and nothing else, so it is read as
     * a pure barcode; the finder-pattern search misses some codes that are drawn without any noise.
     */
    public static String qrText(ImageView image) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                Map.of(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    /** A finger pulls the list down from its top: it refreshes. */
    public static void pullDown(View list) {
        drag(list, 10, 300, 600);
    }

    /** A finger goes down at the first height, moves through the others and lifts at the last. */
    public static void drag(View view, int... ys) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, ys[0], 0));
        for (int i = 1; i < ys.length; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * i, MotionEvent.ACTION_MOVE, 100, ys[i], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * ys.length, MotionEvent.ACTION_UP, 100, ys[ys.length - 1], 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks the shown view whose text is exactly the given one. */
    public static void clickText(View root, String text) {
        View view = findText(root, text);
        if (view == null) {
            throw new AssertionError("no view with text " + text + " in " + texts(root));
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the shown text views under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /**
     * Logs a phone number in through the app's own login screen (SMS code from the stand-in),
     * as a user does, and waits until the profile is stored.
     */
    public static void login(String phone) {
        BackendServer backend = backend();
        LoginAndRegisteredActivity login = start(LoginAndRegisteredActivity.class, new Intent());
        View root = login.getWindow().getDecorView();
        ((MLabelEditText) root.findViewById(R.id.login_reg_phone)).setEditText(phone);
        ShadowToast.reset();
        clickText(root, "获取验证码");
        // a code sent earlier to the same phone stays readable until the new one is made
        idleUntil("SMS code", () -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) root.findViewById(R.id.login_reg_yzm)).setText(backend.lastVerifyCode(phone));
        ((android.widget.CheckBox) root.findViewById(R.id.checkbox)).setChecked(true);
        root.findViewById(R.id.login_reg_but).performClick();
        idleUntil("login of " + phone, () -> UserSpUtils.getIsLogin() && UserSpUtils.getUserId() != 0);
        // the IM login follows the profile on its own requests; chats need it done
        String imUser = String.valueOf(UserSpUtils.getUserId());
        idleUntil("IM login of " + phone, () -> imUser.equals(imLoginUser()));
    }

    private static String imLoginUser() {
        try {
            java.lang.reflect.Method current = V2TIMManager.class.getDeclaredMethod("currentUser");
            current.setAccessible(true);
            return (String) current.invoke(V2TIMManager.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
