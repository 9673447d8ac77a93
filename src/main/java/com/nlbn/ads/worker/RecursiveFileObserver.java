/*
 * Watches a directory tree for new files and turns them into notifications. startWatching walks
 * the tree once and starts one SingleFileObserver per directory. Each of those prefixes its
 * directory to the relative name and forwards to onEvent. onEvent drops temporary paths and then,
 * for created or moved-in files, shows a document, image or screenshot notification, at most one
 * per event. The observers list is the shared state: null means not watching, which lets a
 * repeated start or stop return early.
 */
package com.nlbn.ads.worker;

import android.content.Context;
import android.os.FileObserver;
import android.util.Log;

import com.nlbn.ads.notification.NotificationHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Stack;

public class RecursiveFileObserver extends FileObserver {
    public final String path;
    public final int eventMask;
    public final IOnEvent listener;
    /**
     * Holds one SingleFileObserver per directory found at start; it is null whenever watching is
     * off.
     */
    public ArrayList observers;

    public RecursiveFileObserver(String path, FileEventListener listener) {
        // The mask given to the superclass is not used for watching, since startWatching is
        // overridden without calling super; only the per-directory observers receive events.
        super(path, FileObserver.ALL_EVENTS);
        this.path = path;
        this.eventMask = FileObserver.ALL_EVENTS;
        this.listener = listener;
    }

    @Override
    public final void onEvent(int event, String path) {
        if (listener != null) {
            FileObserverWorker worker = (FileObserverWorker) ((FileEventListener) listener).owner;
            Log.e("NEW FILE", path);
            // The test is on the whole path and is case-sensitive, so a folder such as
            // "/Download/temp/" silences every file under it, while "TMP" passes.
            if (path.contains("pending") || path.contains("tmp") || path.contains("temp")) {
                return;
            }
            Context context = worker.context;
            // Kiểm tra nếu là file tài liệu
            if (event == FileObserver.CREATE || event == FileObserver.MOVED_TO) {
                // The name is lowercased and matched by its dotted suffix, so "A.PDF" matches,
                // and "notepdf" does not.
                String fileName = path.substring(path.lastIndexOf('/') + 1).toLowerCase();
                if (fileName.endsWith(".doc") || fileName.endsWith(".docx") || fileName.endsWith(".ppt") || fileName.endsWith(".pptx")
                        || fileName.endsWith(".xls") || fileName.endsWith(".xlsx") || fileName.endsWith(".pdf") || fileName.endsWith(".txt")) {
                    NotificationHelper.getInstance().showNewFileDownloadedNotification(context, path);
                    return;
                }
            }

            // Kiểm tra nếu là ảnh nhưng không phải ảnh chụp màn hình
            if (event == FileObserver.CREATE || event == FileObserver.MOVED_TO) {
                // The extension is lowercased, so "IMG.PNG" matches too. A
                // path with no dot yields the whole path here.
                String fileExtension = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
                if (fileExtension.equals("png") || fileExtension.equals("jpg") || fileExtension.equals("jpeg")) {
                    String fileName = path.substring(path.lastIndexOf('/') + 1).toLowerCase();
                    // Only the file name is checked, so an image in a Screenshots folder whose
                    // name lacks "screenshot" is reported here as a plain image.
                    if (!fileName.contains("screenshots") && !fileName.contains("screenshot")) {
                        NotificationHelper.getInstance().showNewFileDownloadedNotification(context, path);
                        return;
                    }
                }
            }

            // Kiểm tra nếu là ảnh chụp màn hình
            if (event == FileObserver.CREATE || event == FileObserver.MOVED_TO) {
                String fileExtension = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
                if (fileExtension.equals("png") || fileExtension.equals("jpg") || fileExtension.equals("jpeg")) {
                    String fileName = path.substring(path.lastIndexOf('/') + 1).toLowerCase();
                    // Example: ".../Pictures/Screenshot_1.PNG" gives extension "png" and name
                    // "screenshot_1.png". It fails the test in the previous branch and ends here
                    // as a screenshot.
                    if (fileName.contains("screenshots") || fileName.contains("screenshot")) {
                        NotificationHelper.getInstance().showNewScreenshotNotification(context, path);
                        return;
                    }
                }

            }
        }
    }

    @Override
    public final void startWatching() {
        Log.e("CHECK_WORK", "startWatching");
        try {
            if (observers != null) return;

            observers = new ArrayList();
            // An explicit stack walks the tree depth first without recursion, and the root itself
            // gets the first observer.
            Stack stack = new Stack();
            stack.push(path);
            while (!stack.isEmpty()) {
                String parent = (String) stack.pop();
                observers.add(new SingleFileObserver(parent, eventMask));
                File[] files = new File(parent).listFiles();
                // listFiles returns null for a directory that cannot be read, which is then
                // watched but not descended into.
                if (files != null) {
                    for (File file : files) {
                        if (file.isDirectory() && !file.getName().equals(".") && !file.getName().equals("..")) {
                            stack.push(file.getAbsolutePath());
                        }
                    }
                }
            }
            // Observers start only after the whole tree is listed. Directories created later get
            // no observer until watching is stopped and started again.
            Iterator it = observers.iterator();
            while (it.hasNext()) {
                ((SingleFileObserver) it.next()).startWatching();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public final void stopWatching() {
        try {
            if (observers == null) return;

            Iterator it = observers.iterator();
            while (it.hasNext()) {
                ((SingleFileObserver) it.next()).stopWatching();
            }
            // Setting the list to null lets the next startWatching rebuild it from the current
            // tree.
            observers.clear();
            observers = null;
        } catch (Exception e) {

        }
    }

    /**
     * Declares no methods; onEvent casts the listener to FileEventListener to reach its owner.
     */
    public interface IOnEvent {
    }

    public class SingleFileObserver extends FileObserver {
        public final String path;

        public SingleFileObserver(String path, int mask) {
            super(path, mask);
            this.path = path;
        }

        @Override
        public final void onEvent(int event, String path) {
            // FileObserver reports names relative to the watched directory, so the full path is
            // rebuilt before forwarding.
            String fullPath = this.path + "/" + path;
            RecursiveFileObserver.this.onEvent(event, fullPath);
        }
    }
}
