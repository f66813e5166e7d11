// Stand-in for Facebook Audience Network's AdSize: the banner size asked for (only the
// 50 dp high banner is used).
package com.facebook.ads;

public class AdSize {

    public static final AdSize BANNER_HEIGHT_50 = new AdSize(-1, 50);

    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
