/*
 * Carries a patrol member's profile: mobile, sid, age, gender, community, unit name, person name
 * and unit id. It is a plain holder with one getter and one setter per field and no other logic.
 * Values are set either all at once through the full constructor, or one by one after the no-arg
 * constructor, which leaves the strings null and the numbers 0.
 */
package com.example.administrator.policemap.httpEntity;

public class ChangeInformationEntity {

    /**
     * patrolMobile : null
     * patrolSid : null
     * patrolAge : 20
     * gender : null
     * pCommunity : null
     * pUnitName : null
     * name : null
     * unitId : 0
     */

    private String patrolMobile;
    private String patrolSid;
    /**
     * Stored as a byte, so ages range from -128 to 127; a caller that narrows an int with a (byte)
     * cast wraps around, for example 200 becomes -56.
     */
    private byte patrolAge;
    private String gender;
    private String pCommunity;
    private String pUnitName;
    private String name;
    private int unitId;

    public ChangeInformationEntity() {
    }

    public ChangeInformationEntity(String patrolMobile, String patrolSid, byte patrolAge, String gender, String pCommunity, String pUnitName, String name, int unitId) {
        this.patrolMobile = patrolMobile;
        this.patrolSid = patrolSid;
        this.patrolAge = patrolAge;
        this.gender = gender;
        this.pCommunity = pCommunity;
        this.pUnitName = pUnitName;
        this.name = name;
        this.unitId = unitId;
    }

    public String getPatrolMobile() {
        return patrolMobile;
    }

    public void setPatrolMobile(String patrolMobile) {
        this.patrolMobile = patrolMobile;
    }

    public String getPatrolSid() {
        return patrolSid;
    }

    public void setPatrolSid(String patrolSid) {
        this.patrolSid = patrolSid;
    }

    public byte getPatrolAge() {
        return patrolAge;
    }

    public void setPatrolAge(byte patrolAge) {
        this.patrolAge = patrolAge;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getpCommunity() {
        return pCommunity;
    }

    public void setpCommunity(String pCommunity) {
        this.pCommunity = pCommunity;
    }

    public String getpUnitName() {
        return pUnitName;
    }

    public void setpUnitName(String pUnitName) {
        this.pUnitName = pUnitName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUnitId() {
        return unitId;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

}
