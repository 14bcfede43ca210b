/*
 * Checks that AudioWidget redraws a home-screen widget from update broadcasts, and that a
 * broadcast carrying only the play state keeps the title set earlier. The nested shadow forwards
 * AppWidgetManager's provider-wide updateAppWidget to every widget id of that provider. That way
 * any update made by ComponentName reaches the view Robolectric keeps for the widget this test
 * creates.
 */
package cn.com.jalvevex.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.RemoteViews;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

import cn.com.jalvevex.R;

/** The home-screen audio widget, redrawn from the player service's partial update broadcasts. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioWidgetTest.ProviderUpdates.class)
public class AudioWidgetTest {

    /** Robolectric's widget manager has no provider-wide update; apply it to the provider's widgets. */
    @Implements(AppWidgetManager.class)
    public static class ProviderUpdates extends ShadowAppWidgetManager {
        /**
         * getAppWidgetIds(provider) lists the widgets created for that provider, and the id-array
         * overload then applies the views to each of them.
         */
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    @Test
    public void updateBroadcastsRedrawTheTitleAndKeepItAcrossPlayStateUpdates() {
        Context app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // createWidget inflates appwidget_layout1 for the provider and returns the id used to read
        // its view.
        int id = widgets.createWidget(AudioWidget.class, R.layout.appwidget_layout1);

        // as AudioService sends them: the title first, the play state on its own
        app.sendBroadcast(new Intent("action_update").setComponent(new ComponentName(app, AudioWidget.class))
                .putExtra("TEXT_TITLE", "四季养生"));
        shadowOf(Looper.getMainLooper()).idle();
        TextView name = widgets.getViewFor(id).findViewById(R.id.text_view_name);
        assertEquals("四季养生", name.getText().toString());

        // This second broadcast has no TEXT_TITLE extra, yet the title must survive it.
        app.sendBroadcast(new Intent("action_update").setComponent(new ComponentName(app, AudioWidget.class))
                .putExtra("PALY_STATU", 1));
        shadowOf(Looper.getMainLooper()).idle();
        // The view is looked up again instead of reusing name, so the check reads what is shown
        // after this update.
        name = widgets.getViewFor(id).findViewById(R.id.text_view_name);
        assertEquals("四季养生", name.getText().toString());
    }
}
