/*
 * Turns a URL into a key made of the decimal text of its hashCode.
 */
package unnamed;

class HashKeyGenerator implements KeyGenerator {
    @Override
    public String generateKey(String url) {
        // hashCode can be negative, so a key may begin with a minus sign.
        return String.valueOf(url.hashCode());
    }
}
