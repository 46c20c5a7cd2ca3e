package com.torletor.medianetwork.funkar.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torletor.medianetwork.funkar.R;

/**
 * One grid tile per site: image[i] above name[i].
 */
public class SpeedDialAdapter extends BaseAdapter {

    String[] mName;
    int[] mImage;
    private LayoutInflater myInflater;

    public SpeedDialAdapter(String[] name, int[] image, Context context) {
        this.mName = name;
        this.mImage = image;
        myInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mName.length;
    }

    @Override
    public Object getItem(int position) {
        return mName[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = myInflater.inflate(R.layout.speed_dial_item, viewGroup, false);
        }
        ((ImageView) view.findViewById(R.id.speedDialImage)).setImageResource(mImage[position]);
        ((TextView) view.findViewById(R.id.speedDialName)).setText(mName[position]);
        return view;
    }
}
