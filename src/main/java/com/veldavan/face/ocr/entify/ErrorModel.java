/*
 * Plain mutable holder for one error report: its code, message texts, origin and an attached
 * ErrorInfo. Every field is public and starts null unless the one-argument constructor sets the
 * description.
 */
package com.veldavan.face.ocr.entify;

import ocrverify.ErrorInfo;

public class ErrorModel {

    /**
     * 错误返回码
     */
    public String errorCode;

    /**
     * 错误信息
     */
    public String errorMessage;

    /**
     * 错误简短解释
     */
    public String errorTip;

    /**
     * 具体错误日志信息
     */
    public String errorDetail;

    /**
     * 定位错误在哪里上报的
     */
    public String errorSource;

    /**
     * 和ErrorCode对应的ErrorMsg
     */
    public String errorDesc;

    public ErrorInfo errorInfo;

    public ErrorModel() {
    }

    public ErrorModel(String desc) {
        errorDesc = desc;
    }
}
