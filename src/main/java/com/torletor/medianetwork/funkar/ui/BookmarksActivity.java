/*
 * Shows every stored bookmark record in a list and lets the user open, copy or delete one.
 * onCreate binds the views, sets up the toolbar, loads all BookmarksDb rows into mList and hands
 * that same list to a BookmarksAdapter, then attaches the tap and long-press listeners. Both
 * listeners look records up in mList by row position, so mList and the adapter's data must hold
 * the same entries. deleteBookmark keeps them in step by reloading both after a delay, and opening
 * a bookmark starts MainActivity in a fresh task.
 */
package com.torletor.medianetwork.funkar.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torletor.medianetwork.funkar.R;
import com.torletor.medianetwork.funkar.adapters.BookmarksAdapter;
import com.torletor.medianetwork.funkar.db.BookmarksDb;

import java.util.List;

public class BookmarksActivity extends AppCompatActivity {

    @Bind(R.id.listView)
    ListView mListView;
    @Bind(R.id.nobookmarks)
    RelativeLayout mEmptyView;
    @Bind(R.id.bookmarkToolbar)
    Toolbar mToolbar;

    /**
     * Rows as loaded from the database; positions reported by the list view index directly into
     * this list.
     */
    List<BookmarksDb> mList;
    private ClipData mClipData;
    private ClipboardManager mClipboardManager;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmarks);
        // mToolbar and mListView stay null until this binding runs, so it must come before any use
        // of them.
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle("Bookmarks");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationIcon(R.drawable.back_arrow);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
        });

        mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        // listAll reads the whole table; an empty result lets setEmptyView below show mEmptyView
        // instead of rows.
        mList = BookmarksDb.listAll(BookmarksDb.class);
        BookmarksAdapter adapter = new BookmarksAdapter(this);
        adapter.setData(mList);
        mListView.setAdapter(adapter);
        mListView.setEmptyView(mEmptyView);
        onListItemClick();
        onItemLongClick();
    }

    private void onItemLongClick() {
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int position, long l) {

                AlertDialog.Builder builder = new AlertDialog.Builder(BookmarksActivity.this);
                // Option indices follow the order of the camera_choice array: 0 opens the link, 1
                // copies the bookmark string to the clipboard, 2 deletes the record. For example,
                // which = 1 on row 3 copies mList.get(3).getBookmarks().
                builder.setItems(R.array.camera_choice, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                openLink(position);
                                break;
                            case 1:
                                mClipData = ClipData.newPlainText("input", mList.get(position).getBookmarks());
                                mClipboardManager.setPrimaryClip(mClipData);
                                Toast.makeText(BookmarksActivity.this, "Done", Toast.LENGTH_SHORT).show();
                                break;
                            case 2:
                                Toast.makeText(BookmarksActivity.this, "Done", Toast.LENGTH_SHORT).show();
                                deleteBookmark(position);
                                break;
                            default:
                                break;
                        }
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
                // Returning true consumes the long press, so the ordinary item click does not also
                // fire.
                return true;
            }
        });
    }

    /**
     * Deletes the record at once, then after 800 ms reloads the table and installs a fresh adapter
     * over the new list; until that reload runs, mList and the visible rows still include the
     * deleted record.
     */
    private void deleteBookmark(final int position) {
        BookmarksDb bookmark = mList.get(position);
        bookmark.delete();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mList = BookmarksDb.listAll(BookmarksDb.class);
                BookmarksAdapter adapter = new BookmarksAdapter(BookmarksActivity.this);
                adapter.setData(mList);
                mListView.setAdapter(adapter);
            }
        }, 800);
    }

    private void onListItemClick() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                openLink(position);
            }
        });
    }

    private void openLink(int position) {
        Intent intent = new Intent(this, MainActivity.class);
        String link = mList.get(position).getBookmarks();
        intent.putExtra("url", link);
        // NEW_TASK together with CLEAR_TASK ends the current task, including this screen, so
        // MainActivity starts as the root of a new one and receives the link under the url extra.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Overriding the transition right after finishing makes the exit use the fade animations
        // instead of the default one.
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }
}
