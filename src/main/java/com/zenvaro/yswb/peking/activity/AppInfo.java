/*
 * Holds update metadata: new-version flag, version code and name, download URL, change notes and
 * size.
 */
package com.zenvaro.yswb.peking.activity;

import java.util.ArrayList;

public class AppInfo{
    public boolean newVersion = false;
    public String versionCode;
    public String versionName;
    public String downloadUrl;
    public ArrayList<String> updateText;
    public String versionSize="";

}
