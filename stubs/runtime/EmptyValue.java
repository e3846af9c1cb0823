// Stand-in for Compose's Composer.Empty marker: the one sentinel object is of this class.
package runtime;

public final class EmptyValue extends EmptyMarker {
    public static final EmptyValue INSTANCE = new EmptyValue();
}
