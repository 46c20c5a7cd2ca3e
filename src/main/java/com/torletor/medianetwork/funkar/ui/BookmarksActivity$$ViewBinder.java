/*
 * Assigns BookmarksActivity's list, empty view and toolbar from the inflated layout by resource
 * id, and clears the same three fields on unbind.
 */
package com.torletor.medianetwork.funkar.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.torletor.medianetwork.funkar.R;

public class BookmarksActivity$$ViewBinder<T extends BookmarksActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent from the
    // source, so the bookmarks layout must define each of these ids.
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.nobookmarks, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.nobookmarks, "field 'mEmptyView'");
    view = finder.findRequiredView(source, R.id.bookmarkToolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.bookmarkToolbar, "field 'mToolbar'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.mEmptyView = null;
    target.mToolbar = null;
  }
}
