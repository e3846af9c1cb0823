// Stand-in for Compose's RoundedCornerShape(dp) (obfuscated name t.e_2).
package t;

public final class e_2 {
    public static d_2 a(int dp) {
        return new d_2(dp);
    }
}
