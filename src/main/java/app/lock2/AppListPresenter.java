/*
 * Drives lock setup between a LockScreenView and LockSettings. loadAppsIfNeeded runs a
 * launcher-app query on an io thread, and the observer hands the resulting ApplicationDetails list
 * to the controller on the main thread and then sets loaded. confirmPin and confirmPattern compare
 * the two entries from the view, store them through the controller and call finishOrRetry, which
 * polls loaded every 500 ms so the screen closes only after the load has ended, whether it
 * succeeded or failed. The confirm and save methods do nothing until attachView has supplied a
 * view.
 */
package app.lock2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;

import com.bravofen.theapplock.data.local.localDB.model.ApplicationDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

class AppListPresenter implements LockPresenter
{
    AppListPresenter( LockSettings controller )
    {
        this.controller = controller;
    }
    
    /**
     * Every stored value goes through this controller; it also answers isSetupComplete, which
     * decides whether a load starts.
     */
    private LockSettings controller;
    private LockScreenView view;
    private PackageManager pm;
    /**
     * Holds the load's disposable. CompositeDisposable keeps a finished disposable until clear, so
     * size stays 1 after a load and later loadAppsIfNeeded calls take the else branch until
     * onPause clears it.
     */
    private CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * Set true by either observer callback or by the skip branch of loadAppsIfNeeded;
     * finishOrRetry reads it to choose between closing and waiting.
     */
    private boolean loaded = false;
    
    //just Loads Installed Apps
    private Single loadInstalledApps( final Context context )
    {
        // fromCallable defers the query until subscription, so the PackageManager work runs on the
        // io scheduler chosen in loadAppsIfNeeded, not on the caller's thread.
        return Single.fromCallable( new Callable<List>()
        {
            @Override
            public List call()
            {
                pm = context.getPackageManager();
                // ACTION_MAIN with CATEGORY_LAUNCHER matches launcher entry activities; an app
                // with two such activities yields two entries with the same package name.
                Intent intent = new Intent( Intent.ACTION_MAIN );
                intent.addCategory( Intent.CATEGORY_LAUNCHER );
                
                
                if (pm != null)
                {
                    List<ResolveInfo> appsList = pm.queryIntentActivities( intent, 0 );
                    
                    List<ApplicationDetails> packageList = new ArrayList<>();
                    for( ResolveInfo app : appsList )
                    {
                        
                        ApplicationDetails data = new ApplicationDetails();
                        
                        data.appName = app.loadLabel( pm ).toString();
                        data.appPackageName = app.activityInfo.packageName;
                        // Every entry starts unlocked.
                        data.isLocked = false;
                        
                        // Entries whose package name equals this fixed string are dropped and
                        // never reach the controller.
                        if( !data.appPackageName.equals( "com.bravofen.theapplock" ))
                            packageList.add( data );
                    }
                    
                    return packageList;
                }
                // In RxJava 2 a null from the callable is delivered to onError as a
                // NullPointerException, so this path ends in onError rather than handleApps.
                return null;
            }
        } );
        
    }
    
    //returns observer which gets invoked on process of load installed apps
    private DisposableSingleObserver createAppsObserver()
    {
        return new DisposableSingleObserver()
        {
            @Override
            public void onSuccess( Object obj )
            {
                handleApps( (List<ApplicationDetails>) obj );
            }
            
            public void handleApps( List<ApplicationDetails> packages )
            {
                // lockApps runs before enableLock; enableLock goes to
                // markAppDataUpdatedToDatabase, the counterpart of the isAppDataUpdatedToDatabase
                // check that isSetupComplete makes before any new load.
                if( packages != null )
                {
                    controller.lockApps( packages );
                    controller.enableLock();
                }
                // loaded is set even when packages is null, so a pending finishOrRetry stops
                // polling.
                loaded = true;
            }
            
            @Override
            public void onError( Throwable e )
            {
                e.printStackTrace();
                // Setting loaded on failure too keeps finishOrRetry from polling forever after a
                // failed query; the query is not retried.
                loaded = true;
            }
        };
    }
    
    
    @Override public void onPause()
    {
        // clear disposes a load still in flight and empties the container, so size returns to 0
        // and the next loadAppsIfNeeded can start over. A load cut off here never sets loaded, so
        // finishOrRetry keeps polling until a later loadAppsIfNeeded sets it.
        if( subscriptions != null && !subscriptions.isDisposed() )
            subscriptions.clear();
    }
    
    @Override public void attachView( LockScreenView lockScreenView )
    {
        view = lockScreenView;
    }
    
    @Override
    public void confirmPin()
    {
        if( view != null )
        {
            String pin = view.getPin();
            String confirm = view.getConfirmPin();
    
            // Missing entries end the call with no feedback to the view.
            if (pin == null || confirm == null)
            return;
    
            // On a match the PIN lands in LockSchedule: setScheduledLockTime sets its lockTime,
            // setUnlockTime its unlockTime, and resetLock then saves that schedule through
            // savePatternLock, so both setters must run before resetLock.
            if (pin.equals( confirm ))
            {
                controller.setScheduledLockTime(pin);
                controller.setUnlockTime(confirm);
                controller.resetLock();
                view.finishSetup();
                finishOrRetry();
            }
            else
            {
                // A mismatch clears the inputs and leaves the controller untouched.
                view.clearPinInput();
                view.clearInputs();
            }
        }
    }
    
    @Override
    public void confirmPattern()
    {
        if( view != null )
        {
            String pin = view.getPattern();
            String confirm = view.getConfirmPattern();
            
            if (pin == null || confirm == null)
                return;
            
            // On a match the pattern lands in LockProfile: setLockTime and setScheduledUnlockTime
            // fill it, and applyLockProfile then saves it through savePinLock, so these three
            // calls must keep this order.
            if( pin.equals( confirm ))
            {
                controller.setLockTime( pin );
                controller.setScheduledUnlockTime(confirm);
                controller.applyLockProfile();
                view.finishPatternSetup();
                finishOrRetry();
            }
            else
            {
                view.showPatternError();
                view.clearInputs();
            }
        }
    }
    
    @Override public void saveSettings()
    {
        if( view != null )
        {
            // Email first, answer second; LockSettingsController passes each into several
            // repository calls.
            controller.setCredentials( view.getRecoveryEmail(), view.getRecoveryAnswer() );
        }
    }
    
    @Override public void loadAppsIfNeeded( Context context )
    {
        // A load starts only when setup is incomplete and subscriptions.size() is 0. Otherwise the
        // list counts as loaded at once.
        if( !controller.isSetupComplete() && subscriptions.size() == 0 )
        {
            // subscribeWith returns the observer itself, which is a Disposable; the query runs on
            // Schedulers.io and the callbacks on the main thread.
            Disposable dTask = (Disposable) loadInstalledApps( context )
                    .subscribeOn( Schedulers.io() )
                    .observeOn( AndroidSchedulers.mainThread() )
                    .subscribeWith( createAppsObserver() );
            subscriptions.add( dTask );
        }
        else
        {
            // With setup complete or a disposable already held, no query runs and loaded becomes
            // true immediately.
            loaded = true;
        }
    }
    
    
    // Finishes once the app list has loaded, otherwise checks again every 500 ms
    private void finishOrRetry()
    {
        if( loaded )
        {
            view.showPinSuccess();
            view.finish();
        }
        else
        {
            view.showLoading();
            // Handler() binds to the calling thread's Looper, so each retry runs there. Example:
            // if the load ends 1.2 s after confirmation, checks at 0, 0.5 and 1.0 s show loading
            // and the one at 1.5 s finishes.
            new Handler().postDelayed( new Runnable()
            {
                @Override
                public void run()
                {
                    finishOrRetry();
                }
            }, 500 );
        }
    }
}
