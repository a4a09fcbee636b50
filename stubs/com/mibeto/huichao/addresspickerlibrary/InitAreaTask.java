// Stand-in for the address picker library com.mibeto.huichao.addresspickerlibrary (not obtainable here; its R is in the first commit): loads the area tree from assets/address.json in the background into the given list.
// onLoading comes (on the main thread) once loading has begun, onLoadFinished when the list is filled.
package com.mibeto.huichao.addresspickerlibrary;

import android.content.Context;
import android.os.AsyncTask;

import com.mibeto.huichao.addresspickerlibrary.address.City;
import com.mibeto.huichao.addresspickerlibrary.address.County;
import com.mibeto.huichao.addresspickerlibrary.address.Province;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class InitAreaTask extends AsyncTask<Integer, Integer, List<Province>> {
    private final Context context;
    private final ArrayList<Province> provinces;
    private onLoadingAddressListener listener;

    public InitAreaTask(Context context, ArrayList<Province> provinces) {
        this.context = context.getApplicationContext();
        this.provinces = provinces;
    }

    public void setOnLoadingAddressListener(onLoadingAddressListener listener) {
        this.listener = listener;
    }

    @Override
    protected List<Province> doInBackground(Integer... params) {
        publishProgress(0);
        List<Province> result = new ArrayList<>();
        try (InputStream in = context.getAssets().open("address.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            JSONArray ps = new JSONArray(out.toString("UTF-8"));
            for (int i = 0; i < ps.length(); i++) {
                JSONObject p = ps.getJSONObject(i);
                Province province = new Province(p.getString("areaName"));
                JSONArray cs = p.getJSONArray("cities");
                for (int j = 0; j < cs.length(); j++) {
                    JSONObject c = cs.getJSONObject(j);
                    City city = new City(c.getString("areaName"));
                    JSONArray ds = c.getJSONArray("counties");
                    for (int k = 0; k < ds.length(); k++) city.getCounties().add(new County(ds.getString(k)));
                    province.getCities().add(city);
                }
                result.add(province);
            }
        } catch (Exception e) {
            android.util.Log.e("InitAreaTask", "area data not loaded", e);
        }
        return result;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (listener != null) listener.onLoading();
    }

    @Override
    protected void onPostExecute(List<Province> result) {
        provinces.addAll(result);
        if (listener != null) listener.onLoadFinished();
    }

    public interface onLoadingAddressListener {
        void onLoadFinished();

        void onLoading();
    }
}
