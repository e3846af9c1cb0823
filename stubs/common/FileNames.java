// Stand-in: R8 outline helpers (string concatenation, StringBuilder appends, hashCode steps), not about file names.
package common;

public final class FileNames {
    private FileNames() {}

    public static int mixBoolean(int x, int m, boolean b) { return (x + Boolean.hashCode(b)) * m; }

    public static String concat(String a, String b, String c) { return a + b + c; }

    public static void appendAll(StringBuilder sb, String a, String b, String c, String d) { sb.append(a).append(b).append(c).append(d); }
}
