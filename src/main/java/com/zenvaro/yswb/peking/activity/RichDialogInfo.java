package com.zenvaro.yswb.peking.activity;

import java.io.Serializable;

/**
 * Holds the settings for a tip dialog: title, HTML-capable content, image, button texts, whether
 * touching outside closes it, whether to show an input box, and the dialog object itself.
 * SettingFragment fills these values and passes the object to ViewUtils.showIndexTipsDialog. Its
 * click callbacks receive the object back and dismiss the dialog through getDialog.
 */
public class RichDialogInfo implements Serializable {
    /**
     * 标题
     */
    private String title;
    /**
     * 内容,可以含有html
     */
    private String content;
    /**
     * 图片地址
     */
    private String img;
    /**
     * 取消按钮文字
     */
    private String btnCancel;
    /**
     * 确定按钮文字
     */
    private String btnConfirm;
    /**
     * 弹出后可否点击身体以外区域关闭
     */
    private boolean canBackClose;
    /**
     * 是否显示内容输入框
     */
    private boolean showEditText;
    /**
     * 对话框
     */
    private CustomDialog dialog;

    public boolean isCanBackClose() {
        return canBackClose;
    }

    /**
     * Both dialogs in SettingFragment set this to true.
     */
    public void setCanBackClose(boolean canBackClose) {
        this.canBackClose = canBackClose;
    }

    public boolean isShowEditText() {
        return showEditText;
    }

    public void setShowEditText(boolean showEditText) {
        this.showEditText = showEditText;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBtnConfirm() {
        return btnConfirm;
    }

    public void setBtnConfirm(String btnConfirm) {
        this.btnConfirm = btnConfirm;
    }

    /**
     * SettingFragment's service dialog never sets this text, while the logout dialog sets it to
     * its cancel label.
     */
    public String getBtnCancel() {
        return btnCancel;
    }

    public void setBtnCancel(String btnCancel) {
        this.btnCancel = btnCancel;
    }

    /**
     * The SettingFragment callbacks call dismiss on this value, so it must be set before a button
     * callback runs.
     */
    public CustomDialog getDialog() {
        return dialog;
    }

    public void setDialog(CustomDialog dialog) {
        this.dialog = dialog;
    }
}
