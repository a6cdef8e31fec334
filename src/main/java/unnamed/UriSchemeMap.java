/*
 * Maps each om constant's ordinal to a fixed code from 1 to 7, read by ordinal; any slot not set
 * here stays 0.
 */
package unnamed;

class UriSchemeMap {

    // Switch index for each scheme constant of om
    static final int[] schemeCodes = new int[om.values().length];

    static {
        // Each assignment has its own guard, so a constant missing at run time leaves its slot at
        // 0 without stopping the rest.
        try {
            schemeCodes[om.HTTP.ordinal()] = 1;
        } catch (NoSuchFieldError ex) {}
        try {
            schemeCodes[om.HTTPS.ordinal()] = 2;
        } catch (NoSuchFieldError ex) {}
        try {
            schemeCodes[om.FILE.ordinal()] = 3;
        } catch (NoSuchFieldError ex) {}
        try {
            schemeCodes[om.CONTENT.ordinal()] = 4;
        } catch (NoSuchFieldError ex) {}
        try {
            schemeCodes[om.ASSETS.ordinal()] = 5;
        } catch (NoSuchFieldError ex) {}
        try {
            schemeCodes[om.DRAWABLE.ordinal()] = 6;
        } catch (NoSuchFieldError ex) {}
        try {
            schemeCodes[om.UNKNOWN.ordinal()] = 7;
        } catch (NoSuchFieldError ex) {}
    }
}
