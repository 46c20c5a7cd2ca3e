package com.torletor.medianetwork.funkar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.torletor.medianetwork.funkar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SpeedDialTest {

    /** Starts the app as Android's launcher does: through the launcher intent of the manifest. */
    static SpeedDial launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<?> launcher = Class.forName(intent.getComponent().getClassName());
        return (SpeedDial) Robolectric.buildActivity(launcher.asSubclass(Activity.class), intent).setup().get();
    }

    @Test
    public void startShowsEveryTileWithItsImageAndTheTitleFont() throws Exception {
        SpeedDial activity = launch();
        assertEquals(38, activity.mGrid.getAdapter().getCount());
        for (int i = 0; i < 38; i++) {
            View tile = activity.mGrid.getAdapter().getView(i, null, activity.mGrid);
            assertEquals(activity.name[i], ((TextView) tile.findViewById(R.id.speedDialName)).getText().toString());
            ImageView image = (ImageView) tile.findViewById(R.id.speedDialImage);
            assertEquals(activity.image[i], shadowOf(image.getDrawable()).getCreatedFromResId());
        }
        assertEquals("chunkfive.otf", shadowOf(activity.tv_title.getTypeface()).getFontDescription().getFamilyName());
    }

    @Test
    public void tappingATileOpensItsLink() throws Exception {
        SpeedDial activity = launch();
        activity.mGrid.performItemClick(null, 0, 0);
        Intent first = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), first.getComponent().getClassName());
        assertEquals("http://m.facebook.com", first.getStringExtra("link"));
        activity.mGrid.performItemClick(null, 37, 37);
        assertEquals("http://weibo.com/", shadowOf(activity).getNextStartedActivity().getStringExtra("link"));
    }

    @Test
    public void menuOpensSettingsAndShares() throws Exception {
        SpeedDial activity = launch();
        shadowOf(activity).clickMenuItem(R.id.settings);
        assertEquals(Settings.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        shadowOf(activity).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("downlaod it from google play Google play.", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("http://play.google.com/store/apps/details?id=com.torletor.medianetwork.funkar",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateTriesTheMarketThenTheWebThenShowsAToast() throws Exception {
        SpeedDial activity = launch();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        shadowOf(activity).clickMenuItem(R.id.rate);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Please install the Google playstore", ShadowToast.getTextOfLatestToast());

        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=com.torletor.medianetwork.funkar");
        handle(new Intent(Intent.ACTION_VIEW, web));
        shadowOf(activity).clickMenuItem(R.id.rate);
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getData());

        Uri market = Uri.parse("market://details?id=com.torletor.medianetwork.funkar");
        handle(new Intent(Intent.ACTION_VIEW, market));
        shadowOf(activity).clickMenuItem(R.id.rate);
        assertEquals(market, shadowOf(activity).getNextStartedActivity().getData());
    }

    private static void handle(Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "store";
        info.activityInfo.name = "store.View";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    @Test
    public void adBannerHidesOnEachListedErrorShowsOnLoadAndClosingFinishes() throws Exception {
        SpeedDial activity = launch();
        AdView adView = (AdView) activity.findViewById(R.id.adView3);
        AdListener listener = adView.getAdListener();
        int[] errors = {AdRequest.ERROR_CODE_NO_FILL, AdRequest.ERROR_CODE_NETWORK_ERROR,
                AdRequest.ERROR_CODE_INTERNAL_ERROR, AdRequest.ERROR_CODE_INVALID_REQUEST};
        for (int error : errors) {
            listener.onAdLoaded();
            assertEquals(View.VISIBLE, adView.getVisibility());
            listener.onAdFailedToLoad(error);
            assertEquals(View.GONE, adView.getVisibility());
        }
        listener.onAdClosed();
        assertTrue(activity.isFinishing());
    }
}
