package com.bravofen.theapplock.base;

import N0.N0_2;
import N0.k0_2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.activity.A_2;
import androidx.activity.c0_2;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base for the app's screens. Every subclass draws edge to edge and closes itself when
 * "Screen_Off_Broadcast" is received.
 */
public class BaseActivity extends AppCompatActivity {

    BroadcastReceiver screenOffBroadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    /**
     * Adds the system bar insets to the view's own padding, on the sides chosen by the two flags.
     * A null view is ignored.
     */
    protected void applyInsetPadding(View rootView, boolean applyTop, boolean applyBottom) {
        if (rootView == null) {
            return;
        }

        // Padding is read once, before the listener is set, so repeated inset dispatches don't add
        // up. With a top of 16 and a b of 24, the top stays 40 on every pass instead of growing to
        // 64.
        int initialTop = rootView.getPaddingTop();
        int initialBottom = rootView.getPaddingBottom();

        k0_2.q0(
            rootView,
            (view, insets) -> {
                D0.d_2 systemBars = insets.g(N0_2.s.f());
                int topPadding = applyTop ? initialTop + systemBars.b : initialTop;
                int bottomPadding = applyBottom ? initialBottom + systemBars.d : initialBottom;
                view.setPadding(view.getPaddingLeft(), topPadding, view.getPaddingRight(), bottomPadding);
                return insets;
            }
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setupEdgeToEdge();
        super.onCreate(savedInstanceState);
        // RECEIVER_NOT_EXPORTED exists only from API 33. Older releases use the two-argument
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(screenOffBroadCastReceiver, new IntentFilter("Screen_Off_Broadcast"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(screenOffBroadCastReceiver, new IntentFilter("Screen_Off_Broadcast"));
        }
    }

    /**
     * Pairs with the registration in onCreate. Without it the receiver stays registered after the
     * activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(screenOffBroadCastReceiver);
    }

    protected void setupEdgeToEdge() {
        A_2.b(this, c0_2.a(Color.TRANSPARENT));
    }
}
