package app.option;

import java.io.File;

/**
 * An interface for writing data to a File.
 *
 * @param <T> The type of the data to write.
 */
public interface ResourceEncoder<T>
{

    /**
     * Writes the given data to the given File.
     *
     * @param data  The data to write.
     * @param file  The File to write the data to.
     * @param options The set of options to apply to the encoder.
     */
    boolean encode(T data, File file, Options options);
}
