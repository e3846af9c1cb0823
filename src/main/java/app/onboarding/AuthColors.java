/*
 * Holds the fixed colours used by the sign-in and sign-up screens as static longs, each produced
 * once at class load by passing a packed literal to ColorKt.color.
 */
package app.onboarding;

import graphics.ColorKt;

public abstract class AuthColors {
    public static final long errorColor = ColorKt.color(4279926583L);
    public static final long fieldBackground = ColorKt.color(4294440952L);
    public static final long inputBackground = ColorKt.color(4293256682L);
    public static final long mutedColor = ColorKt.color(4290070280L);
    public static final long onAccent = ColorKt.color(4294967295L);
    public static final long subtitleColor = ColorKt.color(4285427315L);
    public static final long titleColor = ColorKt.color(4280098079L);
    /**
     * Same literal as titleColor, so the two always hold equal values.
     */
    public static final long titleColorAlt = ColorKt.color(4280098079L);
    public static final long warningColor = ColorKt.color(4289995544L);
    public static final long white = ColorKt.color(4294967295L);
    public static final long whiteAlt = ColorKt.color(4294967295L);
}
