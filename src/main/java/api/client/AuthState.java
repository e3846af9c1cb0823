package api.client;

/**
 * Account state published by the account controller: Authenticated, SignedOutState or LoadingState.
 */
public interface AuthState {
}
