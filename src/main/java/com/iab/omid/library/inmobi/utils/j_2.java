/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.iab.omid.library.inmobi.utils;

public abstract class j_2 {}
