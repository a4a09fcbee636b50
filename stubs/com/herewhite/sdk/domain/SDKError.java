// Stand-in for the herewhite (netless) whiteboard SDK (not obtainable here): an SDK failure.
package com.herewhite.sdk.domain;

public class SDKError extends Exception {
    public SDKError(String message) {
        super(message);
    }
}
