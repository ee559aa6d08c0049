// Stand-in for android-gif-drawable (its native decoder can't load on the JVM): a GIF that can't be read.
package pl.droidsonroids.gif;

import java.io.IOException;

public class GifIOException extends IOException {
    public GifIOException(String message) {
        super(message);
    }
}
