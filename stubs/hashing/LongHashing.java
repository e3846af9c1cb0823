// Stand-in for a Kotlin data-class helper (readable name): a long hash step.
package hashing;

public final class LongHashing {
    public static int mixLong(long value, int acc, int mul) {
        return (acc + Long.hashCode(value)) * mul;
    }
}
