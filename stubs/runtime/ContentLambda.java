// Stand-in for Compose's SkippableUpdater (readable name).
package runtime;

public final class ContentLambda extends A.M0_2 {
    public ContentLambda(Composer composer) {
        super(composer);
    }
}
