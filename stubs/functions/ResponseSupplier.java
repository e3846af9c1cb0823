// Stand-in for kotlin.jvm.functions.Function0 under the name the screens use.
package functions;

public interface ResponseSupplier extends kotlin.jvm.functions.Function0 {
}
