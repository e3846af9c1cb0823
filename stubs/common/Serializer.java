// Stand-in for the activity result registry's saved-state serializer (readable name); nothing is saved.
package common;

public final class Serializer {
    public static final Serializer INSTANCE = new Serializer();
}
