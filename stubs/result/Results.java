// Stand-in: kotlin.ResultKt.createFailure (a runCatching failure), returning the core.Failure stand-in.
package result;

import core.Failure;

public final class Results {
    private Results() {}

    public static Object failure(Throwable exception) { return new Failure(exception); }
}
