/*
 * Accessibility service that watches window-state changes and passes each foreground package name
 * to the injected LockManager. LockManager then decides whether to show the lock screen or allow
 * the package. onCreate must inject dependencies before attaching itself as the view, because
 * lockManager is null until injection. Every event also starts LockService if its running flag is
 * false.
 */
package com.bravofen.theapplock.mainscreen.apps.services;

import presenter.LockManager;
import presenter.LockView;
import presenter.ServiceModule;

import app.consent.ConsentModule;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;

public class AppLockAccessibilityService extends AccessibilityService
        implements LockView {
 Context context;
    LockManager lockManager;

    private void handlePackageChanged(String packageName) {
        // The null check covers events that arrive before injection has set lockManager.
        if (this.lockManager != null) {
            boolean isLocked = this.lockManager.shouldShowLockScreen(packageName);
            Log.d("AppLockAccessibility", "handlePackageChanged: " + packageName + " shouldShow: " + isLocked);
            if (isLocked) {
                this.lockManager.showLockScreen(packageName);
            } else {
                this.lockManager.onPackageAllowed(packageName);
            }
        }
    }

    private void injectDependencies() {
        ServiceComponent.builder().appModule(new ConsentModule(getApplication())).serviceModule(new ServiceModule()).build().inject(this);
    }

    private void startLockService() {
        Intent intent = new Intent(this, LockService.class);
        try {
            if (android.os.Build.VERSION.SDK_INT >= 26) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }
        } catch (Exception e) {
            Log.e("AppLockAccessibility", "Failed to start LockService: " + e.getMessage());
        }
    }

    @Override
    public void showProfileChangeNotification(String msg) {
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        // This check runs on every event, not only on window changes, so the service is restarted
        // soon after it stops while events keep arriving.
        if (!LockService.isRunning) {
            startLockService();
        }
        // Only window-state changes that carry a package name are forwarded. Other event types
        // only trigger the service check above.
        if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED && event.getPackageName() != null) {
            String packageName = event.getPackageName().toString();
            Log.d("AppLockAccessibility", "onAccessibilityEvent: " + packageName);
            handlePackageChanged(packageName);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        injectDependencies();
        this.lockManager.attachView(this);
        this.lockManager.setContext(this);
    }

    @Override
    public void onInterrupt() {
    }
}
