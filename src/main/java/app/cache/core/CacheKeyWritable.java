package app.cache.core;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes data to an output stream.
 */
public interface CacheKeyWritable {
    /**
     * Writes this object's data to the stream. Failures surface to the caller as IOException.
     */
    void writeTo(OutputStream os) throws IOException;
}
