/*
 * Request body for a password change: the account, named by its patrol phone number, with its
 * current password and the new one. Each field is set by the constructor or a setter and none is
 * checked here, so null or empty values are passed on as given.
 */
package com.example.administrator.policemap.httpEntity;

public class ChangePasswordEntity {

    /**
     * patrolMobile : 13900000000
     * oldPassword : 123456
     * newPassword : 654321
     */

    private String patrolMobile;
    private String oldPassword;
    private String newPassword;

    /**
     * Takes the arguments in field order: the account's phone number, then the current password,
     * then the new one.
     */
    public ChangePasswordEntity(String patrolMobile, String oldPassword, String newPassword) {
        this.patrolMobile = patrolMobile;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    public String getPatrolMobile() {
        return patrolMobile;
    }

    public void setPatrolMobile(String patrolMobile) {
        this.patrolMobile = patrolMobile;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
