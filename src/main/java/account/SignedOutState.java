package account;

import api.client.AuthState;

// No token, or the backend refused the kept one.
public final class SignedOutState implements AuthState {
    public static final SignedOutState INSTANCE = new SignedOutState();

    private SignedOutState() {
    }

    @Override
    public String toString() {
        return "SignedOut";
    }
}
