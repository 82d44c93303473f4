package app.core;

/**
 * Contract that BaseWrapper implements; it declares nothing.
 */
public interface CoreCapability {
}
