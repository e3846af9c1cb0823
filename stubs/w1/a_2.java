// Stand-in for kotlin.collections.builders.ListBuilder (obfuscated name w1.a_2).
package w1;

public final class a_2 extends java.util.ArrayList<Object> {
    public a_2(int capacity) {
        super(capacity);
    }
}
