/*
 * Holds one login exchange. The outer class is the request body with the username and password.
 * Response is the server's answer, with a result code, the session token, the user's record, the
 * unit name and one more top unit. UserEntity is that record of the patroller. A caller builds the
 * request and sends it, then reads the Response result before it reads any other field.
 */
package com.example.administrator.policemap.httpEntity;

public class LoginEntity {

    /**
     * username : 13900000000
     * password : 123456
     */

    private String username;
    private String password;

    /**
     * Neither argument is checked, so a null or empty username or password is sent as it is.
     */
    public LoginEntity(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Login answer. result: 1 unknown username, 2 wrong password, 3 not yet approved, 4 logged in;
     * the other values are only set for 4.
     */
    public static class Response {

        /**
         * result : 4
         * token : ...
         * userEntity : UserEntity
         * unitName : 花园街
         * otherTopUnitId : 0
         */

        private int result;
        private String token;
        private UserEntity userEntity;
        private String unitName;
        /**
         * This is an int, so it is never null; 0 is the value that UnitBaseEntity.Request reads as
         * no further top unit.
         */
        private int otherTopUnitId;

        public Response(int result, String token, UserEntity userEntity, String unitName, int otherTopUnitId) {
            this.result = result;
            this.token = token;
            this.userEntity = userEntity;
            this.unitName = unitName;
            this.otherTopUnitId = otherTopUnitId;
        }

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        /**
         * The server's copy of the patroller. Callers read its fields directly, because they are
         * public and have no getters.
         */
        public UserEntity getUserEntity() {
            return userEntity;
        }

        public void setUserEntity(UserEntity userEntity) {
            this.userEntity = userEntity;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public int getOtherTopUnitId() {
            return otherTopUnitId;
        }

        public void setOtherTopUnitId(int otherTopUnitId) {
            this.otherTopUnitId = otherTopUnitId;
        }
    }

    /**
     * The logged-in patroller, kept in preferences under "user". Fields are public and are read
     * directly.
     */
    public static class UserEntity {

        /**
         * patrolId : 1
         * patrolMobile : 13900000000
         * patrolRealName : 张三
         * patrolSid : 330402199001010011
         * patrolAge : 30
         * gender : 男
         * pCommunity : 花园街
         * pUnitName : 嘉兴学院
         * unitId : 1
         */

        public int patrolId;
        public String patrolMobile;
        public String patrolRealName;
        public String patrolSid;
        /**
         * A byte holds only -128 to 127, so an age above 127 would not fit in this field.
         */
        public byte patrolAge;
        public String gender;
        public String pCommunity;
        public String pUnitName;
        public int unitId;

        /**
         * Leaves every field at its default, 0 or null, so the public fields can be filled one at
         * a time.
         */
        public UserEntity() {
        }

        /**
         * The arguments follow the order the fields are declared in. patrolAge must already be a
         * byte, so an int age has to be cast first, for example (byte) 30.
         */
        public UserEntity(int patrolId, String patrolMobile, String patrolRealName, String patrolSid, byte patrolAge, String gender, String pCommunity, String pUnitName, int unitId) {
            this.patrolId = patrolId;
            this.patrolMobile = patrolMobile;
            this.patrolRealName = patrolRealName;
            this.patrolSid = patrolSid;
            this.patrolAge = patrolAge;
            this.gender = gender;
            this.pCommunity = pCommunity;
            this.pUnitName = pUnitName;
            this.unitId = unitId;
        }
    }
}
