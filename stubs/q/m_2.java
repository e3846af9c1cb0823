// Stand-in for Compose's rememberBoxMeasurePolicy (obfuscated name q.m_2).
package q;

public final class m_2 {
    public static d0.v_2 c(M.d_2 alignment, boolean propagateMinConstraints, A.t_2 composer) {
        return new measure.MeasurePolicy(true, null, alignment);
    }
}
