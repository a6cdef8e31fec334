/*
 * Groups what was opened for one cache key at one sequence number: parallel arrays of files, input
 * streams and lengths, indexed alike, plus the pa that produced it. getFile returns the file at an
 * index, and close walks the streams in order.
 */
package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.InputStream;

final class CacheSnapshot implements Closeable {
    final pa owner;
    private File[] files;
    private final String key;
    private final long[] lengths;
    private final long sequenceNumber;
    private final InputStream[] streams;

    private CacheSnapshot(pa owner, String key, long sequenceNumber, File[] files, InputStream[] streams, long[] lengths) {
        this.owner = owner;
        this.key = key;
        this.sequenceNumber = sequenceNumber;
        this.files = files;
        this.streams = streams;
        this.lengths = lengths;
    }

    File getFile(int i) {
        return this.files[i];
    }

    @Override
    public void close() {
        // Quietly closes every stream of this snapshot
        for (InputStream stream : this.streams) {
            qb.a(stream);
            // The walk stops as soon as nq.e is nonzero after a call, leaving any later streams
            // untouched.
            if (nq.e != 0) {
                return;
            }
        }
    }
}
