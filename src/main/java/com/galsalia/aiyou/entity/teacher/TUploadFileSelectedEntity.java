/*
 * Immutable choice of one file: id, name and dataType are set once in the constructor and only
 * read afterwards.
 */
package com.galsalia.aiyou.entity.teacher;

/**
 * One cloud file picked as courseware.
 */
public class TUploadFileSelectedEntity {
    private String id;
    private String name;
    private int dataType;

    /**
     * Arguments are stored as given; a null id or name is not rejected.
     */
    public TUploadFileSelectedEntity(String id, String name, int dataType) {
        this.id = id;
        this.name = name;
        this.dataType = dataType;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getDataType() {
        return dataType;
    }
}
