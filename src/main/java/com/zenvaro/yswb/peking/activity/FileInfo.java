/*
 * Describes one attachment of a pending item, with Gson mapping "filesName" to name and "realPath"
 * to url. getExtend fills in a missing extension from the name, and getUrl turns the stored path
 * into a full address.
 */
package com.zenvaro.yswb.peking.activity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * <p>Description:待办详情,文件信息</p>
 */

public class FileInfo implements Serializable {

    @SerializedName(value = "extend")
    private String extend;
    @SerializedName(value = "filesName")
    private String name;
    @SerializedName(value = "size")
    private String size;
    @SerializedName(value = "realPath")
    private String url;

    public String getExtend() {
        if (extend == null && (name != null && !name.isEmpty())) {
            int index = name.indexOf(".");
            // Takes the text after the first dot: "report.pdf" gives "pdf" and "a.tar.gz" gives
            // "tar.gz". "noext" or "file." return "" without caching it.
            if (index < 0 || ++index >= name.length()) {
                return "";
            }
            extend = name.substring(index);
        }

        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getUrl() {
        // The prefix is added on every read, so passing getUrl's result back into setUrl adds the
        // prefix twice.
        return HttpConsts.SERVER_URL + url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
