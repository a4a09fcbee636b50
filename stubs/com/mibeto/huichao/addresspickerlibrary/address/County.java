// Stand-in for the address picker library com.mibeto.huichao.addresspickerlibrary (not obtainable here; its R is in the first commit): a county / district.
package com.mibeto.huichao.addresspickerlibrary.address;

import java.io.Serializable;

public class County implements Serializable {
    private final String areaName;

    public County(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaName() {
        return areaName;
    }
}
