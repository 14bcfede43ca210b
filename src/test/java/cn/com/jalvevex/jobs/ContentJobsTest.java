/*
 * Robolectric tests that drive the app's content screens and check that each screen shows what the
 * backend returns when it is asked directly: the home feed and its categories, the knowledge tab
 * pages, article and column detail, and search. Each test first reads the expected titles or names
 * with post, then opens screens through AppRun or Robolectric and waits in idleUntil until those
 * strings appear. The shows helper stores the texts it last read in the static lastTexts.
 * idleUntil clears lastTexts before each wait and adds it to its failure message, so those two
 * helpers work as a pair. setUp clears the stored user, so every test starts logged out until it
 * calls AppRun.login.
 */
package cn.com.jalvevex.jobs;

import static cn.com.jalvevex.AppRun.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import cn.com.jalvevex.AppRun;
import cn.com.jalvevex.MainActivity;
import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.ArticleDetailsActivity;
import cn.com.jalvevex.activity.ColumnActivity;
import cn.com.jalvevex.activity.LoginAndRegisteredActivity;
import cn.com.jalvevex.activity.SearchMainActivity;
import cn.com.jalvevex.activity.SearchMainResultActivity;
import cn.com.jalvevex.activity.SonTypeDataActivity;
import cn.com.jalvevex.activity.SortListActivity;
import cn.com.jalvevex.activity.column.ColumuItemActivity;
import cn.com.jalvevex.activity.pay.PaySettlementActivity;
import cn.com.jalvevex.bean.OrderBean;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.utils.UserSpUtils;
import cn.sharesdk.framework.ShareSDK;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The home feed and its categories, the knowledge tab, reading an
 * article, columns and search, run against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class ContentJobsTest {

    @Before
    public void setUp() {
        // Touches the backend before any screen opens; post calls backend() again for its base
        // URL.
        backend();
        // With the stored user cleared, post sends no "ut" header until a test logs in.
        UserSpUtils.clear();
    }

    /** The home feed lists the stand-in's media; "all" opens the categories and their lists. */
    @Test
    public void homeFeedAndCategoriesShowTheStandInsItems() {
        // Page 1 of 10 rows for region 110000; the first two titles are what the feed must list.
        JsonArray feed = records(post(NetConstant.GET_MULTI_MEDIA_LIST_URL, "{\"page\":{\"current\":1,\"size\":10},\"regionId\":110000}"));
        String first = str(feed.get(0), "title");
        String second = str(feed.get(1), "title");
        // The controller is kept, not only the activity, because the test recreates this same
        // activity further down.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        MainActivity main = home.get();
        idleUntil("home feed", () -> shows(main, first) && shows(main, second));

        main.findViewById(R.id.all_show_tv).performClick();
        Activity categories = AppRun.next(main);
        assertTrue(categories instanceof SonTypeDataActivity);
        // The label is the first child of the first top-level entry; its name is the row to tap,
        // and its id becomes the classifyId of the list query below.
        JsonObject label = post(NetConstant.SELECT_LABEL_URL, "{}").getAsJsonArray("data").get(0)
                .getAsJsonObject().getAsJsonArray("children").get(0).getAsJsonObject();
        idleUntil("categories", () -> shows(categories, str(label, "name")));
        // without login a category asks for the login first
        clickRow(categories, str(label, "name"));
        // nextClass consumes the started intent, so the logged-out tap must have started the login
        // screen and nothing else first.
        assertEquals(LoginAndRegisteredActivity.class.getName(), nextClass(categories));

        AppRun.login("13910000001");
        // After login a fresh categories screen is started rather than going back to the old one,
        // whose tap already went to login.
        Activity again = AppRun.start(SonTypeDataActivity.class, new Intent());
        idleUntil("categories", () -> shows(again, str(label, "name")));
        clickRow(again, str(label, "name"));
        Activity list = AppRun.next(again);
        assertTrue(list instanceof SortListActivity);
        // The id is pasted in without quotes, so it is sent as a bare JSON value, the same way the
        // page numbers are.
        JsonArray inLabel = records(post(NetConstant.GET_ARTICLE_ID_URL,
                "{\"page\":{\"current\":1,\"size\":10},\"classifyId\":" + str(label, "id") + "}"));
        // At least two rows are needed, because the wait below looks for the first two titles.
        assertTrue(inLabel.size() >= 2);
        idleUntil("category list", () -> shows(list, str(inLabel.get(0), "title")) && shows(list, str(inLabel.get(1), "title")));

        // made anew while on 我的 (turned, or the process restored): the home feed shows again, alone
        main.selectTab(MainActivity.TAB_ME);
        // Recreating after the 我的 tab was chosen exercises the path where the activity is rebuilt
        // with a non-home tab saved.
        home.recreate();
        MainActivity restored = home.get();
        idleUntil("home feed after recreate", () -> shows(restored, first) && shows(restored, second));
        ViewGroup pages = restored.findViewById(R.id.main_container);
        // Counts the visible pages in main_container; if the restored tab page and a new home page
        // were both attached and visible, the count would be 2.
        int shownPages = 0;
        for (int i = 0; i < pages.getChildCount(); i++) {
            shownPages += pages.getChildAt(i).isShown() ? 1 : 0;
        }
        assertEquals(1, shownPages);
    }

    /** The knowledge tab's pages show region doctors and hospitals, meetings, videos and audio. */
    @Test
    public void knowledgeTabPagesShowDoctorsHospitalsMeetingsVideosAndAudio() {
        // The region home for 110000 gives the first doctor's realName that the YZ tab must show.
        JsonObject home = post(NetConstant.SELECT_YZ_HOME, "{\"id\":110000}").getAsJsonObject("data");
        String doctor = str(home.getAsJsonArray("doctors").get(0), "realName");
        JsonArray hospitals = records(post(NetConstant.FINDHOSPITAL_IN_REGION_URL,
                "{\"page\":{\"current\":1,\"size\":3},\"regionId\":110000}"));
        // The "tab" extra opens MainActivity directly on the knowledge tab, whose first page is
        // the region page checked here.
        MainActivity main = AppRun.start(MainActivity.class, new Intent().putExtra("tab", MainActivity.TAB_YZ));
        idleUntil("region page", () -> shows(main, doctor) && shows(main, str(hospitals.get(0), "hospitalName")));

        TabLayout tabs = main.findViewById(R.id.tab_top_yz);
        // Entry i feeds the tab at index i + 1: tab 0 is the region page already checked, and tabs
        // 1 to 3 are meetings, videos and audio.
        String[] urls = {NetConstant.MEETING_ACTIVITY_URL, NetConstant.GET_VIDEO_LIST, NetConstant.GET_AUDIO_LIST};
        String[] bodies = {"\"status\":100", "\"regionId\":110000", "\"regionId\":110000"};
        for (int page = 1; page <= 3; page++) {
            // For page 1 the body becomes {"page":{"current":1,"size":10},"status":100}; pages 2
            // and 3 send the region instead.
            JsonArray rows = records(post(urls[page - 1], "{\"page\":{\"current\":1,\"size\":10}," + bodies[page - 1] + "}"));
            // Meeting rows carry their text under "name", video and audio rows under "title".
            String key = page == 1 ? "name" : "title";
            String a = str(rows.get(0), key);
            String b = str(rows.get(1), key);
            tabs.getTabAt(page).select();
            idleUntil("page " + page, () -> shows(main, a) && shows(main, b));
        }
    }

    /** An article shows its body; like, two comments, favourite, share and follow reach the stand-in. */
    @Test
    public void articleIsReadLikedCommentedFavouritedSharedAndItsAuthorFollowed() {
        AppRun.login("13910000002");
        // A free article, so the body shows at once with no buy bar in the way.
        JsonObject free = media("wz", false);
        ArticleDetailsActivity article = AppRun.start(ArticleDetailsActivity.class, new Intent().putExtra("ARTICLE_ID", id(free)));
        idleUntil("article", () -> shows(article, str(free, "title")) && shows(article, "关注"));
        // The article body comes from the content endpoint; the WebView must have loaded HTML that
        // contains it.
        String body = str(post(NetConstant.ARTICLE_CONTENT_URL, "{\"id\":" + id(free) + "}").get("data"), "content");
        WebView page = article.findViewById(R.id.description);
        idleUntil("body", () -> shadowOf(page).getLastLoadDataWithBaseURL() != null
                && shadowOf(page).getLastLoadDataWithBaseURL().data.contains(body));
        // Pending loads are finished before the like count is read, so a late refresh cannot
        // change the count after it has been read.
        AppRun.settle();
        TextView likes = article.findViewById(R.id.video_dzshu);
        // If the count reads 7, the wait below expects exactly "8" after one tap.
        long before = Long.parseLong(likes.getText().toString());
        article.findViewById(R.id.video_like).performClick();
        idleUntil("like", () -> likes.getText().toString().equals(String.valueOf(before + 1)));

        // An empty comment only raises a toast; comment() does not settle for empty text, so the
        // toast read next is the one from this send.
        comment(article, "");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        comment(article, "写得很清楚");
        comment(article, "第二条评论");
        idleUntil("comments", () -> shows(article, "写得很清楚") && shows(article, "第二条评论"));

        article.findViewById(R.id.favorites).performClick();
        // Favourites of type "ar" are read back from the backend, not from the screen.
        idleUntil("favourite", () -> favourites("ar").contains(str(free, "title")));
        article.findViewById(R.id.attention).performClick();
        idleUntil("follow", () -> shows(article, "已关注"));
        article.findViewById(R.id.forward).performClick();
        // popupRoot gives an empty View while no popup shows, so findViewById returns null here
        // instead of failing until the share popup is up.
        idleUntil("share popup", () -> popupRoot().findViewById(R.id.wx) != null);
        popupRoot().findViewById(R.id.wx).performClick();
        // The share made through the wx button must carry the article title.
        assertEquals(str(free, "title"), ShareSDK.getLastShareParamsForTest().getTitle());
    }

    /** Buying a paid article goes to the cashier with its price, and it stays unpaid. */
    @Test
    public void paidArticleGoesToTheCashierAndStaysUnpaid() {
        AppRun.login("13910000003");
        // media("wz", true) returns the first searched article with a price above zero.
        JsonObject paid = media("wz", true);
        ArticleDetailsActivity article = AppRun.start(ArticleDetailsActivity.class, new Intent().putExtra("ARTICLE_ID", id(paid)));
        TextView buy = article.findViewById(R.id.reg_but);
        // The buy bar only appears for a paid item the user has not bought; its label must start
        // with 立即购买.
        idleUntil("buy bar", () -> shows(article, str(paid, "title")) && buy.isShown()
                && buy.getText().toString().startsWith("立即购买"));
        // Settling first lets the detail finish loading, so the tap below acts on the loaded
        // article.
        AppRun.settle();
        buy.performClick();
        PaySettlementActivity cashier = (PaySettlementActivity) AppRun.next(article);
        OrderBean order = (OrderBean) cashier.getIntent().getSerializableExtra("ORDER_BEAN");
        // The order handed to the cashier marks an article purchase with type 4 and carries the
        // article's id.
        assertEquals(4, order.getOrderType());
        assertEquals(id(paid), (int) order.getContentId());
        // The price is divided by 100.0, so a price of 1990 must show as "19.9".
        assertEquals(String.valueOf(paid.get("price").getAsLong() / 100.0), ((TextView) cashier.findViewById(R.id.maney)).getText().toString());
        cashier.findViewById(R.id.goto_pay).performClick();
        AppRun.settle();
        // Paying cannot complete in the test, so the user's paid articles ("wz") stay empty.
        assertEquals(0, records(post(NetConstant.QUERY_PAID_CONTENT_INFO_URL, "{\"page\":{\"current\":1,\"size\":10},\"mediaType\":\"wz\"}")).size());
    }

    /** The column list opens a column; comments go in; a paid column goes to the cashier. */
    @Test
    public void columnListOpensAColumnWhosePurchaseGoesToTheCashier() {
        AppRun.login("13910000004");
        // This endpoint takes current and size at the top level, not inside a "page" object.
        JsonArray columns = records(post(NetConstant.GET_ALL_COLUMN_URL, "{\"current\":1,\"size\":10}"));
        ColumnActivity list = AppRun.start(ColumnActivity.class, new Intent());
        idleUntil("columns", () -> shows(list, str(columns.get(0), "name")) && shows(list, str(columns.get(1), "name")));
        JsonObject paid = null;
        // Keeps the last column with a positive price; if none has one, paid stays null and the
        // lookup below fails.
        for (JsonElement c : columns) {
            if (c.getAsJsonObject().get("price").getAsLong() > 0) {
                paid = c.getAsJsonObject();
            }
        }
        // a row opens its column from the row's "go" area
        ((View) AppRun.findText(list.getWindow().getDecorView(), str(paid, "name")).getParent()).findViewById(R.id.ll_go).performClick();
        ColumuItemActivity column = (ColumuItemActivity) AppRun.next(list);
        TextView buy = column.findViewById(R.id.reg_but);
        // The column screen is ready once its buy bar shows the 立即购买 label.
        idleUntil("column detail", () -> buy.isShown() && buy.getText().toString().startsWith("立即购买"));
        comment(column, "");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        comment(column, "专栏不错");
        comment(column, "期待更新");
        idleUntil("comments", () -> shows(column, "专栏不错") && shows(column, "期待更新"));

        buy.performClick();
        PaySettlementActivity cashier = (PaySettlementActivity) AppRun.next(column);
        OrderBean order = (OrderBean) cashier.getIntent().getSerializableExtra("ORDER_BEAN");
        // Type 5 marks a column purchase, against 4 for an article.
        assertEquals(5, order.getOrderType());
        cashier.findViewById(R.id.goto_pay).performClick();
        AppRun.settle();
        // Paid content of type "kc" stays empty because the payment never completes.
        assertEquals(0, records(post(NetConstant.QUERY_PAID_CONTENT_INFO_URL, "{\"page\":{\"current\":1,\"size\":10},\"mediaType\":\"kc\"}")).size());
    }

    /** The search box opens the results, whose tabs show the stand-in's matches; no match shows none. */
    @Test
    public void searchShowsMatchesInEachTabAndNoneForAnUnknownWord() {
        SearchMainActivity search = AppRun.start(SearchMainActivity.class, new Intent());
        // an empty box searches nothing
        search.findViewById(R.id.close_key).performClick();
        // peekNextStartedActivity does not consume, and null proves the empty box started nothing.
        assertEquals(null, shadowOf(search).peekNextStartedActivity());
        String key = "示例";
        ((EditText) search.findViewById(R.id.search_main_et)).setText(key);
        search.findViewById(R.id.close_key).performClick();
        SearchMainResultActivity result = (SearchMainResultActivity) AppRun.next(search);

        // Tab i of the result screen pairs with urls[i] and names[i]: articles, videos and audio
        // use "title", columns and goods "name", doctors "realName".
        String[] urls = {NetConstant.SEARCH_ARTICLE_URL, NetConstant.SEARCH_VIDEO_BYKEY_URL, NetConstant.SEARCH_AUDIO_BYKEY_URL,
                NetConstant.SEARCH_COLUMN_BYKEY_URL, NetConstant.SEARCH_DOCTOR_BYKEY, NetConstant.SEARCH_COMMODITY_BYKEY_URL};
        String[] names = {"title", "title", "title", "name", "realName", "name"};
        TabLayout tabs = result.findViewById(R.id.tab_top_yz);
        for (int tab = 0; tab < 6; tab++) {
            // Search endpoints take key, pageNum and size and put their rows under data.content.
            JsonArray hits = content(post(urls[tab], "{\"key\":\"" + key + "\",\"pageNum\":1,\"size\":10}"));
            assertTrue(hits.size() >= 2);
            String a = str(hits.get(0), names[tab]);
            String b = str(hits.get(1), names[tab]);
            tabs.getTabAt(tab).select();
            idleUntil("tab " + tab, () -> shows(result, a) && shows(result, b));
        }
        // The first article title is read again, because the loop has already moved the result
        // screen to the last tab.
        String article = str(content(post(urls[0], "{\"key\":\"" + key + "\",\"pageNum\":1,\"size\":10}")).get(0), "title");
        tabs.getTabAt(0).select();
        idleUntil("articles again", () -> shows(result, article));
        // pushed up at its end, the list asks for page 2, which is empty: the rows stay, and a new word starts at page 1
        pushUp(AppRun.findText(result.getWindow().getDecorView(), article));
        AppRun.settle();
        // Page 2 is empty, and the rows of page 1 must still be there.
        assertTrue(shows(result, article));
        EditText box = result.findViewById(R.id.search_main_et);
        box.setText("无此内容的词");
        // Enter on the box starts a new search from page 1; once it returns no match, the old
        // title is gone.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        idleUntil("no match", () -> !shows(result, article));
    }

    // ---- helpers --------------------------------------------------------------------------------

    /** AppRun.idleUntil, telling on failure what the last checked screen showed. */
    static void idleUntil(String what, java.util.function.BooleanSupplier condition) {
        // Cleared so the failure message shows only texts read during this wait; it stays null if
        // the condition never called shows.
        lastTexts = null;
        try {
            AppRun.idleUntil(what, condition);
        } catch (AssertionError e) {
            // Keeps the original error as the cause and adds the last screen texts to the message.
            throw new AssertionError(e.getMessage() + "; screen: " + lastTexts, e);
        }
    }

    /** Posts JSON to the stand-in at the path of an app endpoint, as the logged-in user. */
    static JsonObject post(String appUrl, String json) {
        // Only the encoded path of the app's endpoint is kept and put on backend().baseUrl(), so
        // the scheme and host always come from the test backend.
        Request.Builder request = new Request.Builder()
                .url(backend().baseUrl() + HttpUrl.get(appUrl).encodedPath())
                .post(RequestBody.create(MediaType.get("application/json; charset=utf-8"), json));
        // The token goes in the "ut" header only when a user is logged in; a logged-out call goes
        // without it.
        if (UserSpUtils.getUserToken() != null) {
            request.header("ut", UserSpUtils.getUserToken());
        }
        // try-with-resources closes the response; a failed call becomes an AssertionError, so the
        // tests need no throws clause.
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    static JsonArray records(JsonObject envelope) {
        // Rows of paged list endpoints sit under data.records; a missing key makes the returned
        // array null.
        return envelope.getAsJsonObject("data").getAsJsonArray("records");
    }

    static JsonArray content(JsonObject envelope) {
        // Same as records, for endpoints that put their rows under data.content.
        return envelope.getAsJsonObject("data").getAsJsonArray("content");
    }

    static String str(JsonElement row, String key) {
        // A row without the key throws a NullPointerException here, and a non-object row throws
        // from getAsJsonObject.
        return row.getAsJsonObject().get(key).getAsString();
    }

    static int id(JsonObject row) {
        return row.get("id").getAsInt();
    }

    /** A free or a paid item of one media type ("wz", "sp", "yp") from the stand-in's search. */
    static JsonObject media(String type, boolean paid) {
        // "wz" picks articles and "sp" videos; any other type falls back to audio.
        String url = "wz".equals(type) ? NetConstant.SEARCH_ARTICLE_URL
                : "sp".equals(type) ? NetConstant.SEARCH_VIDEO_BYKEY_URL : NetConstant.SEARCH_AUDIO_BYKEY_URL;
        // An empty key with size 50 lists broadly; the first row of the wanted kind wins.
        for (JsonElement row : records(post(url, "{\"key\":\"\",\"pageNum\":1,\"size\":50}"))) {
            JsonElement price = row.getAsJsonObject().get("price");
            // A row without a price counts as free, and so does a price of 0; only a price above 0
            // is paid.
            if ((price != null && price.getAsLong() > 0) == paid) {
                return row.getAsJsonObject();
            }
        }
        throw new AssertionError("no " + (paid ? "paid " : "free ") + type + " in the stand-in");
    }

    /** Titles of the user's favourites of one type, as the stand-in holds them. */
    static List<String> favourites(String type) {
        // Only the first 20 favourites are read, so a longer list could leave a title out.
        List<String> titles = new ArrayList<>();
        for (JsonElement row : records(post(NetConstant.FAVORITE_SOME_URL,
                "{\"page\":{\"current\":1,\"size\":20},\"type\":\"" + type + "\"}"))) {
            titles.add(str(row, "title"));
        }
        return titles;
    }

    static boolean shows(Activity activity, String text) {
        // The match is on whole texts, so a text that only contains the string does not count.
        List<String> texts = AppRun.texts(activity);
        lastTexts = texts;
        return texts.contains(text);
    }

    /** The texts of the screen the last shows(...) looked at, for failure messages. */
    static List<String> lastTexts;

    /** Clicks the row that holds the shown text: the text itself or its nearest clickable parent. */
    static void clickRow(Activity activity, String text) {
        // The view showing the text is found first; without it the assertion lists the screen's
        // texts.
        View view = AppRun.findText(activity.getWindow().getDecorView(), text);
        assertNotNull("no " + text + " in " + AppRun.texts(activity), view);
        // Climbs to the nearest ancestor with a click listener; if there is none, the top view
        // reached is clicked.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Runs what the click posted, so a started activity or a loaded list can be checked right
        // after.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger pushes the list that holds the view up past its end: it loads more. */
    static void pushUp(View view) {
        // Walks up the parents until the list that holds the row is reached.
        while (!(view instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        AppRun.drag(view, 600, 300, 10);
    }

    static String nextClass(Activity activity) {
        // getNextStartedActivity consumes the intent, so calling it twice returns the next one or
        // null.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Opens the screen's comment box, types the text and taps "发送". */
    static void comment(FragmentActivity activity, String text) {
        // The comment dialog is looked up by the fragment tag "comment" after the looper has run
        // the click.
        activity.findViewById(R.id.comment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment box = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("comment");
        View root = box.getDialog().getWindow().getDecorView();
        // The first EditText in the dialog's view tree takes the text.
        EditText input = (EditText) firstEditText(root);
        input.setText(text);
        AppRun.clickText(root, "发送");
        // Only a non-empty comment reaches the backend, so only then does the test wait for the
        // network.
        if (!text.isEmpty()) {
            AppRun.settle();
        }
    }

    private static View firstEditText(View root) {
        // Depth-first, in child order: the first EditText met is returned, or null if the tree has
        // none.
        if (root instanceof EditText) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = firstEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View popupRoot() {
        // The latest popup of the application counts only while it is showing; otherwise an empty,
        // detached View is returned so that callers can use findViewById without a null check.
        android.widget.PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup == null || !popup.isShowing() ? new View(org.robolectric.RuntimeEnvironment.getApplication())
                : popup.getContentView();
    }
}
