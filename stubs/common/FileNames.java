// Stand-in: an R8-outlined hashCode step placed in a library class: (x + Boolean.hashCode(b)) * m.
package common;

public final class FileNames {
    private FileNames() {}

    public static int mixBoolean(int x, int m, boolean b) { return (x + Boolean.hashCode(b)) * m; }
}
