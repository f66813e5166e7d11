/*
 * Factory over a firebase app provider: each get reads that provider and passes the value to
 * static a, which calls b_2.b_3.a.e and returns the result through S5.d_2.d.
 */
package com.google.firebase.sessions;

public final class c_2 implements S5.b_2 {
    private final S5.e_2 a;

    private c_2(S5.e_2 firebaseAppProvider) {
        this.a = firebaseAppProvider;
    }

    public static Q5.b_2 a(com.google.firebase.f_2 firebaseApp) {
        return (Q5.b_2) S5.d_2.d(b_2.b_3.a.e(firebaseApp));
    }

    public static c_2 b(S5.e_2 firebaseAppProvider) {
        return new c_2(firebaseAppProvider);
    }

    @Override
    public Q5.b_2 get() {
        return a((com.google.firebase.f_2) this.a.get());
    }
}
