// Stand-in for kotlin.jvm.functions.Function2 (obfuscated name G1.e_2; its invoke is e()).
package G1;

public interface e_2 extends kotlin.jvm.functions.Function2 {
    Object e(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return e(p1, p2);
    }
}
