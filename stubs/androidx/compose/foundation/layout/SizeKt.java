// Stand-in for Compose's SizeKt (fillMaxWidth element).
package androidx.compose.foundation.layout;

public final class SizeKt {
    public static final FillElement FillWholeMaxWidth = c_2.a;
}
