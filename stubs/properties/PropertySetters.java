// Stand-in: Compose's SemanticsPropertiesKt ($$delegatedProperties, and setRole as setKind with the role number).
package properties;

import kotlin.reflect.KProperty;

public final class PropertySetters {
    private PropertySetters() {}

    public static final KProperty[] properties = new KProperty[0];

    public static void setKind(PropertyReceiver receiver, int role) { receiver.set("Role", role); }
}
