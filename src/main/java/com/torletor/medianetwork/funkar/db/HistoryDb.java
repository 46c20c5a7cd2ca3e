/*
 * Stores one visited page as a Sugar ORM record with a title and a link. Saving, deleting and
 * listAll come from SugarRecord, and toString yields only the link.
 */
package com.torletor.medianetwork.funkar.db;

import com.orm.SugarRecord;

@SuppressWarnings("serial")
public class HistoryDb extends SugarRecord {

    public String historyTitle;
    public String historyLink;

    /**
     * Sugar ORM builds records read back from the database through this no-argument constructor.
     */
    public HistoryDb() {
    }

    public HistoryDb(String historyTitle, String historyLink) {
        this.historyTitle = historyTitle;
        this.historyLink = historyLink;
    }

    @Override
    public String toString() {
        return historyLink;
    }

    public String getHistoryTitle() {
        return historyTitle;
    }

    public void setHistoryTitle(String historyTitle) {
        this.historyTitle = historyTitle;
    }

    public String getHistoryLink() {
        return historyLink;
    }

    public void setHistoryLink(String historyLink) {
        this.historyLink = historyLink;
    }
}
