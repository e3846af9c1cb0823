// Stand-in for Compose's Color.White (obfuscated name S.p_2).
package S;

public final class p_2 {
    public static final long c = 0xFFFFFFFFL;
}
