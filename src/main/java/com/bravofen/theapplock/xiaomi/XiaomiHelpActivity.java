package com.bravofen.theapplock.xiaomi;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.bravofen.theapplock.R;
import com.bravofen.theapplock.base.BaseActivity;

/**
 * Opened from LockService's notifications on Xiaomi phones: tells the user to turn on Autostart
 * and opens MIUI's Autostart screen, the same one the apps tab's hint opens.
 */
public class XiaomiHelpActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiaomi_help);
        applyInsetPadding(findViewById(R.id.xiaomi_help_layout), true, true);
        Intent autostartIntent = new Intent();
        autostartIntent.setComponent(new ComponentName("com.miui.securitycenter",
                "com.miui.permcenter.autostart.AutoStartManagementActivity"));
        findViewById(R.id.xiaomi_help_button).setOnClickListener(v -> {
            if (getPackageManager().queryIntentActivities(autostartIntent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
                startActivity(autostartIntent);
            }
            finish();
        });
    }
}
