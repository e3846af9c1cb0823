// Stand-in: kotlin.jvm.functions.Function1 (the log callback and other one-argument lambdas), called with invoke.
package functions;

import kotlin.jvm.functions.Function1;

public interface Logger extends Function1 {
}
