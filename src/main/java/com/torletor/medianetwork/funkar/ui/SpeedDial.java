/*
 * Shows a grid of 38 website shortcuts, along with a banner ad and action-bar menu actions.
 * onCreate binds the views and hands the name and image arrays to SpeedDialAdapter. When a cell is
 * tapped, the link at the same position is sent to MainActivity under the "link" extra. Because
 * name, image and link are parallel arrays, an index must mean the same site in all three. The
 * banner in adView3 is requested in onCreate and again in addLoads, whose listener is set last,
 * and the activity's pause, resume and destroy steps are passed on to it.
 */
package com.torletor.medianetwork.funkar.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.torletor.medianetwork.funkar.R;
import com.torletor.medianetwork.funkar.adapters.SpeedDialAdapter;

public class SpeedDial extends AppCompatActivity {
    @Bind(R.id.speedDialList)
    GridView mGrid;
    @Bind(R.id.tv_title1)
    TextView tv_title;
    int pos;
    /**
     * The banner view is looked up in onCreate, and onPause, onResume and onDestroy all
     * dereference it, so they rely on onCreate having set it.
     */
    private AdView mAdView;
    private InterstitialAd interstitial;

    /**
     * Holds the drawable for each grid cell. Entry i must match name[i] and link[i], and all three
     * arrays hold 38 entries.
     */
    int[] image = {R.drawable.fb, R.drawable.twitter, R.drawable.instagram, R.drawable.google_plus, R.drawable.linkedin, R.drawable.pinterest, R.drawable.tumblr,
            R.drawable.reddit, R.drawable.flickr, R.drawable.google, R.drawable.yahoo, R.drawable.ask, R.drawable.bing, R.drawable.olx,
            R.drawable.ebay, R.drawable.flipcart, R.drawable.alibaba, R.drawable.amazon, R.drawable.stackoverflow, R.drawable.wikipedia,
            R.drawable.apple, R.drawable.baidu, R.drawable.dropbox, R.drawable.github, R.drawable.dailymotion, R.drawable.digg,
            R.drawable.meetup, R.drawable.myspace, R.drawable.path, R.drawable.quora, R.drawable.scribd, R.drawable.skype,
            R.drawable.soundcloud, R.drawable.stumbleupon, R.drawable.viadeo, R.drawable.vimeo, R.drawable.vk, R.drawable.weibo};

    /**
     * Labels shown by the adapter, in the same order as image.
     */
    String[] name = {"Facebook", "Twitter", "Instagram", "Google+", "Linkedin", "Pinterest", "Tumblr", "Reddit", "Flickr", "Google", "Yahoo", "Ask", "Bing", "Olx",
            "Ebay", "Flipkart", "Alibaba", "Amazon", "Stackoverflow", "Wikipedia", "Apple", "Baidu", "Dropbox", "Github", "Dailymotion", "Digg", "Meetup", "Myspace",
            "Path", "Quora", "Scribd", "Skype", "Soundcloud", "Stumbleupon", "Viadeo", "Vimeo", "Vk", "Weibo"};
    /**
     * Addresses opened on tap, looked up by grid position: tapping the first cell (position 0)
     * sends the first entry here. The trailing comma adds no element.
     */
    String[] link = {"http://m.facebook.com", "http://www.twitter.com", "http://instagram.com", "http://plus.google.com", "http://www.linkedin.com", "http://www.pinterest.com",
            "http://www.tumblr.com","http://www.reddit.com/","http://www.flickr.com/","http://www.google.com","http://www.yahoo.com","http://www.ask.com","http://www.bing.com/","http://www.olx.com",
            "http://www.ebay.com","http://www.flipkart.com","http://www.alibaba.com","http://www.amazon.com","http://www.stackoverflow.com","http://www.wikipedia.org","http://www.apple.com","http://www.baidu.com",
            "http://www.dropbox.com","http://www.github.com","http://www.dailymotion.com","http://digg.com/","http://www.meetup.com/","http://myspace.com/","http://path.com/","http://www.quora.com/",
            "http://www.scribd.com/","http://www.skype.com/","http://soundcloud.com/","http://www.stumbleupon.com/","http://viadeo.com/","http://vimeo.com/","http://vk.com/","http://weibo.com/",};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed_dial);
        // Must follow setContentView so the @Bind ids resolve in the inflated layout, since mGrid
        // and tv_title are null until this call.
        ButterKnife.bind(this);

        // The adapter gets names and images only; link stays in this class and is read by the
        // click listener.
        SpeedDialAdapter adapter = new SpeedDialAdapter(name, image, this);

        mGrid.setAdapter(adapter);

        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbarSpeedDial);

        // Draws the title in a custom font loaded from the app's assets folder.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "chunkfive.otf");
        tv_title.setTypeface(typeface);
        mAdView = (AdView) findViewById(R.id.adView3);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Shows the banner once it loads, and on failure shows the error code in a short toast and
        // removes the banner from the layout. addLoads later calls setAdListener on the same view,
        // so its listener, not this one, receives later events.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                super.onAdLoaded();
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // Concatenating with "" turns the int into its decimal text, so a code of 2 shows
                // as "2".
                Toast.makeText(getApplicationContext(), "" + errorCode, Toast.LENGTH_SHORT).show();
                mAdView.setVisibility(View.GONE);
            }
        });
        // setSupportActionBar must come before getSupportActionBar, which returns the
        // toolbar-backed bar. The empty title leaves tv_title as the only visible heading.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle("");

        mToolbar.setNavigationIcon(null);

        mGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent mIntent = new Intent(SpeedDial.this, MainActivity.class);
                mIntent.putExtra("link", link[position]);
                SpeedDial.this.startActivity(mIntent);
            }
        });

        // Runs after the listener above is set, so the listener set inside addLoads is the one
        // left on the banner.
        addLoads();
    }

    private void addLoads() {
        // Looks up the same adView3 view as the field. The local is final so the anonymous
        // listener can capture it.
        final AdView mAdView = (AdView) findViewById(R.id.adView3);
        assert mAdView != null;
        // Besides toggling visibility, this listener finishes the activity when an opened ad is
        // closed.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                SpeedDial.this.finish();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // Each listed error code hides the banner; any other code leaves its visibility
                // unchanged.
                switch (i) {
                    case AdRequest.ERROR_CODE_NO_FILL: {
                        mAdView.setVisibility(View.GONE);
                    }
                    break;
                    case AdRequest.ERROR_CODE_NETWORK_ERROR: {
                        mAdView.setVisibility(View.GONE);
                    }
                    break;
                    case AdRequest.ERROR_CODE_INTERNAL_ERROR: {
                        mAdView.setVisibility(View.GONE);
                    }
                    break;
                    case AdRequest.ERROR_CODE_INVALID_REQUEST: {
                        mAdView.setVisibility(View.GONE);
                    }
                    break;
                }
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            // Unlike the onCreate listener, this one does not call super before showing the
            // banner.
            @Override
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);
            }

            // These overrides only delegate to the inherited versions and change no behavior.
            @Override
            protected Object clone() throws CloneNotSupportedException {
                return super.clone();
            }

            @Override
            public boolean equals(Object obj) {
                return super.equals(obj);
            }

            @Override
            protected void finalize() throws Throwable {
                super.finalize();
            }

            @Override
            public int hashCode() {
                return super.hashCode();
            }

            @Override
            public String toString() {
                return super.toString();
            }
        });
        // A second request on the same banner, after the first one made in onCreate.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    protected void onPause() {
        // The ad is paused before the activity pauses and resumed after it resumes, keeping the
        // banner's active period inside the activity's foreground period.
        mAdView.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAdView.resume();
    }

    @Override
    protected void onDestroy() {
        // Releases the banner before the activity tears down its views.
        mAdView.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Default back handling, which finishes the activity.
        super.onBackPressed();

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.speed_dial, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

       // Each menu id is tested by a separate if. Every path ends in the super call, whose result
       // is returned whether or not an item matched.
       if (id == R.id.settings) {

            Intent mInent = new Intent(this, Settings.class);
            startActivity(mInent);
            // Replaces the default transition with a fade, for the Settings launch only.
            overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        }
        if (id == R.id.share) {

            Intent mIntentShare = new Intent(Intent.ACTION_SEND);
            mIntentShare.setType("text/plain");
            mIntentShare.putExtra(Intent.EXTRA_SUBJECT, "downlaod it from google play Google play.");

            String url = "http://play.google.com/store/apps/details?id=com.torletor.medianetwork.funkar";
            mIntentShare.putExtra(Intent.EXTRA_TEXT, url);
            // Goes through a chooser so the user picks which app receives the plain-text store
            // link.
            startActivity(Intent.createChooser(mIntentShare, "Share with.."));
        }
       if (id == R.id.rate) {

            // Tries the store's market: scheme first. If no app handles it, it retries with the
            // web address, and the toast appears only when both attempts fail.
            Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=com.torletor.medianetwork.funkar"));
                if (!MyStartActivity(goToMarket)) {
                   goToMarket.setData(Uri.parse("http://play.google.com/store/apps/details?id=com.torletor.medianetwork.funkar"));
                   if (!MyStartActivity(goToMarket)) {
                       Toast.makeText(this, "Please install the Google playstore", Toast.LENGTH_SHORT).show();
                   }
               }
        }
        return super.onOptionsItemSelected(item);
    }

    // Starts the intent; returns false if no activity can handle it.
    private boolean MyStartActivity(Intent intent) {
        boolean result = false;
        try {
            startActivity(intent);
            // Reached only if startActivity returned without throwing; exceptions other than
            // ActivityNotFoundException still propagate.
            result = true;
        } catch (ActivityNotFoundException e) {
        }
        return result;
    }

}
