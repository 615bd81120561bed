/*
 * Creates, configures and starts a codec for a config and wraps it in an adapter.
 */
package codec;

import java.io.IOException;

public interface CodecAdapterFactory {
    CodecAdapter configureCodec(CodecConfig config) throws IOException;
}
