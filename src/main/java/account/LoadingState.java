package account;

import api.client.AuthState;

// A kept token is being checked with the backend.
public final class LoadingState implements AuthState {
    public static final LoadingState INSTANCE = new LoadingState();

    private LoadingState() {
    }

    @Override
    public String toString() {
        return "Loading";
    }
}
