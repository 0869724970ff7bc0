/*
 * Holds caller-supplied appearance settings as raw strings and hands them back on request. Every
 * setter only stores its argument, so no parsing or checking happens until read time. Color fields
 * are read through getters that take a Context and a fallback int, and each forwards both, with
 * the stored string, to ResourceUtil.getColorOrDefault. The same object can therefore be resolved
 * against different contexts and fallbacks. Path and Base64 fields come in pairs and are returned
 * as untouched strings, leaving the choice between them to callers. No call order is imposed: a
 * getter called before its setter sees the field's initial null.
 */
package com.veldavan.face.nfc.ui;

import android.content.Context;

import com.veldavan.face.utils.ResourceUtil;

/**
 * There is no explicit constructor, so instances come from the default one with every field null.
 * A field stays null until its setter runs, and a later call to the same setter overwrites the
 * earlier value.
 */
public class NFCConfig {
    //config
    private String configTitleColor;
    /**
     * The exit icon is kept twice, as a path string and as a Base64 string, with independent
     * setters. Nothing here keeps the two consistent or rejects setting both.
     */
    private String configExitIconPath;
    private String configExitIconBase64;
    /**
     * The enable and disable colors are four separate fields. No getter derives one from another,
     * so setting only the enable pair still leaves the disable getters returning whatever the
     * resolver gives for null.
     */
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
    /**
     * Another path/Base64 pair, stored and returned as plain strings like the exit icon pair.
     */
    private String chooseIconPath;
    private String chooseIconBase64;
    /**
     * Seven date picker colors, each resolved on its own. None falls back to another field; the
     * only fallback is the defaultColor passed to its getter.
     */
    private String datePickerBgColor;
    private String datePickerCancelColor;
    private String datePickerConfirmColor;
    private String datePickerDefaultColor;
    private String datePickerDividerColor;
    private String datePickerLineColor;
    private String datePickerSelectedColor;
    private String loadingTxtColor;
    /**
     * Unlike most neighbours, this pair is declared among the color fields but read through plain
     * String getters further down, with no Context involved.
     */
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
    /**
     * Three animation sources, each as a path/Base64 pair. Six fields in all, each with its own
     * getter and setter.
     */
    private String animPassportPath;
    private String animPassportBase64;
    private String animIDCardPath;
    private String animIDCardBase64;
    private String animFingerPath;
    private String animFingerBase64;
    /**
     * The two anim sign colors are separate fields, so a caller may set one and leave the other to
     * its getter's default.
     */
    private String animSignDarkColor;
    private String animSignLightColor;
    //read
    private String readTitleColor;
    /**
     * The read fields follow the same split as the config fields. Color strings are resolved on
     * request, while icon and background sources are path/Base64 pairs returned as-is.
     */
    private String readHintColor;
    private String readExitIconPath;
    private String readExitIconBase64;
    private String readBtnBgColor;
    private String readBtnTxtColor;
    private String readDialogBgColor;
    /**
     * A path/Base64 pair for a background, handled exactly like the icon pairs.
     */
    private String readingAnimBgPath;
    private String readingAnimBgBase64;
    private String readDialogTitleColor;
    private String readDialogHintColor;
    /**
     * The error, back and success icons each have a path and a Base64 field, six fields for three
     * images.
     */
    private String readDialogErrIconPath;
    private String readDialogErrIconBase64;
    private String readBackIconPath;
    private String readBackIconBase64;
    private String readDialogMsgColor;
    private String readDialogReadingMsgColor;
    private String readDialogSuccessIconPath;
    private String readDialogSuccessIconBase64;
    private String readDialogSuccessMsgColor;
    /**
     * The last two color fields; their getters close the class.
     */
    private String readDialogBtnTxtColor;
    private String readDialogBtnBgColor;

    /**
     * Passes the fallback first, the stored string second and the context last. That order differs
     * from this method's own parameter order, so keep it when adding similar getters. The int
     * comes straight from ResourceUtil and is not cached, so each call resolves again.
     */
    public int getAnimSignDarkColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.animSignDarkColor, context);
    }

    /**
     * Stores the string as given; an invalid or null value is not detected here and only matters
     * when the getter resolves it.
     */
    public void setAnimSignDarkColor(String animSignDarkColor) {
        this.animSignDarkColor = animSignDarkColor;
    }

    /**
     * Same shape as the dark variant: with the field never set, the call becomes
     * getColorOrDefault(defaultColor, null, context), and the result depends wholly on
     * ResourceUtil.
     */
    public int getAnimSignLightColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.animSignLightColor, context);
    }

    public void setAnimSignLightColor(String animSignLightColor) {
        this.animSignLightColor = animSignLightColor;
    }

    /**
     * Resolution happens per call with whichever Context the caller supplies, so the same stored
     * string can be resolved in different contexts by different callers.
     */
    public int getConfigTitleColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.configTitleColor, context);
    }

    public void setConfigTitleColor(String configTitleColor) {
        this.configTitleColor = configTitleColor;
    }

    /**
     * Returns the stored reference unchanged, null if never set; no file check or decoding happens
     * here.
     */
    public String getConfigExitIconPath() {
        return this.configExitIconPath;
    }

    public void setConfigExitIconPath(String configExitIconPath) {
        this.configExitIconPath = configExitIconPath;
    }

    /**
     * Returned as the raw string; any Base64 decoding is the caller's job.
     */
    public String getConfigExitIconBase64() {
        return this.configExitIconBase64;
    }

    public void setConfigExitIconBase64(String configExitIconBase64) {
        this.configExitIconBase64 = configExitIconBase64;
    }

    /**
     * For example, a caller passing defaultColor 0xFF000000 while nextBtnEnableBgColor is still
     * null hands (0xFF000000, null, context) to the resolver.
     */
    public int getNextBtnEnableBgColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.nextBtnEnableBgColor, context);
    }

    public void setNextBtnEnableBgColor(String nextBtnEnableBgColor) {
        this.nextBtnEnableBgColor = nextBtnEnableBgColor;
    }

    public int getNextBtnEnableTxtColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.nextBtnEnableTxtColor, context);
    }

    public void setNextBtnEnableTxtColor(String nextBtnEnableTxtColor) {
        this.nextBtnEnableTxtColor = nextBtnEnableTxtColor;
    }

    /**
     * Independent of the enable colors above; see the field comment.
     */
    public int getNextBtnDisableBgColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.nextBtnDisableBgColor, context);
    }

    public void setNextBtnDisableBgColor(String nextBtnDisableBgColor) {
        this.nextBtnDisableBgColor = nextBtnDisableBgColor;
    }

    public int getNextBtnDisableTxtColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.nextBtnDisableTxtColor, context);
    }

    public void setNextBtnDisableTxtColor(String nextBtnDisableTxtColor) {
        this.nextBtnDisableTxtColor = nextBtnDisableTxtColor;
    }

    /**
     * The passport, birthday and validity getters all follow one pattern: one field, forwarded
     * with the caller's fallback and context.
     */
    public int getPassportNoColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.passportNoColor, context);
    }

    public void setPassportNoColor(String passportNoColor) {
        this.passportNoColor = passportNoColor;
    }

    public int getPassportNoValueColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.passportNoValueColor, context);
    }

    public void setPassportNoValueColor(String passportNoValueColor) {
        this.passportNoValueColor = passportNoValueColor;
    }

    /**
     * A separate hint field, so changing the number color does not affect the hint color.
     */
    public int getPassportHintColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.passportHintColor, context);
    }

    public void setPassportHintColor(String passportHintColor) {
        this.passportHintColor = passportHintColor;
    }

    /**
     * Same delegation as the passport getters; the field is read at call time, so a setter call
     * made later is seen by the next call.
     */
    public int getBirthdayColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.birthdayColor, context);
    }

    public void setBirthdayColor(String birthdayColor) {
        this.birthdayColor = birthdayColor;
    }

    public int getBirthdayValueColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.birthdayValueColor, context);
    }

    public void setBirthdayValueColor(String birthdayValueColor) {
        this.birthdayValueColor = birthdayValueColor;
    }

    public int getBirthdayHintColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.birthdayHintColor, context);
    }

    public void setBirthdayHintColor(String birthdayHintColor) {
        this.birthdayHintColor = birthdayHintColor;
    }

    /**
     * The validity trio mirrors the birthday trio field for field.
     */
    public int getValidityColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.validityColor, context);
    }

    public void setValidityColor(String validityColor) {
        this.validityColor = validityColor;
    }

    public int getValidityValueColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.validityValueColor, context);
    }

    public void setValidityValueColor(String validityValueColor) {
        this.validityValueColor = validityValueColor;
    }

    public int getValidityHintColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.validityHintColor, context);
    }

    public void setValidityHintColor(String validityHintColor) {
        this.validityHintColor = validityHintColor;
    }

    /**
     * Plain accessor with no fallback: a null field returns null, unlike the color getters, which
     * always hand back an int.
     */
    public String getChooseIconPath() {
        return this.chooseIconPath;
    }

    public void setChooseIconPath(String chooseIconPath) {
        this.chooseIconPath = chooseIconPath;
    }

    public String getChooseIconBase64() {
        return this.chooseIconBase64;
    }

    public void setChooseIconBase64(String chooseIconBase64) {
        this.chooseIconBase64 = chooseIconBase64;
    }

    /**
     * The date picker getters each take their own defaultColor, so callers may pass different
     * fallbacks for each.
     */
    public int getDatePickerBgColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.datePickerBgColor, context);
    }

    public void setDatePickerBgColor(String datePickerBgColor) {
        this.datePickerBgColor = datePickerBgColor;
    }

    /**
     * Forwards datePickerCancelColor with the same argument order as every other color getter
     * here.
     */
    public int getDatePickerCancelColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.datePickerCancelColor, context);
    }

    public void setDatePickerCancelColor(String datePickerCancelColor) {
        this.datePickerCancelColor = datePickerCancelColor;
    }

    public int getDatePickerConfirmColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.datePickerConfirmColor, context);
    }

    public void setDatePickerConfirmColor(String datePickerConfirmColor) {
        this.datePickerConfirmColor = datePickerConfirmColor;
    }

    /**
     * A field named default is still only a stored string; its getter also falls back to the
     * caller's defaultColor parameter.
     */
    public int getDatePickerDefaultColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.datePickerDefaultColor, context);
    }

    public void setDatePickerDefaultColor(String datePickerDefaultColor) {
        this.datePickerDefaultColor = datePickerDefaultColor;
    }

    public int getDatePickerDividerColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.datePickerDividerColor, context);
    }

    public void setDatePickerDividerColor(String datePickerDividerColor) {
        this.datePickerDividerColor = datePickerDividerColor;
    }

    public int getDatePickerLineColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.datePickerLineColor, context);
    }

    public void setDatePickerLineColor(String datePickerLineColor) {
        this.datePickerLineColor = datePickerLineColor;
    }

    public int getDatePickerSelectedColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.datePickerSelectedColor, context);
    }

    public void setDatePickerSelectedColor(String datePickerSelectedColor) {
        this.datePickerSelectedColor = datePickerSelectedColor;
    }

    /**
     * The loading text color is resolved like the rest; the loading image comes from the
     * verifyLoading pair further down.
     */
    public int getLoadingTxtColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.loadingTxtColor, context);
    }

    public void setLoadingTxtColor(String loadingTxtColor) {
        this.loadingTxtColor = loadingTxtColor;
    }

    /**
     * The config-error dialog colors cover title, message and confirm, three fields in all with no
     * cancel variant.
     */
    public int getDialogConfigErrTitleColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.dialogConfigErrTitleColor, context);
    }

    public void setDialogConfigErrTitleColor(String dialogConfigErrTitleColor) {
        this.dialogConfigErrTitleColor = dialogConfigErrTitleColor;
    }

    public int getDialogConfigErrMsgColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.dialogConfigErrMsgColor, context);
    }

    public void setDialogConfigErrMsgColor(String dialogConfigErrMsgColor) {
        this.dialogConfigErrMsgColor = dialogConfigErrMsgColor;
    }

    public int getDialogConfigErrConfirmColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.dialogConfigErrConfirmColor, context);
    }

    public void setDialogConfigErrConfirmColor(String dialogConfigErrConfirmColor) {
        this.dialogConfigErrConfirmColor = dialogConfigErrConfirmColor;
    }

    /**
     * Declared apart from the NFC permission title and message getters further down, though all
     * four share one pattern.
     */
    public int getDialogNFCPermissionConfirmColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.dialogNFCPermissionConfirmColor, context);
    }

    public void setDialogNFCPermissionConfirmColor(String dialogNFCPermissionConfirmColor) {
        this.dialogNFCPermissionConfirmColor = dialogNFCPermissionConfirmColor;
    }

    public int getDialogNFCPermissionCancelColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.dialogNFCPermissionCancelColor, context);
    }

    public void setDialogNFCPermissionCancelColor(String dialogNFCPermissionCancelColor) {
        this.dialogNFCPermissionCancelColor = dialogNFCPermissionCancelColor;
    }

    /**
     * The read-permission colors are separate fields from the permission colors above; neither set
     * falls back to the other.
     */
    public int getDialogNFCReadPermissionConfirmColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.dialogNFCReadPermissionConfirmColor, context);
    }

    public void setDialogNFCReadPermissionConfirmColor(String dialogNFCReadPermissionConfirmColor) {
        this.dialogNFCReadPermissionConfirmColor = dialogNFCReadPermissionConfirmColor;
    }

    public int getDialogNFCReadPermissionCancelColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.dialogNFCReadPermissionCancelColor, context);
    }

    public void setDialogNFCReadPermissionCancelColor(String dialogNFCReadPermissionCancelColor) {
        this.dialogNFCReadPermissionCancelColor = dialogNFCReadPermissionCancelColor;
    }

    /**
     * The phone frame and phone background colors are resolved independently.
     */
    public int getPhoneFrameColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.phoneFrameColor, context);
    }

    public void setPhoneFrameColor(String phoneFrameColor) {
        this.phoneFrameColor = phoneFrameColor;
    }

    public int getPhoneBgColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.phoneBgColor, context);
    }

    public void setPhoneBgColor(String phoneBgColor) {
        this.phoneBgColor = phoneBgColor;
    }

    /**
     * Six animation accessors follow, all returning raw strings with no resolution.
     */
    public String getAnimPassportPath() {
        return this.animPassportPath;
    }

    public void setAnimPassportPath(String animPassportPath) {
        this.animPassportPath = animPassportPath;
    }

    public String getAnimPassportBase64() {
        return this.animPassportBase64;
    }

    public void setAnimPassportBase64(String animPassportBase64) {
        this.animPassportBase64 = animPassportBase64;
    }

    /**
     * Returns animIDCardPath unchanged.
     */
    public String getAnimIDCardPath() {
        return this.animIDCardPath;
    }

    public void setAnimIDCardPath(String animIDCardPath) {
        this.animIDCardPath = animIDCardPath;
    }

    public String getAnimIDCardBase64() {
        return this.animIDCardBase64;
    }

    public void setAnimIDCardBase64(String animIDCardBase64) {
        this.animIDCardBase64 = animIDCardBase64;
    }

    public String getAnimFingerPath() {
        return this.animFingerPath;
    }

    public void setAnimFingerPath(String animFingerPath) {
        this.animFingerPath = animFingerPath;
    }

    public String getAnimFingerBase64() {
        return this.animFingerBase64;
    }

    public void setAnimFingerBase64(String animFingerBase64) {
        this.animFingerBase64 = animFingerBase64;
    }

    /**
     * Plain String getter, although the field sits among the color fields.
     */
    public String getVerifyLoadingPath() {
        return this.verifyLoadingPath;
    }

    public void setVerifyLoadingPath(String verifyLoadingPath) {
        this.verifyLoadingPath = verifyLoadingPath;
    }

    public String getVerifyLoadingBase64() {
        return this.verifyLoadingBase64;
    }

    public void setVerifyLoadingBase64(String verifyLoadingBase64) {
        this.verifyLoadingBase64 = verifyLoadingBase64;
    }

    /**
     * Completes the NFC permission set begun by the confirm and cancel getters above.
     */
    public int getDialogNFCPermissionTitleColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.dialogNFCPermissionTitleColor, context);
    }

    public void setDialogNFCPermissionTitleColor(String dialogNFCPermissionTitleColor) {
        this.dialogNFCPermissionTitleColor = dialogNFCPermissionTitleColor;
    }

    public int getDialogNFCPermissionMsgColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.dialogNFCPermissionMsgColor, context);
    }

    public void setDialogNFCPermissionMsgColor(String dialogNFCPermissionMsgColor) {
        this.dialogNFCPermissionMsgColor = dialogNFCPermissionMsgColor;
    }

    /**
     * Completes the read-permission set; title and message join the confirm and cancel getters
     * above.
     */
    public int getDialogNFCReadPermissionTitleColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.dialogNFCReadPermissionTitleColor, context);
    }

    public void setDialogNFCReadPermissionTitleColor(String dialogNFCReadPermissionTitleColor) {
        this.dialogNFCReadPermissionTitleColor = dialogNFCReadPermissionTitleColor;
    }

    public int getDialogNFCReadPermissionMsgColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.dialogNFCReadPermissionMsgColor, context);
    }

    public void setDialogNFCReadPermissionMsgColor(String dialogNFCReadPermissionMsgColor) {
        this.dialogNFCReadPermissionMsgColor = dialogNFCReadPermissionMsgColor;
    }

    /**
     * In the read section the setter comes before its getter, unlike the config section; the order
     * has no effect.
     */
    public void setReadTitleColor(String readTitleColor) {
        this.readTitleColor = readTitleColor;
    }

    /**
     * Resolution is identical to the config-section getters, including the fallback-first argument
     * order.
     */
    public int getReadTitleColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.readTitleColor, context);
    }

    public void setReadHintColor(String readHintColor) {
        this.readHintColor = readHintColor;
    }

    public int getReadHintColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.readHintColor, context);
    }

    /**
     * A separate field from configExitIconPath, so each section can use a different icon source.
     */
    public String getReadExitIconPath() {
        return this.readExitIconPath;
    }

    public void setReadExitIconPath(String readExitIconPath) {
        this.readExitIconPath = readExitIconPath;
    }

    public String getReadExitIconBase64() {
        return this.readExitIconBase64;
    }

    public void setReadExitIconBase64(String readExitIconBase64) {
        this.readExitIconBase64 = readExitIconBase64;
    }

    /**
     * Read button background, forwarded with the caller's fallback.
     */
    public int getReadBtnBgColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.readBtnBgColor, context);
    }

    public void setReadBtnBgColor(String readBtnBgColor) {
        this.readBtnBgColor = readBtnBgColor;
    }

    public int getReadBtnTxtColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.readBtnTxtColor, context);
    }

    public void setReadBtnTxtColor(String readBtnTxtColor) {
        this.readBtnTxtColor = readBtnTxtColor;
    }

    /**
     * A dialog background color stored as a string and resolved per call.
     */
    public int getReadDialogBgColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.readDialogBgColor, context);
    }

    public void setReadDialogBgColor(String readDialogBgColor) {
        this.readDialogBgColor = readDialogBgColor;
    }

    /**
     * The reading animation background is a path/Base64 pair, returned raw.
     */
    public String getReadingAnimBgPath() {
        return this.readingAnimBgPath;
    }

    public void setReadingAnimBgPath(String readingAnimBgPath) {
        this.readingAnimBgPath = readingAnimBgPath;
    }

    public String getReadingAnimBgBase64() {
        return this.readingAnimBgBase64;
    }

    public void setReadingAnimBgBase64(String readingAnimBgBase64) {
        this.readingAnimBgBase64 = readingAnimBgBase64;
    }

    /**
     * Dialog title and hint colors have separate fields and are resolved independently.
     */
    public int getReadDialogTitleColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.readDialogTitleColor, context);
    }

    public void setReadDialogTitleColor(String readDialogTitleColor) {
        this.readDialogTitleColor = readDialogTitleColor;
    }

    public int getReadDialogHintColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.readDialogHintColor, context);
    }

    public void setReadDialogHintColor(String readDialogHintColor) {
        this.readDialogHintColor = readDialogHintColor;
    }

    /**
     * Returns the stored path or null; nothing checks whether the Base64 twin is also set.
     */
    public String getReadDialogErrIconPath() {
        return this.readDialogErrIconPath;
    }

    public void setReadDialogErrIconPath(String readDialogErrIconPath) {
        this.readDialogErrIconPath = readDialogErrIconPath;
    }

    public String getReadDialogErrIconBase64() {
        return this.readDialogErrIconBase64;
    }

    public void setReadDialogErrIconBase64(String readDialogErrIconBase64) {
        this.readDialogErrIconBase64 = readDialogErrIconBase64;
    }

    /**
     * The back icon pair mirrors the exit icon pair but has fields of its own.
     */
    public String getReadBackIconPath() {
        return this.readBackIconPath;
    }

    public void setReadBackIconPath(String readBackIconPath) {
        this.readBackIconPath = readBackIconPath;
    }

    public String getReadBackIconBase64() {
        return this.readBackIconBase64;
    }

    public void setReadBackIconBase64(String readBackIconBase64) {
        this.readBackIconBase64 = readBackIconBase64;
    }

    /**
     * Two message colors exist, readDialogMsgColor and readDialogReadingMsgColor; neither getter
     * consults the other field.
     */
    public int getReadDialogMsgColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.readDialogMsgColor, context);
    }

    public void setReadDialogMsgColor(String readDialogMsgColor) {
        this.readDialogMsgColor = readDialogMsgColor;
    }

    public int getReadDialogReadingMsgColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.readDialogReadingMsgColor, context);
    }

    public void setReadDialogReadingMsgColor(String readDialogReadingMsgColor) {
        this.readDialogReadingMsgColor = readDialogReadingMsgColor;
    }

    /**
     * The success icon pair is handled like the error icon pair above.
     */
    public String getReadDialogSuccessIconPath() {
        return this.readDialogSuccessIconPath;
    }

    public void setReadDialogSuccessIconPath(String readDialogSuccessIconPath) {
        this.readDialogSuccessIconPath = readDialogSuccessIconPath;
    }

    public String getReadDialogSuccessIconBase64() {
        return this.readDialogSuccessIconBase64;
    }

    public void setReadDialogSuccessIconBase64(String readDialogSuccessIconBase64) {
        this.readDialogSuccessIconBase64 = readDialogSuccessIconBase64;
    }

    /**
     * The success message color is a third message-color field, resolved on its own.
     */
    public int getReadDialogSuccessMsgColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.readDialogSuccessMsgColor, context);
    }

    public void setReadDialogSuccessMsgColor(String readDialogSuccessMsgColor) {
        this.readDialogSuccessMsgColor = readDialogSuccessMsgColor;
    }

    /**
     * Button text and background colors close the read section; both follow the shared getter
     * pattern.
     */
    public int getReadDialogBtnTxtColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.readDialogBtnTxtColor, context);
    }

    public void setReadDialogBtnTxtColor(String readDialogBtnTxtColor) {
        this.readDialogBtnTxtColor = readDialogBtnTxtColor;
    }

    public int getReadDialogBtnBgColor(Context context, int defaultColor) {
        return ResourceUtil.getColorOrDefault(defaultColor, this.readDialogBtnBgColor, context);
    }

    /**
     * The last setter; like all others it replaces the field without validation.
     */
    public void setReadDialogBtnBgColor(String readDialogBtnBgColor) {
        this.readDialogBtnBgColor = readDialogBtnBgColor;
    }
}
