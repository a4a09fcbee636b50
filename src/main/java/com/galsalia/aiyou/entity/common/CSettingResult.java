/*
 * Holds two settings, an int language type and a String service phone, each reached through a
 * direct getter and setter with no validation. An unset languageType reads 0 and an unset
 * servicePhone reads null.
 */
package com.galsalia.aiyou.entity.common;

public class CSettingResult {

    /**
     * 语言类型
     */
    private int languageType;

    /**
     * 客服电话
     */
    private String servicePhone;

    public int getLanguageType() {
        return languageType;
    }

    public void setLanguageType(int languageType) {
        this.languageType = languageType;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }
}
