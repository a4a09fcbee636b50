/*
 * Classroom command whose object extends StuDragInfo. It therefore carries every StuDragInfo
 * field, plus command_type, which says which command applies to that student.
 */
package com.galsalia.aiyou.entity.common.live_im;

import com.galsalia.aiyou.entity.StuDragInfo;

/**
 * IM classroom command (dataType 120 and up) with the student it is meant for.
 */
public class CIMStateResult {
    private int dataType;
    private ObjectBean object;

    public int getDataType() {
        return dataType;
    }

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean extends StuDragInfo {
        private int command_type;

        public int getCommand_type() {
            return command_type;
        }
    }
}
