/*
 * Keeps the app's settings in one private preferences file behind static methods, so init must run
 * once with any Context before any other call, or sp is still null. The typed getters and commit
 * methods come in two forms: a per-account form that rewrites the key through userKey, and a
 * shared form that uses the key as given. saveModule and getModule add a Gson layer on top of the
 * per-account string pair. Every write goes through commit, which finishes writing before it
 * returns.
 */
package com.example.administrator.policemap.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * One preferences file for the app. Plain keys hold values shared by every account (the
 * ...NoUserName methods, e.g. the remembered login); the other methods prefix the key with the
 * logged-in user name, so each account keeps its own values. Objects are stored as JSON.
 */
public class SharePreferenceUtil {

    private static final String FILE_NAME = "policemap";
    /**
     * Stored through the shared methods, since the per-account prefix is itself read from this
     * key.
     */
    private static final String KEY_USERNAME = "nowUsername";

    private static SharedPreferences sp;
    private static final Gson gson = new Gson();

    public static void init(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 设置当前登录的用户名，之后的存取都以它区分
     */
    public static void setUsername(String username) {
        commitStringNoUserName(KEY_USERNAME, username);
    }

    public static String getUsername() {
        return getStringNoUserName(KEY_USERNAME, "");
    }

    /**
     * Example: with user name abc current, key token becomes abc_token; before any setUsername the
     * prefix is empty and the key is _token.
     */
    private static String userKey(String key) {
        return getUsername() + "_" + key;
    }

    public static void commitString(String key, String value) {
        commitStringNoUserName(userKey(key), value);
    }

    public static String getString(String key, String defValue) {
        return getStringNoUserName(userKey(key), defValue);
    }

    public static void commitInt(String key, int value) {
        commitIntNoUserName(userKey(key), value);
    }

    public static int getInt(String key, int defValue) {
        return getIntNoUserName(userKey(key), defValue);
    }

    public static void commitBoolean(String key, boolean value) {
        commitBooleanNoUserName(userKey(key), value);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getBooleanNoUserName(userKey(key), defValue);
    }

    public static void commitStringNoUserName(String key, String value) {
        sp.edit().putString(key, value).commit();
    }

    public static String getStringNoUserName(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public static void commitIntNoUserName(String key, int value) {
        sp.edit().putInt(key, value).commit();
    }

    public static int getIntNoUserName(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public static void commitBooleanNoUserName(String key, boolean value) {
        sp.edit().putBoolean(key, value).commit();
    }

    public static boolean getBooleanNoUserName(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    /**
     * 以JSON保存对象（按用户区分）
     */
    public static void saveModule(String key, Object module) {
        commitString(key, gson.toJson(module));
    }

    /**
     * 读取保存的对象，没有保存过时返回null
     */
    public static <T> T getModule(String key, Class<T> clazz) {
        // A null default, not an empty string, is what lets a never-saved key be told apart from
        // stored JSON.
        String json = getString(key, null);
        if (json == null) {
            return null;
        }
        return gson.fromJson(json, clazz);
    }
}
