package app.core;

/**
 * Base class of BaseWrapper; it declares nothing.
 */
public abstract class CoreBase {
}
