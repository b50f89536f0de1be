package app.dictionary;

/**
 * Marker interface with no methods, so implementing it requires nothing.
 */
public interface ListActionListener {
}
