// Stand-in for Compose's ColumnScope as the receiver of the own BrandCard (readable name).
package brand;

public final class BrandScope extends q.r_2 {
    public static final BrandScope INSTANCE = new BrandScope();
}
