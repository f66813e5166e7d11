/*
 * Factory holding context and dispatcher providers. get reads both on every call and passes them
 * to static c, which forwards them to b_2.b_3.a.j and returns the result through S5.d_2.d as an
 * X0.h_2.
 */
package com.google.firebase.sessions;

import X0.h_2;

import android.content.Context;

import v7.i_2;

public final class d_2 implements S5.b_2 {
    private final S5.e_2 a;

    private final S5.e_2 b;

    private d_2(S5.e_2 contextProvider, S5.e_2 dispatcherProvider) {
        this.a = contextProvider;
        this.b = dispatcherProvider;
    }

    public static d_2 a(S5.e_2 contextProvider, S5.e_2 dispatcherProvider) {
        return new d_2(contextProvider, dispatcherProvider);
    }

    public static h_2 c(Context context, i_2 dispatcher) {
        return (h_2) S5.d_2.d(b_2.b_3.a.j(context, dispatcher));
    }

    @Override
    public h_2 get() {
        return c((Context) this.a.get(), (i_2) this.b.get());
    }
}
