/*
 * Static wrappers over Android SharedPreferences: the methods that take only a key use the app's
 * default preferences file, while the overloads that take a config name use that named private
 * file instead. Every method is synchronized on the class and writes with commit(), so a write is
 * finished before it returns, and reads and writes made through this class happen one at a time.
 * CONTEXT is taken from the application when the class is first loaded, so the class must not be
 * touched before the application instance exists.
 */
package com.zenvaro.yswb.peking.activity;

import android.content.Context;
import android.preference.PreferenceManager;

public class PreferenceUtils {

    /**
     * Holds the application context rather than an activity, so keeping it in a static field keeps
     * no screen alive.
     */
    public static Context CONTEXT = YswbApplication.getInstance().getApplicationContext();
    /**
     * @param key  Key名称
     * @param defaultValue 如果不存在需要返回的值
     * @return 值
     */
    public synchronized static int getInt(String key, int defaultValue) {
        // Returns defaultValue when the key is absent; a key stored with another type makes
        // SharedPreferences throw ClassCastException.
        return PreferenceManager.getDefaultSharedPreferences(CONTEXT).getInt(key, defaultValue);
    }

    /**
     * 注意:统一使用commit方法
     * @param key   Key名称
     * @param value 值
     */
    public synchronized static void putInt(String key, int value) {
        // commit() blocks the calling thread until the write is saved; its boolean result is
        // ignored here.
        PreferenceManager.getDefaultSharedPreferences(CONTEXT).edit().putInt(key, value)
                .commit();
    }

    /**
     * @param key   Key名称
     * @param defaultValue 如果不存在需要返回的值
     * @return 值
     */
    public synchronized static String getString(String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(CONTEXT).getString(key, defaultValue);
    }

    public synchronized static String getString(String config, String key, String defaultValue) {
        // Reads from the private file named by config rather than from the default preferences, so
        // values written with the two-argument putString are not visible here.
        return CONTEXT.getSharedPreferences(config, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    /**
     * 注意:统一使用commit方法
     * @param key   Key名称
     * @param value 值
     */
    public synchronized static void putString(String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(CONTEXT).edit().putString(key, value)
                .commit();
    }

    public synchronized static void putString(String config, String key, String value) {
        CONTEXT.getSharedPreferences(config, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    /**
     * @param key   Key名称
     * @param defaultValue 如果不存在需要返回的值
     * @return 值
     */
    public synchronized static long getLong(String key, long defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(CONTEXT).getLong(key, defaultValue);
    }

    /**
     * 注意:统一使用commit方法
     * @param key   Key名称
     * @param value 值
     */
    public synchronized static void putLong(String key, long value) {
        PreferenceManager.getDefaultSharedPreferences(CONTEXT).edit().putLong(key, value)
            .commit();
    }
    /**
     *  key+1
     */
    public synchronized static long addLong(String key) {
        // Read, increment and write happen inside one synchronized method, so two callers going
        // through this class cannot read the same value and lose a count; a missing key starts at
        // 0, so the first call stores and returns 1.
        long num =PreferenceManager.getDefaultSharedPreferences(CONTEXT).getLong(key, 0);
        num++;
        PreferenceManager.getDefaultSharedPreferences(CONTEXT).edit().putLong(key, num).commit();
        return num;
    }

    /**
     * @param key   Key名称
     * @param defaultValue 如果不存在需要返回的值
     * @return 值
     */
    public synchronized static boolean getBoolean(String key, boolean defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(CONTEXT).getBoolean(key,
                defaultValue);
    }

    /**
     * 注意:统一使用commit方法
     * @param key   Key名称
     * @param value 值
     */
    public synchronized static void putBoolean(String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(CONTEXT).edit().putBoolean(key, value)
                .commit();
    }

    /**
     * 注意:统一使用commit方法
     * @param key   Key名称
     */
    public synchronized static void remove(String key) {
        // Removing a key that does not exist leaves the file unchanged.
        PreferenceManager.getDefaultSharedPreferences(CONTEXT).edit().remove(key).commit();
    }

    public synchronized static void remove(String config, String key) {
        CONTEXT.getSharedPreferences(config, Context.MODE_PRIVATE).edit().remove(key).commit();
    }

    public synchronized static boolean contains(String key) {
        // True for a key of any stored type, so a later typed getter can still throw if the type
        // differs.
        return PreferenceManager.getDefaultSharedPreferences(CONTEXT).contains(key);
    }
}
