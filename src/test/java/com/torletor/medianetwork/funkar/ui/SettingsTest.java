package com.torletor.medianetwork.funkar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.torletor.medianetwork.funkar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static final int[] IDS = {R.id.switchJs, R.id.switchImages, R.id.switchCookies, R.id.switchLocation,
            R.id.switchHistory, R.id.clearCookies, R.id.clearCache};
    private static final String[] KEYS = {Constant.SWITCH_JS, Constant.SWITCH_IMAGES, Constant.SWITCH_COOKIES,
            Constant.SWITCH_LOCATION, Constant.SWITCH_HISTORY, Constant.CLEAR_COOCKIES, Constant.CLEAR_CACHE};

    @Test
    public void eachSwitchStoresItsKeyAndShowsItAgain() {
        Settings activity = Robolectric.buildActivity(Settings.class).setup().get();
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences(Constant.PREFS_NAME, Context.MODE_PRIVATE);
        for (int i = 0; i < IDS.length; i++) {
            CompoundButton button = (CompoundButton) activity.findViewById(IDS[i]);
            boolean defValue = KEYS[i].startsWith("SWITCH_");
            assertEquals(defValue, button.isChecked());
            button.toggle();
            assertEquals(!defValue, prefs.getBoolean(KEYS[i], defValue));
        }
        Settings again = Robolectric.buildActivity(Settings.class).setup().get();
        for (int i = 0; i < IDS.length; i++) {
            assertEquals(!KEYS[i].startsWith("SWITCH_"), ((CompoundButton) again.findViewById(IDS[i])).isChecked());
        }
    }

    @Test
    public void javaScriptSwitchedOffReachesTheBrowser() {
        Settings activity = Robolectric.buildActivity(Settings.class).setup().get();
        ((CompoundButton) activity.findViewById(R.id.switchJs)).setChecked(false);
        MainActivity browser = MainActivityTest.open("link", "http://example.com/").get();
        assertFalse(MainActivityTest.webView(browser).getSettings().getJavaScriptEnabled());
    }
}
