package cn.com.jalvevex.start;

import static cn.com.jalvevex.AppRun.clickText;
import static cn.com.jalvevex.AppRun.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import backendstub.BackendServer;
import cn.com.jalvevex.AppRun;
import cn.com.jalvevex.MainActivity;

/**
 * The start command (README): the backend stand-in on 127.0.0.1, the app pointed at it, the
 * manifest's launcher started as Android starts it, consent accepted, and each shown screen
 * printed (class and visible texts, the title first) until the main screen; a PNG of each is
 * saved under target/screens/. Run alone with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private int shot;

    @Test
    public void start() {
        BackendServer backend = AppRun.backend();
        System.out.println("backend stand-in: " + backend.baseUrl());
        Activity splash = AppRun.startLauncher();
        show(splash);
        Dialog consent = AppRun.latestDialog();
        show("consent dialog", consent.getWindow().getDecorView());
        clickText(consent.getWindow().getDecorView(), "同意");
        idleUntil("the main screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        Activity main = AppRun.next(splash);
        idleUntil("the first tab", () -> AppRun.texts(main).size() > 5);
        // the home feed's requests answer after the tabs are shown
        AppRun.settle();
        AppRun.settle();
        show(main);
        if (!(main instanceof MainActivity)) {
            throw new AssertionError("expected the main screen, got " + main);
        }
    }

    private void show(Activity activity) {
        show(activity.getClass().getName() + " (" + activity.getTitle() + ")", activity.getWindow().getDecorView());
    }

    private void show(String what, View root) {
        System.out.println("=== screen: " + what);
        for (String text : AppRun.texts(root)) {
            System.out.println("    " + text);
        }
        try {
            int w = root.getWidth() > 0 ? root.getWidth() : 480;
            int h = root.getHeight() > 0 ? root.getHeight() : 800;
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            File file = new File(dir, (++shot) + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("    (picture: " + file + ")");
        } catch (Throwable e) {
            System.out.println("    (no picture: " + e + ")");
        }
    }
}
