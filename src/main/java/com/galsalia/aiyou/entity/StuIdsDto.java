/*
 * Carries a single receiver id String in a Serializable holder, set and read through one setter
 * and one getter.
 */
package com.galsalia.aiyou.entity;

import java.io.Serializable;

public class StuIdsDto implements Serializable {
    private String rev_user_id;

    public String getRev_user_id() {
        return rev_user_id;
    }

    public void setRev_user_id(String rev_user_id) {
        this.rev_user_id = rev_user_id;
    }

    /**
     * Produces {"rev_user_id":42} for the value "42", appending the String as it stands; a null id
     * prints as null.
     */
    @Override
    public String toString() {
        return "{" +
                "\"rev_user_id\":" + rev_user_id +
                '}';
    }
}
