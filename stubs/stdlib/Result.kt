// Stand-in: kotlin.Result's boxing constructor, Result(value), which Java cannot call. The value is the
// result itself or a Result.Failure (from ResultKt.createFailure), which makes the Result a failure.
@file:JvmName("Result")

package stdlib

fun box(outcome: Any?): Any = Result.success(outcome)
