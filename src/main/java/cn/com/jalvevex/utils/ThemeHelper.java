/*
 * Keeps the app-wide palette in static fields and tints widgets with it. savePrimaryColor parses a
 * hex string and stores it in preferences together with a brighter accent variant and a darker
 * variant. updateTheme reads those back, falling back to resource colors, and loads a light or
 * dark set chosen by the stored theme preference. It also installs the default refresh header. The
 * getters return zero until updateTheme has run, so it must be called first. The widget helpers
 * apply these colors; several reach private framework fields by reflection and swallow any
 * failure.
 */
package cn.com.jalvevex.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.EdgeEffect;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.viewpager.widget.ViewPager;

import cn.com.jalvevex.MyApplication;
import cn.com.jalvevex.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ThemeHelper {

    /**
     * Values stored under the preference_theme key; updateTheme treats any value other than
     * ThemeDark as light.
     */
    public static int ThemeLight = 1;
    public static int ThemeDark = 2;

    /**
     * Every color field holds 0 (fully transparent) until updateTheme assigns it.
     */
    private static int primaryColor;
    private static int blueColor;
    private static int primarySecondryColor;
    private static int primaryDarkColor;
    private static int accentColor;
    private static int backgroundColor;
    private static int subBackgroundColor;
    private static int thirdBackgroundColor;
    private static int textColor;
    private static int subTextColor;
    private static int hintTextColor;
    private static int otherTextColor;
    private static int whiteColor;
    private static int blackColor;
    /**
     * Assigned only in the light branch of updateTheme, so in dark mode it keeps its previous
     * value, or 0 if light mode was never loaded.
     */
    private static int color3;
    private static int ff33Color;
    private static int b1afaeColor;

    public static int getFf33Color() {
        return ff33Color;
    }

    public static void setFf33Color(int ff33Color) {
        ThemeHelper.ff33Color = ff33Color;
    }

    public static int getB1afaeColor() {
        return b1afaeColor;
    }

    public static void setB1afaeColor(int b1afaeColor) {
        ThemeHelper.b1afaeColor = b1afaeColor;
    }

    public static int getBlueColor() {
        return blueColor;
    }

    public static void setBlueColor(int blueColor) {
        ThemeHelper.blueColor = blueColor;
    }

    /**
     * Color.parseColor throws on a malformed string; the catch then leaves the preferences
     * unchanged. A later write failing keeps the earlier writes. The static fields are not
     * touched, so updateTheme must run before getters see the new colors.
     */
    public static void savePrimaryColor(Context context, String color) {
        try {
            int mColor = Color.parseColor(color);
            PreferenceUtil.getInstance(context).putInt(context.getString(R.string.preference_primary_color),
                    mColor);
            int accentColor = getBrighterColor(mColor);
            PreferenceUtil.getInstance(context).putInt(context.getString(R.string.preference_accent_color),
                    accentColor);
            int primaryDarkColor = getDarkerColor(mColor);
            PreferenceUtil.getInstance(context).putInt(context.getString(R.string.preference_primary_dark_color),
                    primaryDarkColor);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Raises saturation and lowers value by 0.1 each in HSV space; for example #336699 (h 210, s
     * 0.667, v 0.6) becomes s 0.767, v 0.5. No clamping happens here, so out-of-range components
     * go to HSVToColor as is.
     */
    public static int getDarkerColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[1] += 0.1f;
        hsv[2] -= 0.1f;
        return Color.HSVToColor(hsv);
    }

    /**
     * Mirror of getDarkerColor: the same #336699 becomes s 0.567, v 0.7, a lighter and less
     * saturated blue.
     */
    public static int getBrighterColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[1] -= 0.1f;
        hsv[2] += 0.1f;
        return Color.HSVToColor(hsv);
    }

    /**
     * Stores only the parsed color, with no derived variants; a parse failure is caught and
     * nothing is stored.
     */
    public static void savePrimarySecondryColor(Context context, String color) {
        try {
            int mColor = Color.parseColor(color);
            PreferenceUtil.getInstance(context)
                    .putInt(context.getString(R.string.preference_primary_secondry_color),
                            mColor);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each preference-backed color falls back to its resource color when nothing was saved. The
     * blue, 3F3F3F and b1afae colors always come from resources, which overwrites any value given
     * to their setters.
     */
    public static void updateTheme(Context context) {
        primaryColor = PreferenceUtil.getInstance(context)
                .getInt(context.getString(R.string.preference_primary_color),
                        getColor(context, R.color.colorPrimary));
        blueColor = getColor(context, R.color.blue);
        ff33Color = getColor(context, R.color.color_3F3F3F);
        b1afaeColor = getColor(context, R.color.color_b1afae);
        primaryDarkColor = PreferenceUtil.getInstance(context)
                .getInt(context.getString(R.string.preference_primary_dark_color),
                        getColor(context, R.color.colorPrimaryDark));
        accentColor = PreferenceUtil.getInstance(context)
                .getInt(context.getString(R.string.preference_accent_color),
                        getColor(context, R.color.colorAccent));
        primarySecondryColor = PreferenceUtil.getInstance(context)
                .getInt(context.getString(R.string.preference_primary_secondry_color),
                        getColor(context, R.color.accent_yellow));
        // With no stored theme the default is ThemeLight, so the light branch runs.
        if (PreferenceUtil.getInstance(context)
                .getInt(context.getString(R.string.preference_theme), ThemeLight) ==
                ThemeDark) {
            backgroundColor = getColor(context, R.color.md_grey_900);
            subBackgroundColor = getColor(context, R.color.md_grey_700);
            thirdBackgroundColor = getColor(context, R.color.md_grey_300);
            textColor = getColor(context, R.color.md_grey_200);
            subTextColor = getColor(context, R.color.md_grey_500);
            hintTextColor = getColor(context, R.color.md_grey_700);
            otherTextColor = getColor(context, R.color.md_grey_900);
            // In dark mode the white and black slots are swapped. Callers should treat them as the
            // surface color and its contrast color, not as literal white and black.
            whiteColor = getColor(context, R.color.black);
            blackColor = getColor(context, R.color.white);
        } else {
            backgroundColor = getColor(context, R.color.light_background);
            subBackgroundColor = getColor(context, R.color.light_sub_background);
            thirdBackgroundColor = getColor(context, R.color.light_third_background);
            textColor = getColor(context, R.color.light_text);
            subTextColor = getColor(context, R.color.light_sub_text);
            hintTextColor = getColor(context, R.color.light_hint_text);
            otherTextColor = getColor(context, R.color.light_other_text);
            whiteColor = getColor(context, R.color.white);
            blackColor = getColor(context, R.color.black);
            color3 = getColor(context, R.color.color3);
        }

        //修改默认刷新头
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // The primary color is read each time a header is created. Headers built after a
                // later updateTheme therefore pick up the new color without reinstalling the
                // creator.
                layout.setPrimaryColors(context.getResources().getColor(R.color.white), ThemeHelper.getPrimaryColor());//全局设置主题颜色
                return new ClassicsHeader(context);//指定为经典Header
            }
        });
    }

    public static int getColor3() {
        return color3;
    }

    public static int getPrimaryColor() {
        return primaryColor;
    }

    public static int getPrimarySecondryColor() {
        return primarySecondryColor;
    }

    public static int getPrimaryDarkColor() {
        return primaryDarkColor;
    }

    public static int getAccentColor() {
        return accentColor;
    }

    public static int getBackgroundColor() {
        return backgroundColor;
    }

    public static int getSubBackgroundColor() {
        return subBackgroundColor;
    }

    public static int getThirdBackgroundColor() {
        return thirdBackgroundColor;
    }

    public static int getTextColor() {
        return textColor;
    }

    public static int getSubTextColor() {
        return subTextColor;
    }

    public static int getHintTextColor() {
        return hintTextColor;
    }

    public static int getOtherTextColor() {
        return otherTextColor;
    }

    public static int getWhiteColor() {
        return whiteColor;
    }

    public static int getBlackColor() {
        return blackColor;
    }

    /**
     * Resolves through the application instance, so it needs no Activity context but ignores any
     * Activity-level theme.
     */
    public static int getColor(int id) {
        return ContextCompat.getColor(MyApplication.getInstance(), id);
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    /**
     * The mask drops the alpha byte and %06X zero-pads to six hex digits; for example 0x80FF8800
     * gives "#FF8800" and 0xFF0000FF gives "#0000FF".
     */
    public static String getHexColor(int color) {
        return String.format("#%06X", 0xFFFFFF & color);
    }

    /**
     * SRC_IN keeps each drawable's shape and alpha but replaces its color with the accent. A
     * missing drawable throws inside the try and is only logged.
     */
    public static void themeSeekBar(SeekBar seekBar) {
        try {
            seekBar.getProgressDrawable().setColorFilter(new PorterDuffColorFilter(getAccentColor(),
                    PorterDuff.Mode.SRC_IN));
            if (Build.VERSION.SDK_INT >= 16)
                seekBar.getThumb().setColorFilter(new PorterDuffColorFilter(getAccentColor(),
                        PorterDuff.Mode.SRC_IN));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The first matching state set wins: unchecked buttons get the primary color and checked ones
     * the accent.
     */
    public static ColorStateList getRadioButtonColor() {
        return new ColorStateList(new int[][]{
                new int[]{-android.R.attr.checked},
                new int[]{android.R.attr.checked},
        }, new int[]{
                getPrimaryColor(),
                getAccentColor(),
        });
    }


    /**
     * Below API 21 nothing is changed, including the text color.
     */
    public static void setButtonColor(CompoundButton compoundButton) {
        try {
            if (Build.VERSION.SDK_INT >= 21) {
                compoundButton.setButtonTintList(getRadioButtonColor());
                compoundButton.setTextColor(ThemeHelper.getTextColor());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a LayerDrawable is handled, and its layer at index 2 is recolored. Mode.SRC replaces
     * that layer's pixels entirely with the primary color. With fewer layers, the exception is
     * caught and logged.
     */
    public static void setSeekBarColor(SeekBar seekBar) {
        try {
            Drawable progress = seekBar.getProgressDrawable();
            if (progress instanceof LayerDrawable) {
                Drawable progressDrawable = ((LayerDrawable) progress).getDrawable(2);
                progressDrawable.setColorFilter(getPrimaryColor(),
                        android.graphics.PorterDuff.Mode.SRC);
                seekBar.invalidate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * isChecked is read once, so this must be called again after the checked state changes. When
     * checked, the track uses the color at alpha 100 of 255 (about 39%). MULTIPLY blends the tint
     * with the drawables' own colors instead of replacing them.
     */
    public static void updateSwitchColor(SwitchCompat switchCompat, int color) {
        try {
            switchCompat.getThumbDrawable().setColorFilter(switchCompat.isChecked() ? color : getSubTextColor(),
                    PorterDuff.Mode.MULTIPLY);
            switchCompat.getTrackDrawable().setColorFilter(switchCompat.isChecked() ?
                            getTransparentColor(color, 100) : getBackgroundColor(),
                    PorterDuff.Mode.MULTIPLY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setScrollViewColor(ScrollView scrollView) {
        if (scrollView == null)
            return;
        // Follows View.mScrollCache to its scrollBar drawable and sets its vertical thumb to the
        // primary color. Any step that fails leaves the scrollbar unchanged with no logging.
        try {//设置滚动条背景
            Field mScrollCache = View.class.getDeclaredField("mScrollCache");
            mScrollCache.setAccessible(true);
            Object scrollabilityCache = mScrollCache.get(scrollView);
            Field scrollBar = scrollabilityCache.getClass().getDeclaredField("scrollBar");
            scrollBar.setAccessible(true);
            Object scrollBarDrawable = scrollBar.get(scrollabilityCache);
            Method method = scrollBarDrawable.getClass().getDeclaredMethod("setVerticalThumbDrawable", Drawable.class);
            method.setAccessible(true);
            //设置滑块颜色
            method.invoke(scrollBarDrawable, new ColorDrawable(getPrimaryColor()));
        } catch (Exception e) {
            //不处理
        }
        String[] colorNames = {"mEdgeGlowTop", "mEdgeGlowBottom"};
        // getDeclaredField sees only fields declared on that exact class, so the loop climbs
        // superclasses until one declares the field. It breaks after the first hit and ends when
        // clazz becomes null. A null field value also throws and continues the climb. Below API 21
        // the field is found but not recolored.
        for (String a : colorNames) {//滚动底部弹钭颜色
            Class<?> clazz = scrollView.getClass();
            while (clazz != null) {
                try {
                    Field field = clazz.getDeclaredField(a);
                    field.setAccessible(true);
                    EdgeEffect mEdgeGlowRight = (EdgeEffect) field.get(scrollView);
                    if (Build.VERSION.SDK_INT >= 21)
                        mEdgeGlowRight.setColor(getAccentColor());
                    break;
                } catch (Exception e) {
                    clazz = clazz.getSuperclass();
                }
            }
        }
    }

    /**
     * Unlike setScrollViewColor there is no null check: a null view passes the first try silently,
     * then scrollView.getClass() in the loop throws NullPointerException.
     */
    public static void setHorizontalScrollViewColor(HorizontalScrollView scrollView) {
        try {//设置滚动条背景
            Field mScrollCache = View.class.getDeclaredField("mScrollCache");
            mScrollCache.setAccessible(true);
            Object scrollabilityCache = mScrollCache.get(scrollView);
            Field scrollBar = scrollabilityCache.getClass().getDeclaredField("scrollBar");
            scrollBar.setAccessible(true);
            Object scrollBarDrawable = scrollBar.get(scrollabilityCache);
            // The horizontal thumb setter is used, matching the horizontal scrollbar.
            Method method = scrollBarDrawable.getClass().getDeclaredMethod("setHorizontalThumbDrawable", Drawable.class);
            method.setAccessible(true);
            //设置滑块颜色
            method.invoke(scrollBarDrawable, new ColorDrawable(getPrimaryColor()));
        } catch (Exception e) {
            //不处理
        }
        // Same superclass walk as in setScrollViewColor, applied to the left and right glow
        // fields.
        String[] colorNames = {"mEdgeGlowLeft", "mEdgeGlowRight"};
        for (String a : colorNames) {//滚动底部弹钭颜色
            Class<?> clazz = scrollView.getClass();
            while (clazz != null) {
                try {
                    Field field = clazz.getDeclaredField(a);
                    field.setAccessible(true);
                    EdgeEffect mEdgeGlowRight = (EdgeEffect) field.get(scrollView);
                    if (Build.VERSION.SDK_INT >= 21)
                        mEdgeGlowRight.setColor(getAccentColor());
                    break;
                } catch (Exception e) {
                    clazz = clazz.getSuperclass();
                }
            }
        }
    }

    /**
     * SRC_ATOP paints the primary color over the drawable's opaque pixels and keeps its
     * transparency. A null drawable throws, and that is caught and logged.
     */
    public static void setDrawableColor(Drawable drawable) {
        try {
            drawable.setColorFilter(new PorterDuffColorFilter(getPrimaryColor(),
                    PorterDuff.Mode.SRC_ATOP));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same tinting as setDrawableColor but with the sub text color.
     */
    public static void setDrawableColortrue(Drawable drawable) {
        try {
            drawable.setColorFilter(new PorterDuffColorFilter(getSubTextColor(),
                    PorterDuff.Mode.SRC_ATOP));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setCursorDrawableColor(EditText editText) {
        setCursorDrawableColor(editText, getAccentColor());
    }

    /**
     * Reads the cursor resource id from TextView and loads two fresh copies, tinted with SRC_IN.
     * It stores them as an array in the editor's mCursorDrawable field. Catching Throwable means
     * any failure, including a missing field, leaves the cursor unchanged.
     */
    public static void setCursorDrawableColor(EditText editText, int color) {
        try {
            Field fCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            fCursorDrawableRes.setAccessible(true);
            int mCursorDrawableRes = fCursorDrawableRes.getInt(editText);
            Field fEditor = TextView.class.getDeclaredField("mEditor");
            fEditor.setAccessible(true);
            Object editor = fEditor.get(editText);
            Class<?> clazz = editor.getClass();
            Field fCursorDrawable = clazz.getDeclaredField("mCursorDrawable");
            fCursorDrawable.setAccessible(true);
            Drawable[] drawables = new Drawable[2];
            drawables[0] = ContextCompat.getDrawable(editText.getContext(), mCursorDrawableRes);
            drawables[1] = ContextCompat.getDrawable(editText.getContext(), mCursorDrawableRes);
            drawables[0].setColorFilter(color, PorterDuff.Mode.SRC_IN);
            drawables[1].setColorFilter(color, PorterDuff.Mode.SRC_IN);
            fCursorDrawable.set(editor, drawables);
        } catch (Throwable ignored) {
        }
    }

    /**
     * alfa runs from 0 to 255 and replaces the color's existing alpha; for example 100 on opaque
     * 0xFF2196F3 gives 0x642196F3.
     */
    public static int getTransparentColor(int color, int alfa) {
        return ColorUtils.setAlphaComponent(color, alfa);
    }

    /**
     * Walks the class hierarchy per field as setScrollViewColor does. Subclasses such as ListView
     * and GridView reach the glow fields declared higher up.
     */
    public static void setAbsListViewColor(AbsListView view) {
        try {
            String[] colorNames = {"mEdgeGlowTop", "mEdgeGlowBottom"};
            for (String a : colorNames) {
                Class<?> clazz = view.getClass();
                while (clazz != null) {
                    try {
                        Field field = clazz.getDeclaredField(a);
                        field.setAccessible(true);
                        EdgeEffect mEdgeGlowRight = (EdgeEffect) field
                                .get(view);
                        if (Build.VERSION.SDK_INT >= 21)
                            mEdgeGlowRight.setColor(getAccentColor());
                        break;
                    } catch (Exception e) {
                        clazz = clazz.getSuperclass();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改view页边颜色
     *
     * @param mViewPager mViewPager
     */
    public static void setViewPagerColor(ViewPager mViewPager) {
        try {
            // Each edge field holds a wrapper whose mEdgeEffect is the real EdgeEffect. A
            // reflection failure on the first name is caught by the outer try, so the second edge
            // is skipped too. A failure while tinting affects only that edge.
            String[] colorNames = new String[]{"mLeftEdge", "mRightEdge"};
            for (String a : colorNames) {
                Field field = ViewPager.class.getDeclaredField(a);
                field.setAccessible(true);
                Object fieldEdge = field.get(mViewPager);
                Field fieldEffect = fieldEdge.getClass().getDeclaredField("mEdgeEffect");
                fieldEffect.setAccessible(true);
                Object fieldEdgeEff = fieldEffect.get(fieldEdge);
                EdgeEffect edgeEffect = (EdgeEffect) fieldEdgeEff;
                try {
                    if (Build.VERSION.SDK_INT >= 21) {
                        edgeEffect.setColor(getAccentColor());
                    } else {
                        //sdk低于21时，通过反射修改边缘图片的颜色
                        Field edge = EdgeEffect.class.getDeclaredField("mEdge");
                        Field glow = EdgeEffect.class.getDeclaredField("mGlow");
                        edge.setAccessible(true);
                        glow.setAccessible(true);
                        Drawable mEdge = (Drawable) edge.get(edgeEffect);
                        Drawable mGlow = (Drawable) glow.get(edgeEffect);
                        mEdge.setColorFilter(getAccentColor(), PorterDuff.Mode.SRC_IN);
                        mGlow.setColorFilter(getAccentColor(), PorterDuff.Mode.SRC_IN);
                        mEdge.setCallback(null); // free up any references
                        mGlow.setCallback(null); // free up any references
                    }
                } catch (Exception ignored) {
                }
            }

        } catch (Exception ignored) {
        }
    }
}
