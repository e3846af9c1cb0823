// Stand-in: kotlin.Result.Failure, the value a failed runCatching holds.
package core;

public final class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) { this.exception = exception; }
}
