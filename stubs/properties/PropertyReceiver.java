// Stand-in: Compose's androidx.compose.ui.semantics.SemanticsPropertyReceiver (set(key, value)).
package properties;

public interface PropertyReceiver {
    void set(Object key, Object value);
}
