package com.ixretro.teenagerapp.utils;

import android.app.Activity;

import com.ixretro.teenagerapp.application.DemoApplication;
import com.ixretro.teenagerapp.entity.CityBean;
import com.zaaach.citypicker.model.City;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Looks a city up in the local city data (assets/city.json). Entries with a two-digit code are
 * provinces; city entries name their province in parent_code, and their code plus "00" is the
 * adcode (e.g. "4403" gives "440300").
 */
public class CityUitls {

    private final List<CityBean> citys;

    public CityUitls(Activity activity) {
        List<CityBean> list = DemoApplication.citys;
        if (list == null || list.isEmpty()) {
            try {
                list = JsonUtil.getListFromJson(JsonUtil.parse(activity), CityBean.class);
            } catch (IOException e) {
                Logger.e("CityUitls", "city data not readable: " + e.getMessage());
                list = new ArrayList<>();
            }
        }
        citys = list;
    }

    /**
     * The city whose name starts with the given name ("深圳" finds "深圳市"), with its province
     * and adcode. A name not in the data comes back as is, with empty province and code.
     */
    public City searchCity(String name) {
        if (name != null && !name.isEmpty()) {
            for (CityBean bean : citys) {
                if (bean.name != null && bean.code != null && bean.code.length() > 2 && bean.name.startsWith(name)) {
                    return new City(bean.name, provinceName(bean.parent_code), "", bean.code + "00");
                }
            }
        }
        return new City(name, "", "", "");
    }

    private String provinceName(String code) {
        for (CityBean bean : citys) {
            if (bean.code != null && bean.code.equals(code)) {
                return bean.name;
            }
        }
        return "";
    }
}
