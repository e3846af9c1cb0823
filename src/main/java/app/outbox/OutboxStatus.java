/*
 * Lists four outbox statuses; their ordinals follow the declared order from EMPTY to DONE.
 */
package app.outbox;

public enum OutboxStatus {
    EMPTY,
    WAITING,
    PARTIAL,
    DONE
}
