// Stand-in for the address picker library com.mibeto.huichao.addresspickerlibrary (not obtainable here; its R is in the first commit): a bottom dialog with province, city and county wheels;
// each wheel follows the one before it; "done" hands the picked three (county null when the city has
// none) to the listener, "cancel" just closes.
package com.mibeto.huichao.addresspickerlibrary;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;

import com.mibeto.huichao.addresspickerlibrary.address.City;
import com.mibeto.huichao.addresspickerlibrary.address.County;
import com.mibeto.huichao.addresspickerlibrary.address.Province;

import java.util.List;

public class CityPickerDialog extends Dialog {
    private final List<Province> provinces;
    private final onCityPickedListener listener;
    private Province province;
    private City city;
    private County county;
    private NumberPicker provinceWheel, citiesWheel, countiesWheel;

    public CityPickerDialog(Context context, List<Province> provinces, Province selectProvince, City selectCity,
                            County selectCounty, onCityPickedListener listener) {
        super(context);
        this.provinces = provinces;
        this.listener = listener;
        this.province = selectProvince;
        this.city = selectCity;
        this.county = selectCounty;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_city_picker);
        Window w = getWindow();
        if (w != null) {
            w.setGravity(Gravity.BOTTOM);
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            w.setWindowAnimations(R.style.AnimBottom);
        }
        provinceWheel = findViewById(R.id.provinceWheel);
        citiesWheel = findViewById(R.id.citiesWheel);
        countiesWheel = findViewById(R.id.countiesWheel);
        provinceWheel.setOnValueChangedListener((p, o, n) -> fillCities(n, 0));
        citiesWheel.setOnValueChangedListener((p, o, n) -> fillCounties(n, 0));
        findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.done).setOnClickListener(v -> {
            dismiss();
            Province p = provinces.isEmpty() ? null : provinces.get(provinceWheel.getValue());
            City c = p == null || p.getCities().isEmpty() ? null : p.getCities().get(citiesWheel.getValue());
            County d = c == null || c.getCounties().isEmpty() ? null : c.getCounties().get(countiesWheel.getValue());
            if (listener != null) listener.onPicked(p, c, d);
        });
        String[] names = new String[Math.max(1, provinces.size())];
        int pi = 0;
        for (int i = 0; i < provinces.size(); i++) {
            names[i] = provinces.get(i).getAreaName();
            if (province != null && names[i].equals(province.getAreaName())) pi = i;
        }
        if (provinces.isEmpty()) names[0] = "";
        set(provinceWheel, names, pi);
        fillCities(pi, -1);
    }

    private void fillCities(int pi, int preset) {
        List<City> cities = provinces.isEmpty() ? null : provinces.get(pi).getCities();
        int ci = 0;
        String[] names = new String[cities == null || cities.isEmpty() ? 1 : cities.size()];
        names[0] = "";
        for (int i = 0; cities != null && i < cities.size(); i++) {
            names[i] = cities.get(i).getAreaName();
            if (preset < 0 && city != null && names[i].equals(city.getAreaName())) ci = i;
        }
        set(citiesWheel, names, ci);
        fillCounties(ci, preset);
    }

    private void fillCounties(int ci, int preset) {
        List<City> cities = provinces.isEmpty() ? null : provinces.get(provinceWheel.getValue()).getCities();
        List<County> counties = cities == null || cities.isEmpty() ? null : cities.get(ci).getCounties();
        int di = 0;
        String[] names = new String[counties == null || counties.isEmpty() ? 1 : counties.size()];
        names[0] = "";
        for (int i = 0; counties != null && i < counties.size(); i++) {
            names[i] = counties.get(i).getAreaName();
            if (preset < 0 && county != null && names[i].equals(county.getAreaName())) di = i;
        }
        set(countiesWheel, names, di);
    }

    private static void set(NumberPicker wheel, String[] names, int value) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setWrapSelectorWheel(false);
        wheel.setValue(value);
    }

    public interface onCityPickedListener {
        void onPicked(Province selectProvince, City selectCity, County selectCounty);
    }
}
