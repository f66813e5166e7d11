/*
 * Assembles the sessions component. a() returns the builder b_2, whose six setters pass a context,
 * two dispatchers, a firebase app, installations and a transport factory through S5.d_2.b and
 * store the results. Its a() hands each stored value and its class to S5.d_2.a, then constructs
 * c_2, which builds 24 provider fields in a fixed order in c(). Six of those fields wrap the raw
 * inputs through S5.c_2.a, and the rest come from factories through S5.a_2.b. The component's a()
 * and b() read the providers y and w.
 */
package com.google.firebase.sessions;

import Q5.E_2;
import Q5.K_2;
import Q5.Q_2;
import Q5.T_2;
import Q5.W;
import Q5.X_2;
import Q5.Z_2;
import Q5.j_2;
import Q5.m_2;
import Q5.v_2;

import T5.k_2;
import T5.n_2;

import android.content.Context;

import v7.i_2;

public abstract class a_2 {

    /**
     * Returns a builder that assembles the sessions component from its dependencies.
     */
    public static com.google.firebase.sessions.b_2.a_2 a() {
        return new b_2();
    }

    /**
     * Setters return this so calls chain; calling one again overwrites the stored value, and the
     * last call wins.
     */
    private static final class b_2 implements com.google.firebase.sessions.b_2.a_2 {
        private Context a;

        private i_2 b;

        private i_2 c;

        private com.google.firebase.f_2 d;

        private v5.e_2 e;

        private u5.b_2 f;

        @Override
        public com.google.firebase.sessions.b_2 a() {
            S5.d_2.a(
                    a,
                    Context.class);
            S5.d_2.a(
                    b,
                    i_2.class);
            S5.d_2.a(
                    c,
                    i_2.class);
            S5.d_2.a(
                    d,
                    com.google.firebase.f_2.class);
            S5.d_2.a(
                    e,
                    v5.e_2.class);
            S5.d_2.a(
                    f,
                    u5.b_2.class);
            return new c_2(
                    a,
                    b,
                    c,
                    d,
                    e,
                    f);
        }

        @Override
        public b_2 f(Context context) {
            this.a = (Context) S5.d_2.b(context);
            return this;
        }

        @Override
        public b_2 d(i_2 backgroundDispatcher) {
            this.b = (i_2) S5.d_2.b(backgroundDispatcher);
            return this;
        }

        @Override
        public b_2 c(i_2 blockingDispatcher) {
            this.c = (i_2) S5.d_2.b(blockingDispatcher);
            return this;
        }

        @Override
        public b_2 b(com.google.firebase.f_2 firebaseApp) {
            this.d = (com.google.firebase.f_2) S5.d_2.b(firebaseApp);
            return this;
        }

        @Override
        public b_2 e(v5.e_2 firebaseInstallations) {
            this.e = (v5.e_2) S5.d_2.b(firebaseInstallations);
            return this;
        }

        @Override
        public b_2 g(u5.b_2 transportFactory) {
            this.f = (u5.b_2) S5.d_2.b(transportFactory);
            return this;
        }
    }

    private static final class c_2 implements com.google.firebase.sessions.b_2 {

        S5.e_2 b;

        S5.e_2 c;

        S5.e_2 d;

        S5.e_2 e;

        S5.e_2 f;

        S5.e_2 g;

        S5.e_2 h;

        S5.e_2 i;

        S5.e_2 j;

        S5.e_2 k;

        S5.e_2 l;

        S5.e_2 m;

        S5.e_2 n;

        S5.e_2 o;

        S5.e_2 p;

        S5.e_2 q;

        S5.e_2 r;

        S5.e_2 s;

        S5.e_2 t;

        S5.e_2 u;

        S5.e_2 v;

        S5.e_2 w;

        S5.e_2 x;

        S5.e_2 y;

        private final c_2 a = this;

        c_2(Context context, i_2 backgroundDispatcher, i_2 blockingDispatcher, com.google.firebase.f_2 firebaseApp, v5.e_2 firebaseInstallations, u5.b_2 transportFactory) {
            c(
                    context,
                    backgroundDispatcher,
                    blockingDispatcher,
                    firebaseApp,
                    firebaseInstallations,
                    transportFactory);
        }

        /**
         * Each line reads fields assigned above it, so the order is a dependency order. For
         * example, m takes e, f, g, i and l, all set earlier; if the l assignment moved below m, m
         * would receive null for l.
         */
        private void c(Context context, i_2 backgroundDispatcher, i_2 blockingDispatcher, com.google.firebase.f_2 firebaseApp, v5.e_2 firebaseInstallations, u5.b_2 transportFactory) {
            // b, c, f, h, j and q hold the six builder inputs; every other field is a factory
            // result.
            this.b = S5.c_2.a(firebaseApp);
            this.c = S5.c_2.a(context);
            this.d = S5.a_2.b(T5.c_2.a(this.c));
            this.e = S5.a_2.b(f_2.a());
            this.f = S5.c_2.a(firebaseInstallations);
            // Uses the sessions c_2 factory over the firebase app provider b.
            this.g = S5.a_2.b(com.google.firebase.sessions.c_2.b(this.b));
            this.h = S5.c_2.a(blockingDispatcher);
            this.i = S5.a_2.b(T5.f_2.a(this.g, (S5.b_2) this.h));
            this.j = S5.c_2.a(backgroundDispatcher);
            // d_2 receives the context and blocking dispatcher providers, so each of its gets
            // calls b_2.b_3.a.j with those two values.
            this.k = S5.a_2.b(d_2.a(this.c, this.h));
            this.l = S5.a_2.b(n_2.a(this.j, this.e, this.k));
            this.m = S5.a_2.b(T5.g_2.a(this.e, this.f, this.g, this.i, this.l));
            this.n = S5.a_2.b(k_2.a(this.d, this.m));
            this.o = S5.a_2.b(g_2.a());
            this.p = S5.a_2.b(T_2.a(this.e, this.o));
            this.q = S5.c_2.a(transportFactory);
            this.r = S5.a_2.b(j_2.a(this.q));
            this.s = S5.a_2.b(Q_2.a(this.b, this.f, this.n, this.r, this.j));
            this.t = S5.a_2.b(K_2.a(this.p));
            // e_2 gets the same context and blocking dispatcher, plus t, which K_2 builds from p,
            // as its settings provider.
            this.u = S5.a_2.b(e_2.a(this.c, this.h, this.t));
            this.v = S5.a_2.b(E_2.a(this.c, this.o));
            this.w = S5.a_2.b(Z_2.a(this.n, this.p, this.s, this.e, this.u, this.v, this.j));
            this.x = S5.a_2.b(W.a(this.w));
            // y is built from x, which is built from w, so the value a() returns depends on the
            // same chain that b() reads directly.
            this.y = S5.a_2.b(v_2.a(this.b, this.n, this.j, this.x));
        }

        @Override
        public m_2 a() {
            return (m_2) this.y.get();
        }

        @Override
        public X_2 b() {
            return (X_2) this.w.get();
        }
    }
}
