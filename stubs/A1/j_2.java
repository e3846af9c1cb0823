// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda (obfuscated name A1.j_2; invokeSuspend is u()).
package A1;

public abstract class j_2 extends kotlin.coroutines.jvm.internal.SuspendLambda {
    @SuppressWarnings("unchecked")
    public j_2(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }

    public abstract Object u(Object result);

    @Override
    public Object invokeSuspend(Object result) {
        return u(result);
    }
}
