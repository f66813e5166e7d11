/*
 * Factory holding context, dispatcher and settings providers. Each get reads all three in that
 * order and passes them to static c, which forwards them to b_2.b_3.a.m and returns the result
 * through S5.d_2.d as an X0.h_2. a_2 builds one from its context, blocking dispatcher and t
 * providers.
 */
package com.google.firebase.sessions;

import Q5.J_2;

import X0.h_2;

import android.content.Context;

import v7.i_2;

public final class e_2 implements S5.b_2 {
    private final S5.e_2 a;

    private final S5.e_2 b;

    private final S5.e_2 c;

    private e_2(S5.e_2 contextProvider, S5.e_2 dispatcherProvider, S5.e_2 settingsProvider) {
        this.a = contextProvider;
        this.b = dispatcherProvider;
        this.c = settingsProvider;
    }

    public static e_2 a(S5.e_2 contextProvider, S5.e_2 dispatcherProvider, S5.e_2 settingsProvider) {
        return new e_2(contextProvider, dispatcherProvider, settingsProvider);
    }

    public static h_2 c(Context context, i_2 dispatcher, J_2 settings) {
        return (h_2) S5.d_2.d(b_2.b_3.a.m(context, dispatcher, settings));
    }

    @Override
    public h_2 get() {
        return c((Context) this.a.get(), (i_2) this.b.get(), (J_2) this.c.get());
    }
}
