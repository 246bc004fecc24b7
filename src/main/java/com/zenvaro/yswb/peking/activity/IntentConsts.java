/*
 * Keys for intent extras shared between senders and receivers, and both sides must use the same
 * constant. IntentManager.startImageDisplayActivity and ImageDisplayActivity.readIntent do this
 * with IMAGE_PREVIEW and IMAGE_PREVIEW_CURRENT.
 */
package com.zenvaro.yswb.peking.activity;

public class IntentConsts {
    public static final String TITLE_KEY = "title";

    /**
     * IMAGE_PREVIEW carries an ArrayList of image URLs, and IMAGE_PREVIEW_CURRENT carries the
     * zero-based starting index.
     */
    public static final String IMAGE_PREVIEW = "image_preview";
    public static final String IMAGE_PREVIEW_CURRENT = "image_preview_current";

    public static final String WEB_URL = "web_url";

    public static final String FILE_INFO = "file_info";
    public static final String BILL_TYPE = "bill_type";

    public static final String BILL_ID = "bill_id";

    public static final String PROJECT_NAME = "project_name";

    public static final String DEPART_NAME = "depart_name";

    /**
     * Key for the serialized AuditInfo that IntentManager attaches for the login, splash, main and
     * detail screens.
     */
    public static final String AUDIT_INFO = "audit_info";

    public static final String EXPENSE_BUSI_INFO = "expense_busi_info";
    public static final String EXPENSE_REQUIS_INFO = "expense_requis_info";
    public static final String EXPENSE_COST_INFO = "expense_cost_info";
    public static final String EXPENSE_EDU_INFO = "expense_edu_info";
    public static final String EXPENSE_CONTRACT_INFO = "expense_contract_info";
    public static final String EXPENSE_COLLAR_INFO = "expense_collar_info";
    public static final String REIMBURSE_KEJIAO = "ReimburseInfo_Kejiao";
}
