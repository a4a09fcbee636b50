// Stand-in for the Tencent IM SDK (only native builds are served; not usable here): kind of message element.
package com.tencent.imsdk;

public enum TIMElemType {
    Invalid, Text, Image, Sound, Custom, File, GroupTips, Face, Location, GroupSystem, SNSTips, ProfileTips, Video, UGC
}
