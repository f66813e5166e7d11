package com.bravofen.theapplock.app;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.google.firebase.FirebaseApp;

import app.consent.ConsentModule;
import app.consent.InMobiInitializer;

public class TheAppLockApplication extends Application {

    private AppComponent appComponent;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Firebase's init provider has already done this on a device; hosts that start no
        // content providers need it here. A second call returns the same app.
        FirebaseApp.initializeApp(this);
        appComponent = DaggerAppComponent.builder()
                .appModule(new ConsentModule(this))
                .build();
        // Starts InMobi setup. AppUsageLogActivity shows the in-house banner until
        // InMobiInitializer reports it is ready.
        InMobiInitializer.initInMobi(this);
        AudienceNetworkInitializer.initialize(this);
    }
}
