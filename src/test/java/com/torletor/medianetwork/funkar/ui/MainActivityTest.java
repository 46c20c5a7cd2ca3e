package com.torletor.medianetwork.funkar.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.torletor.medianetwork.funkar.R;
import com.torletor.medianetwork.funkar.db.HistoryDb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static ActivityController<MainActivity> open(String extra, String url) {
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra(extra, url)).setup();
    }

    static WebView webView(Activity activity) {
        return (WebView) activity.findViewById(R.id.webView);
    }

    static void store(String key, boolean value) {
        RuntimeEnvironment.getApplication().getSharedPreferences(Constant.PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putBoolean(key, value).commit();
    }

    @Test
    public void loadsTheUrlOfEachCallersExtra() {
        for (String extra : new String[]{"link", "url", "historyUrl"}) {
            String url = "http://example.com/" + extra;
            assertEquals(url, shadowOf(webView(open(extra, url).get())).getLastLoadedUrl());
        }
    }

    @Test
    public void finishedPageIsSavedAsHistoryUnlessSwitchedOff() {
        WebView webView = webView(open("link", "http://example.com/").get());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "http://example.com/");
        List<HistoryDb> rows = HistoryDb.listAll(HistoryDb.class);
        assertEquals(1, rows.size());
        assertEquals(webView.getTitle(), rows.get(0).getHistoryTitle());
        assertEquals("http://example.com/", rows.get(0).getHistoryLink());

        store(Constant.SWITCH_HISTORY, false);
        webView = webView(open("link", "http://example.com/").get());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "http://example.com/");
        assertEquals(1, HistoryDb.count(HistoryDb.class));
    }

    @Test
    public void storedPreferencesAreAppliedAndClearOnDestroy() {
        ActivityController<MainActivity> controller = open("link", "http://example.com/");
        WebSettings settings = webView(controller.get()).getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertTrue(settings.getLoadsImagesAutomatically());
        assertTrue(CookieManager.getInstance().acceptCookie());
        CookieManager.getInstance().setCookie("http://example.com/", "a=b");
        controller.destroy();
        assertFalse(shadowOf(webView(controller.get())).wasClearCacheCalled());
        assertTrue(CookieManager.getInstance().hasCookies());

        for (String key : new String[]{Constant.SWITCH_JS, Constant.SWITCH_IMAGES, Constant.SWITCH_COOKIES,
                Constant.SWITCH_LOCATION}) {
            store(key, false);
        }
        store(Constant.CLEAR_CACHE, true);
        store(Constant.CLEAR_COOCKIES, true);
        controller = open("link", "http://example.com/");
        settings = webView(controller.get()).getSettings();
        assertFalse(settings.getJavaScriptEnabled());
        assertFalse(settings.getLoadsImagesAutomatically());
        assertFalse(CookieManager.getInstance().acceptCookie());
        controller.destroy();
        assertTrue(shadowOf(webView(controller.get())).wasClearCacheCalled());
        assertFalse(CookieManager.getInstance().hasCookies());
    }

    @Test
    public void fileChooserResultReachesThePage() {
        MainActivity activity = open("link", "http://example.com/").get();
        WebView webView = webView(activity);
        final Uri[][] received = new Uri[1][];
        ValueCallback<Uri[]> callback = new ValueCallback<Uri[]>() {
            @Override
            public void onReceiveValue(Uri[] value) {
                received[0] = value;
            }
        };
        Uri file = Uri.parse("content://files/1");
        assertTrue(shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, callback, null));
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Constant.INPUT_FILE_REQUEST_CODE, chooser.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(file));
        assertArrayEquals(new Uri[]{file}, received[0]);

        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, callback, null);
        chooser = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
        assertEquals(0, received[0].length);
    }

    @Test
    public void menuOpensHistoryAndBookmarks() {
        MainActivity activity = open("link", "http://example.com/").get();
        shadowOf(activity).clickMenuItem(R.id.history);
        assertEquals(History.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.bookmarks);
        assertEquals(BookmarksActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
