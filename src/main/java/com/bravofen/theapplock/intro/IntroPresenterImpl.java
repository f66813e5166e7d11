/*
 * Runs first-time setup. While repository.isLockEnabled() is false, it collects the launcher apps,
 * stores them and calls finishSetup through the repository, while the user enters a PIN or pattern
 * twice. A matching pair is written to the repository; finishWhenLoaded then polls the appsLoaded
 * flag, set by the app observer, before opening the main screen. confirmPin, confirmPattern and
 * setupDefaults do nothing until attachView has supplied a view.
 */
package com.bravofen.theapplock.intro;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;

import com.bravofen.theapplock.data.local.localDB.model.ApplicationDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class IntroPresenterImpl implements IntroPresenter {

    private IntroRepository repository;
    private IntroView view;
    /**
     * Holds the app-list observer; loadApps starts a load only while disposables.a() is 0, and the
     * polling loop stops once disposables.i() is true.
     */
    private g.b.j.a_2 disposables = new g.b.j.a_2();
    /**
     * Set true by either observer callback or when no load is needed; the main screen opens only
     * after this is true.
     */
    private boolean appsLoaded = false;
    private PackageManager packageManager;

    IntroPresenterImpl(IntroRepository repository) {
        this.repository = repository;
    }

    // Collects the launcher apps installed on the device, except this app itself
    private g.b.f_2<List<ApplicationDetails>> loadInstalledApps(final Context context) {
        return g.b.f_2.a(new Callable<List<ApplicationDetails>>() {
            @Override
            public List<ApplicationDetails> call() {
                // Stored in the field rather than a local, so the context of the latest call
                // decides which PackageManager is kept.
                packageManager = context.getPackageManager();
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);

                if (packageManager != null) {
                    // Flag 0 returns one entry per activity that answers MAIN with LAUNCHER, so an
                    // app with two launcher activities appears twice in the list.
                    List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, 0);

                    List<ApplicationDetails> applications = new ArrayList<>();

                    for (ResolveInfo resolveInfo : resolveInfoList) {
                        ApplicationDetails newApp = new ApplicationDetails();
                        newApp.appName = resolveInfo.loadLabel(packageManager).toString();
                        String name = newApp.appPackageName = resolveInfo.activityInfo.packageName;
                        newApp.isLocked = false;

                        // This app's own package is dropped so it never appears among lockable
                        // apps; every other entry starts with isLocked false.
                        if (!name.equals("com.bravofen.theapplock")) {
                            applications.add(newApp);
                        }
                    }

                    return applications;
                }

                return null;
            }
        });
    }

    private g.b.m.a_2<List<ApplicationDetails>> createAppsObserver() {
        return new g.b.m.a_2<List<ApplicationDetails>>() {

            @Override
            public void onSuccess(List<ApplicationDetails> applicationDetails) {
                // A null list leaves nothing to store, so finishSetup runs only after a list was
                // saved; appsLoaded is set either way so the waiting screen can move on.
                if (applicationDetails != null) {
                    repository.saveApplications(applicationDetails);
                    repository.finishSetup();
                }

                appsLoaded = true;
            }

            @Override
            public void a(Throwable e) {
                e.printStackTrace();
                // Errors are printed and counted as finished, so the intro still completes without
                // a stored app list.
                appsLoaded = true;
            }
        };
    }

    // Shows a progress dialog and checks again every 500 ms until the app list is stored
    private void finishWhenLoaded() {
        // Example: if the PIN is confirmed before the app load ends, the progress dialog shows and
        // this method reruns every 500 ms until appsLoaded is true, then hides the dialog and
        // opens the main screen.
        if (appsLoaded) {
            view.hideProgress();
            view.openMainScreen();
        } else {
            view.showProgress();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Each retry first checks disposables.i(); dispose calls disposables.e(), and
                    // while i() returns true no further retry is posted.
                    if (!disposables.i()) {
                        finishWhenLoaded();
                    }
                }
            }, 500);
        }
    }

    @Override
    public void dispose() {
        if (disposables != null) {
            if (!disposables.i()) {
                disposables.e();
            }
        }
    }

    @Override
    public void loadApps(Context context) {
        // When lock is already enabled nothing is loaded and appsLoaded is set at once, so
        // finishWhenLoaded opens the main screen without waiting.
        if (!repository.isLockEnabled() && disposables.a() == 0) {
            g.b.f_2<List<ApplicationDetails>> appsObservable = loadInstalledApps(context);
            appsObservable = appsObservable.b(g.b.o.a_2.b()).a(g.b.i.b.a_2.a());
            g.b.m.a_2<List<ApplicationDetails>> observer =
                    createAppsObserver();
            appsObservable.c(observer);
            // The observer is added to disposables so that dispose can reach it.
            disposables.b((g.b.j.b_2) observer);
        } else {
            appsLoaded = true;
        }
    }

    @Override
    public void attachView(IntroView view) {
        this.view = view;
    }

    @Override
    public void confirmPattern() {
        if (view != null) {
            String pattern1 = view.getNewPattern();
            String pattern2 = view.getConfirmPattern();

            if (pattern1 != null && pattern2 != null) {
                if (pattern1.equals(pattern2)) {
                    // The two patterns are equal here; clearPattern receives the first and
                    // savePattern the second, then commit hands the pattern store to the lock
                    // manager, and onPatternSaved runs before the progress or main screen appears.
                    repository.clearPattern(pattern1);
                    repository.savePattern(pattern2);
                    repository.commit();

                    view.onPatternSaved();
                    finishWhenLoaded();
                } else {
                    // On a mismatch nothing is stored and the input resets; if either pattern is
                    // null the call does nothing at all.
                    view.onPatternMismatch();
                    view.resetInput();
                }
            }
        }
    }

    @Override
    public void setupDefaults() {
        if (view != null) {
            // Hands over the view's two profile names; the repository makes the first the guest
            // profile and the second the unlock-all profile.
            repository.saveCredentials(view.getGuestProfileName(),
                    view.getUnlockAllProfileName());
        }
    }

    @Override
    public void confirmPin() {
        if (view != null) {
            String pin1 = view.getNewPin();
            String pin2 = view.getConfirmPin();

            if (pin1 != null && pin2 != null) {
                if (pin1.equals(pin2)) {
                    // Mirrors confirmPattern: savePin gets the first PIN, applyPin the second, and
                    // persist hands the PIN store over; for example 1234 then 1234 is stored and
                    // finishes, while 1234 then 1243 calls onPinMismatch and resetInput.
                    repository.savePin(pin1);
                    repository.applyPin(pin2);
                    repository.persist();

                    view.onPinSaved();
                    finishWhenLoaded();
                } else {
                    view.onPinMismatch();
                    view.resetInput();
                }
            }
        }
    }
}
