/*
 * Builds the hex command frames for a card-reading exchange and parses the first business reply,
 * all through static state shared in TravelParams. splitDIDFirstData decrypts the reply payload
 * with the native SM4 routine and keeps its first 17 characters as mimei. It then patches
 * TravelParams.reqId with the tag address and mimei, and stores a re-encrypted copy through
 * PrefsStore. The three sendBusyCommand variants and sendTravelFirstData join the same header
 * fields in the same order (flag, key4, biz_id hash, BCD time, sequence, command number, card
 * type, card number, serial marker, params suffix), differing mainly in command number, serial
 * encoding and transport.
 */
package com.veltefen.idocr.reader;

import android.text.TextUtils;

import com.veltefen.idocr.sdk.bean.TravelFirstBean;
import com.veltefen.jni.EIDReadCardJNI;

import java.io.UnsupportedEncodingException;

/**
 * 卡数据处理器 - 处理卡数据解析和发送
 */
public class CardDataProcessor {

    public static CardDataProcessor instance;

    /**
     * Lazily creates the single shared instance; the null check is repeated inside the class lock
     * so two threads racing past the first check create only one object.
     */
    public static CardDataProcessor getInstance() {
        if (instance == null) {
            synchronized (CardDataProcessor.class) {
                if (instance == null) {
                    instance = new CardDataProcessor();
                }
            }
        }
        return instance;
    }


    // 第一条业务数据返回处理
    public String splitDIDFirstData(String str) {
        Logger2.log("业务数据返回"+str,Logger2.TAG);
        // Accepts a 38- or 40-character reply starting with "000000" or "F"; a 40-character reply
        // has two extra leading characters, so addNum shifts every offset by 2, e.g. the payload
        // is read from index 8 for 40 characters and from index 6 for 38.
        if (!TextUtils.isEmpty(str) && (str.length() == 38 || str.length() == 40) && (str.startsWith("000000") || str.startsWith("F"))) {
            int addNum=0;
            if (str.length() == 40) {
                addNum=2;
            }
            Logger2.log("    splitDIDFirstData 第一条业务数据返回处理  走did  " + str, Logger2.TAG);
            Logger2.log("    splitDIDFirstData 第一条业务数据返回处理  走did 截取  " + str.substring(addNum+6), Logger2.TAG);
            Logger2.log("    splitDIDFirstData 第一条业务数据返回处理  走did  " + str.substring(addNum+6, addNum+31), Logger2.TAG);
            // The payload after the header is SM4-decrypted in native code and turned to hex;
            // result must be at least 17 characters for the mimei substring below.
            String result = HexUtils.toHex(EIDReadCardJNI.getInstance().SM4DecryptJNI(str.substring(addNum+6), 0));
            Logger2.log("    splitDIDFirstData 第一条业务数据返回处理  走did  解密  ", Logger2.TAG);
            // 解密后 在SM4加密
            String result1 = EIDReadCardJNI.getInstance().encryptJNI(result, 3, TravelParams.KEY);
            Logger2.log("    splitDIDFirstData 第一条业务数据返回处理  走did  解密后  在SM4加密  " + result1, Logger2.TAG);
//            解密后 秘钥，密钥的生成规则：mimei=解密后的数据前17位字符串
            String mimei = result.substring(0, 17);
            // Only replies with the "000000" prefix update tagAddress, from characters 6 and 7; an
            // "F" reply leaves the earlier tagAddress in place.
            if (TravelParams.hasTag && !TextUtils.isEmpty(str) && str.length() >= 8 && str.startsWith("000000")) {
                TravelParams.tagAddress = str.substring(6, 8);
                Logger2.log("tag_address" + TravelParams.tagAddress, Logger2.TAG);
            }
            Logger2.log("    splitDIDFirstData mimei  ", Logger2.TAG);

            TravelParams.mimei=mimei;
            Logger2.log("    splitDIDFirstData mreqid  " + TravelParams.reqId, Logger2.TAG);
            Logger2.log("    splitDIDFirstData tag_address  " + TravelParams.tagAddress, Logger2.TAG);

            // For mode 18 with a tag and a 40-character reqId, characters 18 and 19 are
            // overwritten by the two-character tagAddress, i.e. reqId[0..17] + tagAddress +
            // reqId[20..39], so the length stays 40.
            if ( TravelParams.hasTag&& TravelParams.mode == 18 &&  TravelParams.reqId.length() == 40) {
                if (TravelParams.hasTag && !TextUtils.isEmpty(TravelParams.tagAddress) && TravelParams.reqId.length() == 40) {
                    TravelParams.reqId = TravelParams.reqId.substring(0, 18) + TravelParams.tagAddress + TravelParams.reqId.substring(20);
                }
            }
            Logger2.log("    splitDIDFirstData mreqid 11 " + TravelParams.reqId, Logger2.TAG);

            // In the non-marked version the tail of reqId from the tag offset (plus 5 in tagged
            // mode 18) is swapped for mimei; String.replace swaps every occurrence of that tail
            // text.
            if (!TravelParams.markedVersion) {
                if ( TravelParams.mode == 18 &&  TravelParams.hasTag ) {
                    int index = TravelParams.getTagOffset()+5;
                    TravelParams.reqId = TravelParams.reqId.replace(TravelParams.reqId.substring(index),  TravelParams.mimei );
                }else {
                    int index = TravelParams.getTagOffset();
                    TravelParams.reqId = TravelParams.reqId.replace(TravelParams.reqId.substring(index),  TravelParams.mimei);
                }
            }
            Logger2.log("    splitDIDFirstData mreqid  " + TravelParams.reqId, Logger2.TAG);


            // A failed save is only logged, so the caller still gets the reply prefix back.
            try {
                PrefsStore.save(result1);
            } catch (Exception e) {
                Logger2.log("splitDIDFirstData Exception"+e.toString(), Logger2.TAG);
            }


            // A 40-character reply returns its first 8 characters and a 38-character one returns
            // "000000"; input matching neither branch is returned unchanged.
            if (str.length()==40) {
                return str.substring(0, 8);
            }else {
                return "000000";
            }
        } else if (str.startsWith("000000") && str.length() == 8) {
            if ( TravelParams.hasTag &&  TravelParams.mode == 18 &&  TravelParams.reqId.length() == 40) {

                TravelParams.tagAddress =str.substring(6, 8);
                Logger2.log("tag_address" + TravelParams.tagAddress, Logger2.TAG);
                if ( TravelParams.hasTag && !TextUtils.isEmpty(TravelParams.tagAddress) && TravelParams.reqId.length() == 40) {
                    TravelParams.reqId = TravelParams.reqId.substring(0, 18) + TravelParams.tagAddress + TravelParams.reqId.substring(20);
                }
            }
        }

        return str;
    }

    /**
     * Builds the non-marked aggregate frame with command number 540000 and sends its hex form
     * through NetClient.send; returns 0 when the reply starts with "000000", otherwise an integer
     * parsed from the reply.
     */
    public int sendBusyCommandUnflagged(String str, String str2, String biz_time, long startTime) throws UnsupportedEncodingException {
        //聚合 非标记版
        StringBuffer sb = new StringBuffer();

        // int8  标志位(备用)        可用于读卡端标记读卡过程  0：非标记版 1：标记版
        sb.append("04");

        //U8[8]   key4           秘钥4，若未协商，则填写8个0x00；若已协商，则填写协商好的秘钥4
        sb.append(EIDReadCardJNI.getInstance().encryptJNI("", 2, TravelParams.KEY));

        sb.append("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF");

        // biz_id is a hash over str, str2 and biz_time concatenated in that order.
        sb.append(HexUtils.hashHex(str + str2 + biz_time));//biz_id

        //U8[8]  biz_time       BCD(VV YY MM DD HH NN SS MS)
        sb.append(TimeUtils.formatTime(startTime));

        // Two zero digits sit where sendBusyCommand writes its secrecy level and security-header
        // flag.
        sb.append("00");
        //U8[2]  sequence       每次发送协议后 服务器响应的值
        sb.append(TravelParams.sequence);

        //U8[3]  cmd_no
        sb.append("540000");
        // 卡类型
        sb.append(TravelParams.CARDTYPE);

        // 卡号
        sb.append(TravelParams.cardNo);

        // 卡序号
        if (TextUtils.isEmpty(TravelParams.serialNumber)) {

            // Without a serial number a fixed placeholder ending in marker digit 0 is sent;
            // otherwise the raw serial number, not its hash as in sendBusyCommand, is followed by
            // 0.
            sb.append("46464646464646464646464646464646464646460");

        } else {
            sb.append(TravelParams.serialNumber+"0");


        }
        //U8[x]  关联request_id Protobuf序列化的request_id，不带协议头,请求协议没有传0x00
        sb.append(TravelParams.getParamsSuffix());

        Logger2.log("     busydata     sb    " + sb.toString(), Logger2.TAG);
        String retu = NetClient.getInstance().send(HexUtils.toHex(sb.toString()));
        Logger2.log("     busydata     sb retu   " + retu, Logger2.TAG);

        // A reply starting with "000000" means success; otherwise "22003" and "20002" get a
        // leading minus and any F becomes a minus, e.g. "22003" gives -22003 and "F1234" gives
        // -1234; a reply still not an integer makes parseInt throw NumberFormatException.
        if (!TextUtils.isEmpty(retu) && retu.startsWith("000000")) {
            return 0;
        } else {
            if (retu.equals("22003") || retu.equals("20002")) {
                retu = "-" + retu;
            }
            Logger2.log(" 错误码  resultStr  2 " + retu, Logger2.TAG);
            return Integer.parseInt(retu.replaceAll("F", "-"));
        }
    }
    /**
     * Builds the read-card frame with command number 220000 and sends it through NetClient.send;
     * unlike the non-marked variant it writes separate secrecy-level and security-header digits
     * and hashes the serial number.
     */
    public int sendBusyCommand(String str, String String2, String biz_time ,long startTime) throws UnsupportedEncodingException {
        StringBuffer sb = new StringBuffer();
        // int8  标志位(备用)        可用于读卡端标记读卡过程  0：非标记版 1：标记版
        sb.append("04");

        //U8[8]   key4           秘钥4，若未协商，则填写8个0x00；若已协商，则填写协商好的秘钥4
        sb.append(EIDReadCardJNI.getInstance().encryptJNI("", 2, TravelParams.KEY));

        sb.append("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF");
        sb.append(HexUtils.hashHex(str + String2 + biz_time) );//biz_id

        //U8[8]  biz_time       BCD(VV YY MM DD HH NN SS MS)
        sb.append(TimeUtils.formatTime(startTime ));

        // int8 保密级别
        sb.append("0");
        // int8  安全头标志位
        if (TravelParams.securityHeaderFlag) {

            // A set securityHeaderFlag gives header digit 3, otherwise 0.
            sb.append("3");
        } else {

            sb.append("0");
        }
        //U8[2]  sequence       每次发送协议后 服务器响应的值
        sb.append(TravelParams.sequence);

        //U8[3]  cmd_no         220	读卡命令
        sb.append("220000");
        // 卡类型
        sb.append(TravelParams.CARDTYPE);
        // 卡号
        sb.append(TravelParams.cardNo);
        Logger2.log("btSN" + TravelParams.serialNumber, Logger2.TAG);
        if (TextUtils.isEmpty(TravelParams.serialNumber)) {
            // The trailing marker digit is 1 for the marked version and 0 otherwise, appended to
            // either the placeholder or the serial-number hash.
            if (TravelParams.markedVersion) {

                sb.append("46464646464646464646464646464646464646461");

            } else {
                sb.append("46464646464646464646464646464646464646460");
            }
        }else {
            if (TravelParams.markedVersion) {

                sb.append(HexUtils.hashHex(TravelParams.serialNumber) + "1"); // 卡序列号hash
            }else {
                sb.append(HexUtils.hashHex(TravelParams.serialNumber) + "0"); // 卡序列号hash

            }

        }
        //U8[x]  关联request_id Protobuf序列化的request_id，不带协议头,请求协议没有传0x00
        sb.append(TravelParams.getParamsSuffix());
        Logger2.log("     busydata     sb    " + sb.toString(), Logger2.TAG);

        String retu = NetClient.getInstance().send(HexUtils.toHex(sb.toString()));
        Logger2.log("     busydata     sb retu   " + retu, Logger2.TAG);

        // Reply codes are mapped exactly as in sendBusyCommandUnflagged.
        if (!TextUtils.isEmpty(retu) && retu.startsWith("000000")) {
            return 0;
        } else {
            if (retu.equals("22003") || retu.equals("20002")) {
                retu = "-" + retu;
            }
            Logger2.log(" 错误码  resultStr  2 " + retu, Logger2.TAG);
            return Integer.parseInt(retu.replaceAll("F", "-"));
        }
    }


    /* 业务数据 */
    public int sendBusyCommandIndexed(String str, String str2, String biz_time , long startTime, int currentStep,String sendBoDataSrc) throws UnsupportedEncodingException {
        // The step number is currentStep + 1 in lowercase hex, padded below to two digits, e.g.
        // currentStep 9 gives "a" then "0a" and currentStep 15 gives "10"; from currentStep 255 on
        // it grows to three digits.
        String step = Integer.toHexString(currentStep + 1);


        StringBuffer sb = new StringBuffer();

        // int8 标志位(备用)        可用于读卡端标记读卡过程  0：非标记版 1：标记版
        sb.append("04");

        // U8[8]   key4           秘钥4，若未协商，则填写8个0x00, 若已协商，则填写协商好的秘钥4
        sb.append(EIDReadCardJNI.getInstance().encryptJNI("", 2, TravelParams.KEY));

        // fileid
        sb.append("FF");
        // sendBoDataSrc is inserted verbatim after the FF file id, ahead of biz_id, so its length
        // shifts every later field.
        sb.append(sendBoDataSrc);
        sb.append(HexUtils.hashHex(str + str2 + biz_time)); // biz_id

        // U8[8] biz_time       BCD(VV YY MM DD HH NN SS MS)
        sb.append(TimeUtils.formatTime(startTime));

        sb.append("00");

        // U8[2] sequence 每次发送协议后 服务器响应的值
        sb.append(TravelParams.sequence);

        // U8[3] cmd_no 读卡命令
        sb.append("11");
        sb.append(step.length()==1?"0".concat(step):step); // 分步执行序列号
        sb.append("90");

        sb.append(TravelParams.CARDTYPE);
        // 卡号
        sb.append(TravelParams.cardNo);
        if (TextUtils.isEmpty(TravelParams.serialNumber)) {

            if (TravelParams.markedVersion) {

                sb.append("46464646464646464646464646464646464646461");
            }else{
                sb.append("46464646464646464646464646464646464646460");
            }

        } else {

            if (TravelParams.markedVersion) {

                sb.append(HexUtils.hashHex(TravelParams.serialNumber)+"1"); // 卡序列号hash
            }else{
                sb.append(HexUtils.hashHex(TravelParams.serialNumber)+"0");
            }

        }

        // U8[x]  关联request_id Protobuf序列化的request_id，不带协议头,请求协议没有传0x00
        sb.append(TravelParams.getParamsSuffix());
        Logger2.log("     busydata     sb    " + sb.toString(), Logger2.TAG);
        // Unlike the other variants, this frame goes out through sendEncrypted.
        String retu = NetClient.getInstance().sendEncrypted(HexUtils.toHex(sb.toString()));
        Logger2.log("     busydata     sb retu   " + retu, Logger2.TAG);

        if (!TextUtils.isEmpty(retu) && retu.startsWith("000000")) {
            return 0;
        } else {
            if (retu.equals("22003") || retu.equals("20002")) {
                retu = "-" + retu;
            }
            Logger2.log(" 错误码  resultStr  2 " + retu, Logger2.TAG);
            return Integer.parseInt(retu.replaceAll("F", "-"));
        }
    }

    // 发送第一条业务数据
    public void sendTravelFirstData(String busyString, String bizID, HttpCallback httpCallback) throws UnsupportedEncodingException {
        // Builds the first business frame with command 110090 but does not send it through
        // NetClient; the string goes into a TravelFirstBean handed to TravelSender, so any result
        // reaches the caller only through httpCallback.
        StringBuffer sb = new StringBuffer();
        // int8  标志位(备用)        可用于读卡端标记读卡过程  0：非标记版 1：标记版
        sb.append("04");
        //U8[8]   key4           秘钥4，若未协商，则填写8个0x00；若已协商，则填写协商好的秘钥4
        sb.append(EIDReadCardJNI.getInstance().encryptJNI("", 2, TravelParams.KEY));
        // fileid
        sb.append("FF");
        sb.append(bizID);

        // Here biz_id hashes only busyString, while bizID is written raw after the FF file id.
        sb.append(HexUtils.hashHex(busyString) ); //biz_id

        //U8[8]  biz_time       BCD(VV YY MM DD HH NN SS MS)
        sb.append(TimeUtils.formatTime(System.currentTimeMillis()));
        // int8 保密级别
        if (TravelParams.securityLevelFlag) {

            // Both flags map the opposite way to sendBusyCommand: a set securityLevelFlag or
            // securityHeaderFlag gives 0, a cleared one gives 1.
            sb.append("0");
        } else {

            sb.append("1");
        }
        // int8  安全头标志位
        if (TravelParams.securityHeaderFlag) {

            sb.append("0");
        } else {

            sb.append("1");
        }
        //U8[2]  sequence       每次发送协议后 服务器响应的值
        sb.append(TravelParams.sequence);

        //U8[3]  cmd_no
        sb.append("110090");
        // 卡类型
        sb.append(TravelParams.CARDTYPE);

        // 卡号
        sb.append(TravelParams.cardNo);
        if (TextUtils.isEmpty(TravelParams.serialNumber)) {

            sb.append("46464646464646464646464646464646464646460");

        } else {
            sb.append( TravelParams.serialNumber+"0");
        }
        //U8[x]  关联request_id Protobuf序列化的request_id，不带协议头,请求协议没有传0x00
        sb.append(TravelParams.getParamsSuffix());

        Logger2.log("     busydata     sb    " + sb.toString(), Logger2.TAG);

        TravelFirstBean travelFirstBean = new TravelFirstBean();
        travelFirstBean.setBiz_time(TimeUtils.formatTime(System.currentTimeMillis()));
        // first_data holds the raw field string, not the HexUtils.toHex form the other methods
        // send.
        travelFirstBean.setFirst_data(sb.toString());
        TravelSender.send(travelFirstBean, httpCallback);
    }
}
