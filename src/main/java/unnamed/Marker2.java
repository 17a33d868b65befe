package unnamed;

/**
 * Empty interface, so implementing it adds only a type.
 */
public interface Marker2 {
}
