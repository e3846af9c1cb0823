// Stand-in for Compose's MeasurePolicy (readable name).
package measure;

public class MeasurePolicy extends d0.v_2 {
    public MeasurePolicy(boolean vertical, Object arrangement, M.d_2 alignment) {
        super(vertical, arrangement, alignment);
    }
}
