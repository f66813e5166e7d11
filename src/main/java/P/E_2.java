/*
 * Holds one process-wide config object and hands out that same instance on every call. Its nested
 * implementation stores no options itself. Generic lookups, listings and priority queries go to
 * R0_2 helpers. Typed accessors go through A_2 readers, which call back into this object's d
 * lookup, so each typed read ends in R0_2.g with the reader's default.
 */
package P;

import androidx.camera.core.impl.B_2;

import java.util.Set;

/**
 * Provides a shared default config instance
 */
public abstract class E_2 {
    /**
     * Created once at class initialization; a() returns this same object, so every caller shares
     * it.
     */
    private static final androidx.camera.core.impl.f_2 a = new a_2();

    public static androidx.camera.core.impl.f_2 a() {
        return a;
    }

    static final class a_2 implements androidx.camera.core.impl.f_2 {
        /**
         * Built once per instance from a fresh Object and returned unchanged by T().
         */
        private final s0_2 Q = s0_2.a(new Object());

        @Override
        public int D() {
            return A_2.b(this);
        }

        @Override
        public androidx.camera.core.impl.m_2.c_2 E(androidx.camera.core.impl.m_2.a_2 option) {
            return R0_2.c(this, option);
        }

        @Override
        public Set H(androidx.camera.core.impl.m_2.a_2 option) {
            return R0_2.d(this, option);
        }

        @Override
        public s0_2 T() {
            return Q;
        }

        @Override
        public boolean U() {
            return A_2.d(this);
        }

        @Override
        public U0_2 W(U0_2 fallback) {
            A_2.a(this, fallback);
            return null;
        }

        @Override
        public Object a(androidx.camera.core.impl.m_2.a_2 option) {
            return R0_2.f(this, option);
        }

        @Override
        public boolean b(androidx.camera.core.impl.m_2.a_2 option) {
            return R0_2.a(this, option);
        }

        @Override
        public Set c() {
            return R0_2.e(this);
        }

        @Override
        public Object d(androidx.camera.core.impl.m_2.a_2 option, Object value) {
            return R0_2.g(this, option, value);
        }

        @Override
        public B_2 f() {
            return A_2.c(this);
        }

        @Override
        public androidx.camera.core.impl.m_2 j() {
            // The underlying option set comes from u_2.c0() on each call rather than from a field.
            return androidx.camera.core.impl.u_2.c0();
        }

        @Override
        public boolean n() {
            return A_2.e(this);
        }

        @Override
        public void q(String key, androidx.camera.core.impl.m_2.b_2 matcher) {
            R0_2.b(this, key, matcher);
        }

        @Override
        public Object s(androidx.camera.core.impl.m_2.a_2 option, androidx.camera.core.impl.m_2.c_2 priority) {
            return R0_2.h(this, option, priority);
        }
    }
}
