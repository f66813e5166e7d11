package com.google.firebase.sessions;

import Q5.b0_2;

public final class f_2 implements S5.b_2 {
    @Override
    public b0_2 get() {
        return c();
    }

    /**
     * Returns the shared factory instance.
     */
    public static f_2 a() {
        return a_2.a;
    }

    /**
     * Provides an instance of {@link b0_2}, checked to be non-null.
     */
    public static b0_2 c() {
        return (b0_2) S5.d_2.d(b_2.b_3.a.p());
    }

    /**
     * Holder class. The JVM initializes it on first access from a(), which gives one shared f_2
     * without explicit locking.
     */
    private abstract static class a_2 {
        static final f_2 a = new f_2();
    }
}
