package unnamed;

import java.io.Serializable;

/**
 * Immutable container for structural separators used to separate values
 * and other elements in JSON-object and -array output.
 */
public class Separators implements Serializable
{
    /**
     * The fields are final and only chars, so an instance never changes after construction.
     */
    private final char objectFieldValueSeparator;
    
    private final char objectEntrySeparator;
    
    private final char arrayValueSeparator;
    
    /**
     * Returns a new instance on every call.
     */
    public static Separators defaultSeparators() {
        return new Separators();
    }

    /**
     * Creates Separators with default configuration.
     */
    public Separators() {
        // The defaults are colon between name and value, and comma between object entries and
        // between array values.
        this(':', ',', ',');
    }

    public Separators(char objectFieldValueSeparator, char objectEntrySeparator, char arrayValueSeparator)
    {
        super();
        this.objectFieldValueSeparator = objectFieldValueSeparator;
        this.objectEntrySeparator = objectEntrySeparator;
        this.arrayValueSeparator = arrayValueSeparator;
    }


    public char getObjectFieldValueSeparator() {
        return objectFieldValueSeparator;
    }

    public char getObjectEntrySeparator() {
        return objectEntrySeparator;
    }

    public char getArrayValueSeparator() {
        return arrayValueSeparator;
    }

}
