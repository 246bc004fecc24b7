/*
 * Builds the form parameters for each server action and hands them to UxueHttpManager, which signs
 * and sends the request. Every request builder here goes through sendPostAjax; sendGetAjax is the
 * only path to the manager's GET. Most actions read the session token from the current UserInfo in
 * YswbApplication at call time, so those methods need a stored UserInfo before they run. The
 * result reaches the caller only through the UxueCallback passed in.
 */
package com.zenvaro.yswb.peking.activity;

import java.util.HashMap;
import java.util.Map;

public class UxueHttpClient {

    /**
     * Lazily created shared instance; the class keeps no other state, so every caller gets the
     * same forwarder.
     */
    private static UxueHttpClient mClient; // 单例

    private UxueHttpClient() {

    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static UxueHttpClient getInstance() {
        if (mClient == null) {
            mClient = new UxueHttpClient();
        }
        return mClient;
    }

    /**
     * 发送GET请求
     *
     * @param url
     * @param params
     * @param caller
     */
    public void sendGetAjax(String url, Map params, UxueCallback caller) {
        // The manager adds default headers and signs params, putting a reqtoken entry into the
        // very map passed in.
        UxueHttpManager.getInstance().get(url, params, caller);
    }

    /**
     * 发送POST请求
     *
     * @param url
     * @param params
     * @param caller
     */
    public void sendPostAjax(String url, Map params, UxueCallback caller) {
        UxueHttpManager.getInstance().post(url, params, caller);
    }

    /**
     * 获取服务器地址
     *
     * @param instCode
     * @param caller
     */
    public void getBaseUrl(String instCode, UxueCallback caller) {
        Map params = new HashMap<>();
        params.put("instCode", instCode);
        // Unlike the other calls, this path is prefixed with HttpConsts.CLOUD_URL rather than
        // given as a relative path.
        sendPostAjax(HttpConsts.CLOUD_URL + "api/base.do?getUrl", params, caller);
    }

    /**
     * 用户登录
     *
     * @param userName
     * @param password
     * @param caller
     */
    public void login(String userName, String password, UxueCallback caller) {
        Map params = new HashMap<>();
        params.put("userName", userName);
        params.put("password", password);
        // Sends only userName and password; no token or user id is attached.
        sendPostAjax("api/user.do?doLogin", params, caller);
    }

    /**
     * 修改密码
     *
     * @param password
     * @param caller
     */
    public void modifyPassword(String password, UxueCallback caller) {
        Map params = new HashMap<>();
        // getUserInfo() is dereferenced without a check, so this call and every token-bearing call
        // below need a stored UserInfo.
        params.put("token", YswbApplication.getInstance().getUserInfo().getToken());
        params.put("password", password);
        sendPostAjax("api/user.do?alterUserPwd", params, caller);
    }

    /**
     * 获取审批列表
     *
     * @param isAudit
     * @param billType
     * @param page
     * @param caller
     */
    public void getApproveList(String isAudit, String billType, Integer page, String keyword, String startTime, String endTime, UxueCallback caller) {
        Map params = new HashMap<>();
        params.put("token", YswbApplication.getInstance().getUserInfo().getToken());
        params.put("isAudit", isAudit);
        params.put("billType", billType);
        // page is turned into text by concatenation, so a null Integer is sent as the string
        // "null".
        params.put("page", page + "");
        // The page size is fixed here rather than taken from the caller.
        params.put("size", "2000000");
        params.put("keyword", keyword);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        sendPostAjax("api/bills.do?getAuditList", params, caller);
    }

    /**
     * 执行审核
     *
     * @param billId
     * @param billTypeId
     * @param approvalContent
     * @param caller
     */
    public void doAudit(String billId, String billTypeId, String approvalContent, UxueCallback caller) {
        Map params = new HashMap<>();
        params.put("token", YswbApplication.getInstance().getUserInfo().getToken());
        params.put("billId", billId);
        params.put("billTypeId", billTypeId);
        params.put("approvalContent", approvalContent);
        sendPostAjax("api/bills.do?audit", params, caller);
    }

    /**
     * 批量审核
     *
     * @param billId
     * @param billTypeId
     * @param approvalContent
     * @param caller
     */
    public void doBatchAudit(String billId, String billTypeId, String approvalContent, UxueCallback caller) {
        Map params = new HashMap<>();
        params.put("token", YswbApplication.getInstance().getUserInfo().getToken());
        // The batch variants use the plural keys billIds and billTypeIds but still take one string
        // each, so several ids must already be combined by the caller in the form the endpoint
        // reads.
        params.put("billIds", billId);
        params.put("billTypeIds", billTypeId);
        params.put("approvalContent", approvalContent);
        sendPostAjax("api/bills.do?batchAudit", params, caller);
    }

    /**
     * 执行批量驳回
     *
     * @param billId
     * @param billTypeId
     * @param approvalContent
     * @param caller
     */
    public void doBatchReject(String billId, String billTypeId, String approvalContent, UxueCallback caller) {
        Map params = new HashMap<>();
        params.put("token", YswbApplication.getInstance().getUserInfo().getToken());
        params.put("billIds", billId);
        params.put("billTypeIds", billTypeId);
        params.put("approvalContent", approvalContent);
        sendPostAjax("api/bills.do?batchReject", params, caller);
    }

    /**
     * 执行退回
     *
     * @param billId
     * @param billTypeId
     * @param approvalContent
     * @param caller
     */
    public void rejectAudit(String billId, String billTypeId, String approvalContent, UxueCallback caller) {
        Map params = new HashMap<>();
        params.put("token", YswbApplication.getInstance().getUserInfo().getToken());
        params.put("billId", billId);
        params.put("billTypeId", billTypeId);
        params.put("approvalContent", approvalContent);
        // Same parameters as doAudit, including approvalContent, but sent to the reject endpoint.
        sendPostAjax("api/bills.do?reject", params, caller);
    }

    /**
     * 执行撤回
     *
     * @param billId
     * @param billTypeId
     * @param caller
     */
    public void cancelAudit(String billId, String billTypeId, UxueCallback caller) {
        Map params = new HashMap<>();
        params.put("token", YswbApplication.getInstance().getUserInfo().getToken());
        params.put("billId", billId);
        params.put("billTypeId", billTypeId);
        // Withdrawal sends only the bill identifiers and the token, with no approvalContent.
        sendPostAjax("api/bills.do?doRegret", params, caller);
    }

    /**
     * 获取待审核人数
     *
     * @param caller
     */
    public void getAuditCount(UxueCallback caller) {
        Map params = new HashMap<>();
        params.put("token", YswbApplication.getInstance().getUserInfo().getToken());
        sendPostAjax("api/bills.do?getAuditCount", params, caller);
    }

    /**
     * 获取单据信息
     *
     * @param billId
     * @param billTypeId
     * @param caller
     */
    public void getBillDetailInfo(String billId, String billTypeId, UxueCallback caller) {
        Map params = new HashMap<>();
        params.put("billId", billId);
        params.put("billTypeId", billTypeId);
        params.put("token", YswbApplication.getInstance().getUserInfo().getToken());
        sendPostAjax("api/bills.do?getBill", params, caller);
    }

    /**
     * 获取未审核数量
     *
     * @param caller
     */
    public void getNoAuditNum(UxueCallback caller) {
       Map params=new HashMap<>();
        // Identifies the user by userId instead of by token.
        params.put("userId", YswbApplication.getInstance().getUserInfo().getUserId());
       sendPostAjax("api/bills.do?noApprovalNum",params,caller);
    }

    /**
     * 添加CilentId
     * @param clientId
     * @param caller
     */
    public void saveClientId(String clientId, UxueCallback caller) {
        Map params = new HashMap<>();
        // Reads UserInfo once and takes both the token and the userkey from that one object.
        UserInfo mInfo = YswbApplication.getInstance().getUserInfo();
        params.put("token", mInfo.getToken());
        params.put("userkey", mInfo.getUserKey());
        params.put("clientId", clientId);
        sendPostAjax("api/user.do?saveClientId",params,caller);
    }

    /**
     * 注销CilentId
     * @param caller
     */
    public void updateClientId(UxueCallback caller){
        Map params = new HashMap<>();
        UserInfo mInfo = YswbApplication.getInstance().getUserInfo();
        params.put("token", mInfo.getToken());
        params.put("userkey", mInfo.getUserKey());
        // Sends the same token and userkey as saveClientId but with no clientId.
        sendPostAjax("api/user.do?updateClientId",params,caller);
    }
}
