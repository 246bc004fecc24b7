/*
 * Holds the server base URLs and relative endpoint paths, and builds full request URLs from them.
 * formatFullUrl puts the current SERVER_URL in front of a relative path. updateServerUrl can
 * replace SERVER_URL at run time, and every later call then uses the new host. While isDebug is
 * set, paths listed exactly in debugAPIs go to SERVER_URL_TEST instead. Both base URLs are read
 * from the yswb.server.url system property, with a built-in default.
 */
package com.zenvaro.yswb.peking.activity;

public class HttpConsts {
    private static final String flag = "?";

    /**
     * SERVER_URL and CLOUD_URL read the same property with the same default, so they start out
     * equal. Only SERVER_URL is replaced by updateServerUrl.
     */
    public static String SERVER_URL = System.getProperty("yswb.server.url", "http://203.0.113.1:9000/FBS/");
    public static String CLOUD_URL = System.getProperty("yswb.server.url", "http://203.0.113.1:9000/FBS/");
    public static final String INST_CODE = "zhongchao";


    //调试用的Url
    public static boolean isDebug;
    public static String SERVER_URL_TEST = "http://203.0.113.2:8070/erpbeida/";
    /**
     * Empty by default, so turning on isDebug changes no URL until entries are added.
     */
    public static String[] debugAPIs = new String[]{};
    /**
     * 通过相对路径，得到完整路径，即服务器路径加各相对路径
     */
    public static String formatFullUrl(String path) {
        if (path.startsWith("http://")) return path;
        String usingHost = SERVER_URL;
        if (isDebug) {
            for (String api : debugAPIs) {
                // Only an exact match is redirected, and every "?" becomes "_". For example,
                // GET_USER_INFO turns into SERVER_URL_TEST + "api/user.do_getUserinfo".
                if (api.equals(path))
                    return SERVER_URL_TEST + api.replaceAll("\\?", "_");
            }
        }

        return usingHost + path;
    }

    public static void updateServerUrl(String url) {
        SERVER_URL = url;
    }

    /**
     * Endpoint paths are relative to the server base. The text after "?" names the action and is
     * sent as the query string.
     */
    public static final String GET_USER_INFO = "api/user.do?getUserinfo";
    public static final String GET_AUDIT_LIST = "api/bills.do?getAuditList";
    public static final String GET_BILL = "api/bills.do?getBill";
    public static final String AUDIT_COUNT = "api/bills.do?getAuditCount";
    public static final String SAVE_CLIENT_ID = "api/user.do?saveClientId";
    public static final String UPDATE_CLIENT_ID = "api/user.do?updateClientId";
    public static final String MODIFY_PASSWORD = "api/user.do?alterUserPwd";
    public static final String LOGIN = "api/user.do?doLogin";
    public static final String CANCEL_AUDIT = "api/bills.do?doRegret";
    public static final String DO_AUDIT = "api/bills.do?audit";
    public static final String DO_BATCH_AUDIT = "api/bills.do?batchAudit";
    public static final String REJECT_AUDIT = "api/bills.do?reject";
    public static final String DO_BATCH_REJECT = "api/bills.do?batchReject";
    public static final String GET_NO_AUDIT_NUM = "api/bills.do?noApprovalNum";
    public static final String GET_BILL_2 = "expenseInterficeController.action?expenseBusiInfo";
    public static final String GET_BILL_3 = "expenseInterficeController.action?expenseRequisitionInfo";
    public static final String GET_BILL_4 = "expenseInterficeController.action?educationProjectInfo";
    public static final String GET_BILL_5 = "expenseInterficeController.action?contractPaymentInfo";
    public static final String GET_BILL_6 = "expenseInterficeController.action?collarInfo";

    public static final String UPDATE_SERVER_URL = "api/base.do?getUrl";

    public static final String WEBVIEW_BASE_URL = "file:///android_asset/html";
    public static final String WEBVIEW_BOOTSTRAP_HTML = WEBVIEW_BASE_URL + "/bootstrap.html";

}
