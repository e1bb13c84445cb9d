/*
 * Holds one officer's name and phone as plain strings, with no format check.
 * MissionInfoEntity.MissionAndPolice holds two of these for each mission, and either slot there
 * may be null.
 */
package com.example.administrator.policemap.httpEntity;

/**
 * A police officer on duty with a mission: name and phone.
 */
public class PolicePeopleEntity {

    /**
     * policeName : 张三
     * policePhone : 13900000000
     */

    private String policeName;
    private String policePhone;

    public PolicePeopleEntity(String policeName, String policePhone) {
        this.policeName = policeName;
        this.policePhone = policePhone;
    }

    public String getPoliceName() {
        return policeName;
    }

    public void setPoliceName(String policeName) {
        this.policeName = policeName;
    }

    public String getPolicePhone() {
        return policePhone;
    }

    public void setPolicePhone(String policePhone) {
        this.policePhone = policePhone;
    }
}
