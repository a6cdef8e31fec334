package unnamed;

import java.io.IOException;
import java.io.Serializable;

/**
 * {@link PrettyPrinter} implementation that writes structural separators
 * taken from {@link Separators} and leaves indentation of objects and arrays
 * to separate {@link Indenter} instances.
 *<p>
 * A root-level separator, if set, is written before root-level values.
 */
public class DefaultPrettyPrinter implements PrettyPrinter, Serializable 
{
    /**
     * Interface for objects that handle indentation chars output.
     */
    public interface Indenter
    {
        /**
         * Method called to write up indentation at specified nesting level.
         * 
         * @param g Generator to write output to
         * @param level Indentation level (how many nested levels)
         */
        void writeIndentation(JsonGenerator g, int level)
            throws IOException;
        
        /**
         * Whether this indenter is inline; nesting depth is only tracked
         * for indenters that are not.
         */
        boolean isInline();
    }

    /**
     * A single space.
     */
    public static final SerializedString defaultSeparator = new SerializedString(" ");

    /*
    /**********************************************************************
    /* Config, indentation
    /**********************************************************************
     */

    /**
     * Indenter to use for arrays
     */
    protected Indenter arrayIndenter;

    /**
     * Indenter to use for objects
     */
    protected Indenter objectIndenter;

    /*
    /**********************************************************************
    /* Config, other
    /**********************************************************************
     */

    /**
     * Separator written before root-level values; nothing is written if null.
     */
    protected SerializableString rootSeparator;

    /**
     * Whether {@link #customSeparator} is written between field names and values
     * instead of the separator from {@link #separators}.
     */
    protected boolean useExplicitSeparator;

    /*
    /**********************************************************************
    /* State
    /**********************************************************************
     */

    /**
     * Number of open levels of nesting. Used to determine amount of
     * indentation to use.
     */
    protected transient int nestingDepth;

    /**
     * The default indentation and separator calls assume these fields are non-null.
     */
    protected Separators separators;

    /**
     * Separator written between field names and values when
     * {@link #useExplicitSeparator} is set.
     */
    protected String customSeparator;

    /*
    /**********************************************************************
    /* PrettyPrinter root and object callbacks
    /**********************************************************************
     */

    @Override
    public void writeRootValueSeparator(JsonGenerator g) throws IOException
    {
        // A null separator writes nothing, so root values follow each other directly.
        if (rootSeparator != null) {
            g.writeRaw(rootSeparator);
        }
    }

    /**
     * Object-opening callback: prints the start marker and increases nesting
     * unless the object indenter is inline.
     */
    @Override
    public void writeStartObject(JsonGenerator g) throws IOException {
        // The brace is written before the depth changes. This is harmless because nothing here
        // writes indentation.
        g.writeRaw('{');

        // Only non-inline indenters change the depth, and writeEndObject applies the same test.
        // Changing one check without the other leaves the depth unbalanced.
        if (!objectIndenter.isInline()) {
            ++nestingDepth;
        }
    }
    
    @Override
    public void beforeObjectEntries(JsonGenerator g) throws IOException {
        // Runs after the depth increase, so the first entry is indented one level deeper than the
        // opening brace.
        objectIndenter.writeIndentation(g, nestingDepth);
    }

    @Override
    public void writeObjectFieldValueSeparator(JsonGenerator g) throws IOException {
        // When the flag is set, customSeparator replaces the configured char completely.
        if (useExplicitSeparator) {
            g.writeRaw(customSeparator);
        } else {
            g.writeRaw(separators.getObjectFieldValueSeparator());
        }
    }
    
    @Override
    public void writeObjectEntrySeparator(JsonGenerator g) throws IOException {
        g.writeRaw(separators.getObjectEntrySeparator());

        // Each later entry gets the same indentation as the first, at the current depth.
        objectIndenter.writeIndentation(g, nestingDepth);
    }

    /**
     * Object-closing callback: decreases nesting unless the object indenter is
     * inline, writes indentation if there were entries (a space otherwise),
     * then prints the end marker.
     */
    @Override
    public void writeEndObject(JsonGenerator g, int nrOfEntries) throws IOException
    {
         // The depth is decreased before indenting, so the closing brace lines up with the level
         // of the opening one.
         if (!objectIndenter.isInline()) {
             --nestingDepth;
         }
         // An empty object prints as "{ }" rather than as a brace on its own indented line.
         // Example: depth goes 0 to 1 for entries, then back to 0 for the closing brace.
         if (nrOfEntries > 0) {
             objectIndenter.writeIndentation(g, nestingDepth);
         } else {
             g.writeRaw(' ');
         }
         g.writeRaw('}');
    }

    /*
    /**********************************************************************
    /* PrettyPrinter array callbacks
    /**********************************************************************
     */

    /**
     * Array-opening callback: increases nesting unless the array indenter is
     * inline, then prints the start marker (open square bracket). Indentation
     * of the first value is done by {@link #beforeArrayValues(JsonGenerator)}.
     */
    @Override
    public void writeStartArray(JsonGenerator g) throws IOException {
        // Here the depth is raised before the bracket. The order is not significant, because
        // indentation is written later by beforeArrayValues.
        if (!arrayIndenter.isInline()) {
            ++nestingDepth;
        }
        g.writeRaw('[');
    }

    @Override
    public void beforeArrayValues(JsonGenerator g) throws IOException {
        arrayIndenter.writeIndentation(g, nestingDepth);
    }

    /**
     * Array-element-separating callback called between array element entries:
     * prints the array value separator followed by indentation.
     */
    @Override
    public void writeArrayValueSeparator(JsonGenerator g) throws IOException {
        // The separator is written first and then the indentation, so the next value starts on a
        // fresh indented position.
        g.writeRaw(separators.getArrayValueSeparator());
        arrayIndenter.writeIndentation(g, nestingDepth);
    }
    
    /**
     * Array-closing callback: decreases nesting unless the array indenter is
     * inline, writes indentation if there were values (a space otherwise),
     * then prints the end marker.
     */
    @Override
    public void writeEndArray(JsonGenerator g, int nrOfValues) throws IOException {
        if (!arrayIndenter.isInline()) {
            --nestingDepth;
        }

        // An empty array prints as "[ ]".
        if (nrOfValues > 0) {
            arrayIndenter.writeIndentation(g, nestingDepth);
        } else {
            g.writeRaw(' ');
        }
        g.writeRaw(']');
    }
}
