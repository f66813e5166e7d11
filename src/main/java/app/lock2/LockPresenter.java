/*
 * Actions the lock setup screen asks of its presenter; AppListPresenter implements them.
 */
package app.lock2;

import android.content.Context;

public interface LockPresenter
{
    void attachView( LockScreenView lockScreenView);
    
    void confirmPattern();
    
    void confirmPin();
    
    void onPause();
    
    void saveSettings();
    
    void loadAppsIfNeeded( Context context);
}
