// Stand-in for the address picker library com.mibeto.huichao.addresspickerlibrary (not obtainable here; its R is in the first commit): a city with its counties.
package com.mibeto.huichao.addresspickerlibrary.address;

import java.io.Serializable;
import java.util.ArrayList;

public class City implements Serializable {
    private final String areaName;
    private final ArrayList<County> counties = new ArrayList<>();

    public City(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaName() {
        return areaName;
    }

    public ArrayList<County> getCounties() {
        return counties;
    }
}
