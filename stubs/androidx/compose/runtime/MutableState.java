// Stand-in for Compose's MutableState<T> (real name, used from the .kt files).
package androidx.compose.runtime;

public interface MutableState<T> {
    T getValue();

    void setValue(T value);
}
