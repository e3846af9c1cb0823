// Stand-in for Compose's Composer.Companion.Empty (obfuscated name A.m_2).
package A;

public final class m_2 {
    public static final d0_2 a = runtime.EmptyValue.INSTANCE;
}
