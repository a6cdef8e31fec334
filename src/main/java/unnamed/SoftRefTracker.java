package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Helper class that is used for maintaining information about
 * SoftReferences created for recycling of shared/reusable buffer
 * objects.
 */
class SoftRefTracker {
    final private Object lock = new Object();

    /**
     * Soft references currently tracked; the values are only markers.
     */
    private final Map<SoftReference<BufferRecycler>, Boolean> trackedRefs = new ConcurrentHashMap<>();

    private final ReferenceQueue<BufferRecycler> refQueue = new ReferenceQueue<>();

    static final class InstanceHolder {
        /**
         * Built on the first getInstance call. JVM class initialization makes this a single
         * instance without explicit locking.
         */
        static final SoftRefTracker INSTANCE = new SoftRefTracker();
    }

    public static SoftRefTracker getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public SoftReference<BufferRecycler> track(BufferRecycler body) {
        // Registering with the queue makes the collector enqueue this reference once it clears it.
        // That is what expungeStaleRefs polls.
        SoftReference<BufferRecycler> r = new SoftReference<>(body, refQueue);
        trackedRefs.put(r, Boolean.TRUE);
        // Stale entries are removed only when a new recycler is tracked. Cleared references stay
        // in the map until then.
        expungeStaleRefs();
        return r;
    }

    /**
     * Drops references that have been cleared by the garbage collector.
     */
    private void expungeStaleRefs() {
        SoftReference<BufferRecycler> ref;
        while ((ref = (SoftReference<BufferRecycler>) refQueue.poll()) != null) {
            // SoftReference keeps identity equality, so only the exact tracked reference object is
            // removed.
            trackedRefs.remove(ref);
        }
    }
}
