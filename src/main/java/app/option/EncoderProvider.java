package app.option;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.Resource;


/**
 * An encoder for resources holding data of type T.
 *
 * @param <T> The type of the data contained by the resource.
 */
public interface EncoderProvider<T> extends ResourceEncoder<Resource<T>> {

    /**
     * Returns the encoding strategy for the given options.
     */
    EncodeStrategy getEncodeStrategy(Options options);

}
