package com.torletor.medianetwork.funkar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.torletor.medianetwork.funkar.R;
import com.torletor.medianetwork.funkar.db.BookmarksDb;
import com.torletor.medianetwork.funkar.db.HistoryDb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    static String rowText(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /** Long-presses a row and picks entry `which` of the dialog that the screen shows. */
    static void choose(ListView list, int position, int which) {
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, which, which);
    }

    static void assertOpens(Activity activity, String extra, String url) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra(extra));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
    }

    static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The toolbar's back arrow and the back key each close the screen. */
    static void assertBackCloses(Class<? extends Activity> screen, int toolbarId) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        Toolbar toolbar = (Toolbar) activity.findViewById(toolbarId);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
        activity = Robolectric.buildActivity(screen).setup().get();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void listsRowsOrShowsNoHistoryAndTapOpensTheLink() {
        History empty = Robolectric.buildActivity(History.class).setup().get();
        assertEquals(View.VISIBLE, empty.mEmptyView.getVisibility());

        new HistoryDb("Example", "http://example.com/").save();
        History activity = Robolectric.buildActivity(History.class).setup().get();
        assertEquals(View.GONE, activity.mEmptyView.getVisibility());
        assertEquals(1, activity.mListView.getAdapter().getCount());
        assertEquals("Example", rowText(activity.mListView, 0, R.id.historyTitle));
        assertEquals("http://example.com/", rowText(activity.mListView, 0, R.id.historyLink));
        activity.mListView.performItemClick(null, 0, 0);
        assertOpens(activity, "historyUrl", "http://example.com/");
    }

    @Test
    public void longPressOpensCopiesBookmarksAndDeletes() {
        new HistoryDb("Example", "http://example.com/").save();
        new HistoryDb("Other", "http://other.org/").save();
        History activity = Robolectric.buildActivity(History.class).setup().get();

        choose(activity.mListView, 1, 0);
        assertOpens(activity, "historyUrl", "http://other.org/");

        choose(activity.mListView, 1, 1);
        assertEquals("http://other.org/", clipboard());
        assertEquals("Done", ShadowToast.getTextOfLatestToast());

        choose(activity.mListView, 0, 2);
        List<BookmarksDb> bookmarks = BookmarksDb.listAll(BookmarksDb.class);
        assertEquals(1, bookmarks.size());
        assertEquals("http://example.com/", bookmarks.get(0).getBookmarks());
        assertEquals("Example", bookmarks.get(0).getBookmarksTitle());

        choose(activity.mListView, 0, 3);
        assertEquals(1, HistoryDb.count(HistoryDb.class));
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        assertEquals(1, activity.mListView.getAdapter().getCount());
        assertEquals("Other", rowText(activity.mListView, 0, R.id.historyTitle));
    }

    @Test
    public void backArrowAndBackKeyClose() {
        assertBackCloses(History.class, R.id.historyToolbar);
    }
}
