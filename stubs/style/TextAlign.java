// Stand-in for Compose's TextAlign (boxed; 3 is Center).
package style;

public final class TextAlign {
    public final int value;

    public TextAlign(int value) {
        this.value = value;
    }
}
