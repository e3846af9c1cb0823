// Stand-in: kotlin.Pair as the decompiled code reads it (public fields a = first, b = second).
package u1;

public final class e_2 {
    public final Object a;
    public final Object b;

    public e_2(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
