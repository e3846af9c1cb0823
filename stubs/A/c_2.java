// Stand-in for Compose's outlined "set compound key hash" (A.c_2.r) and two Kotlin data-class helpers
// (c: boolean hash step, k: toString step) merged under one obfuscated name.
package A;

public class c_2 {
    public static void r(int key, t_2 composer, int key2, f0.d_2 setter) {
        composer.d0(Integer.valueOf(key));
    }

    public static int c(int acc, int mul, boolean value) {
        return (acc + Boolean.hashCode(value)) * mul;
    }

    public static String k(StringBuilder sb, int value, String next) {
        sb.append(value);
        sb.append(next);
        return sb.toString();
    }
}
