// Stand-in for Compose's snapshot MutableState (obfuscated name A.i0_2): a write of a new value
// recomposes every live composition from its root on the main looper.
package A;

public class i0_2 implements runtime.MutableState {
    private volatile Object value;

    public i0_2(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object v) {
        if (java.util.Objects.equals(v, value)) {
            value = v;
            return;
        }
        value = v;
        runtime.Composer.invalidateAll();
    }
}
