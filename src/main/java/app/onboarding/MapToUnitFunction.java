package app.onboarding;

import java.util.Map;

public final class MapToUnitFunction extends H1.i_2 implements G1.c_2 {
  /**
   * Shared single instance; arity 1 matches the one argument h takes.
   */
  public static final MapToUnitFunction INSTANCE = new MapToUnitFunction(1);

  /**
   * Ignores the map's contents and always returns the same constant.
   */
  @Override
  public final Object h(Object map) {
    H1.h_2.e((Map) map, "it");
    return u1.j_2.a;
  }

  public MapToUnitFunction(int arity) {
    super(arity);
  }
}
