// Stand-in for Compose's rowMeasurePolicy (obfuscated name q.D_2).
package q;

public final class D_2 {
    public static d0.v_2 a(Object arrangement, M.c_2 alignment, A.t_2 composer) {
        return new measure.MeasurePolicy(false, arrangement, alignment);
    }
}
