/*
 * Reads an electronic ID card over NFC and relays the data between the card, the native
 * EIDReadCardJNI layer and a server reached through NetClient. readNfcCard resets shared
 * TravelParams flags and starts the NFC reader. readEcCard selects the card application, reads an
 * 8-byte value and a 16-byte challenge, and sends both to the server. It hands a long server reply
 * to exchangeCommands, which replays two server-supplied APDUs and passes the card's answer to
 * readCipherData. readCipherData reads a 2-byte length, and readFileData fetches that many bytes
 * in 128-byte chunks, sending half of the combined text to eidSendOUT and half to the server.
 * fetchAppeidCode runs a separate background flow that finds an eID carrier through the eID SDK
 * and requests a code for it with getAppeidCode.
 */
package com.veltefen.idocr.reader;

import android.nfc.Tag;
import android.text.TextUtils;
import android.util.Base64;

import cn.eid.mobile.opensdk.authapi.ReqParams;
import cn.eid.mobile.opensdk.authapi.StringResult;
import cn.eid.mobile.opensdk.authapi.TeIDAbilitiesTag;
import cn.eid.mobile.opensdk.authapi.TeIDAuthEngine;
import cn.eid.mobile.opensdk.authapi.TeIDInfo;
import cn.eid.mobile.opensdk.authapi.TeIDResultCode;
import cn.eid.mobile.opensdk.authapi.TeIDStatus;
import cn.eid.mobile.opensdk.authapi.TeIDStatusList;
import cn.eid.mobile.opensdk.authapi.TeIDType;

import com.veltefen.idocr.sdk.bean.VeltefenResult;
import com.veltefen.jni.EIDReadCardJNI;

import java.io.UnsupportedEncodingException;

/**
 * 电子证照本地读卡器
 */

public class EidCardReader extends BaseCardReader {

    /**
     * Shared instance, set by getInstance on its first call and returned on later calls.
     */
    public static EidCardReader instance;

    /**
     * Server reply stored only by readFileData when TravelParams.legacyResultFlag is set; nothing
     * shown here clears it, so getResult returns the last stored reply.
     */
    public CardResult result;

    /**
     * Double-checked creation: the outer null test skips the lock once the instance exists, and
     * the inner test under the class lock stops two threads that both saw null from each creating
     * one.
     */
    public static EidCardReader getInstance() {
        if (instance == null) {
            synchronized (EidCardReader.class) {
                if (instance == null) {
                    instance = new EidCardReader();
                }
            }
        }
        return instance;
    }

    /**
     * 按128字节分块读取文件数据，拼接后发送到服务端
     *
     * @param getDataPL       要读取的数据总长度
     * @param getDataComplete 拼接在数据前面的字符串
     * @return 结果码
     * @throws UnsupportedEncodingException
     */
    public final int readFileData(int getDataPL, String getDataComplete) throws UnsupportedEncodingException {
        //create byte array
        byte[] getData = new byte[getDataPL];
        //apdu
        String app = "";
        //拼包获取数据次数
        int joinapdu = getDataPL / 128;

        // a indexes 128-byte chunks; chunk a is read from card offset 2 + 128*a, past the 2-byte
        // length that readCipherData already read, and is stored at getData[128*a].
        int a = 0;
        // getDataPL never changes, so the second test keeps the loop running whenever the length
        // exceeds 2, and the break below is what ends it; with a length of 2 or less no command is
        // sent and getData goes out unfilled.
        while (a < joinapdu || 2 < getDataPL) {
            // Last-chunk case: fewer than 128 bytes remain past this chunk's offset. With
            // getDataPL 300, a=0 leaves 298 and a=1 leaves 170, both full reads, while a=2 leaves
            // 42, so this branch runs with p2 becoming 44.
            if (getDataPL - 2 - 128 * a < 128) {
                int p2 = getDataPL - 2 - 128 * a;
                p2 = p2 + 2;
                AppLogger.log("last  " + p2, AppLogger.INFO);
                // Card offset of this chunk as hex text, e.g. 2 + 128*2 = 258 gives "102".
                String start = Integer.toHexString(2 + 128 * a);
                String end = Integer.toHexString(p2);
                AppLogger.log("sss  " + start, AppLogger.INFO);
                if (end.length() == 1) {
                    app = start + "0";
                    app = app + p2;
                    app = "00B00" + app;
                    AppLogger.log("apdu    " + app, AppLogger.INFO);
                } else {
                    app = start;
                    app = app + p2;
                    app = "00B00" + app;
                    AppLogger.log("apdu    " + app, AppLogger.INFO);
                }
                // The assembled hex text becomes the READ BINARY command bytes sent through the
                // JNI reader.
                byte[] apdu = HexUtils.fromHex(app);
                byte[] getdatas = EIDReadCardJNI.getInstance().apduFun(apdu, true);

                AppLogger.log("getData数据返回   " + HexUtils.toHex(getdatas), AppLogger.INFO);
                int copyLength;
                // If the response hex contains 900000, the last three bytes are dropped as
                // trailer, otherwise if it contains 9000 the last two are dropped; any other
                // response fails the whole read with -13012.
                if (HexUtils.toHex(getdatas).contains("900000")) {
                    copyLength = getdatas.length - 3;
                } else if (HexUtils.toHex(getdatas).contains("9000")) {
                    copyLength = getdatas.length - 2;
                } else {
                    return -13012;
                }
                // Guards the arraycopy: rejects a reply shorter than its trailer and any chunk
                // that would run past the getDataPL-byte buffer, returning -13012 instead of
                // throwing.
                if (copyLength < 0 || 128 * a > getData.length || copyLength > getData.length - 128 * a) {
                    return -13012;
                }
                System.arraycopy(getdatas, 0, getData, 128 * a, copyLength);
            } else {
                // Full read with Le 0x80 (128 bytes); the offset text is padded to four hex digits
                // for offsets up to three digits: a=0 gives "00B0000280", a=1 gives "00B0008280"
                // and a=2 gives "00B0010280".
                String start = Integer.toHexString(2 + 128 * a);
                if (start.length() == 1) {
                    app = "00B0000" + start;
                    app = app + "80";
                } else if (start.length() == 3) {
                    app = "00B00" + start;
                    app = app + "80";
                } else {

                    app = "00B000" + start;
                    app = app + "80";
                }

                AppLogger.log("apdu    " + app, AppLogger.INFO);
                byte[] apdu = HexUtils.fromHex(app);
                byte[] getdatas = EIDReadCardJNI.getInstance().apduFun(apdu, true);
                AppLogger.log("apdu  " + app + "getData数据返回   " + HexUtils.toHex(getdatas), AppLogger.INFO);
                int copyLength;
                // The trailer is dropped here just as in the last-chunk branch.
                if (HexUtils.toHex(getdatas).contains("900000")) {
                    copyLength = getdatas.length - 3;
                } else if (HexUtils.toHex(getdatas).contains("9000")) {
                    copyLength = getdatas.length - 2;
                } else {
                    return -13012;
                }
                if (copyLength < 0 || 128 * a > getData.length || copyLength > getData.length - 128 * a) {
                    return -13012;
                }
                System.arraycopy(getdatas, 0, getData, 128 * a, copyLength);
            }
            AppLogger.log("num " + (a + 1) + "  data " + HexUtils.toHex(getData), AppLogger.INFO);
            a = a + 1;
            // Ends the loop after chunk joinapdu, so with 300 bytes chunks 0, 1 and 2 are read and
            // then a=3 stops it.
            if (joinapdu < a) {
                break;
            }
        }
        // The chunk data is appended as NO_WRAP Base64 (flag 2, no line breaks) after the prefix
        // from exchangeCommands, separated by ';'.
        getDataComplete = getDataComplete + ";" + Base64.encodeToString(getData, 2);
        AppLogger.log("     getData   s " + getDataComplete, AppLogger.INFO);
        // The combined text is cut at half its length, the first half getting the smaller share
        // when the length is odd; the first half goes to the card-side eidSendOUT and the second
        // half to the server.
        String arrStr = getDataComplete.substring(0, getDataComplete.length() / 2);
        String arrStr2 = getDataComplete.substring(getDataComplete.length() / 2);

        AppLogger.log("     arrStr    " + arrStr, AppLogger.INFO);
        AppLogger.log("     arrStr2    " + arrStr2, AppLogger.INFO);
        // The first half is turned into bytes with stringToBytes and fromHex, passed to
        // eidSendOUT, and the hex reply is decoded back to text.
        String resultStrData = HexUtils.hexToString(EIDReadCardJNI.getInstance().eidSendOUT(HexUtils.fromHex(HexUtils.stringToBytes(arrStr))));

        AppLogger.log("  resultStrData   " + resultStrData, AppLogger.INFO);
        // Only a local reply starting with 000000 lets the second half go to the server; any other
        // reply is treated as an error code below.
        if (!TextUtils.isEmpty(resultStrData) && resultStrData.startsWith("000000")) {
            // In legacy mode the whole server reply is kept in result for getResult, and 999 is
            // returned without inspecting it.
            if (TravelParams.legacyResultFlag) {
                //--------------------------------- eid  get request----------------------------------------------
                result = NetClient.getInstance().sendForResult(HexUtils.fromHex(HexUtils.stringToBytes(arrStr2)));

                AppLogger.log(" eidSendOUT  st data  " + result.toString(), AppLogger.INFO);

                return 999;
            } else {
                String datas = NetClient.getInstance().send(HexUtils.fromHex(HexUtils.stringToBytes(arrStr2)));

                AppLogger.log("     getData   retu1 " + datas, AppLogger.INFO);

                //--------------------------------  电子 证照 end  -----------------------------------------------
                AppLogger.log(" ------------------------  电子 证照 end ------------------------- ", AppLogger.DEBUG);

                String resultStr1 = HexUtils.hexToString(datas);

                AppLogger.log("  resultStr1==   " + resultStr1, AppLogger.INFO);

                // This fixed reply maps to 999; anything else is read as a numeric code.
                if (!TextUtils.isEmpty(resultStr1) && resultStr1.equals("ffffff000c8600900021fefe")) {
                    return 999;
                }
                if (resultStr1.equals("22003") || resultStr1.equals("20002")) {
                    // no sign prefix on this path
                }
                AppLogger.log(" 错误码  resultStr  datas2 " + resultStr1, AppLogger.DEBUG);
                // Each F becomes a minus sign before parsing, so F13012 yields -13012; a
                // non-numeric reply throws NumberFormatException, which readCipherData turns into
                // -13012.
                return Integer.parseInt(resultStr1.replaceAll("F", "-"));
            }
        }
        // Bare 22003 and 20002 contain no F, so the sign is added here to return them as negative
        // codes.
        if (resultStrData.equals("22003") || resultStrData.equals("20002")) {
            //return (-)22003  (-)20002
            resultStrData = "-" + resultStrData;
        }
        AppLogger.log(" 错误码  resultStr  datas1 " + resultStrData, AppLogger.INFO);
        return Integer.parseInt(resultStrData.replaceAll("F", "-"));
    }

    /**
     * Takes a server reply of the form in;out, where each part is Base64 of hex APDU text, and
     * sends the out command first, then the in command. The in response, minus its status bytes,
     * is Base64-encoded and passed to readCipherData as the file-data prefix. A reply without ';'
     * throws, and readEcCard catches that.
     */
    public final int exchangeCommands(String commendStr) throws UnsupportedEncodingException {
        String[] cmend = commendStr.split(";");
        String incmd = cmend[0];
        String outcmd = cmend[1];
        AppLogger.log(" incmd " + incmd, AppLogger.INFO);

        AppLogger.log("outcmd  " + outcmd, AppLogger.INFO);

        // Flag 2 is NO_WRAP; the decoded bytes are UTF-8 hex text, turned into APDU bytes by
        // fromHex below.
        byte[] outCmend = Base64.decode(outcmd, 2);

        AppLogger.log("out cmd    = " + HexUtils.toHex(outCmend), AppLogger.INFO);

        commendStr = new String(outCmend, "UTF-8");

        AppLogger.log("out cam hex : " + commendStr, AppLogger.INFO);

        byte[] intout = EIDReadCardJNI.getInstance().apduFun(HexUtils.fromHex(commendStr), true);

        AppLogger.log("out cmd  " + HexUtils.toHex(intout), AppLogger.INFO);
        // -112 is 0x90 as a signed byte; checking the second- and third-last bytes accepts a plain
        // 90 xx trailer and one followed by an extra byte. If the out command fails, -33001 is
        // returned and the in command is never sent.
        if (intout[intout.length - 2] == -112 || intout[intout.length - 3] == -112) {
        } else {
            return -33001;
        }
        byte[] datas2 = Base64.decode(incmd, 2);

        AppLogger.log("in cmd    = " + HexUtils.toHex(datas2), AppLogger.INFO);

        String changeHex = new String(datas2, "UTF-8");

        AppLogger.log("change Hex : " + commendStr, AppLogger.INFO);

        intout = EIDReadCardJNI.getInstance().apduFun(HexUtils.fromHex(changeHex), true);

        AppLogger.log("in cmd  response   " + HexUtils.toHex(intout), AppLogger.INFO);

        String incmd2 = HexUtils.toHex(intout);

        // Patterns are tried longest first so the 9000698500 and 900000 forms are not left partly
        // behind; replace removes every occurrence of the matched pattern.
        if (incmd2.contains("9000698500")) {
            incmd2 = incmd2.replace("9000698500", "");
        } else if (incmd2.contains("900000")) {
            incmd2 = incmd2.replace("900000", "");
        } else if (incmd2.contains("9000")) {
            incmd2 = incmd2.replace("9000", "");
        } else {
            return -13012;
        }
        byte[] incmddata = HexUtils.fromHex(incmd2);
        // The remaining bytes go on as NO_WRAP Base64, and readCipherData's result is the result
        // of the whole exchange.
        String incmdBase64data = Base64.encodeToString(incmddata, 2);
        return readCipherData(incmdBase64data);
    }

    /**
     * Asks the eID SDK for its carrier list and returns getIdcarrier of the first entry whose app
     * request code is obtained and which has TeIDInfo; the other fields are only logged. Returns
     * an empty string when the list call fails or no entry qualifies, and fetchAppeidCode reports
     * that as -99012.
     */
    public final String findIdCarrier() {

        TeIDAuthEngine eIDAuthEngine = TeIDAuthEngine.eID_GetInstance(TravelParams.appContext);
        ReqParams reqParams = new ReqParams();
        TeIDStatusList eIDStatusList = new TeIDStatusList();

        long nRet = eIDAuthEngine.eID_GeteIDStatusList(reqParams, eIDStatusList);
        if (TeIDResultCode.RC_00.getIndex() != nRet) {
            AppLogger.log("eID状况列表为空：" + eIDAuthEngine.eID_GetLastError(), AppLogger.INFO);

            return "";
        }
        AppLogger.log("eID状况列表如下：\n\n", AppLogger.INFO);

        // i starts at 1 only for the log numbering; the entry read is i - 1.
        for (int i = 1; i <= eIDStatusList.statusList.size(); ++i) {
            TeIDStatus eIDStatus = eIDStatusList.statusList.get(i - 1);

            AppLogger.log("eID载体 " + i + " ---->\n\n", AppLogger.INFO);

            String strOut = "eID载体设备/厂商标识：" + eIDStatus.getIssuer() + "\n\n";
            AppLogger.log(strOut, AppLogger.INFO);

            TeIDType eIDType = eIDStatus.geteIDType();
            if (null != eIDType) {
                strOut = "eID通信类型：" + eIDType.toString() + "\n\n";
                AppLogger.log(strOut, AppLogger.INFO);

            } else {
                strOut = "eID通信类型：无\n\n";
                AppLogger.log(strOut, AppLogger.INFO);

            }

            TeIDAbilitiesTag eIDAbilitiesTag = eIDStatus.geteIDAbilitiesTag();
            if (null != eIDAbilitiesTag) {
                strOut = "eID能力标识：" + eIDAbilitiesTag.getMeaning() + "(" + eIDAbilitiesTag.toString() + " | 0x" + Long.toHexString(eIDAbilitiesTag.getIndex()) + ")" + eIDType + "\n\n";
                AppLogger.log(strOut, AppLogger.INFO);

            } else {
                strOut = "eID能力标识：无\n\n";
                AppLogger.log(strOut, AppLogger.INFO);
            }

            StringResult eIDAppReqCode = new StringResult();
            // The request-code call must succeed before the entry's info is read; failing entries
            // are logged and the loop moves on.
            nRet = eIDAuthEngine.eID_GeteIDAppReqCode(eIDStatus, eIDAppReqCode);
            if (TeIDResultCode.RC_00.getIndex() == nRet) {
                TeIDInfo eIDInfo = eIDStatus.geteIDInfo();
                if (null != eIDInfo) {

                    strOut = "eID载体相关信息：" + eIDInfo.toJSONString() + "\n\n";
                    AppLogger.log(strOut, AppLogger.INFO);
                    return eIDInfo.getIdcarrier();
                } else {
                    strOut = "eID载体相关信息：无：\n\n";
                    AppLogger.log(strOut, AppLogger.INFO);

                }
            } else {
                strOut = "eID应用请求码获取失败：" + eIDAuthEngine.eID_GetLastError() + "\n\n";
                AppLogger.log(strOut, AppLogger.INFO);

            }
        }
        return "";
    }

    /**
     * Returns the last legacy server reply stored by readFileData, or null if none has been
     * stored.
     */
    public CardResult getResult() {
        if (this.result != null) {
            return this.result;
        } else {
            return null;
        }
    }

    @Override
    public synchronized void readNfcCard(final Tag tag) {

        AppLogger.log("读取ECCard", AppLogger.DEBUG);
        // The shared TravelParams read state is reset on every call, even when the reader check
        // below starts no new read.
        TravelParams.cardData = null;
        TravelParams.ecReadFlag = true;
        TravelParams.nfcFlag = false;
        TravelParams.readStep = 0;

        TravelParams.cardType = 2;
        try {
            // A reader is set up only when none exists; if AppContext2.reader is already set, the
            // call ends after the flag reset. Code 0 from initReader records the start time and
            // starts CardDataReader, and any other code goes to onFailed.
            if (AppContext2.reader == null) {
                int code = AppContext2.getInstance().initReader(TagType.NFC_ISO_DEP, tag);
                if (code == 0) {
                    TravelParams.readStartTime = System.currentTimeMillis();
                    AppLogger.log("NfcReadECCard--mlen:" + TravelParams.dataLength + "   mip " + TravelParams.serverIp, AppLogger.INFO);
                    CardDataReader.getInstance().read();
                } else {
                    onFailed(code);
                }
            }
        } catch (Exception ex) {
            // Any exception while setting up or starting the read is reported as -93003.
            onFailed(-93003);
            AppLogger.log(ex);
        }

    }

    /**
     * 读取电子证照：读IDCC和随机数后发送到服务端
     *
     * @param idcc         idcc
     * @param randomNumber randomNumber
     * @param clientGUID   clientGUID
     * @param timeOut      timeOut
     * @return 结果码
     */
    public int readEcCard(String idcc, String randomNumber, String clientGUID, long timeOut) {
        int status = 0;
        try {
            AppLogger.log(" ------------------------  电子 证照 start ------------------------- ", AppLogger.DEBUG);
            // The busy command must return status 0 before the card is touched; the idcc and
            // randomNumber passed in are used only here and are overwritten below with values read
            // from the card.
            status = CardDataProcessor.getInstance().sendBusyCommand(idcc, randomNumber, clientGUID, timeOut);
            if (status != 0) {
                AppLogger.log("readEC错误4:" + status, AppLogger.INFO);
                return status;
            }
            //select eid apdu
            byte[] out = {0x00, (byte) 0xa4, 0x04, 0x00, 0x08, (byte) 0xa0, 0x00, 0x00, 0x00, 0x03, 0x45, 0x49, 0x44};
            //select file apdu
            byte[] getData = {0x00, (byte) 0xa4, 0x00, 0x00, 0x2, 0x40, 0x00};
            // read 8 bytes at offset 8 (idcc)
            byte[] getDataPL = {0x00, (byte) 0xb0, 0x00, 0x08, 0x08};
            // get challenge: 16 byte random
            byte[] getIDCC = {0x00, (byte) 0x84, 0x00, 0x00, 0x10};

            try {
                // Each step needs 0x90 (-112 signed) at the second- or third-last response byte
                // before the next command runs, and any failure returns -13012; only this first
                // response is also required to be longer than 4 bytes.
                byte[] intout = EIDReadCardJNI.getInstance().apduFun(out, true);
                if (intout.length > 4 && (intout[intout.length - 2] == -112 || intout[intout.length - 3] == -112)) {
                    AppLogger.log("   apdu   return       " + HexUtils.toHex(intout) + "  out.length " + intout.length + " out.length-1=" + intout[intout.length - 2] + " out.length=" + intout[intout.length - 2] + " out.length-3=" + intout[intout.length - 3], AppLogger.INFO);

                    intout = EIDReadCardJNI.getInstance().apduFun(getData, true);
                    AppLogger.log("      apdu1   return      " + HexUtils.toHex(intout), AppLogger.INFO);
                    if ((intout[intout.length - 2] == -112 || intout[intout.length - 3] == -112)) {

                        intout = EIDReadCardJNI.getInstance().apduFun(getDataPL, true);
                        AppLogger.log("      apdu2   return      " + HexUtils.toHex(intout), AppLogger.INFO);
                        if ((intout[intout.length - 2] == -112 || intout[intout.length - 3] == -112)) {

                            // The first 8 response bytes become the NO_WRAP Base64 idcc sent to
                            // the server.
                            byte[] idccs = new byte[8];
                            System.arraycopy(intout, 0, idccs, 0, 8);
                            idcc = Base64.encodeToString(idccs, 2);
                            AppLogger.log("    idcc    " + idcc, AppLogger.INFO);

                            intout = EIDReadCardJNI.getInstance().apduFun(getIDCC, true);
                            AppLogger.log("      apdu3   return      " + HexUtils.toHex(intout), AppLogger.INFO);
                            if ((intout[intout.length - 2] == -112 || intout[intout.length - 3] == -112)) {
                                // The first 16 response bytes are the challenge, sent to the
                                // server as hex.
                                byte[] randomNumbers = new byte[16];
                                System.arraycopy(intout, 0, randomNumbers, 0, 16);
                                randomNumber = HexUtils.toHex(randomNumbers);
                                AppLogger.log("    random    " + randomNumber, AppLogger.INFO);

                            } else {
                                AppLogger.log("readEC错误", AppLogger.INFO);
                                return -13012;
                            }
                        } else {
                            AppLogger.log("readEC错误1", AppLogger.INFO);
                            return -13012;
                        }
                    } else {
                        AppLogger.log("readEC错误2", AppLogger.INFO);
                        return -13012;
                    }
                } else {
                    AppLogger.log("readEC错误3", AppLogger.INFO);
                    return -13012;
                }

                // The server receives the text idcc;random, turned into bytes with stringToBytes
                // and fromHex.
                byte[] getDatas = HexUtils.fromHex(HexUtils.stringToBytes(idcc + ";" + randomNumber));
                String datas = NetClient.getInstance().send(getDatas);
                AppLogger.log("   result        " + datas, AppLogger.INFO);
                String resultStr = HexUtils.hexToString(datas);

                AppLogger.log("   resultStr        " + resultStr, AppLogger.INFO);
                /*
                  resutlt len < 10 错误码
                 */
                if (!TextUtils.isEmpty(resultStr) && resultStr.length() > 10) {
                    // A reply longer than 10 characters is the in;out command pair for
                    // exchangeCommands; shorter text is an error code, with 22003 and 20002 given
                    // a minus sign and each F turned into a minus before parsing.
                    return exchangeCommands(resultStr);
                } else {
                    AppLogger.log(" 错误码  resultStr  2 " + resultStr, AppLogger.INFO);

                    if (resultStr.equals("22003") || resultStr.equals("20002")) {
                        resultStr = "-" + resultStr;
                    }
                    AppLogger.log(" 错误码  resultStr  2 " + resultStr, AppLogger.INFO);

                    return Integer.parseInt(resultStr.replaceAll("F", "-"));
                }
            } catch (Exception e) {
                // Exceptions from the card, the server or the exchange chain, including a failed
                // number parse, are logged and fall through to the final -13012.
                AppLogger.log(e);
            }
        } catch (Exception ex) {
            AppLogger.log(ex);
            return -13012;
        }
        return -13012;
    }

    /**
     * 获取App ID Code使用
     */
    public void fetchAppeidCode() {
        AppLogger.log("~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~获取appeidcode~~~~~~~~~~~~~~~~~~~~~~~~~~~~~ip:" + TravelParams.serverIp, AppLogger.DEBUG);
        //  get 获取appeidcode
        Thread clientThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on a new thread, so outcomes arrive only through onSuccess or onFailed.
                // Steps stop at the first failure: no carrier gives -99012, a failed connection
                // check passes on its own code, and an empty key gives -13002.
                String appeid = EidCardReader.this.findIdCarrier();
                AppLogger.log("appeid" + appeid, AppLogger.INFO);
                if (TextUtils.isEmpty(appeid)) {
                    onFailed(-99012);
                    return;
                }
                int checkConnection = NetClient.getInstance().checkConnection();
                if (0 != checkConnection) {
                    onFailed(checkConnection);
                    return;
                }

                AppLogger.log("tcp连接状态:" + checkConnection, AppLogger.DEBUG);
                // Holds the current time, passed to getAppeidCode as its timeOut argument.
                long timeOut = System.currentTimeMillis();
                // The new key is stored in TravelParams and also wrapped in the VeltefenResult
                // delivered on success.
                TravelParams.appeidKey = RpActionLambda.createAppeidKey();
                if (TextUtils.isEmpty(TravelParams.appeidKey)) {
                    onFailed(-13002);
                    return;
                }
                VeltefenResult veltefenResult = new VeltefenResult(TravelParams.appeidKey);
                // The session key is extended by HexUtils.padding to 32 characters in total; a
                // 20-character key gets padding(12).
                String sessionKey = TravelParams.sessionKey + HexUtils.padding(32 - TravelParams.sessionKey.length());
                int flag = getAppeidCode(TravelParams.appId, appeid, TravelParams.appeidKey, sessionKey, timeOut);
                AppLogger.log("  while 2 flag  " + flag, AppLogger.INFO);
                // Any positive code, including 999, counts as success; zero or negative goes to
                // onFailed.
                if (flag > 0) {
                    AppLogger.log("getAppeidCode success" + flag, AppLogger.DEBUG);
                    EidCardReader.this.onSuccess(veltefenResult);
                } else {
                    AppLogger.log("getAppeidCode failed" + flag, AppLogger.DEBUG);
                    onFailed(flag);
                }
            }
        });
        clientThread.start();
    }

    /**
     * 获取app eid code
     *
     * @param appId           appID
     * @param idCarrier       appeid
     * @param appIdCarrierKey appeidKey
     * @param sessionKey      sessionKey
     * @param timeOut         当前时间戳
     * @return 获取的code或者错误码
     */
    public int getAppeidCode(String appId, String idCarrier, String appIdCarrierKey, String sessionKey, long timeOut) {
        try {
            AppLogger.log(" ------------------------  获取appeidcode start ------------------------- ", AppLogger.DEBUG);
            // Only status 0 from the busy command continues; any other status is returned
            // unchanged.
            int status = CardDataProcessor.getInstance().sendBusyCommandUnflagged(appId, appIdCarrierKey, sessionKey, timeOut);
            if (status == 0) {
                // The carrier id is converted to bytes, encrypted in mode 1 with
                // TravelParams.encryptKey and sent through eidSendOUT; the hex reply is checked
                // before any decryption.
                String idCarrierData = EIDReadCardJNI.getInstance().eidSendOUT(HexUtils.fromHex(EIDReadCardJNI.getInstance().encryptJNI(HexUtils.stringToBytes(idCarrier), 1, TravelParams.encryptKey)));
                if (TextUtils.isEmpty(idCarrierData)) {
                    return -99012;
                } else if (idCarrierData.equals("3230303032")) {
                    return -20002;
                } else if (idCarrierData.equals("3232303033")) {
                    return -22003;
                }
                // Other replies are SM4-decrypted in mode 0, and the resulting bytes are read back
                // as text.
                String resultStr = HexUtils.hexToString(HexUtils.toHex(EIDReadCardJNI.getInstance().SM4DecryptJNI(idCarrierData, 0)));
                AppLogger.log("  resultStr   " + resultStr, AppLogger.DEBUG);
                if (!TextUtils.isEmpty(resultStr) && resultStr.equals("ffffff000c8600900021fefe")) {
                    return 999;
                }
                if (resultStr.equals("22003") || resultStr.equals("20002")) {
                    resultStr = "-" + resultStr;
                }
                AppLogger.log(" 错误码  resultStr  datas2 " + resultStr, AppLogger.DEBUG);
                // Parses the code with each F as a minus sign; an empty result gives -99012, and a
                // non-numeric one throws and is caught as -99012.
                if (!TextUtils.isEmpty(resultStr) && !TextUtils.isEmpty(resultStr.replaceAll("F", "-"))) {
                    return Integer.parseInt(resultStr.replaceAll("F", "-"));
                }
                AppLogger.log("getAppeidCode:返回为空" + resultStr, AppLogger.DEBUG);
                return -99012;
            }
            return status;
        } catch (Exception ex) {
            AppLogger.log(ex);
            return -99012;
        }
    }

    /**
     * 选择文件4001，读取2字节数据长度后读取文件数据
     *
     * @param getDataComplete 拼接在数据前面的字符串
     * @return 结果码
     */
    public final int readCipherData(String getDataComplete) {
        try {
            // Selects the file, reads its first 2 bytes as a big-endian length and lets
            // readFileData read the data after them.
            byte[] getData = {0x00, (byte) 0xa4, 0x00, 0x00, 0x2, 0x40, 0x01};
            byte[] getdatas = EIDReadCardJNI.getInstance().apduFun(getData, true);
            AppLogger.log("CipherData返回   " + HexUtils.toHex(getdatas), AppLogger.INFO);
            // -112 is the 0x90 status byte, as in the other commands; a failed select or length
            // read returns -13012.
            if ((getdatas[getdatas.length - 2] == -112 || getdatas[getdatas.length - 3] == -112)) {

                byte[] getDataPL = {0x00, (byte) 0xb0, 0x00, 0x00, 0x02};
                getdatas = EIDReadCardJNI.getInstance().apduFun(getDataPL, true);
                AppLogger.log("CipherData数据返回   " + HexUtils.toHex(getdatas), AppLogger.INFO);
                if ((getdatas[getdatas.length - 2] == -112 || getdatas[getdatas.length - 3] == -112)) {
                    byte[] getPL = new byte[2];
                    System.arraycopy(getdatas, 0, getPL, 0, getPL.length);
                    String pl = HexUtils.toHex(getPL);
                    // The two length bytes are parsed as hex, e.g. 01 2C gives "012C" and a length
                    // of 300.
                    int getDataLength = Integer.parseInt(pl, 16);
                    AppLogger.log("  输出 去90  datalenth= " + getDataLength, AppLogger.INFO);
                    return readFileData(getDataLength, getDataComplete);
                } else {
                    return -13012;
                }

            } else {
                return -13012;
            }

        } catch (Exception ex) {
            // Exceptions, including number-parse failures inside readFileData, are logged and end
            // in -13012.
            AppLogger.log(ex);
        }
        return -13012;
    }
}
