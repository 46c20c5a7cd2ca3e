package com.torletor.medianetwork.funkar.db;

import com.orm.SugarRecord;

@SuppressWarnings("serial")
public class BookmarksDb extends SugarRecord {

    public String bookmarks;
    public String bookmarksTitle;

    public BookmarksDb() {
    }

    public BookmarksDb(String bookmarks, String bookmarksTitle) {
        this.bookmarks = bookmarks;
        this.bookmarksTitle = bookmarksTitle;
    }

    public String getBookmarks() {
        return bookmarks;
    }

    public String getBookmarksTitle() {
        return bookmarksTitle;
    }
}
