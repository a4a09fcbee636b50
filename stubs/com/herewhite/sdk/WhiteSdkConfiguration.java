// Stand-in for the herewhite (netless) whiteboard SDK (not obtainable here): device kind and zoom limits.
package com.herewhite.sdk;

import com.herewhite.sdk.domain.DeviceType;

public class WhiteSdkConfiguration {
    private final DeviceType deviceType;
    private final double zoomMaxScale, zoomMinScale;

    public WhiteSdkConfiguration(DeviceType deviceType, double zoomMaxScale, double zoomMinScale) {
        this.deviceType = deviceType;
        this.zoomMaxScale = zoomMaxScale;
        this.zoomMinScale = zoomMinScale;
    }

    public DeviceType getDeviceType() { return deviceType; }
    public double getZoomMaxScale() { return zoomMaxScale; }
    public double getZoomMinScale() { return zoomMinScale; }
}
