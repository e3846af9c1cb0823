// Stand-in for kotlin.jvm.functions.Function1 under the name the decompiled code uses (smallest
// version; the server side owns this name).
package functions;

public interface Logger extends kotlin.jvm.functions.Function1 {
}
