// Stand-in for kotlin.jvm.internal.Reflection.getOrCreateKotlinClass (obfuscated name H1.s_2).
package H1;

public final class s_2 {
    public static d_2 a(Class<?> c) {
        return new d_2(c);
    }
}
