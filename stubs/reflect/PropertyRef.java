// Stand-in: kotlin.reflect.KProperty, the element type of Compose's $$delegatedProperties table.
package reflect;

public interface PropertyRef {
}
