package com.google.firebase.sessions;

import Q5.d0_2;

public final class g_2 implements S5.b_2 {
    @Override
    public d0_2 get() {
        return c();
    }

    /**
     * Returns the shared factory instance.
     */
    public static g_2 a() {
        return a_2.a;
    }

    /**
     * Provides an instance of {@link d0_2}, checked to be non-null.
     */
    public static d0_2 c() {
        return (d0_2) S5.d_2.d(b_2.b_3.a.q());
    }

    /**
     * Same lazy holder pattern as f_2. The instance is created once, on the first call to a().
     */
    private abstract static class a_2 {
        static final g_2 a = new g_2();
    }
}
