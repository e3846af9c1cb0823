// Stand-in: kotlin.jvm.functions.Function0 (no-argument lambdas), called with invoke.
package functions;

import kotlin.jvm.functions.Function0;

public interface ResponseSupplier extends Function0 {
}
