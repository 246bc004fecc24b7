/*
 * String pieces for matching links: an href attribute opener, the http and app scheme prefixes,
 * two host names and an audit path.
 */
package com.zenvaro.yswb.peking.activity;

public class FilterConsts {

    public static final String HREF_TAG = "href=\"";

    public static final String HTTP_PROTOCOL = "http://";

    public static final String YSWB_PROTOCOL = "yswbpeking://";

    public static final String YSWB_HOST_FILTER = "yswb.example";
    public static final String YSWB_MAIN_FILTER = "www.yswb.example";

    public static final String AUDIT = "/audit";

}
