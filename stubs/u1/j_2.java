// Stand-in for kotlin.Unit (obfuscated name u1.j_2): a distinct object, used as a return value and effect key.
package u1;

public final class j_2 {
    public static final j_2 a = new j_2();
}
