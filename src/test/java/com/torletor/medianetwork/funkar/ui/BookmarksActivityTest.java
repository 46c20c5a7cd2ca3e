package com.torletor.medianetwork.funkar.ui;

import static com.torletor.medianetwork.funkar.ui.HistoryTest.assertBackCloses;
import static com.torletor.medianetwork.funkar.ui.HistoryTest.assertOpens;
import static com.torletor.medianetwork.funkar.ui.HistoryTest.choose;
import static com.torletor.medianetwork.funkar.ui.HistoryTest.clipboard;
import static com.torletor.medianetwork.funkar.ui.HistoryTest.rowText;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.torletor.medianetwork.funkar.R;
import com.torletor.medianetwork.funkar.db.BookmarksDb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BookmarksActivityTest {

    @Test
    public void listsBookmarksOrShowsNoBookmarksAndTapOpensTheLink() {
        BookmarksActivity empty = Robolectric.buildActivity(BookmarksActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.mEmptyView.getVisibility());

        new BookmarksDb("http://example.com/", "Example").save();
        BookmarksActivity activity = Robolectric.buildActivity(BookmarksActivity.class).setup().get();
        assertEquals(View.GONE, activity.mEmptyView.getVisibility());
        assertEquals("Example", rowText(activity.mListView, 0, R.id.historyTitle));
        assertEquals("http://example.com/", rowText(activity.mListView, 0, R.id.historyLink));
        activity.mListView.performItemClick(null, 0, 0);
        assertOpens(activity, "url", "http://example.com/");
    }

    @Test
    public void longPressOpensCopiesAndDeletes() {
        new BookmarksDb("http://example.com/", "Example").save();
        BookmarksActivity activity = Robolectric.buildActivity(BookmarksActivity.class).setup().get();

        choose(activity.mListView, 0, 0);
        assertOpens(activity, "url", "http://example.com/");
        choose(activity.mListView, 0, 1);
        assertEquals("http://example.com/", clipboard());

        choose(activity.mListView, 0, 2);
        assertEquals(0, BookmarksDb.count(BookmarksDb.class));
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, activity.mEmptyView.getVisibility());
    }

    @Test
    public void backArrowAndBackKeyClose() {
        assertBackCloses(BookmarksActivity.class, R.id.bookmarkToolbar);
    }
}
