/*
 * Declares the injection entry point that fills an AddThroughShareActivity's dependencies.
 */
package com.bravofen.theapplock.addthroughshare;

public interface AddThroughShareComponent {

  void inject(AddThroughShareActivity activity);
}
