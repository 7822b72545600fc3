/*
 * Callback that turns one Object into another.
 */
package callbacks;

public interface Mapper {
    Object apply(Object value);
}
