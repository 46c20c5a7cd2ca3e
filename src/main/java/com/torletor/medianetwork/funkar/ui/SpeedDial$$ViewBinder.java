/*
 * Copies the grid and title views from the inflated layout into SpeedDial's mGrid and tv_title
 * fields on bind, failing with the quoted field description if either id is missing. Unbind sets
 * both fields back to null.
 */
package com.torletor.medianetwork.funkar.ui;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torletor.medianetwork.funkar.R;

public class SpeedDial$$ViewBinder<T extends SpeedDial> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.speedDialList, "field 'mGrid'");
    target.mGrid = finder.castView(view, R.id.speedDialList, "field 'mGrid'");
    view = finder.findRequiredView(source, R.id.tv_title1, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title1, "field 'tv_title'");
  }

  @Override public void unbind(T target) {
    target.mGrid = null;
    target.tv_title = null;
  }
}
