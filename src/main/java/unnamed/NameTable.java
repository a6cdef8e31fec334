package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Root symbol table. It holds a hash seed and the current table state,
 * which can be replaced atomically.
 */
public final class NameTable
{
    /**
     * Parent table; a root table has none.
     */
    private final NameTable parent = null;
    
    /**
     * Seed value given on creation.
     */
    final private int hashSeed;

    /**
     * Set to -1 on creation.
     */
    private final int longNameOffset;

    /*
    /**********************************************************************
    /* State flags
    /**********************************************************************
     */

    /**
     * Set on creation.
     */
    private boolean dirty;

    /**
     * Cleared on creation.
     */
    private boolean hashOverflowed;

    /*
    /**********************************************************************
    /* Sizing
    /**********************************************************************
     */
    
    /**
     * Current number of entries.
     */
    private int size;

    /**
     * Current table state.
     */
    final private AtomicReference<TableInfo> tableRef;

    /*
    /**********************************************************************
    /* Life-cycle: constructors
    /**********************************************************************
     */
    
    /**
     * Constructor used when creating the initial, root-level table
     */
    private NameTable(int hashSeed)
    {
        // Every root table starts empty, with 64 name slots and 32 buckets. The dirty flag starts
        // set and the long-name offset starts at -1.
        this.hashSeed = hashSeed;

        dirty = true;
        longNameOffset = -1;
        hashOverflowed = false;
        this.size = 0;
        // The state sits in an AtomicReference so a new TableInfo can replace it in a single step.
        tableRef = new AtomicReference<>(TableInfo.createInitial(64));
    }

    /*
    /**********************************************************************
    /* Life-cycle: factory methods
    /**********************************************************************
     */

    /**
     * Creates a root table seeded from the current time.
     */
    public static NameTable createRoot() {
        // Time-based seed; the lowest bit is set so the seed is never zero.
        long now = System.currentTimeMillis();
        // Adds the high 32 bits of the time to the low 32 bits before setting the lowest bit. For
        // example, a low word of 0x10 and a high word of 0x2 give 0x12, which becomes 0x13.
        int seed = ((int) now + (int) (now >>> 32)) | 1;
        return createRoot(seed);
    }

    /**
     * Creates a root table with the given seed.
     */
    protected static NameTable createRoot(int seed) {
        // Each call builds a new, independent table, and nothing is shared between roots.
        return new NameTable(seed);
    }
    
    /*
    /**********************************************************************
    /* Helper classes
    /**********************************************************************
     */

    static final class Bucket {
    }

    /**
     * Immutable table state.
     */
    static final class TableInfo
    {
        /**
         * All fields are final, but the arrays they refer to can still be written through.
         */
        final int size;
        final int hashSize;

        final String names[];
        final Bucket[] buckets;

        public TableInfo(int size, int hashAreaSize, String[] names, Bucket[] buckets)
        {
            this.size = size;
            this.hashSize = hashAreaSize;
            this.names = names;
            this.buckets = buckets;
        }

        /**
         * Creates an empty state with room for the given number of names
         * and half as many buckets.
         */
        public static TableInfo createInitial(int sz) {
            // The bucket count is half the name count, rounded down: 64 and 65 both give 32
            // buckets. The entry count and hash size start at 0.
            return new TableInfo(0, 0, new String[sz], new Bucket[sz >> 1]);
        }
    }
}
