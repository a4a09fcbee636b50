// Stand-in for the Tencent IM SDK (only native builds are served; not usable here): an app-defined data part.
package com.tencent.imsdk;

public class TIMCustomElem extends TIMElem {
    private byte[] data = new byte[0];
    private String desc = "";

    public byte[] getData() { return data; }
    public void setData(byte[] data) { this.data = data; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }

    @Override
    public TIMElemType getType() { return TIMElemType.Custom; }
}
