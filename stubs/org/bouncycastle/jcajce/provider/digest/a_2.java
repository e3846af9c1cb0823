// Stand-in: an R8-outlined hashCode step that R8 placed in this library package (not BouncyCastle code): (h + v) * m.
package org.bouncycastle.jcajce.provider.digest;

public final class a_2 {
    private a_2() {}

    public static int b(int v, int h, int m) { return (h + v) * m; }
}
