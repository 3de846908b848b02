// Stand-in for the 3-D Secure SDK's listener (outside code that can't be had): what app.text's web challenge calls.
package com.nsoftware.ipworks3ds.sdk.core;

public interface ClientWebChallengeListener {
    void ᾨ(String query);
}
