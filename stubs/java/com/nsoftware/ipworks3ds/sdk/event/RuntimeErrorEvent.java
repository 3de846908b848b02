// Stand-in for the 3-D Secure SDK's error event (outside code that can't be had): what app.text's ErrorEventInfo implements.
package com.nsoftware.ipworks3ds.sdk.event;

public interface RuntimeErrorEvent {
    String getErrorCode();

    String getErrorMessage();
}
