/*
 * Callback handed the AppIntroActivity instance through onIntroFinished.
 */
package app.lock2;

import com.bravofen.theapplock.intro.AppIntroActivity;

public interface IntroFinishListener
{
    void onIntroFinished(AppIntroActivity appIntroActivity);
}
