/*
 * Extends I.q_2 with internal camera info: format-indexed lists, a crop Rect, an id String, a
 * feature-group check (l) and m_2 callback registration and removal.
 */
package P;

import android.graphics.Rect;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public interface I_2 extends I.q_2 {
    Object C();

    Q0_2 D();

    List E(int format);

    void H(I.u_2 holder);

    Set J();

    boolean L();

    Set e();

    Set g();

    boolean i();

    String j();

    void k(Executor executor, m_2 callback);

    boolean l(L.b_2 feature, I.v0_2 groups);

    I_2 m();

    void o(m_2 callback);

    Rect r();

    List y(int format);
}
