package cn.com.jalvevex;

import android.app.Application;

/**
 * The application: holds the instance the helpers use as their Context.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
