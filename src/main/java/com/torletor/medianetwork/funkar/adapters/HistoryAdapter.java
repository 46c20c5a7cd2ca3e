/*
 * Feeds a ListView with HistoryDb rows: the owner hands a list to setData, getCount sizes the list
 * from it, and getView fills each row's link and title text from the entry at that position. A row
 * view is inflated from history_layout only when the list has none to reuse. Each new view stores
 * a ViewHolder in its tag, so the three child lookups run once per inflated view rather than on
 * every bind.
 */
package com.torletor.medianetwork.funkar.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torletor.medianetwork.funkar.R;
import com.torletor.medianetwork.funkar.db.HistoryDb;

import java.util.List;

public class HistoryAdapter extends BaseAdapter {

    protected Context mContext;
    List<HistoryDb> mList;
    private LayoutInflater myInflater;
    ViewHolder holder;

    public HistoryAdapter(Context context) {
        this.mContext = context;
        myInflater = LayoutInflater.from(context);
    }

    public void setData(List<HistoryDb> mList) {
        this.mList = mList;
    }

    @Override
    public int getCount() {
        // setData must run before the list first asks for a count, since mList is read here
        // without a null check.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = myInflater.inflate(R.layout.history_layout, null);
            holder = new ViewHolder();
            holder.link = (TextView) view.findViewById(R.id.historyLink);
            holder.title = (TextView) view.findViewById(R.id.historyTitle);
            holder.mImage = (ImageView) view.findViewById(R.id.history_image_type);
            view.setTag(holder);
        } else {
            // A reused view already carries its ViewHolder in the tag, so the findViewById lookups
            // are skipped.
            holder = (ViewHolder) view.getTag();
        }

        holder.link.setText(mList.get(position).getHistoryLink());
        holder.title.setText(mList.get(position).getHistoryTitle());

        return view;
    }

    private static class ViewHolder {
        TextView title, link;
        ImageView mImage;
    }
}
