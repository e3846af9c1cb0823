// Stand-in for Compose's columnMeasurePolicy (readable name; despite the class name, the Column policy).
package layout;

public final class RowPolicies {
    public static measure.MeasurePolicy columnPolicy(SpacingArrangement arrangement, M.d_2 alignment, runtime.Composer composer) {
        return new measure.MeasurePolicy(true, arrangement, alignment);
    }
}
