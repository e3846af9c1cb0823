/*
 * A one-argument function kept as the shared INSTANCE singleton. invoke casts its argument to Map,
 * rejects null under the parameter name "it", then ignores the map and always returns Unit.
 */
package app.onboarding;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MapToUnitFunction extends Lambda implements Function1 {
  public static final MapToUnitFunction INSTANCE = new MapToUnitFunction(1);

  @Override
  public final Object invoke(Object map) {
    Intrinsics.checkNotNullParameter((Map) map, "it");
    return Unit.INSTANCE;
  }

  public MapToUnitFunction(int arity) {
    super(arity);
  }
}
