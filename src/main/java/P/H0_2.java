/*
 * Subclass of V0_2 built only through h, which passes false; g forwards to e.
 */
package P;

public class H0_2 extends V0_2 {
    private H0_2(Object config, boolean active) {
        super(config, active);
    }

    public static H0_2 h(Object config) {
        return new H0_2(config, false);
    }

    public void g(Object config) {
        e(config);
    }
}
