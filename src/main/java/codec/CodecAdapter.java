/*
 * A configured, started MediaCodec behind one interface, synchronous or asynchronous.
 */
package codec;

public interface CodecAdapter {
}
