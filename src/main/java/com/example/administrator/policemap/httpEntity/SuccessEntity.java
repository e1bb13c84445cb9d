package com.example.administrator.policemap.httpEntity;

/**
 * A bare success code: 1 means done, 5 means refused for prohibited words.
 */
public class SuccessEntity {

    /**
     * success : 1
     */

    private int success;

    public SuccessEntity(int success) {
        this.success = success;
    }

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }
}
