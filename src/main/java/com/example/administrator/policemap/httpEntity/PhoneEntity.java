package com.example.administrator.policemap.httpEntity;

/**
 * Body naming one account by its phone number.
 */
public class PhoneEntity {

    /**
     * phone : 13900000000
     */

    private String phone;

    public PhoneEntity(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
