// Stand-in for the herewhite (netless) whiteboard SDK (not obtainable here): input device kind.
package com.herewhite.sdk.domain;

public enum DeviceType { desktop, touch }
