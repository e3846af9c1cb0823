// Stand-in for kotlin.jvm.functions.Function0 under the name the decompiled code uses (smallest
// version; the server side owns this name).
package functions;

public interface ResponseSupplier extends kotlin.jvm.functions.Function0 {
}
