/*
 * Default bodies for K_2 as statics: info comes from s(), config is the shared E_2 instance, c is
 * always true, e always false, d is true when c().w() is 0, and the setters do nothing.
 */
package P;

public abstract class J_2 {
    public static I.q_2 a(K_2 camera) {
        return camera.s();
    }

    public static androidx.camera.core.impl.f_2 b(K_2 camera) {
        return E_2.a();
    }

    public static boolean c(K_2 camera) {
        return true;
    }

    public static boolean d(K_2 camera) {
        return camera.c().w() == 0;
    }

    public static boolean e(K_2 camera) {
        return false;
    }

    public static void f(K_2 camera) {}

    public static void g(K_2 camera, boolean enabled) {}

    public static void h(K_2 camera, androidx.camera.core.impl.f_2 config) {}

    public static void i(K_2 camera, boolean enabled) {}
}
