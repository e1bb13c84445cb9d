/*
 * Body of HttpApiService.forgetPassword: the details a patroller gives to recover a password
 * (mobile, patrolSid, community, unit name, name and unit id), with no password field. It reuses
 * RegisterEntity's field names, so Gson serializes both requests under the same JSON keys. The
 * reply is read as a ResultEntity.
 */
package com.example.administrator.policemap.retrofit2;

public class ForgetPasswordEntity {

    private String patrolMobile;
    private String patrolSid;
    private String pCommunity;
    private String pUnitName;
    private String name;
    /**
     * A primitive int is always serialized, as 0 if the caller passes 0, whereas Gson by default
     * leaves out String fields that are null.
     */
    private int unitId;

    public ForgetPasswordEntity(String patrolMobile, String patrolSid, String pCommunity,
                                String pUnitName, String name, int unitId) {
        this.patrolMobile = patrolMobile;
        this.patrolSid = patrolSid;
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
