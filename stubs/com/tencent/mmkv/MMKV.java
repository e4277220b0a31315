// Stand-in for com.tencent.mmkv.MMKV: its native library cannot load under Robolectric, so the
// values are handed on to SharedPreferences. Only the members the app calls.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
  private static SharedPreferences prefs;
  private static MMKV instance;

  private MMKV() {}

  public static String initialize(Context context) {
    prefs = context.getSharedPreferences("mmkv", Context.MODE_PRIVATE);
    instance = new MMKV();
    return context.getFilesDir() + "/mmkv";
  }

  /**
   * Gives null before initialize has run in this stub, unlike MMKV, which throws
   * IllegalStateException when defaultMMKV is called before initialize.
   */
  public static MMKV defaultMMKV() {
    return instance;
  }

  public boolean encode(String key, int value) {
    return prefs.edit().putInt(key, value).commit();
  }

  public boolean encode(String key, float value) {
    return prefs.edit().putFloat(key, value).commit();
  }

  public boolean encode(String key, String value) {
    return prefs.edit().putString(key, value).commit();
  }

  public int decodeInt(String key) {
    return decodeInt(key, 0);
  }

  public int decodeInt(String key, int defaultValue) {
    return prefs.getInt(key, defaultValue);
  }

  public float decodeFloat(String key) {
    return decodeFloat(key, 0f);
  }

  public float decodeFloat(String key, float defaultValue) {
    return prefs.getFloat(key, defaultValue);
  }

  public String decodeString(String key) {
    return prefs.getString(key, null);
  }

  public boolean containsKey(String key) {
    return prefs.contains(key);
  }
}
