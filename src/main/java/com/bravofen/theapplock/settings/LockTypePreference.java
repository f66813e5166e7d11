/*
 * A list preference for choosing the lock type that also serves as the presenter's settings view.
 * On attach it builds its own component, listens to its shared preferences and registers itself
 * with the presenter. Changes to its own key are passed to the presenter, which can call back to
 * open the intro for PIN or Pattern setup. Dependent preferences are disabled while the value is
 * null, "PIN" or "Pattern".
 */
package com.bravofen.theapplock.settings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.AttributeSet;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceManager;

import app.consent.ConsentModule;

import com.bravofen.theapplock.intro.AppIntroActivity;

public class LockTypePreference extends ListPreference implements SharedPreferences.OnSharedPreferenceChangeListener, SettingsMVP.View {

    SettingsMVP.Presenter presenter;
    /**
     * Kept from the constructor and used to start the intro activity.
     */
    private Context context;

    public LockTypePreference(Context context) {
        super(context);
        this.context = context;
    }

    public LockTypePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public LockTypePreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public LockTypePreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
    }

    private void initDaggerComponents(Context context) {

        DaggerSettingsComponent.builder()
                .appModule(new ConsentModule(context))
                .settingsModule(new SettingsModule())
                .build().inject(this);
    }

    @Override
    protected void onAttachedToHierarchy(PreferenceManager preferenceManager) {
        super.onAttachedToHierarchy(preferenceManager);
        // Injection must come before setSettingsView, which dereferences presenter. The
        // application context is passed to the module.
        initDaggerComponents(context.getApplicationContext());
        getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
        presenter.setSettingsView(this);
    }

    @Override
    public boolean shouldDisableDependents() {
        boolean shouldDisableDependents = super.shouldDisableDependents();
        String key = getValue();
        // For example, "PIN" or "Pattern" returns true and disables dependents; any other non-null
        // value enables them unless the superclass already disables them.
        return shouldDisableDependents || key == null || key.equals("PIN") || key.equals("Pattern");
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

        // The listener fires for every key in the shared preferences file, so only this
        // preference's own key is forwarded.
        if (key.equals(getKey())) {
            presenter.handleLockTypePreferenceChanges(key);
        }
    }

    @Override
    public void setValue(String value) {

        // The old value is read before super.setValue overwrites it, so dependents are notified
        // only on a real change. A switch from "PIN" to "Pattern" still notifies, with true.
        final String oldValue = getValue();
        super.setValue(value);
        if (!value.equals(oldValue)) {
            notifyDependencyChange(shouldDisableDependents());
        }
    }

    @Override
    public void startAppIntroWithPINSetup() {
        // The setup type is passed as an extra on an explicit intent to the intro activity.
        Intent intent = new Intent(context, AppIntroActivity.class);
        intent.putExtra("App_Intro_Setup_Type", "PIN");
        context.startActivity(intent);
    }

    @Override
    public void startAppIntroWithPatternSetup() {
        Intent intent = new Intent(context, AppIntroActivity.class);
        intent.putExtra("App_Intro_Setup_Type", "Pattern");
        context.startActivity(intent);
    }
}
