// Stand-in: Compose's SemanticsProperties keys (ContentDescription as LABELS, TestTag as TAG).
package properties;

public final class PropertyKeys {
    private PropertyKeys() {}

    public static final Object LABELS = "ContentDescription";
    public static final Object TAG = "TestTag";
}
