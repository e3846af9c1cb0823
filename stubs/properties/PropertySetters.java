// Stand-in: Compose's SemanticsPropertiesKt ($$delegatedProperties, and setRole as setKind with the role number).
package properties;

import reflect.PropertyRef;

public final class PropertySetters {
    private PropertySetters() {}

    public static final PropertyRef[] properties = new PropertyRef[0];

    public static void setKind(PropertyReceiver receiver, int role) { receiver.set("Role", role); }
}
