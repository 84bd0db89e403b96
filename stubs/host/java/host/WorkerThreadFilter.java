// Stand-in for the device's filtering thread (android.widget.Filter) under Robolectric, which filters on the calling
// thread, where the Places adapter's Tasks.await refuses to wait: a Robolectric shadow, applied to every run by
// src/test/resources/robolectric.properties. As on a device, performFiltering runs on one worker thread, in the order
// asked, and publishResults and the listener run on the caller's thread.
package host;

import android.os.Handler;
import android.os.Looper;
import android.widget.Filter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@Implements(Filter.class)
public class WorkerThreadFilter {

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "Filter");
        thread.setDaemon(true);
        return thread;
    });

    private static final Class<?> RESULTS = ReflectionHelpers.loadClass(Filter.class.getClassLoader(), "android.widget.Filter$FilterResults");

    @RealObject
    private Filter realObject;

    @Implementation
    protected void filter(CharSequence constraint, Filter.FilterListener listener) {
        Handler caller = new Handler(Looper.myLooper());
        // Every request runs in turn; Android's Filter instead drops earlier requests still
        // waiting when a new one comes.
        WORKER.execute(() -> {
            Object results = ReflectionHelpers.callInstanceMethod(realObject, "performFiltering",
                    ClassParameter.from(CharSequence.class, constraint));
            caller.post(() -> {
                ReflectionHelpers.callInstanceMethod(realObject, "publishResults",
                        ClassParameter.from(CharSequence.class, constraint),
                        ClassParameter.from(RESULTS, results));
                if (listener != null) listener.onFilterComplete(ReflectionHelpers.<Integer>getField(results, "count"));
            });
        });
    }
}
