// Stand-in for kotlin.ResultKt (obfuscated name a.a_2): throwOnFailure (O) and createFailure (u).
package a;

public final class a_2 {
    public static void O(Object result) {
        if (result instanceof u1.f_2) throw new RuntimeException(((u1.f_2) result).a);
    }

    public static Object u(Throwable e) {
        return new u1.f_2(e);
    }
}
