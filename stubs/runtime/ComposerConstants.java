// Stand-in for Compose's Composer.Empty (readable name).
package runtime;

public final class ComposerConstants {
    public static final EmptyMarker EMPTY = EmptyValue.INSTANCE;
}
