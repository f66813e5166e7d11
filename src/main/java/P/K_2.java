/*
 * Internal camera contract joining I.i_2 and K0_2.c_2, with control and info accessors, config get
 * and set, the collection-taking m and o, and a nested state enum.
 */
package P;

import I.K0_2;

import androidx.camera.core.impl.CameraControlInternal;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collection;

public interface K_2 extends I.i_2, K0_2.c_2 {
    ListenableFuture a();

    J0_2 b();

    @Override
    I.q_2 c();

    boolean e();

    void f(androidx.camera.core.impl.f_2 config);

    CameraControlInternal g();

    androidx.camera.core.impl.f_2 h();

    void i(boolean enabled);

    boolean k();

    void m(Collection configs);

    void o(Collection configs);

    void p();

    boolean q();

    void r(boolean on);

    I_2 s();

    /**
     * Camera states, each carrying a flag: RELEASING, CLOSING, OPENING, OPEN and CONFIGURED carry
     * true, the other three false.
     */
    enum a_2 {
        RELEASED(false),
        RELEASING(true),
        CLOSED(false),
        PENDING_OPEN(false),
        CLOSING(true),
        OPENING(true),
        OPEN(true),
        CONFIGURED(true);

        private final boolean a;

        a_2(boolean enabled) {
            a = enabled;
        }
    }
}
