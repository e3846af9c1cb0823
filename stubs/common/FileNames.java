// Stand-in: R8 outline helpers (string concatenation and StringBuilder appends), not about file names.
package common;

public final class FileNames {
    private FileNames() {}

    public static String concat(String a, String b, String c) { return a + b + c; }

    public static void appendAll(StringBuilder sb, String a, String b, String c, String d) { sb.append(a).append(b).append(c).append(d); }
}
