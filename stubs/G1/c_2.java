// Stand-in for kotlin.jvm.functions.Function1 (obfuscated name G1.c_2; its invoke is h()).
package G1;

public interface c_2 extends kotlin.jvm.functions.Function1 {
    Object h(Object p1);

    @Override
    default Object invoke(Object p1) {
        return h(p1);
    }
}
