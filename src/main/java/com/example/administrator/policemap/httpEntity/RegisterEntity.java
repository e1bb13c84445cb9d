/*
 * Holds the fields of a patrol-account sign-up. HttpApiService.register sends it as the JSON body,
 * and the server's reply is read into the nested Response. RetrofitInit installs the Gson
 * converter, and no field here carries a naming annotation, so each private field name is also the
 * JSON key. Renaming a field therefore changes what the server receives.
 */
package com.example.administrator.policemap.httpEntity;

public class RegisterEntity {

    private String patrolMobile;
    private String password;
    private String patrolSid;
    /**
     * A byte holds only -128 to 127, so callers that narrow an int must keep ages in range; for
     * example (byte) 200 wraps to -56 and is sent as -56.
     */
    private byte patrolAge;
    private String gender;
    private String pCommunity;
    private String pUnitName;
    private String name;
    private int unitId;

    public RegisterEntity(String patrolMobile, String password, String patrolSid, byte patrolAge,
                          String gender, String pCommunity, String pUnitName, String name, int unitId) {
        this.patrolMobile = patrolMobile;
        this.password = password;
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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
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

    /**
     * Reply to register; Gson fills result from the reply's "result" key, and the field stays at
     * the int default 0 if that key is absent.
     */
    public static class Response {

        private int result;

        public Response(int result) {
            this.result = result;
        }

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }
    }
}
