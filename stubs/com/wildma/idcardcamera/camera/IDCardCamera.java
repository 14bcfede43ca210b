/* Stand-in for the IDCardCamera library (not served): there is no camera here, so opening it only
 * tells the user so and starts nothing; no image path ever comes back. */
package com.wildma.idcardcamera.camera;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

public class IDCardCamera {
    private static final String IMAGE_PATH = "image_path";

    private final Activity activity;

    private IDCardCamera(Activity activity) {
        this.activity = activity;
    }

    public static IDCardCamera create(Activity activity) {
        return new IDCardCamera(activity);
    }

    public void openCamera(int type) {
        Toast.makeText(activity, "当前环境没有可用的相机", Toast.LENGTH_SHORT).show();
    }

    /** The image path in a camera result, or null (always null here, as no camera runs). */
    public static String getImagePath(Intent data) {
        return data == null ? null : data.getStringExtra(IMAGE_PATH);
    }
}
