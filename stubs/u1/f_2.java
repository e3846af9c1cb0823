// Stand-in for kotlin.Result.Failure (obfuscated name u1.f_2).
package u1;

public final class f_2 {
    public final Throwable a;

    public f_2(Throwable a) {
        this.a = a;
    }
}
