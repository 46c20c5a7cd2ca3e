package com.torletor.medianetwork.funkar.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;

import com.torletor.medianetwork.funkar.R;

/**
 * One switch per preference key in Constant; each shows the stored value and stores a change at
 * once. Defaults match MainActivity's: SWITCH_ keys on, CLEAR_ keys off.
 */
public class Settings extends AppCompatActivity {

    private SharedPreferences mPrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        Toolbar mToolbar = (Toolbar) findViewById(R.id.settingsToolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle("Settings");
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

        mPrefs = getSharedPreferences(Constant.PREFS_NAME, MODE_PRIVATE);
        bindSwitch(R.id.switchJs, Constant.SWITCH_JS, true);
        bindSwitch(R.id.switchImages, Constant.SWITCH_IMAGES, true);
        bindSwitch(R.id.switchCookies, Constant.SWITCH_COOKIES, true);
        bindSwitch(R.id.switchLocation, Constant.SWITCH_LOCATION, true);
        bindSwitch(R.id.switchHistory, Constant.SWITCH_HISTORY, true);
        bindSwitch(R.id.clearCookies, Constant.CLEAR_COOCKIES, false);
        bindSwitch(R.id.clearCache, Constant.CLEAR_CACHE, false);
    }

    private void bindSwitch(int id, final String key, boolean defValue) {
        SwitchCompat mSwitch = (SwitchCompat) findViewById(id);
        mSwitch.setChecked(mPrefs.getBoolean(key, defValue));
        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mPrefs.edit().putBoolean(key, isChecked).apply();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }
}
