/*
 * Message body with a text, a dataType code and a payload object; ObjectBean only extends
 * StuDragInfo, so the payload carries exactly StuDragInfo's fields.
 */
package com.galsalia.aiyou.entity;

/**
 * IM group command (dataType 119) telling the students where a dragged student video now sits.
 */
public class IMStuDragInfo {
    private String msg;
    private int dataType;
    private ObjectBean object;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean extends StuDragInfo {
    }
}
