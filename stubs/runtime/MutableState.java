// Stand-in for Compose's MutableState (readable name).
package runtime;

public interface MutableState extends State, androidx.compose.runtime.MutableState<Object> {
    @Override
    Object getValue();

    @Override
    void setValue(Object value);
}
