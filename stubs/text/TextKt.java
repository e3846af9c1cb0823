// Stand-in for Compose's Text (readable name).
package text;

public final class TextKt {
    public static void Text(String text, M.l_2 modifier, long color, long fontSize, Object fontStyle, font.FontWeight fontWeight,
            Object fontFamily, long letterSpacing, Object textDecoration, style.TextAlign textAlign, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, Object onTextLayout, Object style, runtime.Composer composer, int changed,
            int changed1, int defaultMask) {
        y.N0_2.b(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
                lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaultMask);
    }
}
