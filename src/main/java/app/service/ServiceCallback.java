package app.service;

/**
 * Play Core's service callback interface; BaseServiceClient uses none of its members.
 */
public interface ServiceCallback {
}
