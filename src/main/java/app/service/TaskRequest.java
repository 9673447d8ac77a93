package app.service;

/**
 * A Play Core task that app.service.ConnectTask is given to run.
 */
public abstract class TaskRequest extends TaskRunnable {
}
