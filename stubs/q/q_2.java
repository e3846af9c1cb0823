// Stand-in for Compose's columnMeasurePolicy (obfuscated name q.q_2).
package q;

public final class q_2 {
    public static d0.v_2 a(Object arrangement, M.d_2 alignment, A.t_2 composer) {
        return new measure.MeasurePolicy(true, arrangement, alignment);
    }
}
