// Stand-in for Compose's geometry Rect (readable name).
package geometry;

public final class ContentRect {
    public final float left, top, right, bottom;

    public ContentRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
