/*
 * Assigns History's toolbar, list and empty view from the inflated layout by resource id, and sets
 * the same three fields back to null on unbind.
 */
package com.torletor.medianetwork.funkar.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.torletor.medianetwork.funkar.R;

public class History$$ViewBinder<T extends History> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup fails with the quoted field description when the id is missing, so the history
    // layout must define all three ids.
    view = finder.findRequiredView(source, R.id.historyToolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.historyToolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.historyList, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.historyList, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.noHistory, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.noHistory, "field 'mEmptyView'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mListView = null;
    target.mEmptyView = null;
  }
}
