// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), whose old API the app's adapters call and
// which no registry serves at that version: a plain player that keeps its state and listeners and decodes nothing.
package com.google.android.exoplayer2.upstream.cache;

import java.io.IOException;

public interface Cache {
    void release() throws CacheException;

    class CacheException extends IOException {
        public CacheException(String message) {
            super(message);
        }
    }
}
