/*
 * Base activity that draws edge to edge with transparent dark system bars and closes itself when
 * the "Screen_Off_Broadcast" action arrives. The receiver is registered in onCreate and
 * unregistered in onDestroy, so every subclass shares that lifetime. Subclasses call
 * applyInsetPadding on their own views to keep content clear of the system bars.
 */
package com.bravofen.theapplock.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class BaseActivity extends AppCompatActivity {

    /**
     * Finishes this activity on any broadcast that matches the filter registered in onCreate.
     */
    BroadcastReceiver screenOffBroadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    protected void applyInsetPadding(View rootView, boolean applyTop, boolean applyBottom) {
        if (rootView == null) {
            return;
        }

        // Padding is captured once, outside the listener, so repeated inset dispatches do not
        // stack. With 16px top padding and a 24px status bar, every pass sets 40, never 40 and
        // then 64.
        int initialTop = rootView.getPaddingTop();
        int initialBottom = rootView.getPaddingBottom();

        ViewCompat.setOnApplyWindowInsetsListener(
            rootView,
            (view, insets) -> {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                int topPadding = applyTop ? initialTop + systemBars.top : initialTop;
                int bottomPadding = applyBottom ? initialBottom + systemBars.bottom : initialBottom;
                view.setPadding(view.getPaddingLeft(), topPadding, view.getPaddingRight(), bottomPadding);
                // Insets are returned unconsumed so child views still receive them.
                return insets;
            }
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate. Subclasses can override setupEdgeToEdge to change the bar
        // styles.
        setupEdgeToEdge();
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // RECEIVER_NOT_EXPORTED, available from API 33, stops other apps from delivering this
            // action. Older versions take no flag.
            registerReceiver(screenOffBroadCastReceiver, new IntentFilter("Screen_Off_Broadcast"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(screenOffBroadCastReceiver, new IntentFilter("Screen_Off_Broadcast"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must mirror the registration in onCreate, because unregistering a receiver that was
        // never registered throws IllegalArgumentException.
        unregisterReceiver(screenOffBroadCastReceiver);
    }

    protected void setupEdgeToEdge() {
        EdgeToEdge.enable(this, SystemBarStyle.dark(Color.TRANSPARENT));
    }
}
