/*
 * Runs a background job that posts a minimal notification and starts a RecursiveFileObserver over
 * the whole external storage tree. It then keeps the worker alive by sleeping in 10-second steps
 * until WorkManager stops it. Stopping is handled twice: the finally block in doWork and onStopped
 * both call stopWatching, which returns early once the observer list is cleared.
 */
package com.nlbn.ads.worker;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Environment;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.galtevik.qrscanner.barcodescanner.reader.R;

import androidx.core.app.NotificationCompat;

public class FileObserverWorker extends Worker {
    public final Context context;
    public RecursiveFileObserver recursiveObserver;

    public FileObserverWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    public final void showForegroundNotification() {
        // Tạo kênh thông báo nếu chưa có
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = new NotificationChannel("FileObserverChannel", "File Observer Service", NotificationManager.IMPORTANCE_MIN);
        // Creating a channel whose id already exists does not add a second one, so this runs again
        // on every start.
        notificationManager.createNotificationChannel(channel);

        // Tạo Notification
        NotificationCompat.Builder notification = new NotificationCompat.Builder(getApplicationContext(), "FileObserverChannel");
        notification.setContentTitle("Monitoring Files");
        notification.setSmallIcon(R.drawable.ic_notification_small);
        notification.setPriority(NotificationCompat.PRIORITY_MIN);
        // The fixed id 1 means each run replaces the same notification rather than stacking new
        // ones.
        notificationManager.notify(1, notification.build());
    }

    @Override
    public final Result doWork() {
        try {
            showForegroundNotification();

            // onEvent in RecursiveFileObserver casts the listener's owner field to FileObserverWorker.
            // This worker must therefore be what that field holds, or every event throws.
            recursiveObserver = new RecursiveFileObserver(Environment.getExternalStorageDirectory().getAbsolutePath(),
                    new FileEventListener(this, 6));

            recursiveObserver.startWatching();
            // isStopped is polled only every 10 seconds, so doWork may return up to that long
            // after a stop request, though onStopped stops watching at once. An interrupt ends the
            // sleep early through the catch.
            while (!isStopped()) {
                Thread.sleep(10000);
            }
            return Result.success();
        } catch (Exception e) {
            return Result.failure();
        } finally {
            recursiveObserver.stopWatching();
        }
    }

    @Override
    public final void onStopped() {
        super.onStopped();
        if (recursiveObserver != null) {
            recursiveObserver.stopWatching();
        }
    }
}
