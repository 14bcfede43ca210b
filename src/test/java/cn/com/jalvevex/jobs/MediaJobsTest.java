/*
 * Exercises the media screens: a video's like, comments and favourite, background audio through
 * AudioService with its notification and home-screen widget, and the favourites list across its
 * tabs. Items are picked from the backend's own listings through ContentJobsTest helpers, then
 * their ids and titles are checked on screen. For audio, the test creates the service itself and
 * registers its binder, so the activity's bind reaches it, then feeds the activity's start intent
 * to it. Widget views change only after deliverWidgetBroadcasts replays the recorded broadcasts to
 * AudioWidget.
 */
package cn.com.jalvevex.jobs;

import static cn.com.jalvevex.AppRun.backend;
import static cn.com.jalvevex.jobs.ContentJobsTest.idleUntil;
import static cn.com.jalvevex.jobs.ContentJobsTest.comment;
import static cn.com.jalvevex.jobs.ContentJobsTest.favourites;
import static cn.com.jalvevex.jobs.ContentJobsTest.id;
import static cn.com.jalvevex.jobs.ContentJobsTest.media;
import static cn.com.jalvevex.jobs.ContentJobsTest.shows;
import static cn.com.jalvevex.jobs.ContentJobsTest.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import cn.com.jalvevex.AppRun;
import cn.com.jalvevex.AudioService;
import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.ArticleDetailsActivity;
import cn.com.jalvevex.activity.AudioDetailsActivity;
import cn.com.jalvevex.activity.VideoDetailsActivity;
import cn.com.jalvevex.activity.column.ColumuItemActivity;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.activity.me.MeFavoritesActivity;
import cn.com.jalvevex.utils.UserSpUtils;
import cn.com.jalvevex.widget.AudioWidget;

/** Watching a video, playing audio in the background, and the favourites. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class MediaJobsTest {

    /**
     * Runs before each test: backend() first, then UserSpUtils.clear(); each test logs in for
     * itself.
     */
    @Before
    public void setUp() {
        backend();
        UserSpUtils.clear();
    }

    /** A video shows and plays; like, two comments and the favourite reach the stand-in. */
    @Test
    public void videoIsShownLikedCommentedAndFavourited() {
        AppRun.login("13910000011");
        JsonObject video = media("sp", false);
        VideoDetailsActivity screen = AppRun.start(VideoDetailsActivity.class,
                new Intent().putExtra("VIDEO_ID", id(video)).putExtra("FROM", 0));
        TextView likes = screen.findViewById(R.id.video_dzshu);
        // The like count must be non-empty before it is parsed.
        idleUntil("video", () -> shows(screen, str(video, "title")) && likes.getText().length() > 0);
        AppRun.settle();
        // The count is parsed as a long; one tap must raise it by exactly one, e.g. 12 to 13.
        long before = Long.parseLong(likes.getText().toString());
        screen.findViewById(R.id.video_like).performClick();
        idleUntil("like", () -> likes.getText().toString().equals(String.valueOf(before + 1)));

        // An empty comment is refused with a toast; the two real ones must both show.
        comment(screen, "");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        comment(screen, "视频很实用");
        comment(screen, "讲得很好");
        idleUntil("comments", () -> shows(screen, "视频很实用") && shows(screen, "讲得很好"));
        screen.findViewById(R.id.favorites).performClick();
        // favourites("vi") reads the user's favourite videos back from the backend; the wait ends
        // when the title is listed.
        idleUntil("favourite", () -> favourites("vi").contains(str(video, "title")));
    }

    /**
     * The audio screen starts and binds AudioService, which plays the track; pause and
     * next go through the service, and its notification and the home-screen widget follow.
     */
    @Test
    @Config(shadows = ProviderWideWidgetUpdates.class)
    public void audioPlaysPausesAndGoesNextWithNotificationAndWidget() {
        AppRun.login("13910000012");
        // Every source reports a 60000 ms duration and no preparation delay, so the shadow player
        // can prepare any track.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        JsonObject first = media("yp", false);
        // A second free audio, with a different id, gives next somewhere to go.
        JsonObject second = otherFreeAudio(first);
        Application app = RuntimeEnvironment.getApplication();
        // The system creates the service and hands its binder to whoever binds it.
        ServiceController<AudioService> service = Robolectric.buildService(AudioService.class).create();
        // Any bind to this component now receives the created service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioService.class),
                service.get().onBind(new Intent()));
        // Creates one widget instance of the AudioWidget provider with that layout; its id is kept
        // for reading its view.
        int widget = shadowOf(AppWidgetManager.getInstance(app)).createWidget(AudioWidget.class, R.layout.appwidget_layout1);

        // The id list holds both tracks, in the order that next and previous move through.
        AudioDetailsActivity screen = AppRun.start(AudioDetailsActivity.class, new Intent().putExtra("AUDIO_ID", id(first))
                .putIntegerArrayListExtra("AUDIO_ID_LIST", new ArrayList<>(Arrays.asList(id(first), id(second)))));
        // The intent the activity started is delivered to the created service's onStartCommand
        // with flags 0 and startId 1.
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 1);
        // The notification's toggle shows the pause icon once playback runs.
        idleUntil("playing", () -> shows(screen, str(first, "title")) && playing(notificationView(), true));
        assertEquals(str(first, "title"), text(notificationView(), R.id.text_view_name));
        // The widget is checked only after the recorded broadcasts are delivered.
        deliverWidgetBroadcasts(app);
        assertEquals(str(first, "title"), text(widgetView(widget), R.id.text_view_name));
        assertTrue(playing(widgetView(widget), true));

        screen.findViewById(R.id.aplay_pause_view).performClick();
        idleUntil("paused", () -> playing(notificationView(), false));
        deliverWidgetBroadcasts(app);
        assertTrue(playing(widgetView(widget), false));

        screen.findViewById(R.id.next).performClick();
        idleUntil("next track", () -> shows(screen, str(second, "title")) && playing(notificationView(), true)
                && str(second, "title").equals(text(notificationView(), R.id.text_view_name)));
        deliverWidgetBroadcasts(app);
        assertEquals(str(second, "title"), text(widgetView(widget), R.id.text_view_name));

        // back to the first (already loaded) track: tapping the notification opens that track
        screen.findViewById(R.id.previous).performClick();
        // Only the title is awaited here; the track was loaded before.
        idleUntil("previous track", () -> str(first, "title").equals(text(notificationView(), R.id.text_view_name)));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The last notification posted is the current one.
        Notification shown = shadowOf(manager).getAllNotifications().get(shadowOf(manager).size() - 1);
        // Its content intent carries the first track's id as AUDIO_ID.
        assertEquals(id(first), shadowOf(shown.contentIntent).getSavedIntent().getIntExtra("AUDIO_ID", 0));
        // The screen is finished before the service it bound is destroyed.
        screen.finish();
        service.destroy();
    }

    /** Favourites made on the detail screens show in their tabs of "my favourites". */
    @Test
    public void favouritesShowWhatTheUserFavourited() {
        AppRun.login("13910000013");
        JsonObject one = media("wz", false);
        JsonObject two = otherFreeArticle(one);
        // Each article is opened and favourited in turn; both must appear in the articles tab
        // later.
        for (JsonObject article : Arrays.asList(one, two)) {
            ArticleDetailsActivity screen = AppRun.start(ArticleDetailsActivity.class, new Intent().putExtra("ARTICLE_ID", id(article)));
            idleUntil("article", () -> shows(screen, str(article, "title")));
            // Settling lets the detail finish loading before the favourite tap.
            AppRun.settle();
            screen.findViewById(R.id.favorites).performClick();
            idleUntil("favourite", () -> favourites("ar").contains(str(article, "title")));
        }
        JsonObject video = media("sp", false);
        VideoDetailsActivity videoScreen = AppRun.start(VideoDetailsActivity.class, new Intent().putExtra("VIDEO_ID", id(video)));
        idleUntil("video", () -> shows(videoScreen, str(video, "title")));
        AppRun.settle();
        videoScreen.findViewById(R.id.favorites).performClick();
        idleUntil("favourite", () -> favourites("vi").contains(str(video, "title")));

        // The first column on page 1 of the full column listing, page size 10.
        JsonObject column = ContentJobsTest.records(ContentJobsTest.post(NetConstant.GET_ALL_COLUMN_URL, "{\"current\":1,\"size\":10}"))
                .get(0).getAsJsonObject();
        ColumuItemActivity columnScreen = AppRun.start(ColumuItemActivity.class,
                new Intent().putExtra("COLUMU_ID", id(column)).putExtra("COLUMU_NAME", str(column, "name")));
        idleUntil("column", () -> shows(columnScreen, str(column, "description")));
        columnScreen.findViewById(R.id.favorites).performClick();
        idleUntil("favourite", () -> favourites("kc").contains(str(column, "name")));
        // a free video in the column opens with the column's id
        JsonObject clip = null;
        // Keeps the first entry of type sp in the column's media list.
        for (JsonElement m : column.getAsJsonArray("mediaList")) {
            clip = clip == null && "sp".equals(str(m, "type")) ? m.getAsJsonObject() : clip;
        }
        // Tapping the clip's title in the column list starts the video screen; the intent carries
        // both the clip id and the column id.
        AppRun.clickText(columnScreen.findViewById(R.id.recyclerView), str(clip, "title"));
        Intent opened = shadowOf(columnScreen).getNextStartedActivity();
        assertEquals(id(clip), opened.getIntExtra("VIDEO_ID", 0));
        assertEquals(id(column), opened.getIntExtra("COLUMU_ID", 0));

        MeFavoritesActivity mine = AppRun.start(MeFavoritesActivity.class, new Intent());
        // The articles tab is shown first; tab 1 holds videos and tab 3 columns.
        idleUntil("articles", () -> shows(mine, str(one, "title")) && shows(mine, str(two, "title")));
        TabLayout tabs = mine.findViewById(R.id.tab_top_yz);
        tabs.getTabAt(1).select();
        idleUntil("videos", () -> shows(mine, str(video, "title")));
        tabs.getTabAt(3).select();
        idleUntil("columns", () -> shows(mine, str(column, "name")));
    }

    // ---- helpers --------------------------------------------------------------------------------

    /** Robolectric's widget manager lacks the provider-wide update that Android has; it updates each of the provider's widgets. */
    @Implements(AppWidgetManager.class)
    public static class ProviderWideWidgetUpdates extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            // Turns the provider-wide update into an update of every widget id of that provider,
            // so the shadow renders each of them.
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    /**
     * Searches audio with an empty key, up to 50 rows; returns the first with a different id and a
     * missing or zero price, or throws AssertionError when none exists.
     */
    private static JsonObject otherFreeAudio(JsonObject first) {
        for (com.google.gson.JsonElement row : ContentJobsTest.records(ContentJobsTest.post(
                NetConstant.SEARCH_AUDIO_BYKEY_URL, "{\"key\":\"\",\"pageNum\":1,\"size\":50}"))) {
            JsonObject o = row.getAsJsonObject();
            if (id(o) != id(first) && (o.get("price") == null || o.get("price").getAsLong() == 0)) {
                return o;
            }
        }
        throw new AssertionError("one free audio only");
    }

    /**
     * The same search over articles: the first row with a different id and a missing or zero
     * price, or AssertionError.
     */
    private static JsonObject otherFreeArticle(JsonObject first) {
        for (com.google.gson.JsonElement row : ContentJobsTest.records(ContentJobsTest.post(
                NetConstant.SEARCH_ARTICLE_URL, "{\"key\":\"\",\"pageNum\":1,\"size\":50}"))) {
            JsonObject o = row.getAsJsonObject();
            if (id(o) != id(first) && (o.get("price") == null || o.get("price").getAsLong() == 0)) {
                return o;
            }
        }
        throw new AssertionError("one free article only");
    }

    /** The audio notification's content as the status bar shows it. */
    private static View notificationView() {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = null;
        // Keeps the last notification posted.
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            notification = n;
        }
        // With no notification, an empty FrameLayout is returned, so lookups give null and playing
        // reports false.
        return notification == null ? new FrameLayout(app) : notification.contentView.apply(app, new FrameLayout(app));
    }

    private static View widgetView(int widget) {
        // The shadow returns the widget's current rendered view.
        return shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).getViewFor(widget);
    }

    /** Android hands the service's explicit broadcasts to the widget provider named in them. */
    private static void deliverWidgetBroadcasts(Application app) {
        // Only explicit broadcasts naming AudioWidget are delivered, by calling its onReceive
        // directly.
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (intent.getComponent() != null && AudioWidget.class.getName().equals(intent.getComponent().getClassName())) {
                new AudioWidget().onReceive(app, intent);
            }
        }
        // The recorded broadcasts are cleared so the next call does not replay old ones.
        shadowOf(app).clearBroadcastIntents();
    }

    private static String text(View root, int id) {
        TextView view = root.findViewById(id);
        // Null when the view is absent.
        return view == null ? null : view.getText().toString();
    }

    /** True when the play toggle shows the pause icon (playing), false for the play icon. */
    private static boolean playing(View root, boolean expected) {
        ImageView toggle = root.findViewById(R.id.image_view_play_toggle);
        // A missing toggle or drawable gives false even when false is expected, so a paused check
        // needs the view present.
        if (toggle == null || toggle.getDrawable() == null) {
            return false;
        }
        int res = shadowOf(toggle.getDrawable()).getCreatedFromResId();
        // Compares the drawable's source resource: with expected true it must be the pause icon,
        // with false the play icon.
        return res == (expected ? R.drawable.ic_remote_view_pause : R.drawable.ic_remote_view_play);
    }
}
