// Stand-in for Compose's rowMeasurePolicy (readable name; despite the class name, the Row policy).
package layout;

public final class ColumnPolicies {
    public static measure.MeasurePolicy columnPolicy(VerticalArrangement arrangement, ui.VerticalAlignment alignment, runtime.Composer composer) {
        return new measure.MeasurePolicy(false, arrangement, alignment);
    }
}
