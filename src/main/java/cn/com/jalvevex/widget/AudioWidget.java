package cn.com.jalvevex.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import cn.com.jalvevex.AudioService;
import cn.com.jalvevex.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.AppWidgetTarget;

/**
 * Home-screen widget of the audio player. AudioService sends it "action_update" broadcasts with
 * the title and image url of the current audio (TEXT_TITLE, IMG_URL) or the play state
 * (PALY_STATU 1 playing, 0 paused); each broadcast carries only part of the state, so the last
 * values are kept and the whole widget is redrawn from them. The buttons send the service its
 * widget actions: previous, next, play or pause, and the album image opens the audio detail.
 */
public class AudioWidget extends AppWidgetProvider {

    private static final String ACTION_UPDATE = "action_update";

    /**
     * Last state received from the service; lost with the process, then the widget shows the
     * plain layout until the service reports again.
     */
    private static String title;
    private static String imgUrl;
    private static boolean playing;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        updateWidgets(context);
        // A running service replays the current audio and play state to the widget. Without it
        // there is nothing to show.
        if (AudioService.serviceIsLive) {
            Intent intent = new Intent(context, AudioService.class);
            intent.setAction("action_widget_start");
            context.startService(intent);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (ACTION_UPDATE.equals(intent.getAction())) {
            if (intent.hasExtra("TEXT_TITLE")) {
                title = intent.getStringExtra("TEXT_TITLE");
            }
            if (intent.hasExtra("IMG_URL")) {
                imgUrl = intent.getStringExtra("IMG_URL");
            }
            if (intent.hasExtra("PALY_STATU")) {
                playing = intent.getIntExtra("PALY_STATU", 0) == 1;
            }
            updateWidgets(context);
        }
    }

    private void updateWidgets(Context context) {
        ComponentName componentName = new ComponentName(context, AudioWidget.class);
        RemoteViews views = buildViews(context);
        AppWidgetManager.getInstance(context).updateAppWidget(componentName, views);
        if (!TextUtils.isEmpty(imgUrl)) {
            // The target puts the bitmap into these views and updates the widgets again.
            Context appContext = context.getApplicationContext();
            Glide.with(appContext)
                    .asBitmap()
                    .load(imgUrl)
                    .into(new AppWidgetTarget(appContext, R.id.image_view_album, views, componentName));
        }
    }

    private RemoteViews buildViews(Context context) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.appwidget_layout1);
        views.setImageViewResource(R.id.image_view_play_last, R.drawable.ic_remote_view_play_last);
        views.setImageViewResource(R.id.image_view_play_next, R.drawable.ic_remote_view_play_next);
        views.setImageViewResource(R.id.image_view_play_toggle,
                playing ? R.drawable.ic_remote_view_pause : R.drawable.ic_remote_view_play);
        views.setImageViewResource(R.id.image_view_album, R.mipmap.ic_launcher);
        // The shared layout's close button belongs to the notification; the widget has none.
        views.setViewVisibility(R.id.button_close, View.GONE);
        views.setTextViewText(R.id.text_view_name, title == null ? "" : title);

        views.setOnClickPendingIntent(R.id.button_play_last, getServiceIntent(context, 1, "action_pre"));
        views.setOnClickPendingIntent(R.id.button_play_next, getServiceIntent(context, 2, "action_next"));
        views.setOnClickPendingIntent(R.id.button_play_toggle,
                getServiceIntent(context, 3, playing ? "action_stop" : "action_play"));
        views.setOnClickPendingIntent(R.id.image_view_album, getServiceIntent(context, 4, "action_open_detail"));
        return views;
    }

    /**
     * Explicit intent to AudioService with one of its widget actions; one request code per button
     * so the intents do not replace each other.
     */
    private PendingIntent getServiceIntent(Context context, int requestCode, String action) {
        Intent intent = new Intent(context, AudioService.class);
        intent.setAction(action);
        return PendingIntent.getService(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
