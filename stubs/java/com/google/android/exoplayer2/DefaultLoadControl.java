// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), whose old API the app's adapters call and
// which no registry serves at that version: a plain player that keeps its state and listeners and decodes nothing.
package com.google.android.exoplayer2;

public class DefaultLoadControl {
}
