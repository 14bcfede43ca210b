/*
 * Builds view backgrounds and text color lists in code. The plain variants are single
 * GradientDrawables: square or rounded rectangles and ovals, with a fill, an outline, or both. The
 * state variants wrap two such drawables in a StateListDrawable keyed on the enabled or selected
 * state, or build a ColorStateList for text. Most no-argument helpers only choose ThemeHelper
 * colors and a radius, then delegate to a parameterized builder. Radii and stroke widths given as
 * ints pass through DensityUtils.dp2px with the MyApplication instance, so that instance must
 * exist before any call. Every call reads theme colors at that moment and returns new objects.
 */
package cn.com.jalvevex.view;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import cn.com.jalvevex.MyApplication;
import cn.com.jalvevex.R;
import cn.com.jalvevex.net.DensityUtils;
import cn.com.jalvevex.utils.ThemeHelper;

/**
 * Holds only static factories and no state, so each returned drawable is independent of the
 * others.
 */
public class CommonDrawableHelper {

    /**
     * Gives a rounded button background that shows the sub-text color while disabled and the
     * primary color while enabled. Both colors come from ThemeHelper at call time, so a later
     * theme change does not update a drawable that was already built.
     */
    public static StateListDrawable commonBgPrimarySubTextColor() {
        int radius = 5;
        GradientDrawable drawable1 = new GradientDrawable();
        drawable1.setColor(ThemeHelper.getPrimaryColor());
        drawable1.setCornerRadius(DensityUtils.dp2px(MyApplication.getInstance(), radius));
        drawable1.setShape(GradientDrawable.RECTANGLE);

        GradientDrawable drawable2 = new GradientDrawable();
        drawable2.setColor(ThemeHelper.getSubTextColor());
        drawable2.setCornerRadius(DensityUtils.dp2px(MyApplication.getInstance(), radius));
        drawable2.setShape(GradientDrawable.RECTANGLE);

        StateListDrawable stateListDrawable = new StateListDrawable();
        // StateListDrawable uses the first entry whose state set matches, so the disabled entry is
        // checked before the enabled one. The empty set matches any state and serves as the
        // fallback.
        stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, drawable2);
        stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, drawable1);
        stateListDrawable.addState(new int[]{}, drawable1);

        return stateListDrawable;
    }

    /**
     * Same layout as the no-argument version, but the caller supplies the enabled and disabled
     * colors instead of ThemeHelper.
     */
    public static StateListDrawable commonBgPrimarySubTextColor(int primaryColor, int subTextColor) {
        int radius = 5;
        GradientDrawable drawable1 = new GradientDrawable();
        drawable1.setColor(primaryColor);
        drawable1.setCornerRadius(DensityUtils.dp2px(MyApplication.getInstance(), radius));
        drawable1.setShape(GradientDrawable.RECTANGLE);

        GradientDrawable drawable2 = new GradientDrawable();
        drawable2.setColor(subTextColor);
        drawable2.setCornerRadius(DensityUtils.dp2px(MyApplication.getInstance(), radius));
        drawable2.setShape(GradientDrawable.RECTANGLE);

        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, drawable2);
        stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, drawable1);
        stateListDrawable.addState(new int[]{}, drawable1);

        return stateListDrawable;
    }

    /**
     * Note the parameter mapping: bg1 fills the unselected state and bg2 fills the selected state.
     * The local names drawable1 and drawable2 are paired the opposite way.
     */
    public static StateListDrawable commonBgStatusCustomColorCorner(int bg1, int bg2, int radius) {
        GradientDrawable drawable1 = new GradientDrawable();
        drawable1.setColor(bg2);
        drawable1.setCornerRadius(DensityUtils.dp2px(MyApplication.getInstance(), radius));
        drawable1.setShape(GradientDrawable.RECTANGLE);

        GradientDrawable drawable2 = new GradientDrawable();
        drawable2.setColor(bg1);
        drawable2.setCornerRadius(DensityUtils.dp2px(MyApplication.getInstance(), radius));
        drawable2.setShape(GradientDrawable.RECTANGLE);

        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{-android.R.attr.state_selected}, drawable2);
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, drawable1);
        stateListDrawable.addState(new int[]{}, drawable1);

        return stateListDrawable;
    }

    /**
     * The mapping is reversed from commonBgStatusCustomColorCorner: bg2 fills the unselected state
     * and bg1 fills the selected state. Both states draw a 1 dp outline in the theme primary
     * color.
     */
    public static StateListDrawable commonBgStatusCustomColorCircleStroke(int bg1, int bg2) {
        int radius = 36;
        GradientDrawable drawable1 = new GradientDrawable();
        drawable1.setColor(bg2);
        drawable1.setStroke(DensityUtils.dp2px(MyApplication.getInstance(), 1), ThemeHelper.getPrimaryColor());
        // GradientDrawable applies a corner radius only to rectangles, so this 36 dp value does
        // not shape the oval. The oval follows the view bounds, and a non-square view gets an
        // ellipse.
        drawable1.setCornerRadius(DensityUtils.dp2px(MyApplication.getInstance(), radius));
        drawable1.setShape(GradientDrawable.OVAL);

        GradientDrawable drawable2 = new GradientDrawable();
        drawable2.setColor(bg1);
        drawable2.setStroke(DensityUtils.dp2px(MyApplication.getInstance(), 1), ThemeHelper.getPrimaryColor());
        drawable2.setCornerRadius(DensityUtils.dp2px(MyApplication.getInstance(), radius));
        drawable2.setShape(GradientDrawable.OVAL);

        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{-android.R.attr.state_selected}, drawable1);
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, drawable2);
        stateListDrawable.addState(new int[]{}, drawable1);

        return stateListDrawable;
    }

    /**
     * Has no corner radius, so the corners stay square.
     */
    public static Drawable commonBgPrimary() {
        GradientDrawable drawable1 = new GradientDrawable();
        drawable1.setColor(ThemeHelper.getPrimaryColor());
        drawable1.setShape(GradientDrawable.RECTANGLE);
        return drawable1;
    }

    public static Drawable commonBgPrimaryCorner() {
        return commonBgCustomColorCorner(ThemeHelper.getPrimaryColor(), 5);
    }

    public static Drawable commonBgPrimaryCorner(int radius) {
        return commonBgCustomColorCorner(ThemeHelper.getPrimaryColor(), radius);
    }

    public static Drawable commonBgWhiteCorner() {
        return commonBgCustomColorCorner(ThemeHelper.getWhiteColor(), 5);
    }

    /**
     * Serves as the shared builder for the rounded-rectangle helpers above it. For example,
     * commonBgPrimaryCorner() ends here with the primary color and a radius of 5 dp.
     */
    public static Drawable commonBgCustomColorCorner(int color, int radius) {
        GradientDrawable drawable1 = new GradientDrawable();
        drawable1.setColor(color);
        drawable1.setCornerRadius(DensityUtils.dp2px(MyApplication.getInstance(), radius));
        drawable1.setShape(GradientDrawable.RECTANGLE);
        return drawable1;
    }

    /**
     * Draws only an outline: the fill is transparent and a 1 dp stroke uses the primary color.
     */
    public static Drawable commonBgCornerStroke(int radius) {
        return commonBgCustomColorCornerStroke(ThemeHelper.getPrimaryColor(), radius);
    }

    /**
     * Overload arity changes meaning. With two ints, the first is the stroke color over a
     * transparent fill. With three ints, the first becomes the fill color.
     */
    public static Drawable commonBgCustomColorCornerStroke(int color11, int radius) {
        GradientDrawable drawable1 = new GradientDrawable();
        drawable1.setColor(ThemeHelper.getColor(R.color.transparent));
        drawable1.setStroke(DensityUtils.dp2px(MyApplication.getInstance(), 1), color11);
        drawable1.setCornerRadius(DensityUtils.dp2px(MyApplication.getInstance(), radius));
        drawable1.setShape(GradientDrawable.RECTANGLE);
        return drawable1;
    }

    /**
     * Like the two-argument outline builder, but strokeWidth is also given in dp and converted
     * before use.
     */
    public static Drawable commonBgCustomColorCornerStrokeVal(int color11, int radius, int strokeWidth) {
        GradientDrawable drawable1 = new GradientDrawable();
        drawable1.setColor(ThemeHelper.getColor(R.color.transparent));
        drawable1.setStroke(DensityUtils.dp2px(MyApplication.getInstance(), strokeWidth), color11);
        drawable1.setCornerRadius(DensityUtils.dp2px(MyApplication.getInstance(), radius));
        drawable1.setShape(GradientDrawable.RECTANGLE);
        return drawable1;
    }

    /**
     * Builds a white fill with a 1 dp primary-color border and a 5 dp radius.
     */
    public static Drawable commonBgWhiteCornerStroke() {
        return commonBgCustomColorCornerStroke(ThemeHelper.getWhiteColor(), ThemeHelper.getPrimaryColor(), 5);
    }

    public static Drawable commonBgCustomColorCornerStroke(int color, int color11, int radius) {
        GradientDrawable drawable1 = new GradientDrawable();
        drawable1.setColor(color);
        drawable1.setCornerRadius(DensityUtils.dp2px(MyApplication.getInstance(), radius));
        drawable1.setStroke(DensityUtils.dp2px(MyApplication.getInstance(), 1), color11);
        drawable1.setShape(GradientDrawable.RECTANGLE);
        return drawable1;
    }

    /**
     * The cornerRadius array goes straight to setCornerRadii without dp2px, so its values are
     * pixels. It holds x/y pairs for the top-left, top-right, bottom-right and bottom-left
     * corners. For example, {r,r,r,r,0,0,0,0} rounds only the top two corners.
     */
    public static Drawable commonBgCustomColorCustomCorner(int color, float[] cornerRadius) {
        GradientDrawable drawable1 = new GradientDrawable();
        drawable1.setColor(color);
        drawable1.setCornerRadii(cornerRadius);
        drawable1.setShape(GradientDrawable.RECTANGLE);
        return drawable1;
    }

    /**
     * Has a transparent fill with a 1 dp outline in the given color. Per-corner radii are in
     * pixels, as in commonBgCustomColorCustomCorner.
     */
    public static Drawable commonBgCornerStroke(int color, float[] cornerRadius) {

        GradientDrawable drawable1 = new GradientDrawable();
        drawable1.setColor(ThemeHelper.getColor(R.color.transparent));
        drawable1.setCornerRadii(cornerRadius);
        drawable1.setStroke(DensityUtils.dp2px(MyApplication.getInstance(), 1), color);
        drawable1.setShape(GradientDrawable.RECTANGLE);
        return drawable1;
    }

    /**
     * DpVal is the stroke width in dp and is converted to pixels. The cornerRadius values are used
     * as pixels.
     */
    public static Drawable commonBgCornerStroke(int color, int DpVal, float[] cornerRadius) {

        GradientDrawable drawable1 = new GradientDrawable();
        drawable1.setColor(ThemeHelper.getColor(R.color.transparent));
        drawable1.setCornerRadii(cornerRadius);
        drawable1.setStroke(DensityUtils.dp2px(MyApplication.getInstance(), DpVal), color);
        drawable1.setShape(GradientDrawable.RECTANGLE);
        return drawable1;
    }

    /**
     * Fills with color11 and draws a 1 dp border in color12. The radii are per corner and in
     * pixels.
     */
    public static Drawable commonBgCustomColorCustomCornerStroke(int color11, int color12, float[] cornerRadius) {
        GradientDrawable drawable1 = new GradientDrawable();
        drawable1.setColor(color11);
        drawable1.setCornerRadii(cornerRadius);
        drawable1.setStroke(DensityUtils.dp2px(MyApplication.getInstance(), 1), color12);

        drawable1.setShape(GradientDrawable.RECTANGLE);
        return drawable1;
    }

    /**
     * Fills with color11 when selected and bg1 when not selected. Both states share the color12
     * outline and the same cornerRadius array.
     */
    public static Drawable commonBgStateCustomColorCustomCornerStroke(int color11, int bg1, int color12, float[] cornerRadius) {
        GradientDrawable drawable1 = new GradientDrawable();
        drawable1.setColor(color11);
        drawable1.setCornerRadii(cornerRadius);
        drawable1.setStroke(DensityUtils.dp2px(MyApplication.getInstance(), 1), color12);
        drawable1.setShape(GradientDrawable.RECTANGLE);

        GradientDrawable drawable2 = new GradientDrawable();
        drawable2.setColor(bg1);
        drawable2.setCornerRadii(cornerRadius);
        drawable2.setStroke(DensityUtils.dp2px(MyApplication.getInstance(), 1), color12);
        drawable2.setShape(GradientDrawable.RECTANGLE);

        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{-android.R.attr.state_selected}, drawable2);
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, drawable1);
        stateListDrawable.addState(new int[]{}, drawable1);

        return stateListDrawable;
    }

    /**
     * Builds a red 1 dp outline around a white circle, by way of the one-argument overload.
     */
    public static GradientDrawable commonBgRedColorCircleStroke() {
        return commonBgCustomColorCircleStroke(ThemeHelper.getColor(R.color.red));
    }

    /**
     * Fills with white by default, so the given color is used only for the outline.
     */
    public static GradientDrawable commonBgCustomColorCircleStroke(int color) {
        return commonBgCustomColorCircleStroke(color, ThemeHelper.getWhiteColor());
    }

    /**
     * In this overload, color is the stroke and color11 is the fill, which is the reverse of the
     * order the names suggest.
     */
    public static GradientDrawable commonBgCustomColorCircleStroke(int color, int color11) {
        int radius = 36;
        GradientDrawable drawable1 = new GradientDrawable();
        drawable1.setShape(GradientDrawable.OVAL);
        drawable1.setColor(color11);
        drawable1.setCornerRadius(DensityUtils.dp2px(MyApplication.getInstance(), radius));
        drawable1.setStroke(DensityUtils.dp2px(MyApplication.getInstance(), 1), color);
        return drawable1;
    }

    public static GradientDrawable commonBgPrimaryColorCircle() {
        return commonBgCustomColorCircle(ThemeHelper.getPrimaryColor());
    }

    public static GradientDrawable commonBgBackgroundColorCircle() {
        return commonBgCustomColorCircle(ThemeHelper.getBackgroundColor());
    }

    /**
     * Looks up red through the two-argument ThemeHelper.getColor with the application instance.
     * commonBgRedColorCircleStroke uses the one-argument form instead.
     */
    public static GradientDrawable commonBgRedColorCircle() {
        return commonBgCustomColorCircle(ThemeHelper.getColor(MyApplication.getInstance(), R.color.red));
    }

    public static GradientDrawable commonBgblackColorCircle() {
        return commonBgCustomColorCircle(ThemeHelper.getColor(MyApplication.getInstance(), R.color.black));
    }
    public static GradientDrawable commonBghuiColorCircle() {
        return commonBgCustomColorCircle(ThemeHelper.getColor(MyApplication.getInstance(), R.color.light_other_text));
    }
    /**
     * Builds a filled oval with no outline. As with the other ovals, the 36 dp corner radius does
     * not affect the drawn shape.
     */
    public static GradientDrawable commonBgCustomColorCircle(int color) {
        int radius = 36;
        GradientDrawable drawable1 = new GradientDrawable();
        drawable1.setShape(GradientDrawable.OVAL);
        drawable1.setColor(color);
        drawable1.setCornerRadius(DensityUtils.dp2px(MyApplication.getInstance(), radius));
        return drawable1;
    }

    /**
     * Passes sub-text as color11 and primary as bg1. As a result, text is primary-colored when
     * selected and sub-text-colored otherwise.
     */
    public static ColorStateList commonTextColorPrimarySubText() {
        return commonTextColorCustom(ThemeHelper.getSubTextColor(), ThemeHelper.getPrimaryColor());
    }

    /**
     * ColorStateList takes the first state set that matches. A selected view gets bg1, and an
     * unselected view gets color11. The empty set at index 2 is the default for any other case.
     */
    public static ColorStateList commonTextColorCustom(int color11, int bg1) {
        // Each entry in colors is paired with states at the same index, so the two arrays must
        // stay the same length and in the same order.
        int[] colors = new int[]{bg1, color11, color11};
        int[][] states = new int[3][];
        states[0] = new int[]{android.R.attr.state_selected};
        states[1] = new int[]{-android.R.attr.state_selected};
        states[2] = new int[]{};
        return new ColorStateList(states, colors);
    }

    /**
     * Shows select while the view is selected and normal otherwise. The two entries cover both
     * values of state_selected, so no empty-set fallback is added.
     */
    public static Drawable setSelectorDrawable(Drawable normal, Drawable select) {
        StateListDrawable drawable1 = new StateListDrawable();
        drawable1.addState(new int[]{android.R.attr.state_selected}, select);
        drawable1.addState(new int[]{-android.R.attr.state_selected}, normal);
        return drawable1;
    }

}
