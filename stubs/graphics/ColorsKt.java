// Stand-in for a Compose colour constant (a disabled grey).
package graphics;

public final class ColorsKt {
    public static final long disabled = 0xFF8E8E93L;
}
