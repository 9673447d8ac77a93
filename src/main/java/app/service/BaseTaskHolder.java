/*
 * Holds one integer, passed up from a subclass constructor and fixed from then on.
 */
package app.service;

/**
 * Play Core's base of app.service.BaseServiceClient; kind is the value its subclass hands up.
 */
public abstract class BaseTaskHolder {
    public final int kind;

    protected BaseTaskHolder(int kind) {
        this.kind = kind;
    }
}
