// Stand-in for Compose's Int.sp (obfuscated name z0.s_2); the TextUnit is the sp value itself.
package z0;

public final class s_2 {
    public static long c(int sp) {
        return sp;
    }
}
