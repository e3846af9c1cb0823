// Stand-in: R8 outline helpers (string concatenation, StringBuilder appends, hashCode steps, a toString close), not about file names.
package common;

public final class FileNames {
    private FileNames() {}

    public static int mixBoolean(int x, int m, boolean b) { return (x + Boolean.hashCode(b)) * m; }

    public static String concat(String a, String b, String c) { return a + b + c; }

    public static void appendAll(StringBuilder sb, String a, String b, String c, String d) { sb.append(a).append(b).append(c).append(d); }

    public static int mixFloat(float value, int acc, int mul) { return (acc + Float.hashCode(value)) * mul; }

    public static String closeWith(StringBuilder sb, int value, char close) { return sb.append(value).append(close).toString(); }
}
