/*
 * Lists every stored history record and lets the user open one, copy its link, save it as a
 * bookmark or delete it. onCreate binds the views, configures the toolbar, loads all HistoryDb
 * rows into mList and passes that same list to a HistoryAdapter before attaching the tap and
 * long-press listeners. Every action finds its record by row position in mList, so mList and the
 * adapter must hold the same entries; deleteHistory restores that by reloading both after a delay.
 * Opening a link starts MainActivity in a fresh task with the link as the historyUrl extra.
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
import com.torletor.medianetwork.funkar.adapters.HistoryAdapter;
import com.torletor.medianetwork.funkar.db.BookmarksDb;
import com.torletor.medianetwork.funkar.db.HistoryDb;

import java.util.List;

public class History extends AppCompatActivity {

    @Bind(R.id.historyToolbar)
    Toolbar mToolbar;
    @Bind(R.id.historyList)
    ListView mListView;
    @Bind(R.id.noHistory)
    RelativeLayout mEmptyView;

    List<HistoryDb> mList;
    private ClipData mClipData;
    private ClipboardManager mClipboardManager;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        // Views bound here are null before this call, so it has to run before the toolbar and list
        // are touched.
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle("History");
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

        // With no rows, setEmptyView below swaps in mEmptyView in place of the list.
        mList = HistoryDb.listAll(HistoryDb.class);
        HistoryAdapter adapter = new HistoryAdapter(this);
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

                AlertDialog.Builder builder = new AlertDialog.Builder(History.this);
                // Indices follow the history_choice array order: 0 opens, 1 copies the link, 2
                // saves a bookmark, 3 deletes. For example, a long press on row 2 followed by
                // which = 2 creates a bookmark from mList.get(2).
                builder.setItems(R.array.history_choice, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                openLink(position);
                                break;
                            case 1:
                                mClipData = ClipData.newPlainText("input", mList.get(position).getHistoryLink());
                                mClipboardManager.setPrimaryClip(mClipData);
                                Toast.makeText(History.this, "Done", Toast.LENGTH_SHORT).show();
                                break;
                            case 2:
                                // The new bookmark gets the history link as its first argument and
                                // the title as its second; no lookup for an equal bookmark
                                // happens, so repeating the action saves another record.
                                BookmarksDb bookmarks = new BookmarksDb(mList.get(position).getHistoryLink(),
                                        mList.get(position).getHistoryTitle());
                                bookmarks.save();
                                Toast.makeText(History.this, "Done", Toast.LENGTH_SHORT).show();
                                break;
                            case 3:
                                deleteHistory(position);
                                Toast.makeText(History.this, "Done", Toast.LENGTH_SHORT).show();
                                break;
                            default:
                                break;
                        }


                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
                // Returning true marks the long press as handled, so no item click follows it.
                return true;
            }
        });
    }

    /**
     * The record is deleted immediately, but mList and the adapter are replaced only after 800 ms,
     * when the whole table is read again; a tap in that window still resolves positions against
     * the old list.
     */
    private void deleteHistory(final int position) {
        HistoryDb history = mList.get(position);
        history.delete();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mList = HistoryDb.listAll(HistoryDb.class);
                HistoryAdapter adapter = new HistoryAdapter(History.this);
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
        String link = mList.get(position).getHistoryLink();
        intent.putExtra("historyUrl", link);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // CLEAR_TASK, which needs NEW_TASK alongside it, removes this screen and the rest of the
        // task before MainActivity starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Applying the fade transition right after finishing replaces the default exit animation.
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }
}
