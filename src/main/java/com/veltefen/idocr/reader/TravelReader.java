/*
 * Reads an electronic travel document chip over NFC or a serial-port card service. It unlocks the
 * chip with BAC using the document number, birth date and expiry date, then reads the data groups
 * the security object lists. When DG15 is present it adds an active-authentication challenge and
 * signature. The collected JSON goes to a backend either over HTTP or as encrypted 2000-character
 * hex chunks over TCP. Control runs from the start methods to a worker task, then readPassport,
 * readSodFile, putDataGroupResult/readFileData and sendReadResult, and ends in requestBusinessData
 * or sendTcpData. Static fields (passportService, the dg strings, readPhoto, isNfcMode, token) and
 * TravelParams globals carry state between these steps, so one read at a time is assumed.
 */
package com.veltefen.idocr.reader;

import android.nfc.Tag;
import android.text.TextUtils;
import android.util.Base64;

import com.veltefen.idocr.sdk.bean.BusinessDataBean;
import com.veltefen.idocr.sdk.bean.BusinessDataRequest;
import com.veltefen.idocr.sdk.bean.VeltefenResult;
import com.veltefen.idocr.sdk.bean.TravelFirstRequest;
import com.veltefen.idocr.sdk.bean.TravelIdentityBean;
import com.veltefen.idocr.sdk.listener.VelteFenReadCardCallBack;
import com.veltefen.idocr.sdk.listener.OnHttpTravelListener;
import com.veltefen.idocr.sdk.listener.OnTravelFirstListener;
import com.veltefen.jni.EIDReadCardJNI;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.sf.scuba.smartcards.CardService;
import net.sf.scuba.smartcards.CardServiceException;

import org.jmrtd.BACKey;
import org.jmrtd.PassportService;
import org.jmrtd.lds.SODFile;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton reader. Results and failures go out through onSuccess, onTravelSuccess and onFailed
 * from BaseCardReader.
 */
public class TravelReader extends BaseCardReader {
    /**
     * Hex form of the JSON being sent. requestBusinessData sets it once from the incoming object
     * and again after reqID is replaced, so it holds the last payload built.
     */
    public String encryptedData;
    /**
     * Result of the first HTTP request. requestBusinessData reads it and fails with "-93001" while
     * it is null, so setFirstRequest must run before an HTTP-mode send.
     */
    public TravelFirstRequest firstRequest;
    /**
     * Suffix made by requestFirstData. requestBusinessData reuses it in reqID, so both HTTP
     * requests carry the same cid + bizReqId + reqId identifier.
     */
    public String reqId;
    /**
     * Set for each read by startNfcRead. When false, DG2 is skipped and active authentication runs
     * after DG1; when true, it runs after DG2.
     */
    public static boolean readPhoto = false;
    /**
     * Static buffers for the last value read from each data group. Only groups listed in the
     * security object are reassigned, so an unlisted group keeps the value from an earlier read.
     */
    public static String dg1Str = "";
    public static String dg2Str = "";
    public static String dg3Str = "";
    public static String dg4Str = "";
    public static String dg5Str = "";
    public static String dg6Str = "";
    public static String dg7Str = "";
    public static String dg8Str = "";
    public static String dg9Str = "";
    public static String dg10Str = "";
    public static String dg11Str = "";
    public static String dg12Str = "";
    public static String dg13Str = "";
    public static String dg14Str = "";
    public static String dg15Str = "";
    public static String dg16Str = "";
    public static String sodStr = "";
    /**
     * Created and opened in readPassport. readSodFile, putDataGroupResult and sendReadResult use
     * it afterwards and assume the session is already open and BAC-authenticated.
     */
    public static PassportService passportService;
    /**
     * Passed unchanged to sendBusyCommandIndexed and sendTravelFirstData.
     */
    public static String token;
    /**
     * Chooses the card transport in readPassport: true uses the NFC CardService, false wraps
     * TravelParams.serialPort. startNfcRead forces it to true.
     */
    public static boolean isNfcMode = true;
    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    public static volatile TravelReader instance;

    /**
     * Double-checked locking. The local copy means the volatile field is read only once on the
     * fast path, and the second check inside the lock stops two threads from each creating an
     * instance.
     */
    public static TravelReader getInstance() {
        TravelReader localRef = instance;
        if (localRef == null) {
            synchronized (TravelReader.class) {
                localRef = instance;
                if (localRef == null) {
                    instance = localRef = new TravelReader();
                }
            }
        }
        return localRef;
    }

    /**
     * Clears the previous result and cancel flag and records the start time before the worker
     * thread starts, so the task never sees values left from an earlier read.
     */
    public void startNfcRead(Tag tag, String idNum, String birthDate, String expireDate, boolean needPhoto) {
        TravelParams.lastResult = null;
        TravelParams.readStarted = true;
        TravelParams.cancelled = false;
        TravelParams.readStartTime = System.currentTimeMillis();
        isNfcMode = true;
        readPhoto = needPhoto;
        startReadThread(tag, idNum, birthDate, expireDate);
    }


    /**
     * Runs ReadCardTask on a new thread and returns at once. This path does not touch isNfcMode or
     * readPhoto itself; needPhoto is handed to the task.
     */
    public void startReadTravel(VelteFenReadCardCallBack callback, final String idNum, final String dateOfBirth, final String dateOfExpiry, final boolean needPhoto) {
        AppLogger.log("readTravel 调用到了 callback" + callback, AppLogger.TAG_MSG);
        new Thread(new ReadCardTask(this,callback, idNum, dateOfBirth, dateOfExpiry, needPhoto)).start();
    }

    /**
     * Each call starts a separate thread. Nothing here stops two reads from running against the
     * shared static state at the same time.
     */
    public final void startReadThread(final Tag tag, final String idNum, final String dateOfBirth, final String dateOfExpiry) {
        new Thread(new NfcReadTask(this,tag, idNum, dateOfBirth, dateOfExpiry)).start();
    }


    // 将读卡异常映射为错误码
    public final int toErrorCode(CardServiceException cardServiceException) {
        // Starts at -1, which is kept for a type-0 exception whose APDU hex starts with neither
        // "02" nor "6986", and for types other than 0, 1 or 2. Example: type 0 with APDU hex
        // "6986..." gives -93005. A null or empty APDU gives -93001 whatever the type. This method
        // never returns 0.
        int iResult = -1;
        byte[] nfcApdu = cardServiceException.getNfcApdu();
        if (nfcApdu != null && nfcApdu.length != 0) {
            String nfcString = HexUtils.toHexString(nfcApdu);
            if (cardServiceException.getType() == 0) {
                if (nfcString.startsWith("02")) {
                    iResult = -93006;
                } else if (nfcString.startsWith("6986")) {
                    iResult = -93005;
                }
            } else if (cardServiceException.getType() == 1) {
                iResult = -93005;
            } else if (cardServiceException.getType() == 2) {
                iResult = -53001;
            }
        } else {
            iResult = -93001;
        }
        return iResult;

    }

    /**
     * Calling trim on a null argument throws NullPointerException, so callers must pass non-null
     * strings. Blank after trimming gives -13008. The length checks use the untrimmed strings, so
     * " 900101" (7 characters) fails with -13009, as does an ID longer than 20 characters.
     */
    public final boolean validateInputs(String idNum, String dateOfBirth, String dateOfExpiry) {
        if (TextUtils.isEmpty(idNum.trim()) || TextUtils.isEmpty(dateOfBirth.trim()) || TextUtils.isEmpty(dateOfExpiry.trim())) {
            onFailed(-13008);
            return false;
        }
        if (dateOfBirth.length() != 6 || dateOfExpiry.length() != 6 || idNum.length() > 20 || !InputValidator.isValidDate(dateOfBirth) || !InputValidator.isValidDate(dateOfExpiry) || !InputValidator.isValidIdNum(idNum)) {
            onFailed(-13009);
            return false;
        }
        return true;
    }

    /**
     * Opens the chip session and performs BAC, then hands off to readSodFile, which reports its
     * own outcome; the early return keeps this method from reporting a second time. Any failure
     * other than CardServiceException leaves result at -93001.
     */
    public final void readPassport(String idNum, String dateOfBirth, String dateOfExpiry){
        int result = -93001;
        try {
            AppLogger.log(isNfcMode ? "travel_nfc模式" : "travel_回调模式", AppLogger.TAG_MSG);
            // The NFC service is built from the application context; the serial variant talks
            // through the port stored in TravelParams.
            CardService cardService = isNfcMode ?
                    CardService.getInstance(AppContext2.context) :
                    new SerialCardService(TravelParams.serialPort);
            passportService = new PassportService(cardService, 256, 239, true, false);
            passportService.open();
            // The applet must be selected before doBAC, which derives the session keys from the
            // three MRZ fields.
            passportService.sendSelectApplet(false);
            BACKey bacKey = new BACKey(idNum, dateOfBirth, dateOfExpiry);
            passportService.doBAC(bacKey);
            readSodFile();
            return;
        } catch (CardServiceException ex) {
            try {
                result = toErrorCode(ex);
            } catch (Exception ignored) {
            }
        } catch (Exception ex) {
        }
        // Always true, because result is -93001 or a toErrorCode value, and none of those is 0.
        // HTTP mode reports to the server as well as to the caller.
        if (result != 0){
            if (TravelParams.isHttpMode) {
                reportHttpError(result);
            } else {
                onFailed(result);
            }
        }
    }

    /**
     * Reads the security object, walks its data-group numbers in a fixed order, and collects each
     * group's content in sodJson and a "1"/"0" flag in isSuccess. It then sends everything through
     * sendReadResult. Errors are mapped like those in readPassport.
     */
    public final void readSodFile(){
        int result = -93001;
        JSONObject sodJson = new JSONObject();
        JSONObject isSuccess = new JSONObject();
        InputStream is = null;
        try {
            is = passportService.getInputStream(PassportService.EF_SOD);
            SODFile sodFile = new SODFile(is);
            AppLogger.log("  SODFile sodFile  "+sodFile.toString(),AppLogger.TAG_DEBUG);
            // The hash map's keys are the data-group numbers the chip declares, and they decide
            // which groups get read.
            Map<Integer, byte[]> dataFileHash = sodFile.getDataGroupHashes();
            Set<Integer> dm_key_set = dataFileHash.keySet();
            if(dm_key_set!=null){
                ArrayList<Integer> dgList = new ArrayList<>();
                dgList.addAll(dm_key_set);
                // Sorted ascending before DG11 and DG15 are moved, so the other groups are read in
                // numeric order.
                Collections.sort(dgList);
                AppLogger.log("SODFile sodFile  "+dgList.toString(),AppLogger.TAG_DEBUG);
                //将 DG11、DG15 移到最前
                if(dgList.contains(11)){
                    for(int i = 0 ; i < dgList.size() ; i ++){
                        if(dgList.get(i)==11){
                            // i is an int, so List.remove(int) removes by index, not by value;
                            // this is why the loop searches for the position first.
                            dgList.remove(i);
                            break;
                        }
                    }
                    dgList.add(0,11);
                }
                if(dgList.contains(15)){
                    for(int i = 0 ; i < dgList.size() ; i ++){
                        if(dgList.get(i)==15){
                            dgList.remove(i);
                            break;
                        }
                    }
                    dgList.add(0,15);
                }
                AppLogger.log("SODFile sodFile  "+dgList.toString(),AppLogger.TAG_DEBUG);
                for (int key:dgList) {
                    AppLogger.log("  SODFile key  "+key+"  value "+CodecUtils.bytesToHex(dataFileHash.get(key)),AppLogger.TAG_DEBUG);
                    // With readPhoto false, continue also skips the active-authentication block
                    // below for key 2.
                    if(key == 2){
                        if(readPhoto){
                            putDataGroupResult(key,sodJson,isSuccess);
                        }else {
                            continue;
                        }
                    }else {
                        putDataGroupResult(key,sodJson,isSuccess);
                    }
                    //如果有 dg15 , dg1 dg2 进行aa验证
                    if(dgList.contains(15)) {
                        // At most one challenge runs per read: after DG1 when readPhoto is false,
                        // and after DG2 when it is true, because key 2 is skipped entirely without
                        // a photo. If the triggering group is absent from the list, check_sign is
                        // never added.
                        if ((key == 1) && !readPhoto) {
                            // Fresh 8-byte challenge, sent to the backend as 16 hex characters
                            // next to the card's signature.
                            byte[] random = randomChallenge();
                            byte[] sign =  doAuthentication(passportService,random,null);
                            AppLogger.log("  addStr  15 sign   "+sign,AppLogger.TAG_DEBUG);
                            String challenge = CodecUtils.bytesToHex(random);
                            String dg15Sign = CodecUtils.bytesToHex(sign);
                            JSONObject checkSign = new JSONObject();
                            checkSign.put("challenge", challenge);
                            checkSign.put("signature", dg15Sign);
                            sodJson.put("check_sign", checkSign);
                        } else if (key == 2) {
                            // Same challenge and signature steps as the DG1 branch, reached only
                            // when the photo is requested.
                            byte[] random = randomChallenge();
                            byte[] sign =  doAuthentication(passportService,random,null);
                            AppLogger.log("  addStr  15 sign   "+sign,AppLogger.TAG_DEBUG);
                            String challenge = CodecUtils.bytesToHex(random);
                            String dg15Sign = CodecUtils.bytesToHex(sign);
                            JSONObject checkSign = new JSONObject();
                            checkSign.put("challenge", challenge);
                            checkSign.put("signature", dg15Sign);
                            sodJson.put("check_sign", checkSign);
                        }
                    }
                }
            }
            AppLogger.log(" sod json  all  "+sodJson.toString(),AppLogger.TAG_DEBUG);
            // Per-group flags are published before sending, so they are available even if the send
            // fails later.
            TravelParams.dgStatusJson = isSuccess;
            // Runs while the SOD stream is still open. sendReadResult reopens EF_SOD itself to get
            // the raw file as a string.
            sendReadResult(sodJson);
            // Setting the field to null after closing keeps the finally block from closing the
            // stream a second time.
            if (null != is) {
                is.close();
                is = null;
            }
            return;
        } catch (CardServiceException ex) {
            try {
                result = toErrorCode(ex);
            } catch (Exception ignored) {
            }
        } catch (Exception ex) {
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Always true here, as in readPassport.
        if (result != 0){
            if (TravelParams.isHttpMode) {
                reportHttpError(result);
            } else {
                onFailed(result);
            }
        }
    }

    /**
     * Reads one data group into its static field, stores it in sodJson under "dgN_str" and records
     * "1" for non-empty or "0" for empty. Numbers outside 1 to 16 are ignored. Only DG1 and DG2
     * treat empty content as a failure.
     */
    public final void putDataGroupResult(int key,JSONObject sodJson,JSONObject isSuccess) throws JSONException, IOException {
        switch (key) {
            case 1:
                dg1Str = readFileData(passportService, PassportService.EF_DG1);
                sodJson.put("dg1_str", dg1Str);
                if (!TextUtils.isEmpty(dg1Str)) {
                    isSuccess.put("dg1_str", "1");
                } else {
                    isSuccess.put("dg1_str", "0");
                }
                // An empty DG1 is reported as -93001. In HTTP mode the caller still goes on with
                // the remaining groups; otherwise an IOException stops the read.
                if (TextUtils.isEmpty(dg1Str)) {
                    // In HTTP mode the error is reported but the method returns normally, so the
                    // remaining groups are still read and sent.
                    if (TravelParams.isHttpMode) {
                        reportHttpError(-93001);
                    } else {
                        throw new IOException("DG1 empty");
                    }
                }
                break;
            case 2:
                // readPhoto is checked again, so DG2 is read only when requested even if a caller
                // skips the check in readSodFile. Empty content is handled as for DG1.
                if (readPhoto) {
                    dg2Str = readFileData(passportService, PassportService.EF_DG2);
                    sodJson.put("dg2_str", dg2Str);
                    if (!TextUtils.isEmpty(dg2Str)) {
                        isSuccess.put("dg2_str", "1");
                    } else {
                        isSuccess.put("dg2_str", "0");
                    }
                    if (TextUtils.isEmpty(dg2Str)) {
                        if (TravelParams.isHttpMode) {
                            reportHttpError(-93001);
                        } else {
                            throw new IOException("DG2 empty");
                        }
                    }
                }
                break;
            case 3:
                // From here to DG16, empty content only sets the "0" flag and never stops the
                // read.
                dg3Str = readFileData(passportService, PassportService.EF_DG3);
                sodJson.put("dg3_str", dg3Str);
                if (!TextUtils.isEmpty(dg3Str)) {
                    isSuccess.put("dg3_str", "1");
                } else {
                    isSuccess.put("dg3_str", "0");
                }
                break;
            case 4:
                dg4Str = readFileData(passportService, PassportService.EF_DG4);
                sodJson.put("dg4_str", dg4Str);
                if (!TextUtils.isEmpty(dg4Str)) {
                    isSuccess.put("dg4_str", "1");
                } else {
                    isSuccess.put("dg4_str", "0");
                }
                break;
            case 5:
                dg5Str = readFileData(passportService, PassportService.EF_DG5);
                sodJson.put("dg5_str", dg5Str);
                if (!TextUtils.isEmpty(dg5Str)) {
                    isSuccess.put("dg5_str", "1");
                } else {
                    isSuccess.put("dg5_str", "0");
                }
                break;
            case 6:
                dg6Str = readFileData(passportService, PassportService.EF_DG6);
                sodJson.put("dg6_str", dg6Str);
                if (!TextUtils.isEmpty(dg6Str)) {
                    isSuccess.put("dg6_str", "1");
                } else {
                    isSuccess.put("dg6_str", "0");
                }
                break;
            case 7:
                dg7Str = readFileData(passportService, PassportService.EF_DG7);
                sodJson.put("dg7_str", dg7Str);
                if (!TextUtils.isEmpty(dg7Str)) {
                    isSuccess.put("dg7_str", "1");
                } else {
                    isSuccess.put("dg7_str", "0");
                }
                break;
            case 8:
                dg8Str = readFileData(passportService, PassportService.EF_DG8);
                sodJson.put("dg8_str", dg8Str);
                if (!TextUtils.isEmpty(dg8Str)) {
                    isSuccess.put("dg8_str", "1");
                } else {
                    isSuccess.put("dg8_str", "0");
                }
                break;
            case 9:
                dg9Str = readFileData(passportService, PassportService.EF_DG9);
                sodJson.put("dg9_str", dg9Str);
                if (!TextUtils.isEmpty(dg9Str)) {
                    isSuccess.put("dg9_str", "1");
                } else {
                    isSuccess.put("dg9_str", "0");
                }
                break;
            case 10:
                dg10Str = readFileData(passportService, PassportService.EF_DG10);
                sodJson.put("dg10_str", dg10Str);
                if (!TextUtils.isEmpty(dg10Str)) {
                    isSuccess.put("dg10_str", "1");
                } else {
                    isSuccess.put("dg10_str", "0");
                }
                break;
            case 11:
                dg11Str = readFileData(passportService, PassportService.EF_DG11);
                sodJson.put("dg11_str", dg11Str);
                if (!TextUtils.isEmpty(dg11Str)) {
                    isSuccess.put("dg11_str", "1");
                } else {
                    isSuccess.put("dg11_str", "0");
                }
                break;
            case 12:
                dg12Str = readFileData(passportService, PassportService.EF_DG12);
                sodJson.put("dg12_str", dg12Str);
                if (!TextUtils.isEmpty(dg12Str)) {
                    isSuccess.put("dg12_str", "1");
                } else {
                    isSuccess.put("dg12_str", "0");
                }
                break;
            case 13:
                dg13Str = readFileData(passportService, PassportService.EF_DG13);
                sodJson.put("dg13_str", dg13Str);
                if (!TextUtils.isEmpty(dg13Str)) {
                    isSuccess.put("dg13_str", "1");
                } else {
                    isSuccess.put("dg13_str", "0");
                }
                break;
            case 14:
                dg14Str = readFileData(passportService, PassportService.EF_DG14);
                sodJson.put("dg14_str", dg14Str);
                if (!TextUtils.isEmpty(dg14Str)) {
                    isSuccess.put("dg14_str", "1");
                } else {
                    isSuccess.put("dg14_str", "0");
                }
                break;
            case 15:
                // DG15 comes first in the read order, so its content is stored before the
                // active-authentication step that uses the same file.
                dg15Str = readFileData(passportService, PassportService.EF_DG15);
                sodJson.put("dg15_str", dg15Str);
                if (!TextUtils.isEmpty(dg15Str)) {
                    isSuccess.put("dg15_str", "1");
                } else {
                    isSuccess.put("dg15_str", "0");
                }
                break;
            case 16:
                dg16Str = readFileData(passportService, PassportService.EF_DG16);
                sodJson.put("dg16_str", dg16Str);
                if (!TextUtils.isEmpty(dg16Str)) {
                    isSuccess.put("dg16_str", "1");
                } else {
                    isSuccess.put("dg16_str", "0");
                }
                break;
            default:
                break;
        }

    }

    /**
     * Reads the whole file through CodecUtils.readStream. A CardServiceException, from selecting
     * or reading the file, is logged and turned into "", so callers see "empty" rather than an
     * error. Other IOExceptions reach the caller.
     */
    public final String readFileData(PassportService passportService,short fileId) throws IOException {
        try {
            InputStream is = passportService.getInputStream(fileId);
            String dataStr;
            try {
                dataStr = CodecUtils.readStream(is);
            } finally {
                if (null != is) {
                    is.close();
                }
            }
            if (null != is) {
                return dataStr;
            }
            return "";
        }catch (CardServiceException ex){
            AppLogger.log(ex);
            return "";
        }
    }

    /**
     * Creates a new SecureRandom on each call and fills 8 bytes.
     */
    public final byte[] randomChallenge() {
        byte[] challenge = new byte[8];
        Random random = new SecureRandom();
        random.nextBytes(challenge);
        return challenge;
    }

    /**
     * Performs active authentication.
     *
     * @param ps PassportService
     * @param challenge     a challenge
     * @param publicKey     public key for active authentication
     * @return the card's response, or <code>null</code> on a card error
     */
    public byte[] doAuthentication(PassportService ps, byte[] challenge, PublicKey publicKey) throws IOException {
        // The public key is null on every call in this class. A CardServiceException is logged and
        // gives a null result, while any other exception is logged and rethrown to readSodFile.
        byte[] response = null;
        InputStream is = null;
        try {
            //选择该DG文件
            is = ps.getInputStream(PassportService.EF_DG15);
            //选择AA系统
            response = ps.doAA(publicKey, "", "", challenge).getResponse();
        } catch (CardServiceException cex) {
            AppLogger.log(cex);
        } catch (Exception ex) {
            AppLogger.log(ex);
            throw ex;
        } finally {
            // Closing happens on every path, including the rethrow.
            if (is != null) {
                is.close();
            }
        }
        return response;
    }


    /**
     * Completes the payload with the raw SOD, cid and a millisecond timestamp, then sends it.
     * reqID is cid + bizReqId + a 32-character suffix, made of the prefix plus random characters
     * that fill it up to 32; a 2-character prefix gets 30 random characters. Both send paths
     * replace this reqID before sending.
     */
    public final void sendReadResult(JSONObject sodJson) throws JSONException, IOException {
        sodStr = readFileData(passportService, PassportService.EF_SOD);
        sodJson.put("sod_str", sodStr);
        sodJson.put("cid",TravelParams.cid);
        sodJson.put("biz_time",System.currentTimeMillis());
        String random = TravelParams.reqPrefix + CodecUtils.randomString(32 - TravelParams.reqPrefix.length());
        sodJson.put("reqID",TravelParams.cid + TravelParams.bizReqId + random);
        AppLogger.log(" ~~~~~~~~~~~~ 读卡成功 json  ~~~~~~~ " + sodJson.toString(), AppLogger.TAG_DEBUG);
        // Start of the network timing that both success paths log.
        final long startSendTime = System.currentTimeMillis();
        if (TravelParams.isHttpMode) {
            // Callbacks run when the business-data request finishes, not before this method
            // returns.
            requestBusinessData(sodJson,new OnHttpTravelListener() {
                @Override
                public void onReadTravelSuccess(TravelIdentityBean travelData) {
                    long networkSendTime = System.currentTimeMillis() - startSendTime;
                    AppLogger.log("旅行证件读取 网络传输总耗时: " + networkSendTime + "ms", AppLogger.TAG_DEBUG);
                    // Success is reported to the server with code 999 before the caller is
                    // notified.
                    NetClient.getClient().reportResult(999, "1");
                    AppLogger.log("---------------读卡成功------------------",AppLogger.TAG_MSG);
                    AppLogger.log( " businessData_reqid:"+TravelParams.bizReqId,AppLogger.TAG_DEBUG);
                    // A null value means the server sent no resultInfo; the caller then gets a
                    // result carrying only the request id.
                    if (travelData != null) {
                        TravelIdentityBean passport = travelData;
                        onTravelSuccess(new VeltefenResult(TravelParams.bizReqId,passport));
                    } else {
                        onTravelSuccess(new VeltefenResult(TravelParams.bizReqId));
                    }
                }

                @Override
                public void onTravelFailed(String errorCode) {
                    AppLogger.log("---------------读卡失败------------------ret=" + errorCode,AppLogger.TAG_MSG);
                    try {
                        // Server codes may use a leading F or f for a minus sign. replace changes
                        // every occurrence, so "F93001" gives -93001, while "F1F" becomes "-1-",
                        // fails to parse and falls back to -93001. A null code throws inside this
                        // try and gets the same fallback.
                        if (errorCode.startsWith("F")) {
                            errorCode = errorCode.replace("F", "-");
                        } else if (errorCode.startsWith("f")) {
                            errorCode = errorCode.replace("f", "-");
                        }
                        reportHttpError(Integer.parseInt(errorCode));
                    } catch (Exception e) {
                        e.printStackTrace();
                        //解析错误码错误 表示sdk 内部错误
                        reportHttpError(-93001);
                    }
                }
            });
        } else {
            // Any positive code counts as success. sendTcpData returns 999 once every chunk is
            // accepted.
            int code = sendTcpData(sodJson.toString(), sodJson);
            long networkSendTime = System.currentTimeMillis() - startSendTime;
            AppLogger.log("旅行证件读取 网络传输总耗时: " + networkSendTime + "ms", AppLogger.TAG_DEBUG);
            AppLogger.log("~~~~~~~~~~~~~~TCP发送成功~~~~~~~~~~ " + code + "   treqID  " + TravelParams.travelReqId, AppLogger.TAG_DEBUG);
            AppLogger.log("result:" + NetClient.getClient().formatResult(code, "1"), AppLogger.TAG_DEBUG);
            if (code > 0) {
                AppLogger.log("---------------读卡成功------------------",AppLogger.TAG_MSG);
                onSuccess(new VeltefenResult(TravelParams.travelReqId));
            } else {
                AppLogger.log("---------------读卡失败------------------ret=" + code,AppLogger.TAG_MSG);
                reportTcpError(code);
            }

        }
    }

    /**
     * Sends the payload as hex split into 2000-character chunks, each encrypted natively. The
     * chunk count is announced first with a busy command. Example: 4500 hex characters give num 2
     * and three chunks of 2000, 2000 and 500 characters; at exactly 4000 characters the third
     * chunk is an empty string.
     */
    public final int sendTcpData(String readStr, JSONObject dgObj) throws UnsupportedEncodingException {
        AppLogger.log(" tcpConn 16进制原串  length  " + readStr.length(), AppLogger.TAG_DEBUG);
        String hexReadStr = CodecUtils.stringToHex(readStr);
        int num = hexReadStr.length() / 2000;
        AppLogger.log(" tcpConn 16进制原串    " + hexReadStr, AppLogger.TAG_DEBUG);
        AppLogger.log(" tcpConn length    " + hexReadStr.length()+"   num  "+num, AppLogger.TAG_DEBUG);
        String encryptStr;
        try {
            int netCode = NetClient.getClient().getNetworkStatus();
            // A non-zero network status is returned as-is, before anything is sent.
            if (netCode != 0) {
                return netCode;
            }

            String random = TravelParams.reqPrefix + CodecUtils.randomString(32 - TravelParams.reqPrefix.length());
            //已进入发送状态，发送开始指令
            int reCode = CardDataProcessor.getInstance().sendBusyCommandIndexed(TravelParams.cid,TravelParams.bizReqId,random,System.currentTimeMillis(),num,token);
            if (reCode == 0){
                String random1 = TravelParams.reqPrefix + CodecUtils.randomString(32 - TravelParams.reqPrefix.length());
                // reqID is regenerated with a fresh suffix, and the chunks are cut from this
                // updated JSON rather than from readStr.
                dgObj.put("reqID",TravelParams.cid + TravelParams.bizReqId + random1);
                String hexStr = CodecUtils.stringToHex(dgObj.toString());
                for (int i = 0; i< num+1;i++){

                    if (i == num) {
                        encryptStr = hexStr.substring(i * 2000);

                    } else {
                        encryptStr = hexStr.substring(i * 2000, (i + 1) * 2000);
                    }
                    AppLogger.log("  tcpConn   encryptStr 原文 :" + encryptStr, AppLogger.TAG_DEBUG);
                    // The native call returns either ciphertext hex or a short error code. A
                    // result under 10 characters is parsed as that code and ends the send; text
                    // that fails to parse lands in the catch and gives -1.
                    encryptStr = EIDReadCardJNI.getInstance().encryptJNI(encryptStr, 1, TravelParams.cryptKey);
                    if (encryptStr.length() < 10) {
                        int code1 = Integer.parseInt(encryptStr);
                        return code1;
                    } else {

                        AppLogger.log(" tcpConn encryptStr " + i + " 输入 " + encryptStr, AppLogger.TAG_DEBUG);
                        String resultStr = NetClient.getClient().exchangeData(CodecUtils.hexToString(encryptStr));
                        AppLogger.log(" tcpConn encryptStr 输出  " + resultStr, AppLogger.TAG_DEBUG);
                        // "000000" means the chunk was accepted. "22003" and "20002" arrive
                        // without a sign and get a minus prefix, so they become -22003 and -20002.
                        // Other replies have every F turned into "-" before parsing, so "F93001"
                        // gives -93001.
                        if (!"000000".equals(resultStr)) {
                            if (resultStr.equals("22003") || resultStr.equals("20002")){
                                resultStr = "-" + resultStr;
                            }
                            AppLogger.log(" 错误码  resultStr  datas1 " + resultStr, AppLogger.TAG_DEBUG);
                            return Integer.parseInt(resultStr.replaceAll("F", "-"));
                        }
                    }
                }
                AppLogger.log(" 循环完成    reCode   "+reCode, AppLogger.TAG_DEBUG);
                // Reached only after every chunk is accepted. 999 is the success code
                // sendReadResult checks for.
                TravelParams.travelReqId = TravelParams.bizReqId;
                reCode = 999;
            }
            return reCode;
        } catch (Exception e) {
            AppLogger.log(e);
            // Any exception, including a failed parseInt, ends the send with -1.
            return -1;
        }

    }

    /**
     * The caller is told first. Then, if the network is up, a busy command with chunk count 0 is
     * sent, and the result string is formatted and only logged. Every exception is swallowed, so
     * error reporting never throws.
     */
    public final void reportTcpError(int code) {
        try {
            AppLogger.log("ExceptionTCP发送错误码",AppLogger.TAG_DEBUG);
            onFailed(code);
            if (NetClient.getClient().getNetworkStatus() == 0){
                String random = TravelParams.reqPrefix + CodecUtils.randomString(32 - TravelParams.reqPrefix.length());
                int reCode = 0;
                try {
                    reCode = CardDataProcessor.getInstance().sendBusyCommandIndexed(TravelParams.cid,TravelParams.bizReqId,random,System.currentTimeMillis(),0,token);
                }catch (Exception e){}
                if (reCode == 0){
                    AppLogger.log("result" + NetClient.getClient().formatResult(code, "1"), AppLogger.TAG_DEBUG);
                }
            }
        }catch (Exception e){

        }

    }

    /**
     * onFailed runs before the server report, so the caller is notified even if reportResult
     * throws; that exception is discarded.
     */
    public final void reportHttpError(int code) {
        try{
        AppLogger.log("ExceptionHTTP发送错误码",AppLogger.TAG_DEBUG);
        onFailed(code);
        NetClient.getClient().reportResult(code, "1");
        }catch (Exception e){

        }

    }

    /**
     * Needs a first request whose result is "00" and whose result_detail starts with "000000".
     * Otherwise the listener gets the server's detail text. The token is saved first, even if the
     * detail check then fails. The payload is encrypted natively and sent with flag "01". The
     * reply is decrypted into reqid, an optional identity and an optional photo.
     */
    public final void requestBusinessData(final JSONObject responseObj, final OnHttpTravelListener listener) throws UnsupportedEncodingException {
        //待加密的业务数据
        encryptedData = CodecUtils.stringToHex(responseObj.toString());
        // Checked after the first hex conversion, so encryptedData is set even on this failure
        // path.
        if (firstRequest == null) {
            listener.onTravelFailed("-93001");
            return;
        }
        if (firstRequest.getResult().equals("00")) {
            String resultDetail = firstRequest.getResult_detail();
            String token = firstRequest.getToken();
            //保存token
            PrefsStore.saveValue(TravelParams.prefKey, PrefsStore.tokenKey, firstRequest.getToken());
            // When result_detail does not start with "000000", it is passed to onTravelFailed.
            if (!TextUtils.isEmpty(resultDetail) && resultDetail.startsWith("000000")) {
                CardDataProcessor.getInstance().splitDidFirstData(resultDetail);
                try {
                    AppLogger.log( " businessData_reqid:"+TravelParams.cid + TravelParams.bizReqId + reqId,AppLogger.TAG_DEBUG);
                    // reqID switches to the suffix made by requestFirstData, tying this request to
                    // the first one. If this step throws, the earlier hex from the method entry is
                    // encrypted instead.
                    responseObj.put("reqID", TravelParams.cid + TravelParams.bizReqId + reqId);
                    encryptedData = CodecUtils.stringToHex(responseObj.toString());
                } catch (Exception e) {
                }
                String encryptStr = EIDReadCardJNI.getInstance().encryptJNI(encryptedData, 1, TravelParams.cryptKey);
                AppLogger.log("encryptStr  " + encryptStr, AppLogger.TAG_DEBUG);
                AppLogger.log("encryptStr  length  " + encryptStr.length(), AppLogger.TAG_DEBUG);
                BusinessDataBean dataRequest = new BusinessDataBean();
                dataRequest.setBusiness_data(encryptStr);
                dataRequest.setBiz_time(TimeUtils.formatTime( System.currentTimeMillis()));
                dataRequest.setFlag("01");
                dataRequest.setToken(token);
                dataRequest.setVersion("");
                AppLogger.log("businessData  data  " + dataRequest.toString(), AppLogger.TAG_DEBUG);
                BusinessApi.sendBusinessData(dataRequest, new HttpCallback() {
                    @Override
                    public void onSuccess(String result, String datas) {
                        AppLogger.log(" businessData_onSuccess:"+datas, AppLogger.TAG_DEBUG);
                        BusinessDataRequest businessDataRequest = null;
                        try {
                            // optString returns "" for missing keys, so absent pictures and
                            // resultInfo skip their setters.
                            JSONObject businessDataObj = new JSONObject(datas);
                            businessDataRequest = new BusinessDataRequest();
                            businessDataRequest.setResult(businessDataObj.optString("result"));
                            businessDataRequest.setResult_detail(businessDataObj.optString("result_detail"));
                            businessDataRequest.setReqid(businessDataObj.optString("reqid"));
                            if (!TextUtils.isEmpty(businessDataObj.optString("picture1"))) {
                                businessDataRequest.setPicture1(businessDataObj.optString("picture1"));
                            }
                            if (!TextUtils.isEmpty(businessDataObj.optString("picture2"))) {
                                businessDataRequest.setPicture2(businessDataObj.optString("picture2"));
                            }
                            if (!TextUtils.isEmpty(businessDataObj.optString("resultInfo"))) {
                                businessDataRequest.setResultInfo(businessDataObj.optString("resultInfo"));
                            }
                        } catch (JSONException e) {
                            listener.onTravelFailed("-93001");
                            return;
                        }
                        AppLogger.log( " businessData_data:"+businessDataRequest,AppLogger.TAG_DEBUG);
                        //处理返回的数据
                        if (businessDataRequest.getResult().equals("00")) {
                            // reqid is decrypted and converted from bytes to hex to UTF-8 text.
                            // Any failure from here on is caught below and becomes "-93001".
                            byte[] reqid = EIDReadCardJNI.getInstance().SM4DecryptJNI(businessDataRequest.getReqid(), 0);
                            try {
                                String reqidStr = CodecUtils.hexToUtf8(CodecUtils.bytesToHex(reqid));
                                //tag_address 在此区间内
                                if (TravelParams.parseTagAddress && !TextUtils.isEmpty(reqidStr) && reqidStr.length() > 30) {
                                    if (TravelParams.cid.length() == 7) {
                                        TravelParams.tagAddress = reqidStr.substring(25, 27);
                                    } else {
                                        TravelParams.tagAddress = reqidStr.substring(38, 40);
                                    }
                                    AppLogger.log("tag_address"+TravelParams.tagAddress,AppLogger.TAG_DEBUG);
                                }
                                AppLogger.log( " businessData_reqid:"+reqidStr,AppLogger.TAG_DEBUG);
                                if (!TextUtils.isEmpty(businessDataRequest.getResultInfo())) {
                                    byte[] resultInfo = EIDReadCardJNI.getInstance().SM4DecryptJNI(businessDataRequest.getResultInfo(), 0);
                                    String resultData = CodecUtils.hexToUtf8(CodecUtils.bytesToHex(resultInfo));
                                    AppLogger.log( " businessData_resultData:"+resultData,AppLogger.TAG_DEBUG);
                                    TravelIdentityBean travelIdentity = null;
                                    try {
                                        JSONObject resultInfoData = new JSONObject(resultData);
                                        travelIdentity = new TravelIdentityBean();
                                        travelIdentity.setClassify(resultInfoData.optString("classify"));
                                        travelIdentity.setIdType(resultInfoData.optString("idType"));
                                        travelIdentity.setIdnum(resultInfoData.optString("idnum"));
                                        travelIdentity.setEnName(resultInfoData.optString("enName"));
                                        travelIdentity.setName(resultInfoData.optString("name"));
                                        travelIdentity.setSex(resultInfoData.optString("sex"));
                                        travelIdentity.setCountryCode(resultInfoData.optString("countryCode"));
                                        travelIdentity.setNationality(resultInfoData.optString("Nationality"));
                                        travelIdentity.setBirthDate(resultInfoData.optString("birthDate"));
                                        travelIdentity.setBeginTime(resultInfoData.optString("beginTime"));
                                        travelIdentity.setEndTime(resultInfoData.optString("endTime"));
                                        travelIdentity.setSigningOrganization(resultInfoData.optString("signingOrganization"));
                                        travelIdentity.setPersonalNumber(resultInfoData.optString("PersonalNumber"));
                                        travelIdentity.setAddress(resultInfoData.optString("address"));
                                        travelIdentity.setSigningTimes(resultInfoData.optString("signingTimes"));
                                        travelIdentity.setOtherIdNum(resultInfoData.optString("otherIdNum"));
                                        travelIdentity.setOtherName(resultInfoData.optString("otherName"));
                                        travelIdentity.setMachineReadCode(resultInfoData.optString("MachineReadCode"));
                                        travelIdentity.setSigningTimes(resultInfoData.optString("signingTimes"));
                                        TravelIdentityBean.CheckMRTDBean checkMRTDResult = new TravelIdentityBean.CheckMRTDBean();
                                        // getJSONObject throws if checkMRTD is missing. The empty
                                        // catch below then keeps travelIdentity with the fields
                                        // already set.
                                        JSONObject checkMRTD = resultInfoData.getJSONObject("checkMRTD");
                                        checkMRTDResult.setResult_issuer(checkMRTD.optString("result_issuer"));
                                        checkMRTDResult.setResult_paper(checkMRTD.optString("result_paper"));
                                        checkMRTDResult.setResult_data(checkMRTD.optString("result_data"));
                                        checkMRTDResult.setResult_chip(checkMRTD.optString("result_chip"));
                                        travelIdentity.setCheckMRTD(checkMRTDResult);
                                    } catch (JSONException je) {
                                    }


                                    //下面拼接头像数据
                                if (!TextUtils.isEmpty(businessDataRequest.getPicture1())) {
                                    // picture1 is decrypted and Base64-encoded; DEFAULT is 0, so
                                    // the flags are the same as NO_WRAP alone. picture2 is
                                    // appended unchanged.
                                    byte[] pic1 = EIDReadCardJNI.getInstance().SM4DecryptJNI(businessDataRequest.getPicture1(),0);
                                    String pic1Str = Base64.encodeToString(pic1, Base64.NO_WRAP | Base64.DEFAULT);
                                    if (businessDataRequest.getPicture2() != null) {
                                        pic1Str += businessDataRequest.getPicture2();
                                    }
                                    businessDataRequest.setPicture1(pic1Str);
                                }
                                travelIdentity.setPicture(businessDataRequest.getPicture1());
                                    // The decrypted reqid starts with cid, so the rest after 7 or
                                    // 20 characters becomes the new bizReqId. For any other cid
                                    // length bizReqId is left unchanged.
                                    if (TravelParams.cid.length() == 7) {
                                        TravelParams.bizReqId = reqidStr.substring(7);
                                    } else if (TravelParams.cid.length() == 20) {
                                        TravelParams.bizReqId = reqidStr.substring(20);
                                    }
                                    listener.onReadTravelSuccess(travelIdentity);

                                }else {
                                    // Same bizReqId update as the identity path, for replies
                                    // without resultInfo.
                                    if (TravelParams.cid.length() == 7) {
                                        TravelParams.bizReqId = reqidStr.substring(7);
                                    } else if (TravelParams.cid.length() == 20) {
                                        TravelParams.bizReqId = reqidStr.substring(20);
                                    }
                                    listener.onReadTravelSuccess(null);
                                }

                            } catch (Exception e) {
                                listener.onTravelFailed("-93001");
                            }

                        } else {
                            // A non-"00" business result passes the server's detail text, which
                            // the HTTP callback in sendReadResult parses into a code.
                            listener.onTravelFailed(businessDataRequest.getResult_detail());
                        }
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        // Transport failures pass their code through unchanged.
                        listener.onTravelFailed(errorCode);
                    }
                });
            } else {
                // The first request succeeded, but its detail did not start with "000000"; that
                // detail becomes the error code.
                listener.onTravelFailed(resultDetail);
            }
        } else {
            // A non-"00" first result also reaches the caller as its detail text.
            listener.onTravelFailed(firstRequest.getResult_detail());
        }
    }

    /**
     * Static forwarders let callers holding a reader instance reach these methods.
     */
    public static void reportHttpErrorOf(TravelReader reader, int code) {
        reader.reportHttpError(code);
    }

    public static void requestFirstOf(TravelReader reader, OnTravelFirstListener firstListener) throws UnsupportedEncodingException {
        reader.requestFirstData(firstListener);
    }

    public static boolean validateInputsOf(TravelReader reader, String idNum, String dateOfBirth, String dateOfExpiry) {
        return reader.validateInputs(idNum, dateOfBirth, dateOfExpiry);
    }

    /**
     * Stores the first-request result that requestBusinessData needs and returns the same object.
     */
    public static TravelFirstRequest setFirstRequest(TravelReader reader, TravelFirstRequest request) {
        reader.firstRequest = request;
        return request;
    }

    public static void readPassportOf(TravelReader reader, String idNum, String dateOfBirth, String dateOfExpiry) {
        reader.readPassport(idNum, dateOfBirth, dateOfExpiry);
    }

    /**
     * Makes the reqId suffix that requestBusinessData reuses, then sends cid + bizReqId + reqId
     * with the token. A "00" result passes the parsed object to the listener, and
     * requestBusinessData uses it once setFirstRequest stores it. Any other result passes
     * result_detail.
     */
    public final void requestFirstData(OnTravelFirstListener firstListener) throws UnsupportedEncodingException {
        reqId = TravelParams.reqPrefix + CodecUtils.randomString(32 - TravelParams.reqPrefix.length());
        String travelId = TravelParams.cid + TravelParams.bizReqId + reqId;
        AppLogger.log("travelId:" + travelId,AppLogger.TAG_DEBUG);
        CardDataProcessor.getInstance().sendTravelFirstData(travelId, token, new HttpCallback() {
            @Override
            public void onSuccess(String result, String datas) {
                AppLogger.log("firstData_onSuccess" + datas,AppLogger.TAG_DEBUG);
                try {
                    String result1;
                    JSONObject jsonObject = new JSONObject(datas);
                    TravelFirstRequest travelFirstRequest = new TravelFirstRequest();
                    travelFirstRequest.setResult(jsonObject.optString("result"));
                    travelFirstRequest.setResult_detail(jsonObject.optString("result_detail"));
                    travelFirstRequest.setToken(jsonObject.optString("token"));
                    boolean b = travelFirstRequest.getResult().equals("00");
                    if (b) {
                        firstListener.onReadTravelSuccess(travelFirstRequest);
                    } else {
                        result1 = travelFirstRequest.getResult_detail();
                        firstListener.onTravelFailed(result1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Bad JSON, or a missing field that makes getResult null and throws, gives
                    // "-93001".
                    firstListener.onTravelFailed("-93001");
                }
            }

            @Override
            public void onFailure(String errorCode) {
                // Transport failures pass their code through unchanged.
                firstListener.onTravelFailed(errorCode);
            }
        });
    }
}
