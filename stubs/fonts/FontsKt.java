// Stand-in for a FontWeight-slot value (normal weight) under the readable name the forms use.
package fonts;

public final class FontsKt {
    public static final font.FontWeight defaultFamily = new font.FontWeight(400);
}
