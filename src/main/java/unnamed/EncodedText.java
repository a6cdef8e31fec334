package unnamed;

import java.io.IOException;
import java.io.Serializable;

/**
 * Text held either as bytes in a named character set or as a character sequence.
 */
public class EncodedText implements Serializable
{
    /**
     * Name of the character set the bytes are encoded in.
     */
    protected String charsetName;

    /**
     * Encoded bytes; when present they take precedence over {@link #charValue}.
     */
    protected byte[] encodedBytes;

    /**
     * Character value used when there are no encoded bytes.
     */
    protected CharSequence charValue;

    /*
    /**********************************************************************
    /* Standard methods
    /**********************************************************************
     */

    @Override
    public String toString() {
        // Encoded bytes take precedence. The character value is read only when there are no bytes.
        if (encodedBytes != null) {
            try {
                // An unknown charset name throws UnsupportedEncodingException, an IOException. It
                // is rethrown unchecked because toString cannot declare it.
                return new String(encodedBytes, charsetName);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return charValue.toString();
    }
}
