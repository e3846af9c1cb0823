// Stand-in for Compose's "set compound key hash" step (obfuscated name A.c_2).
package A;

public class c_2 {
    public static void r(int key, t_2 composer, int key2, f0.d_2 setter) {
        composer.d0(Integer.valueOf(key));
    }
}
