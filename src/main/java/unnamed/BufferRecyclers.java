package unnamed;

import java.lang.ref.SoftReference;

/**
 * Helper class used for accessing simple thread-local recycler to
 * allow reuse of various read and/or write buffers.
 */
public class BufferRecyclers
{
    /*
    /**********************************************************************
    /* Configuration
    /**********************************************************************
     */

    private final static SoftRefTracker reusableBufferTracker;
    static {
        // The property is read once, when the class initializes. Later changes to it have no
        // effect.
        SoftRefTracker tracker = null;
        String str = System.getProperty("com.fasterxml.jackson.core.util.BufferRecyclers.trackReusableBuffers");
        // Tracking is enabled only for the exact string "true". Any other value, or a missing
        // property, leaves the tracker null.
        if ("true".equals(str)) {
            tracker = SoftRefTracker.getInstance();
        }
        reusableBufferTracker = tracker;
    }

    /*
    /**********************************************************************
    /* Recycling "slots"
    /**********************************************************************
     */
    
    final protected static ThreadLocal<SoftReference<BufferRecycler>> _recyclerRef
        = new ThreadLocal<SoftReference<BufferRecycler>>();
    /**
     * Each thread has its own slot. The soft references let the garbage collector reclaim idle
     * buffers under memory pressure.
     */
    final protected static ThreadLocal<SoftReference<StringEncoder>> _encodingBufferRef
        = new ThreadLocal<SoftReference<StringEncoder>>();

    /*
    /**********************************************************************
    /* Public API
    /**********************************************************************
     */

  
    public BufferRecyclers() { }

    /**
     * Returns the calling thread's buffer recycler, creating a new one
     * if there is none or it has been cleared. The reference is tracked
     * when tracking of reusable buffers is enabled.
     */
    public static BufferRecycler getBufferRecycler() {
        SoftReference<BufferRecycler> ref = _recyclerRef.get();
        BufferRecycler br = (ref == null) ? null : ref.get();

        // A null here means either this thread has no recycler yet or the collector cleared the
        // old one. Both cases get a fresh instance.
        if (br == null) {
            br = new BufferRecycler();
            if (reusableBufferTracker != null) {
                ref = reusableBufferTracker.track(br);
            } else {
                ref = new SoftReference<BufferRecycler>(br);
            }
            _recyclerRef.set(ref);
        }
        return br;
    }

    /**
     * Returns the calling thread's string encoder, creating a new one
     * if there is none or it has been cleared.
     */
    public static StringEncoder getByteRecycler()
    {
        // Encoders are never registered with the tracker, even when tracking is enabled.
        SoftReference<StringEncoder> ref = _encodingBufferRef.get();
        StringEncoder buf = (ref == null) ? null : ref.get();

        if (buf == null) {
            buf = new StringEncoder();
            _encodingBufferRef.set(new SoftReference<StringEncoder>(buf));
        }
        return buf;
    }


    /**
     * Uses the calling thread's encoder, so concurrent callers never share one.
     */
    public static byte[] encodeAsBytes(String input) {
        return getByteRecycler().encode(input);
    }
    
}
