// Stand-in for kotlin.jvm.functions.Function0 (obfuscated name G1.a_2; its invoke is a()).
package G1;

public interface a_2 extends kotlin.jvm.functions.Function0 {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
