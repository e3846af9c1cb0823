// Stand-in for Kotlin data-class helpers (readable name): a float hash step and the toString close.
package common;

public final class FileNames {
    public static int mixFloat(float value, int acc, int mul) {
        return (acc + Float.hashCode(value)) * mul;
    }

    public static String closeWith(StringBuilder sb, int value, char close) {
        sb.append(value);
        sb.append(close);
        return sb.toString();
    }
}
