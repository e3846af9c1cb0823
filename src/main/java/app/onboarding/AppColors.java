package app.onboarding;

import graphics.ColorKt;

// Text colours of the account and step texts: primary, muted and the link highlight.
public abstract class AppColors {
    public static final long primary = ColorKt.color(0xFF1D1D1FL);
    public static final long muted = ColorKt.color(0xFF6E6E73L);
    public static final long highlight = ColorKt.color(0xFF1A7F37L);
}
