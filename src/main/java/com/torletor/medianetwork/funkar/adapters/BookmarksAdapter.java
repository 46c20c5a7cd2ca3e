package com.torletor.medianetwork.funkar.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torletor.medianetwork.funkar.R;
import com.torletor.medianetwork.funkar.db.BookmarksDb;

import java.util.List;

/**
 * Plain BaseAdapter over a list of BookmarksDb rows, shown in the history row layout: title above
 * link.
 */
public class BookmarksAdapter extends BaseAdapter {

    List<BookmarksDb> mList;
    private LayoutInflater myInflater;

    public BookmarksAdapter(Context context) {
        myInflater = LayoutInflater.from(context);
    }

    public void setData(List<BookmarksDb> mList) {
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = myInflater.inflate(R.layout.history_layout, null);
        }
        ((TextView) view.findViewById(R.id.historyTitle)).setText(mList.get(position).getBookmarksTitle());
        ((TextView) view.findViewById(R.id.historyLink)).setText(mList.get(position).getBookmarks());
        return view;
    }
}
