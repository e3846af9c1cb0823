package server;

/** The type of TransferService.Companion as TransferViewModel reads it. */
public interface TransferServiceCompanion {
    void clearError();
}
