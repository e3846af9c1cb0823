// Stand-in for Compose's Composer.Empty (readable name).
package runtime;

public final class ComposerKt {
    public static final EmptyValue Empty = EmptyValue.INSTANCE;
}
