/*
 * Builds and shows the app's dialogs and attachment rows. A loading dialog, plain alert dialogs
 * and a list dialog are assembled with Android builders. showIndexTipsDialog fills a rich layout
 * from a RichDialogInfo and is the base for every approval flow. Each approval method configures a
 * RichDialogInfo and shows it; on a button press it reads the typed opinion, replaces the prompt
 * with a loading dialog and calls UxueHttpClient, and on success it posts an event on RxBus and
 * runs the caller's callback. Attachment rows open either an image viewer over all image
 * attachments or a download screen, both started from the activity that ActivityTaskManager
 * reports as current.
 */
package com.zenvaro.yswb.peking.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvaro.yswb.peking.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link View} 的辅助操作
 *
 */
public class ViewUtils {

    /**
     * 创建加载进度对话框
     *
     * @param context 调用者的{@link Context}
     * @param message 消息
     * @return 加载进度.
     */
    public static Dialog createLoadingDialog(Context context, String message) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_loading, null);
        // Only this dialog_view element, not the inflated root v, is handed to setContentView
        // below as the dialog's content.
        LinearLayout layout = v.findViewById(R.id.dialog_view);

        //加载滚动动画
        ImageView imageView = v.findViewById(R.id.img);
        TextView textMessage = v.findViewById(R.id.text_view_message);

        //加载动画
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.loading_animation);

        // The animation starts on the image now, before the dialog is visible. This method never
        // shows the dialog, so callers must call show() themselves, as the approval methods below
        // do.
        imageView.startAnimation(animation);
        textMessage.setText(message);

        // The theme can only be applied through the Dialog constructor, so DialogLoadingTheme is
        // chosen here at creation.
        Dialog loadingDialog = new Dialog(context, R.style.DialogLoadingTheme);
        loadingDialog.setCancelable(true);// 可以用“返回键”取消
        //设置布局
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT));
        // The caller owns the returned dialog and must dismiss it; in this file each network
        // callback dismisses it on both success and error.
        return loadingDialog;
    }

    /**
     * 显示模态对话框.
     *
     * @param context          调用者的{@link Context}.
     * @param title            对话框标题.
     * @param message          对话框消息.
     * @param positiveButton   积极按钮名称.
     * @param positiveListener 积极按钮点击事件.
     * @param negativeButton   消极按钮名称.
     * @param negativeListener 消极按钮点击事件.
     * @param modal            是否为模态(模态时不可取消).
     */
    private static void showModalAlertDialog(Context context, String title, String message,
                                            String positiveButton,
                                            DialogInterface.OnClickListener positiveListener,
                                            String negativeButton,
                                            DialogInterface.OnClickListener negativeListener,
                                            boolean modal) {
        android.support.v7.app.AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // A modal dialog is made non-cancelable, so the back key does not close it and only a
        // button press does. With modal false, the back key dismisses it without calling either
        // listener.
        builder.setCancelable(!modal);
        builder.setTitle(title);
        builder.setMessage(message);

        // A button is added only when its label is non-empty and its listener non-null. For
        // example, a label of "OK" with a null listener gives no button at all, and a modal dialog
        // with neither button then cannot be closed by the user.
        if (!TextUtils.isEmpty(positiveButton) && positiveListener != null) {
            builder.setPositiveButton(positiveButton, positiveListener);
        }
        if (!TextUtils.isEmpty(negativeButton) && negativeListener != null) {
            builder.setNegativeButton(negativeButton, negativeListener);
        }
        // create() then show() displays the dialog at once. Nothing is returned, so callers cannot
        // dismiss it from code.
        builder.create().show();
    }

    /**
     * 显示模态对话框.
     *
     * @param context          调用者的{@link Context}.
     * @param title            对话框标题.
     * @param message          对话框消息.
     * @param positiveButton   积极按钮名称.
     * @param positiveListener 积极按钮点击事件.
     * @param negativeButton   消极按钮名称.
     * @param negativeListener 消极按钮点击事件.
     */
    public static void showModalAlertDialog(Context context, String title, String message,
                                            String positiveButton,
                                            DialogInterface.OnClickListener positiveListener,
                                            String negativeButton,
                                            DialogInterface.OnClickListener negativeListener) {
        // Passes modal as true, so this public variant cannot be dismissed with the back key.
        showModalAlertDialog(context, title, message, positiveButton, positiveListener, negativeButton, negativeListener,  true);
    }

    /**
     * 显示非模态对话框.
     *
     * @param context          调用者的{@link Context}.
     * @param title            对话框标题.
     * @param message          对话框消息.
     * @param positiveButton   积极按钮名称.
     * @param positiveListener 积极按钮点击事件.
     * @param negativeButton   消极按钮名称.
     * @param negativeListener 消极按钮点击事件.
     */
    public static void showAlertDialog(Context context, String title, String message,
                                            String positiveButton,
                                            DialogInterface.OnClickListener positiveListener,
                                            String negativeButton,
                                            DialogInterface.OnClickListener negativeListener) {
        // Same helper with modal false, so this dialog can be cancelled with the back key even
        // though the private method is named showModalAlertDialog.
        showModalAlertDialog(context, title, message, positiveButton, positiveListener, negativeButton, negativeListener,  false);
    }

    /**
     * 显示列表对话框.
     *
     * @param context              调用者的{@link Context}.
     * @param title                对话框标题.
     * @param chooseItem           列表内容.
     * @param itemOnClickListener  列表点击事件.
     */
    public static void showListAlertDialog(Context context, String title, String[] chooseItem, DialogInterface.OnClickListener itemOnClickListener){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        // Clicking an item passes its index in chooseItem to itemOnClickListener as the which
        // argument, and the list dialog then closes.
        builder.setItems(chooseItem, itemOnClickListener);
        // Builder.show() creates and shows the dialog in one call; it keeps the builder's default
        // cancelability.
        builder.show();
    }


    /**
     * Fills the dialog_rich_text layout from info, shows it in a CustomDialog and wires the two
     * buttons to the callbacks. Each optional part (title, image, HTML content, edit box, each
     * button) is shown only when info asks for it and is set to GONE otherwise, so a
     * RichDialogInfo with nothing set gives a dialog with no visible parts. The created dialog is
     * stored back into info so the callbacks can reach it through info.getDialog().
     */
    public static void showIndexTipsDialog(final Context context, RichDialogInfo info, final UxueViewClickCallback confirmCallback, final UxueViewClickCallback cancelCallback) {
        LinearLayout ll = (LinearLayout) Utils.getLayoutTemplate(R.layout.dialog_rich_text, null);

        LinearLayout llTitleContainer = ll.findViewById(R.id.ll_dialog_title_container);
        TextView tvTitle = ll.findViewById(R.id.tv_dialog_title);
        // An empty or null title hides the whole title container, not just the text view.
        if (!TextUtils.isEmpty(info.getTitle())) {
            tvTitle.setText(info.getTitle());
            llTitleContainer.setVisibility(View.VISIBLE);
        } else {
            llTitleContainer.setVisibility(View.GONE);
        }

        LinearLayout llImageContainer = ll.findViewById(R.id.ll_dialog_image_container);
        ImageView iv = ll.findViewById(R.id.iv_dialog_image);
        if (!TextUtils.isEmpty(info.getImg())) {
            // Glide loads the image from the string in getImg() asynchronously into iv, tied to
            // the lifecycle of context.
            Glide.with(context).load(info.getImg()).into(iv);
            llImageContainer.setVisibility(View.VISIBLE);
        } else {
            llImageContainer.setVisibility(View.GONE);
        }

        TextView tvContent = ll.findViewById(R.id.tv_dialog_content);
        if (!TextUtils.isEmpty(info.getContent())) {
            // Content is parsed as HTML, so tags in it render as formatting rather than showing as
            // literal text.
            tvContent.setText(Html.fromHtml(info.getContent()));
            tvContent.setVisibility(View.VISIBLE);
        } else {
            tvContent.setVisibility(View.GONE);
        }

        EditText etContent = ll.findViewById(R.id.et_dialog_content);
        // This edit box is where the approval methods read the typed opinion, through the dialog's
        // getEditContent().
        if (info.isShowEditText()) {
            etContent.setVisibility(View.VISIBLE);
        } else {
            etContent.setVisibility(View.GONE);
        }

        Button buttonLeft = ll.findViewById(R.id.btn_dialog_button1);
        Button buttonRight = ll.findViewById(R.id.btn_dialog_button2);


        // Wraps the filled layout ll in a CustomDialog styled with IndexTipDialogTheme.
        CustomDialog dialog = new CustomDialog(context, 0, 0, ll, R.style.IndexTipDialogTheme);
        // canBackClose maps directly onto cancelability. When it is false, the dialog closes only
        // when code such as a callback calls dismiss().
        if (info.isCanBackClose()) {
            dialog.setCancelable(true);
        } else {
            dialog.setCancelable(false);
        }
        dialog.show();
        // The dialog is stored in info before any button listener is attached, so when a click
        // reaches a callback, info.getDialog() already returns this dialog.
        info.setDialog(dialog);

        // The left button carries the cancel text and cancelCallback. CustomClickListener is built
        // with info, and the callbacks below receive a RichDialogInfo and read the dialog and its
        // edit content from it.
        if (!TextUtils.isEmpty(info.getBtnCancel())) {
            buttonLeft.setText(info.getBtnCancel());
            buttonLeft.setVisibility(View.VISIBLE);
            buttonLeft.setOnClickListener(new CustomClickListener<RichDialogInfo>(info, cancelCallback));
        } else {
            buttonLeft.setVisibility(View.GONE);
        }

        // The right button carries the confirm text and confirmCallback. The callbacks below call
        // dismiss() themselves when they want the prompt closed.
        if (!TextUtils.isEmpty(info.getBtnConfirm())) {
            buttonRight.setText(info.getBtnConfirm());
            buttonRight.setVisibility(View.VISIBLE);
            buttonRight.setOnClickListener(new CustomClickListener<RichDialogInfo>(info, confirmCallback));
        } else {
            buttonRight.setVisibility(View.GONE);
        }
    }

    /**
     * Posts a new AuditEvent on the default RxBus after an approve or reject request succeeds, so
     * subscribers can react, and logs the post.
     */
    private static void sendAuditEvent() {
        AuditEvent auditEvent = new AuditEvent();
        Logcat.d("发送总线消息[AuditEvent]-ViewUtils");
        RxBus.getDefault().post(auditEvent);
    }

    /**
     * Same as sendAuditEvent but posts an AuditCancelEvent. In this class it is used only after
     * cancelAudit succeeds.
     */
    private static void sendCancelAuditEvent() {
        AuditCancelEvent auditEvent = new AuditCancelEvent();
        Logcat.d("发送总线消息[AuditCancelEvent]-ViewUtils");
        RxBus.getDefault().post(auditEvent);
    }

    /**
     * Single-bill prompt with both outcomes: the confirm button (通过) approves and the cancel
     * button (驳回) rejects, each sending the opinion typed into the edit box. The back key closes
     * the prompt without any request.
     */
    public static void audit(final Context context, String billId, String billTypeId, final OnNoParmCallback auditOkCallback, final OnNoParmCallback auditRejectCallback) {
        RichDialogInfo richDialogInfo = new RichDialogInfo();
        richDialogInfo.setTitle("审批");
        richDialogInfo.setBtnCancel("驳回");
        richDialogInfo.setBtnConfirm("通过");
        richDialogInfo.setShowEditText(true);
        richDialogInfo.setCanBackClose(true);

        showIndexTipsDialog(context, richDialogInfo, new UxueViewClickCallback<RichDialogInfo>() {
                                @Override
                                public void onClickResponse(View view, RichDialogInfo richDialogInfo) {
                                    // An empty opinion defaults to 通过 for approval, so approving
                                    // never requires typing.
                                    String msg = richDialogInfo.getDialog().getEditContent();
                                    if (TextUtils.isEmpty(msg)) {
                                        msg = "通过";
                                    }
                                    // The prompt is dismissed before the request starts. A loading
                                    // dialog takes its place until one of the response callbacks
                                    // dismisses it.
                                    richDialogInfo.getDialog().dismiss();
                                    final Dialog dialog = ViewUtils.createLoadingDialog(context, "请稍后...");
                                    dialog.show();

                                    // UxueCallback is bound to the activity that YswbApplication
                                    // last recorded as resumed, which is not necessarily context.
                                    UxueHttpClient.getInstance().doAudit(billId, billTypeId, msg, new UxueCallback<String>(ActivityTaskManager.getInstance().getCurrentActivity(), String.class) {
                                        @Override
                                        public void onUxueResponse(String response) {
                                            // super is called first, so the base callback handles
                                            // the response before the toast, the event and the
                                            // caller's callback run.
                                            super.onUxueResponse(response);
                                            Toaster.showMsg("审批通过成功!");
                                            sendAuditEvent();
                                            dialog.dismiss();
                                            // The caller's callback is optional and runs last,
                                            // after the loading dialog is gone.
                                            if (auditOkCallback != null) {
                                                auditOkCallback.execute();
                                            }
                                        }

                                        @Override
                                        public void onUxueErrorResponse(int code, String msg) {
                                            // On error only the server message is shown. No event
                                            // is posted and no callback runs.
                                            Toaster.showMsg(msg);
                                            dialog.dismiss();
                                        }
                                    });
                                }
                            }, new UxueViewClickCallback<RichDialogInfo>() {
                                @Override
                                public void onClickResponse(View view, final RichDialogInfo richDialogInfo) {
                                    // Rejecting needs an opinion. With empty text a toast asks for
                                    // one and the prompt stays open, because return comes before
                                    // dismiss().
                                    String msg = richDialogInfo.getDialog().getEditContent();
                                    if (TextUtils.isEmpty(msg)) {
                                        Toaster.showMsg("请输入审批意见!");
                                        return;
                                    }
                                    richDialogInfo.getDialog().dismiss();
                                    final Dialog dialog = ViewUtils.createLoadingDialog(context, "请稍后...");
                                    dialog.show();
                                    // The rejection goes to rejectAudit with the typed opinion. On
                                    // success it shows a toast, posts the same AuditEvent as
                                    // approval, and then runs auditRejectCallback.
                                    UxueHttpClient.getInstance().rejectAudit(billId, billTypeId, msg, new UxueCallback<String>(ActivityTaskManager.getInstance().getCurrentActivity(), String.class) {
                                        @Override
                                        public void onUxueResponse(String response) {
                                            super.onUxueResponse(response);
                                            Toaster.showMsg("审批驳回成功!");
                                            sendAuditEvent();
                                            dialog.dismiss();
                                            if (auditRejectCallback != null) {
                                                auditRejectCallback.execute();
                                            }
                                        }

                                        @Override
                                        public void onUxueErrorResponse(int code, String msg) {
                                            Toaster.showMsg(msg);
                                            dialog.dismiss();
                                        }
                                    });
                                }
                            }
        );
    }

    /**
     * Reject-only prompt titled 驳回. Confirm (确定) sends a rejection, which requires an opinion;
     * cancel (取消) only closes the prompt.
     */
    public static void auditReject(final Context context, String billId, String billTypeId, final OnNoParmCallback auditOkCallback, final OnNoParmCallback auditRejectCallback) {
        RichDialogInfo richDialogInfo = new RichDialogInfo();
        richDialogInfo.setTitle("驳回");
        richDialogInfo.setBtnCancel("取消");
        richDialogInfo.setBtnConfirm("确定");
        richDialogInfo.setShowEditText(true);
        richDialogInfo.setCanBackClose(true);

        showIndexTipsDialog(context, richDialogInfo, new UxueViewClickCallback<RichDialogInfo>() {
                                @Override
                                public void onClickResponse(View view, RichDialogInfo richDialogInfo) {
                                    String msg = richDialogInfo.getDialog().getEditContent();
                                    // As on the reject path of audit, an empty opinion leaves the
                                    // prompt open with a toast and sends nothing.
                                    if (TextUtils.isEmpty(msg)) {
                                        Toaster.showMsg("请输入审批意见!");
                                        return;
                                    }
                                    richDialogInfo.getDialog().dismiss();
                                    final Dialog dialog = ViewUtils.createLoadingDialog(context, "请稍后...");
                                    dialog.show();
                                    UxueHttpClient.getInstance().rejectAudit(billId, billTypeId, msg, new UxueCallback<String>(ActivityTaskManager.getInstance().getCurrentActivity(), String.class) {
                                        @Override
                                        public void onUxueResponse(String response) {
                                            super.onUxueResponse(response);
                                            Toaster.showMsg("审批驳回成功!");
                                            sendAuditEvent();
                                            dialog.dismiss();
                                            if (auditOkCallback != null) {
                                                auditOkCallback.execute();
                                            }
                                        }

                                        @Override
                                        public void onUxueErrorResponse(int code, String msg) {
                                            Toaster.showMsg(msg);
                                            dialog.dismiss();
                                        }
                                    });
                                }
                            }, new UxueViewClickCallback<RichDialogInfo>() {
                                @Override
                                public void onClickResponse(View view, RichDialogInfo richDialogInfo) {
                                    // Cancel only closes the prompt; no request is made.
                                    richDialogInfo.getDialog().dismiss();
                                }
                            }
        );
    }

    /**
     * Approve-only prompt titled 通过. Confirm approves through doAudit with the opinion, which
     * defaults to 通过 when empty; cancel closes the prompt. The confirm path is the same as the one
     * in audit.
     */
    public static void auditOk(final Context context, String billId, String billTypeId, final OnNoParmCallback auditOkCallback, final OnNoParmCallback auditRejectCallback) {
        RichDialogInfo richDialogInfo = new RichDialogInfo();
        richDialogInfo.setTitle("通过");
        richDialogInfo.setBtnCancel("取消");
        richDialogInfo.setBtnConfirm("确定");
        richDialogInfo.setShowEditText(true);
        richDialogInfo.setCanBackClose(true);

        showIndexTipsDialog(context, richDialogInfo, new UxueViewClickCallback<RichDialogInfo>() {
                                @Override
                                public void onClickResponse(View view, RichDialogInfo richDialogInfo) {
                                    String msg = richDialogInfo.getDialog().getEditContent();
                                    if (TextUtils.isEmpty(msg)) {
                                        msg = "通过";
                                    }
                                    richDialogInfo.getDialog().dismiss();
                                    final Dialog dialog = ViewUtils.createLoadingDialog(context, "请稍后...");
                                    dialog.show();
                                    UxueHttpClient.getInstance().doAudit(billId, billTypeId, msg, new UxueCallback<String>(ActivityTaskManager.getInstance().getCurrentActivity(), String.class) {
                                        @Override
                                        public void onUxueResponse(String response) {
                                            super.onUxueResponse(response);
                                            Toaster.showMsg("审批通过成功!");
                                            sendAuditEvent();
                                            dialog.dismiss();
                                            if (auditOkCallback != null) {
                                                auditOkCallback.execute();
                                            }
                                        }

                                        @Override
                                        public void onUxueErrorResponse(int code, String msg) {
                                            Toaster.showMsg(msg);
                                            dialog.dismiss();
                                        }
                                    });
                                }
                            }, new UxueViewClickCallback<RichDialogInfo>() {
                                @Override
                                public void onClickResponse(View view, RichDialogInfo richDialogInfo) {
                                    richDialogInfo.getDialog().dismiss();
                                }
                            }
        );
    }

    /**
     * Confirmation prompt for withdrawing approval of a bill. It shows a question instead of an
     * edit box, and on confirm it calls cancelAudit without any opinion text.
     */
    public static void cancelAudit(final Context context, String billId, String billTypeId, final OnNoParmCallback cancelAuditCallback) {
        RichDialogInfo richDialogInfo = new RichDialogInfo();
        richDialogInfo.setContent("是否确认撤回该单据?");
        richDialogInfo.setTitle("撤销审批");
        richDialogInfo.setBtnCancel("取消");
        richDialogInfo.setBtnConfirm("确定");
        // With no edit box, getEditContent is never read in this flow.
        richDialogInfo.setShowEditText(false);
        richDialogInfo.setCanBackClose(true);

        showIndexTipsDialog(context, richDialogInfo,
                new UxueViewClickCallback<RichDialogInfo>() {
                    @Override
                    public void onClickResponse(View view, RichDialogInfo richDialogInfo) {
                        richDialogInfo.getDialog().dismiss();
                        final Dialog dialog = ViewUtils.createLoadingDialog(context, "请稍后...");
                        dialog.show();
                        UxueHttpClient.getInstance().cancelAudit(billId, billTypeId, new UxueCallback<String>(ActivityTaskManager.getInstance().getCurrentActivity(), String.class) {
                                @Override
                                public void onUxueResponse(String response) {
                                    super.onUxueResponse(response);
                                    Toaster.showMsg("撤销审批成功!");
                                    // Success posts AuditCancelEvent rather than AuditEvent, so
                                    // subscribers receive a different event type for a withdrawal
                                    // than for an approval or rejection.
                                    sendCancelAuditEvent();
                                    dialog.dismiss();
                                    if (cancelAuditCallback != null) {
                                        cancelAuditCallback.execute();
                                    }
                                }

                                @Override
                                public void onUxueErrorResponse(int code, String msg) {
                                    Toaster.showMsg(msg);
                                    dialog.dismiss();
                                }
                            }
                        );
                    }
                }, new UxueViewClickCallback<RichDialogInfo>() {
                    @Override
                    public void onClickResponse(View view, RichDialogInfo richDialogInfo) {
                        richDialogInfo.getDialog().dismiss();
                    }
                }
        );
    }

    /**
     * 批量审批
     */
    public static void batchAudit(final Context context, String billIds, String billTypeIds, final OnNoParmCallback batchOkAuditCallback, final OnNoParmCallback batchRejectAuditCallback) {
        // Same two-outcome prompt as audit, but for several bills. billIds and billTypeIds are
        // passed unchanged to doBatchAudit or doBatchReject, so they must already be in the form
        // those requests expect.
        RichDialogInfo richDialogInfo = new RichDialogInfo();
        richDialogInfo.setTitle("批量审批");
        richDialogInfo.setBtnCancel("驳回");
        richDialogInfo.setBtnConfirm("同意");
        richDialogInfo.setShowEditText(true);
        richDialogInfo.setCanBackClose(true);

        showIndexTipsDialog(context, richDialogInfo,
                new UxueViewClickCallback<RichDialogInfo>() {
                    @Override
                    public void onClickResponse(View view, RichDialogInfo richDialogInfo) {
                        String msg = richDialogInfo.getDialog().getEditContent();
                        // As in single approval, an empty opinion defaults to 通过.
                        if (TextUtils.isEmpty(msg)) {
                            msg = "通过";
                        }
                        richDialogInfo.getDialog().dismiss();
                        final Dialog dialog = ViewUtils.createLoadingDialog(context, "请稍后...");
                        dialog.show();
                        UxueHttpClient.getInstance().doBatchAudit(billIds, billTypeIds, msg, new UxueCallback<String>(ActivityTaskManager.getInstance().getCurrentActivity(), String.class) {
                                @Override
                                public void onUxueResponse(String response) {
                                    super.onUxueResponse(response);
                                    Toaster.showMsg("审批通过成功!");
                                    // Here the loading dialog is dismissed before the event is
                                    // posted, the reverse of the single-bill methods; both happen
                                    // before the callback runs.
                                    dialog.dismiss();
                                    sendAuditEvent();
                                    if (batchOkAuditCallback != null) {
                                        batchOkAuditCallback.execute();
                                    }
                                }

                                @Override
                                public void onUxueErrorResponse(int code, String msg) {
                                    Toaster.showMsg(msg);
                                    dialog.dismiss();
                                }
                            }
                        );
                    }
                }, new UxueViewClickCallback<RichDialogInfo>() {
                    @Override
                    public void onClickResponse(View view, RichDialogInfo richDialogInfo) {
                        String msg = richDialogInfo.getDialog().getEditContent();
                        // A batch rejection also requires a typed opinion; without one the prompt
                        // stays open.
                        if (TextUtils.isEmpty(msg)) {
                            Toaster.showMsg("请输入审批意见!");
                            return;
                        }
                        richDialogInfo.getDialog().dismiss();
                        final Dialog dialog = ViewUtils.createLoadingDialog(context, "请稍后...");
                        dialog.show();
                        UxueHttpClient.getInstance().doBatchReject(billIds, billTypeIds, msg, new UxueCallback<String>(ActivityTaskManager.getInstance().getCurrentActivity(), String.class) {
                                @Override
                                public void onUxueResponse(String response) {
                                    super.onUxueResponse(response);
                                    Toaster.showMsg("审批驳回成功!");
                                    dialog.dismiss();
                                    sendAuditEvent();
                                    if (batchRejectAuditCallback != null) {
                                        batchRejectAuditCallback.execute();
                                    }
                                }

                                @Override
                                public void onUxueErrorResponse(int code, String msg) {
                                    Toaster.showMsg(msg);
                                    dialog.dismiss();
                                }
                            }
                        );
                    }
                }
        );
    }

    /**
     * 初始化附件列表
     * @param attachItemInfoList 附件列表数据
     * @param ll attach容器
     */
    public static void initAttachList(Context context, final List<FileInfo> attachItemInfoList, LinearLayout ll) {
        // Appends one item_attach row per FileInfo to ll without removing existing children, so
        // calling it twice on the same container lists each attachment twice. An empty list adds
        // nothing.
        for (final FileInfo attachItemInfo : attachItemInfoList) {
            LinearLayout layoutTemplate = (LinearLayout) Utils.getLayoutTemplate(R.layout.item_attach, null);
            TextView tvName = layoutTemplate.findViewById(R.id.tv_name);
            tvName.setText(attachItemInfo.getName());
            layoutTemplate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click handler captures both the whole list and this item, so the image
                    // viewer can page through every image attachment starting at this one.
                    onAttachClick(attachItemInfoList, attachItemInfo);
                }
            });
            ll.addView(layoutTemplate);
        }
    }

    /**
     * Images open the image viewer over all image attachments; any other file opens the download
     * screen for that one file. Both screens start from the current activity recorded by
     * YswbApplication, not from a passed-in context.
     */
    private static void onAttachClick(List<FileInfo> attachItemInfoList, FileInfo attachItemInfo) {
        if (isImage(attachItemInfo)) {
            // URLs are collected in list order from the image attachments only. Example: for
            // [a.pdf, b.png, c.jpg], clicking c.jpg gives the URLs of b.png and c.jpg and a start
            // index of 1.
            ArrayList<String> stringArrayList = new ArrayList<>();
            for (FileInfo item : attachItemInfoList) {
                if (isImage(item)) {
                    stringArrayList.add(item.getUrl());
                }
            }
            // indexOf returns the first matching URL, so if two image attachments share a URL the
            // viewer opens at the earlier one.
            IntentManager.startImageDisplayActivity(ActivityTaskManager.getInstance().getCurrentActivity(), stringArrayList, stringArrayList.indexOf(attachItemInfo.getUrl()));
        } else {
            IntentManager.startFileDownloadActivity(ActivityTaskManager.getInstance().getCurrentActivity(), attachItemInfo);
        }
    }

    /**
     * 判断是否为图片
     */
    private static boolean isImage(FileInfo attachItemInfo) {
        // The extension is matched case-insensitively by suffix, so JPEG becomes jpeg and matches,
        // as does any value ending in one of these, such as .png. getExtend() must not return
        // null, since toLowerCase is called on it.
        final String[] extendArray = new String[] {"png", "jpg", "svg", "jpeg", "gif"};
        for(int i = 0; i < extendArray.length; i++){
            if(attachItemInfo.getExtend().toLowerCase().endsWith(extendArray[i])){
                return true;
            }
        }
        return false;
    }

    /**
     * 获取附件类型图标
     */
    private static int getAttachResourceIcon(String ext) {
        // Unlike isImage, this switch matches exactly and is case-sensitive, so PDF or .pdf falls
        // through to ic_unknown. A null ext throws NullPointerException from the string switch.
        switch (ext) {
            case "doc":
            case "docx":
                return R.drawable.ic_word;
            case "ppt":
            case "pptx":
                return R.drawable.ic_ppt;
            case "pdf":
                return R.drawable.ic_pdf;
            case "xls":
            case "xlsx":
                return R.drawable.ic_excel;
            case "txt":
                return R.drawable.ic_txt;
            case "png":
            case "jpg":
            case "svg":
            case "jpeg":
            case "gif":
                return R.drawable.ic_image;
            default:
                return R.drawable.ic_unknown;
        }
    }
}
