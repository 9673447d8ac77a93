package app.service;

/**
 * Play Core's service connection manager that ConnectTask is created for. The library keeps its
 * members private, so it stands here as the type only.
 */
public final class ServiceConnector {
}
