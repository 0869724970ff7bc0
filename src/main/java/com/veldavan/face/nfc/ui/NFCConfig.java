package com.veldavan.face.nfc.ui;

import android.content.Context;

import com.veldavan.face.utils.ResourceUtil;

/**
 * Holds the look of the NFC screens as plain strings: colors plus images given either as a path or
 * as Base64 text. No field has an initializer and nothing checks values on the way in, so every
 * field starts null. On a fresh instance, every Path and Base64 getter returns null, and every
 * color getter hands null to ResourceUtil.getColorOrDefault.
 */
public class NFCConfig {
    //config
    private String configTitleColor;
    /**
     * Images come as a Path field and a Base64 field with matching names. The two are set
     * independently, and neither setter clears its partner, so both can be non-null at once. This
     * class does not choose between them; whoever reads the pair must decide which one to use.
     */
    private String configExitIconPath;
    private String configExitIconBase64;
    private String nextBtnEnableBgColor;
    private String nextBtnEnableTxtColor;
    private String nextBtnDisableBgColor;
    private String nextBtnDisableTxtColor;
    private String passportNoColor;
    private String passportNoValueColor;
    private String passportHintColor;
    private String birthdayColor;
    private String birthdayValueColor;
    private String birthdayHintColor;
    private String validityColor;
    private String validityValueColor;
    private String validityHintColor;
    private String chooseIconPath;
    private String chooseIconBase64;
    private String datePickerBgColor;
    private String datePickerCancelColor;
    private String datePickerConfirmColor;
    private String datePickerDefaultColor;
    private String datePickerDividerColor;
    private String datePickerLineColor;
    private String datePickerSelectedColor;
    private String loadingTxtColor;
    private String verifyLoadingPath;
    private String verifyLoadingBase64;
    private String dialogConfigErrTitleColor;
    private String dialogConfigErrMsgColor;
    private String dialogConfigErrConfirmColor;
    private String dialogNFCPermissionTitleColor;
    private String dialogNFCPermissionMsgColor;
    private String dialogNFCPermissionConfirmColor;
    private String dialogNFCPermissionCancelColor;
    private String dialogNFCReadPermissionTitleColor;
    private String dialogNFCReadPermissionMsgColor;
    private String dialogNFCReadPermissionConfirmColor;
    private String dialogNFCReadPermissionCancelColor;
    private String phoneFrameColor;
    private String phoneBgColor;
    private String animPassportPath;
    private String animPassportBase64;
    private String animIDCardPath;
    private String animIDCardBase64;
    private String animFingerPath;
    private String animFingerBase64;
    private String animSignDarkColor;
    private String animSignLightColor;
    //read
    private String readTitleColor;
    private String readHintColor;
    private String readExitIconPath;
    private String readExitIconBase64;
    private String readBtnBgColor;
    private String readBtnTxtColor;
    private String readDialogBgColor;
    private String readingAnimBgPath;
    private String readingAnimBgBase64;
    private String readDialogTitleColor;
    private String readDialogHintColor;
    private String readDialogErrIconPath;
    private String readDialogErrIconBase64;
    private String readBackIconPath;
    private String readBackIconBase64;
    private String readDialogMsgColor;
    private String readDialogReadingMsgColor;
    private String readDialogSuccessIconPath;
    private String readDialogSuccessIconBase64;
    private String readDialogSuccessMsgColor;
    private String readDialogBtnTxtColor;
    private String readDialogBtnBgColor;

    /**
     * No getter returns a raw color string. A color can only be read as an int, resolved with a
     * Context and a fallback the caller supplies, so each screen chooses its own default at the
     * point of use. Nothing is cached, so resolution runs again on every call. A color set after a
     * screen has read it only shows up when that screen calls the getter again.
     */
    public int getAnimSignDarkColor(Context context, int defaultColor) {
        // ResourceUtil.getColorOrDefault takes the default first, the stored string second and the
        // Context last. That is the reverse of this getter's own parameter order. Keep that order
        // when adding a color getter. Since the first two arguments are an int and a String,
        // swapping them does not compile.
        return ResourceUtil.getColorOrDefault(defaultColor, this.animSignDarkColor, context);
    }

    /**
     * Setters store the given string as is, null included, with no format check. A bad value can
     * only show up later, when the matching getter resolves it. The fields are not volatile and
     * nothing is synchronized. A value written on one thread is therefore not guaranteed visible
     * to a getter on another thread unless something outside this class orders the two.
     */
    public void setAnimSignDarkColor(String str) {
        this.animSignDarkColor = str;
    }

    public int getAnimSignLightColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.animSignLightColor, context);
    }

    public void setAnimSignLightColor(String str) {
        this.animSignLightColor = str;
    }

    public int getConfigTitleColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.configTitleColor, context);
    }

    public void setConfigTitleColor(String str) {
        this.configTitleColor = str;
    }

    /**
     * Returns the stored reference, or null if it was never set. Unlike the color getters, there
     * is no default argument, so the caller must handle null.
     */
    public String getConfigExitIconPath() {
        return this.configExitIconPath;
    }

    public void setConfigExitIconPath(String str) {
        this.configExitIconPath = str;
    }

    public String getConfigExitIconBase64() {
        return this.configExitIconBase64;
    }

    public void setConfigExitIconBase64(String str) {
        this.configExitIconBase64 = str;
    }

    public int getNextBtnEnableBgColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.nextBtnEnableBgColor, context);
    }

    public void setNextBtnEnableBgColor(String str) {
        this.nextBtnEnableBgColor = str;
    }

    public int getNextBtnEnableTxtColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.nextBtnEnableTxtColor, context);
    }

    public void setNextBtnEnableTxtColor(String str) {
        this.nextBtnEnableTxtColor = str;
    }

    public int getNextBtnDisableBgColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.nextBtnDisableBgColor, context);
    }

    public void setNextBtnDisableBgColor(String str) {
        this.nextBtnDisableBgColor = str;
    }

    public int getNextBtnDisableTxtColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.nextBtnDisableTxtColor, context);
    }

    public void setNextBtnDisableTxtColor(String str) {
        this.nextBtnDisableTxtColor = str;
    }

    public int getPassportNoColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.passportNoColor, context);
    }

    public void setPassportNoColor(String str) {
        this.passportNoColor = str;
    }

    public int getPassportNoValueColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.passportNoValueColor, context);
    }

    public void setPassportNoValueColor(String str) {
        this.passportNoValueColor = str;
    }

    public int getPassportHintColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.passportHintColor, context);
    }

    public void setPassportHintColor(String str) {
        this.passportHintColor = str;
    }

    public int getBirthdayColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.birthdayColor, context);
    }

    public void setBirthdayColor(String str) {
        this.birthdayColor = str;
    }

    public int getBirthdayValueColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.birthdayValueColor, context);
    }

    public void setBirthdayValueColor(String str) {
        this.birthdayValueColor = str;
    }

    public int getBirthdayHintColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.birthdayHintColor, context);
    }

    public void setBirthdayHintColor(String str) {
        this.birthdayHintColor = str;
    }

    public int getValidityColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.validityColor, context);
    }

    public void setValidityColor(String str) {
        this.validityColor = str;
    }

    public int getValidityValueColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.validityValueColor, context);
    }

    public void setValidityValueColor(String str) {
        this.validityValueColor = str;
    }

    public int getValidityHintColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.validityHintColor, context);
    }

    public void setValidityHintColor(String str) {
        this.validityHintColor = str;
    }

    public String getChooseIconPath() {
        return this.chooseIconPath;
    }

    public void setChooseIconPath(String str) {
        this.chooseIconPath = str;
    }

    public String getChooseIconBase64() {
        return this.chooseIconBase64;
    }

    public void setChooseIconBase64(String str) {
        this.chooseIconBase64 = str;
    }

    public int getDatePickerBgColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.datePickerBgColor, context);
    }

    public void setDatePickerBgColor(String str) {
        this.datePickerBgColor = str;
    }

    public int getDatePickerCancelColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.datePickerCancelColor, context);
    }

    public void setDatePickerCancelColor(String str) {
        this.datePickerCancelColor = str;
    }

    public int getDatePickerConfirmColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.datePickerConfirmColor, context);
    }

    public void setDatePickerConfirmColor(String str) {
        this.datePickerConfirmColor = str;
    }

    public int getDatePickerDefaultColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.datePickerDefaultColor, context);
    }

    public void setDatePickerDefaultColor(String str) {
        this.datePickerDefaultColor = str;
    }

    public int getDatePickerDividerColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.datePickerDividerColor, context);
    }

    public void setDatePickerDividerColor(String str) {
        this.datePickerDividerColor = str;
    }

    public int getDatePickerLineColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.datePickerLineColor, context);
    }

    public void setDatePickerLineColor(String str) {
        this.datePickerLineColor = str;
    }

    public int getDatePickerSelectedColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.datePickerSelectedColor, context);
    }

    public void setDatePickerSelectedColor(String str) {
        this.datePickerSelectedColor = str;
    }

    public int getLoadingTxtColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.loadingTxtColor, context);
    }

    public void setLoadingTxtColor(String str) {
        this.loadingTxtColor = str;
    }

    public int getDialogConfigErrTitleColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.dialogConfigErrTitleColor, context);
    }

    public void setDialogConfigErrTitleColor(String str) {
        this.dialogConfigErrTitleColor = str;
    }

    public int getDialogConfigErrMsgColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.dialogConfigErrMsgColor, context);
    }

    public void setDialogConfigErrMsgColor(String str) {
        this.dialogConfigErrMsgColor = str;
    }

    public int getDialogConfigErrConfirmColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.dialogConfigErrConfirmColor, context);
    }

    public void setDialogConfigErrConfirmColor(String str) {
        this.dialogConfigErrConfirmColor = str;
    }

    /**
     * The Title and Msg colors for this dialog and for the read-permission dialog are declared
     * further down, near getDialogNFCPermissionTitleColor. Each part of each dialog is set and
     * read on its own. Setting one part never fills in another.
     */
    public int getDialogNFCPermissionConfirmColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.dialogNFCPermissionConfirmColor, context);
    }

    public void setDialogNFCPermissionConfirmColor(String str) {
        this.dialogNFCPermissionConfirmColor = str;
    }

    public int getDialogNFCPermissionCancelColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.dialogNFCPermissionCancelColor, context);
    }

    public void setDialogNFCPermissionCancelColor(String str) {
        this.dialogNFCPermissionCancelColor = str;
    }

    public int getDialogNFCReadPermissionConfirmColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.dialogNFCReadPermissionConfirmColor, context);
    }

    public void setDialogNFCReadPermissionConfirmColor(String str) {
        this.dialogNFCReadPermissionConfirmColor = str;
    }

    public int getDialogNFCReadPermissionCancelColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.dialogNFCReadPermissionCancelColor, context);
    }

    public void setDialogNFCReadPermissionCancelColor(String str) {
        this.dialogNFCReadPermissionCancelColor = str;
    }

    public int getPhoneFrameColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.phoneFrameColor, context);
    }

    public void setPhoneFrameColor(String str) {
        this.phoneFrameColor = str;
    }

    public int getPhoneBgColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.phoneBgColor, context);
    }

    public void setPhoneBgColor(String str) {
        this.phoneBgColor = str;
    }

    /**
     * The passport, ID card and finger animations each keep their own Path and Base64 pair.
     * Setting one animation leaves the others null.
     */
    public String getAnimPassportPath() {
        return this.animPassportPath;
    }

    public void setAnimPassportPath(String str) {
        this.animPassportPath = str;
    }

    public String getAnimPassportBase64() {
        return this.animPassportBase64;
    }

    public void setAnimPassportBase64(String str) {
        this.animPassportBase64 = str;
    }

    public String getAnimIDCardPath() {
        return this.animIDCardPath;
    }

    public void setAnimIDCardPath(String str) {
        this.animIDCardPath = str;
    }

    public String getAnimIDCardBase64() {
        return this.animIDCardBase64;
    }

    public void setAnimIDCardBase64(String str) {
        this.animIDCardBase64 = str;
    }

    public String getAnimFingerPath() {
        return this.animFingerPath;
    }

    public void setAnimFingerPath(String str) {
        this.animFingerPath = str;
    }

    public String getAnimFingerBase64() {
        return this.animFingerBase64;
    }

    public void setAnimFingerBase64(String str) {
        this.animFingerBase64 = str;
    }

    /**
     * verifyLoading is declared between loadingTxtColor and the dialog colors, but its accessors
     * sit here. Where methods are placed in this class has no effect on behaviour.
     */
    public String getVerifyLoadingPath() {
        return this.verifyLoadingPath;
    }

    public void setVerifyLoadingPath(String str) {
        this.verifyLoadingPath = str;
    }

    public String getVerifyLoadingBase64() {
        return this.verifyLoadingBase64;
    }

    public void setVerifyLoadingBase64(String str) {
        this.verifyLoadingBase64 = str;
    }

    public int getDialogNFCPermissionTitleColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.dialogNFCPermissionTitleColor, context);
    }

    public void setDialogNFCPermissionTitleColor(String str) {
        this.dialogNFCPermissionTitleColor = str;
    }

    public int getDialogNFCPermissionMsgColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.dialogNFCPermissionMsgColor, context);
    }

    public void setDialogNFCPermissionMsgColor(String str) {
        this.dialogNFCPermissionMsgColor = str;
    }

    public int getDialogNFCReadPermissionTitleColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.dialogNFCReadPermissionTitleColor, context);
    }

    public void setDialogNFCReadPermissionTitleColor(String str) {
        this.dialogNFCReadPermissionTitleColor = str;
    }

    public int getDialogNFCReadPermissionMsgColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.dialogNFCReadPermissionMsgColor, context);
    }

    public void setDialogNFCReadPermissionMsgColor(String str) {
        this.dialogNFCReadPermissionMsgColor = str;
    }

    /**
     * Here the setter comes before the getter, the reverse of the rest of the class. This is only
     * the order in the file.
     */
    public void setReadTitleColor(String str) {
        this.readTitleColor = str;
    }

    public int getReadTitleColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.readTitleColor, context);
    }

    public void setReadHintColor(String str) {
        this.readHintColor = str;
    }

    public int getReadHintColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.readHintColor, context);
    }

    /**
     * The exit icon on the reading screen is held apart from configExitIcon. Both pairs need to be
     * set to change the icon on both screens.
     */
    public String getReadExitIconPath() {
        return this.readExitIconPath;
    }

    public void setReadExitIconPath(String str) {
        this.readExitIconPath = str;
    }

    public String getReadExitIconBase64() {
        return this.readExitIconBase64;
    }

    public void setReadExitIconBase64(String str) {
        this.readExitIconBase64 = str;
    }

    public int getReadBtnBgColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.readBtnBgColor, context);
    }

    public void setReadBtnBgColor(String str) {
        this.readBtnBgColor = str;
    }

    public int getReadBtnTxtColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.readBtnTxtColor, context);
    }

    public void setReadBtnTxtColor(String str) {
        this.readBtnTxtColor = str;
    }

    public int getReadDialogBgColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.readDialogBgColor, context);
    }

    public void setReadDialogBgColor(String str) {
        this.readDialogBgColor = str;
    }

    public String getReadingAnimBgPath() {
        return this.readingAnimBgPath;
    }

    public void setReadingAnimBgPath(String str) {
        this.readingAnimBgPath = str;
    }

    public String getReadingAnimBgBase64() {
        return this.readingAnimBgBase64;
    }

    public void setReadingAnimBgBase64(String str) {
        this.readingAnimBgBase64 = str;
    }

    public int getReadDialogTitleColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.readDialogTitleColor, context);
    }

    public void setReadDialogTitleColor(String str) {
        this.readDialogTitleColor = str;
    }

    public int getReadDialogHintColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.readDialogHintColor, context);
    }

    public void setReadDialogHintColor(String str) {
        this.readDialogHintColor = str;
    }

    public String getReadDialogErrIconPath() {
        return this.readDialogErrIconPath;
    }

    public void setReadDialogErrIconPath(String str) {
        this.readDialogErrIconPath = str;
    }

    public String getReadDialogErrIconBase64() {
        return this.readDialogErrIconBase64;
    }

    public void setReadDialogErrIconBase64(String str) {
        this.readDialogErrIconBase64 = str;
    }

    public String getReadBackIconPath() {
        return this.readBackIconPath;
    }

    public void setReadBackIconPath(String str) {
        this.readBackIconPath = str;
    }

    public String getReadBackIconBase64() {
        return this.readBackIconBase64;
    }

    public void setReadBackIconBase64(String str) {
        this.readBackIconBase64 = str;
    }

    public int getReadDialogMsgColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.readDialogMsgColor, context);
    }

    public void setReadDialogMsgColor(String str) {
        this.readDialogMsgColor = str;
    }

    public int getReadDialogReadingMsgColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.readDialogReadingMsgColor, context);
    }

    public void setReadDialogReadingMsgColor(String str) {
        this.readDialogReadingMsgColor = str;
    }

    public String getReadDialogSuccessIconPath() {
        return this.readDialogSuccessIconPath;
    }

    public void setReadDialogSuccessIconPath(String str) {
        this.readDialogSuccessIconPath = str;
    }

    public String getReadDialogSuccessIconBase64() {
        return this.readDialogSuccessIconBase64;
    }

    public void setReadDialogSuccessIconBase64(String str) {
        this.readDialogSuccessIconBase64 = str;
    }

    public int getReadDialogSuccessMsgColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.readDialogSuccessMsgColor, context);
    }

    public void setReadDialogSuccessMsgColor(String str) {
        this.readDialogSuccessMsgColor = str;
    }

    public int getReadDialogBtnTxtColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.readDialogBtnTxtColor, context);
    }

    public void setReadDialogBtnTxtColor(String str) {
        this.readDialogBtnTxtColor = str;
    }

    /**
     * This is the last field with accessors. Any new field needs both a setter and a getter. A
     * color needs the Context and default form shown above, because no other code path reads these
     * private fields.
     */
    public int getReadDialogBtnBgColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.readDialogBtnBgColor, context);
    }

    public void setReadDialogBtnBgColor(String str) {
        this.readDialogBtnBgColor = str;
    }
}
