/*
 * Single-method interface whose inject call takes an AppsFragment instance.
 */
package com.bravofen.theapplock.mainscreen.apps;

public interface AppsFragmentComponent {

    void inject(AppsFragment appsFragment);
}
