/*
 * Converts between dp, sp and pixels using a Context's display metrics, and measures an activity's
 * screen width and height. The Int versions turn the value into a Float and call the Float
 * versions. Every conversion adds 0.5 before truncating to Int, so results round to the nearest
 * whole number.
 */
package cn.com.jalvevex.view.scroll

import android.content.Context
import android.os.Build
import android.view.WindowInsets

import androidx.appcompat.app.AppCompatActivity

/**
 * Example: 10 dp at density 2.625 gives 26.25 + 0.5 = 26.75, truncated to 26.
 */
fun Int.dp2px(context: Context?) = (this * getScreenDensity(context) + 0.5f).toInt()
fun Int.px2dp(context: Context?) = this.toFloat().px2dp(context)
fun Int.sp2px(context: Context?) = this.toFloat().sp2px(context)
fun Int.px2sp(context: Context?) = this.toFloat().px2sp(context)

fun Float.dp2px(context: Context?) = (this * getScreenDensity(context) + 0.5f).toInt()
fun Float.px2dp(context: Context?) = (this / getScreenDensity(context) + 0.5f).toInt()
fun Float.sp2px(context: Context?) = (this * getScreenScaledDensity(context) + 0.5f).toInt()
fun Float.px2sp(context: Context?) = (this / getScreenScaledDensity(context) + 0.5f).toInt()

/**
 * Returns 0f when the context, its resources or its display metrics are null.
 */
fun getScreenDensity(context: Context?) = context?.resources?.displayMetrics?.density ?: 0f
fun getScreenScaledDensity(context: Context?) = context?.resources?.displayMetrics?.scaledDensity ?: 0f
// On API 30+ the system bar insets are subtracted from the window bounds
fun getScreenWidth(context: AppCompatActivity?): Int {
    // Stays 0 when the activity is null.
    var width = 0
    context?.let {
        width = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = context.windowManager.currentWindowMetrics
            // Bar insets are subtracted even while the bars are hidden, because visibility is
            // ignored.
            val insets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            windowMetrics.bounds.width() - insets.left - insets.right
        } else {
            context.resources.displayMetrics.widthPixels
        }
    }
    return width
}
fun getScreenHeight(context: AppCompatActivity?): Int {
    var height = 0
    context?.let {
        height = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = context.windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            windowMetrics.bounds.height() - insets.top - insets.bottom
        } else {
            // Before API 30, heightPixels is returned with no insets removed.
            context.resources.displayMetrics.heightPixels
        }
    }
    return height
}
