// Stand-in for shared Compose steps (r: run a node's materializer and open its content group;
// s: four group/node ends) and a Kotlin hash helper (b).
package runtime;

public final class OutlinedSteps {
    public static void r(int changed, I.d_2 lambda, A.M0_2 updater, A.t_2 composer, int key) {
        lambda.d(updater, composer, Integer.valueOf(changed));
        composer.S(key);
    }

    public static void s(A.t_2 composer, boolean b1, boolean b2, boolean b3, boolean b4) {
        composer.t(b1);
        composer.t(b2);
        composer.t(b3);
        composer.t(b4);
    }

    public static int b(int value, int acc, int mul) {
        return (acc + Integer.hashCode(value)) * mul;
    }
}
