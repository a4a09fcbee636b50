// Stand-in for the address picker library com.mibeto.huichao.addresspickerlibrary (not obtainable here; its R is in the first commit): a province with its cities.
package com.mibeto.huichao.addresspickerlibrary.address;

import java.io.Serializable;
import java.util.ArrayList;

public class Province implements Serializable {
    private final String areaName;
    private final ArrayList<City> cities = new ArrayList<>();

    public Province(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaName() {
        return areaName;
    }

    public ArrayList<City> getCities() {
        return cities;
    }
}
