/*
 * Checks the rules of the app's custom views and two of its dialogs inside a real FragmentActivity
 * built by Robolectric. Views that need a size are measured and laid out by hand with layout.
 * Touch input is built as MotionEvents by touch and drag. Dialog buttons are found by their text
 * through the recursive find helpers. Dialog tests idle the main looper so that posted show and
 * dismiss work has run before any assertion.
 */
package cn.com.jalvevex.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import cn.com.jalvevex.view.dialog.CommentDialog;
import cn.com.jalvevex.view.dialog.PassWordDialog;

/** Custom views and dialogs with a rule of their own. */
@RunWith(RobolectricTestRunner.class)
public class ViewRulesTest {

    /**
     * JUnit 4 makes a new instance for each test method, so each test gets its own activity.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    @Test
    public void signatureStrokeMakesABitmapAndUndoEmptiesIt() {
        SignatureView pad = new SignatureView(activity);
        // Layout gives the pad a 200 by 100 size that the bitmap must match, and with no strokes
        // getBitmap must be null rather than a blank image.
        layout(pad, 200, 100);
        assertNull(pad.getBitmap());
        touch(pad, MotionEvent.ACTION_DOWN, 20, 20);
        touch(pad, MotionEvent.ACTION_MOVE, 100, 50);
        touch(pad, MotionEvent.ACTION_UP, 180, 80);
        Bitmap ink = pad.getBitmap();
        assertNotNull(ink);
        assertEquals(200, ink.getWidth());
        assertEquals(100, ink.getHeight());
        // Undoing the only stroke returns the pad to its empty state, and redo brings the stroke
        // back.
        pad.undo();
        assertNull(pad.getBitmap());
        pad.redo();
        assertNotNull(pad.getBitmap());
    }

    @Test
    public void switchToggleReportsEachChangeOnce() {
        SwitchButton button = new SwitchButton(activity);
        List<Boolean> heard = new ArrayList<>();
        button.setOnCheckedChangeListener((view, isChecked) -> heard.add(isChecked));
        button.performClick();
        assertTrue(button.isChecked());
        // Setting the value the button already has must not notify, so the listener hears exactly
        // the two real changes.
        button.setChecked(true);
        button.performClick();
        assertFalse(button.isChecked());
        assertEquals(List.of(true, false), heard);
    }

    @Test
    public void codeBoxTakesSixDigitsAndFoldTextExpandsOnTap() {
        CodeEditText code = new CodeEditText(activity);
        // Seven digits are typed and only the first six stay.
        code.setText("1234567");
        assertEquals("123456", code.getText().toString());

        FoldTextView fold = new FoldTextView(activity);
        // Collapsed, the view shows 3 lines. One click lifts the limit to Integer.MAX_VALUE and a
        // second click collapses it again.
        assertEquals(3, fold.getMaxLines());
        fold.performClick();
        assertEquals(Integer.MAX_VALUE, fold.getMaxLines());
        fold.performClick();
        assertEquals(3, fold.getMaxLines());
    }

    @Test
    public void lockedScrollViewIgnoresDragsThatScrollItWhenUnlocked() {
        LockableNestedScrollView scroll = new LockableNestedScrollView(activity);
        View content = new View(activity);
        // The content is taller than the 400 px viewport, so there is room to scroll.
        content.setMinimumHeight(3000);
        scroll.addView(content);
        // Attaching to the activity and then laying out at 400 by 400 gives the view a known
        // viewport before the drags.
        activity.setContentView(scroll, new ViewGroup.LayoutParams(400, 400));
        layout(scroll, 400, 400);

        // The same drag leaves scrollY at 0 while scrolling is disabled and moves the view once it
        // is enabled.
        scroll.setScrollingEnabled(false);
        drag(scroll);
        assertEquals(0, scroll.getScrollY());
        scroll.setScrollingEnabled(true);
        drag(scroll);
        assertTrue(scroll.getScrollY() > 0);
    }

    @Test
    public void labelEditRightButtonCallsItsListener() {
        MLabelEditText edit = new MLabelEditText(activity);
        int[] clicks = {0};
        edit.setRightClickListener(() -> clicks[0]++);
        // The right-hand button is expected to be the second child, and a TextView.
        View right = edit.getChildAt(1);
        assertEquals("获取验证码", ((TextView) right).getText().toString());
        right.performClick();
        assertEquals(1, clicks[0]);
        // setViewGandV(true) is expected to hide that right-hand view.
        edit.setViewGandV(true);
        assertEquals(View.GONE, right.getVisibility());
    }

    @Test
    public void passwordDialogHandsSixDigitsToConfirm() {
        PassWordDialog dialog = new PassWordDialog(activity);
        String[] got = {null};
        dialog.setCustomText("本次提款金额为10元").setInvoiceDialogListener(new PassWordDialog.InvoiceDialogListener() {
            @Override
            public void onConfirm(View v, PassWordDialog d) {
                got[0] = d.getEt_sms_code().getText().toString();
            }

            @Override
            public void onCancel(View v, PassWordDialog d) {
            }

            @Override
            public void onDismiss(PassWordDialog d) {
            }
        }).show();
        // Seven digits are set but the confirm listener reads six, so the input caps the length.
        // The click on the confirm button must also dismiss the dialog.
        dialog.getEt_sms_code().setText("1234567");
        find(dialog.getWindow().getDecorView(), "确定").performClick();
        assertEquals("123456", got[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void commentDialogStaysOpenOnEmptyTextAndClosesAfterSending() {
        List<String> sent = new ArrayList<>();
        CommentDialog dialog = new CommentDialog("说点什么吧", sent::add);
        dialog.show(activity.getSupportFragmentManager(), "comment");
        shadowOf(Looper.getMainLooper()).idle();
        View root = dialog.getDialog().getWindow().getDecorView();
        // Sending with empty text still calls the callback, with an empty string, but the dialog
        // stays open.
        find(root, "发送").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.getDialog().isShowing());

        EditText input = (EditText) find(root, v -> v instanceof EditText);
        input.setText("讲得好");
        find(root, "发送").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("", "讲得好"), sent);
        // Once a real send has dismissed the fragment, getDialog returns null.
        assertNull(dialog.getDialog());
    }

    private static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    /**
     * Down time and event time are the same and the meta state is 0. The event is recycled after
     * dispatch because obtain takes it from a pool.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Swipes from y 350 up to 50 in 20 px steps, which moves the content upward and makes a
     * scrolling view scroll down.
     */
    private static void drag(View view) {
        touch(view, MotionEvent.ACTION_DOWN, 200, 350);
        for (int y = 330; y >= 50; y -= 20) {
            touch(view, MotionEvent.ACTION_MOVE, 200, y);
        }
        touch(view, MotionEvent.ACTION_UP, 200, 50);
    }

    private static TextView find(View root, String text) {
        // contentEquals compares the shown CharSequence, so styled or spanned text matches too.
        return (TextView) find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /**
     * Depth-first and pre-order: the root is tested first, then the children in index order. The
     * first match wins, and null means nothing matched.
     */
    private static View find(View root, Predicate<View> match) {
        if (match.test(root)) {
            return root;
        }
        // The instanceof test in the loop condition ends the loop at once for views that are not
        // groups.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
