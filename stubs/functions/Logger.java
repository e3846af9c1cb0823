// Stand-in for kotlin.jvm.functions.Function1 under the name the screens use.
package functions;

public interface Logger extends kotlin.jvm.functions.Function1 {
}
