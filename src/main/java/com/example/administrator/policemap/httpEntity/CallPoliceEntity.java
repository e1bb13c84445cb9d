/*
 * Holds one report: the place, a description, the patrol member's phone and name, and a unit id.
 * Values are set either all at once by the full constructor or field by field through the setters.
 * Nothing is checked or derived here, and the no-arg constructor leaves every string null and
 * unitId at 0 until a setter fills them.
 */
package com.example.administrator.policemap.httpEntity;

public class CallPoliceEntity {

    /**
     * place :
     * description :
     * patrolPhone :
     * patrolName :
     * unitId : 0
     */

    private String place;
    private String description;
    private String patrolPhone;
    private String patrolName;
    private int unitId;

    public CallPoliceEntity() {
    }

    public CallPoliceEntity(String place, String description, String patrolPhone, String patrolName, int unitId) {
        this.place = place;
        this.description = description;
        this.patrolPhone = patrolPhone;
        this.patrolName = patrolName;
        this.unitId = unitId;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPatrolPhone() {
        return patrolPhone;
    }

    public void setPatrolPhone(String patrolPhone) {
        this.patrolPhone = patrolPhone;
    }

    public String getPatrolName() {
        return patrolName;
    }

    public void setPatrolName(String patrolName) {
        this.patrolName = patrolName;
    }

    public int getUnitId() {
        return unitId;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

}
