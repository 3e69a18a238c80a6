/*
 * Turns a raw JSON response string into a CallBackResult for the request action that produced it,
 * using fastjson. buildResult first decides success through isSuccess. For a successful reply, the
 * action code decides what goes into payload: the parsed top-level object, the whole reply as a
 * string, the "data" field bound to one bean, or "data" bound to a list of beans. For a failed
 * reply it copies the reply's "code" and "msg" into errCode and errInfo. parseObject, fromJson and
 * fromJsonList wrap fastjson so that parse errors come back as null instead of being thrown.
 */
package com.zenroria.hxg.twotwenty.utils;

import android.util.Log;

import com.zenroria.hxg.twotwenty.bean.FuturesBean;
import com.zenroria.hxg.twotwenty.bean.FuturesCommentaryBean;
import com.zenroria.hxg.twotwenty.bean.GuiJInShuBean;
import com.zenroria.hxg.twotwenty.bean.HomeAllBean;
import com.zenroria.hxg.twotwenty.bean.HomeBean;
import com.zenroria.hxg.twotwenty.bean.InformationLiveBean;
import com.zenroria.hxg.twotwenty.bean.MJZLBean;
import com.zenroria.hxg.twotwenty.bean.QHBKBean;
import com.zenroria.hxg.twotwenty.bean.QHKTBean;
import com.zenroria.hxg.twotwenty.bean.RankingBean;
import com.zenroria.hxg.twotwenty.bean.TtBean;
import com.zenroria.hxg.twotwenty.bean.VpChildBean;
import com.zenroria.hxg.twotwenty.bean.WHZTBean;
import com.zenroria.hxg.twotwenty.bean.WendaBean;
import com.zenroria.hxg.twotwenty.bean.ZiXunBean;
import com.zenroria.hxg.twotwenty.http.CallBackResult;

import java.util.List;

/**
 * Stateless: every method is static and nothing is kept between calls.
 */
public class JsonUtil {

    /**
     * 按请求动作解析响应；解析失败时errCode为"-1"，result为null时返回null
     */
    public static CallBackResult buildResult(CallBackResult result, int action, String msg) {
        // A null result returns null; a null or empty message is no success and gets the error
        // code "-1" below.
        if (result == null) {
            // For a null result nothing is parsed and the message is ignored.
            result = null;
        } else {
            // Success means only that the top-level "code" is the string "200". isSuccess is
            // called outside the try below, and does not throw.
            result.success = isSuccess(msg);
            if (result.success) {
                // A reply without a "data" field makes get return null, so toString throws a
                // NullPointerException; the catch below turns that into errCode "-1" while success
                // stays true.
                try {
                    // An action code with no case here leaves payload as it was, with success
                    // still true.
                    switch (action) {
                        case 10010:
                            // For 10010 and 10050 the "data" object is serialised and parsed
                            // again, so {"code":"200","data":{"a":1}} gives a JSONObject payload
                            // of {"a":1}.
                            result.payload = parseObject(parseObject(msg).get("data").toString());
                            AppLog.logDebug("REQUEST_ACTION_INIT", msg);
                            break;
                        case 10050:
                            result.payload = parseObject(parseObject(msg).get("data").toString());
                            AppLog.logDebug("REQUEST_ACTION_INIT", msg);
                            break;
                        case 10012:
                            // fromJson binds the "data" object to one bean and returns null rather
                            // than throwing, so a mismatched shape gives a null payload with
                            // success true.
                            result.payload = fromJson(parseObject(msg).get("data").toString(), InformationLiveBean.class);
                            AppLog.logDebug("REQUEST_ACTION_ZXZB", msg);
                            break;
                        case 10011:
                            result.payload = fromJson(parseObject(msg).get("data").toString(), FuturesCommentaryBean.class);
                            AppLog.logDebug("REQUEST_ACTION_QHJS", msg);
                            break;
                        case 10009:
                            // Action 10009 stores the whole reply serialised back to a String, not
                            // a JSONObject, so callers must read payload as a String.
                            result.payload = parseObject(msg).toString();
                            AppLog.logDebug("REQUEST_ACTION_LOGIN", msg);
                            break;
                        case 10017:
                            // fromJsonList yields null rather than throwing when the array does
                            // not bind, leaving payload null, success true and errCode untouched.
                            result.payload = fromJsonList(parseObject(msg).get("data").toString(), HomeBean.Bottom.class);
                            AppLog.logDebug("REQUEST_ACTION_TTNEWS", msg);
                            break;
                        case 10023:
                            result.payload = fromJsonList(parseObject(msg).get("data").toString(), FuturesBean.class);
                            AppLog.logDebug("REQUEST_ACTION_BTBNEWS", msg);
                            break;
                        case 10016:
                            // These actions keep the whole top-level object, "code" field
                            // included, and leave reading "data" to the caller.
                            result.payload = parseObject(msg);
                            AppLog.logDebug("REQUEST_ACTION_FUTURESYJ", msg);
                            break;
                        case 10018:
                            result.payload = parseObject(msg);
                            AppLog.logDebug("REQUEST_ACTION_JJNEWS", msg);
                            break;
                        case 10020:
                            result.payload = parseObject(msg);
                            AppLog.logDebug("REQUEST_ACTION_FX168NEWS", msg);
                            break;
                        case 10021:
                            result.payload = parseObject(msg);
                            AppLog.logDebug("REQUEST_ACTION_SINANEWS", msg);
                            break;
                        case 10005:
                            result.payload = fromJsonList(parseObject(msg).get("data").toString(), HomeBean.Banner.class);
                            AppLog.logDebug("REQUEST_ACTION_HOMETOP", msg);
                            break;
                        case 10006:
                            // 10006 binds "data" to a single TtBean, while 10004, 10003 and 10002
                            // below bind it as a list of TtBean.TtDetail.
                            result.payload = fromJson(parseObject(msg).get("data").toString(), TtBean.class);
                            AppLog.logDebug("REQUEST_ACTION_HOMEBOTTOM", msg);
                            break;
                        case 10019:
                            result.payload = fromJsonList(parseObject(msg).get("data").toString(), HomeAllBean.class);
                            AppLog.logDebug("REQUEST_ACTION_HOMEBOTTOMMANY", msg);
                            break;
                        case 10004:
                            result.payload = fromJsonList(parseObject(msg).get("data").toString(), TtBean.TtDetail.class);
                            AppLog.logDebug("REQUEST_ACTION_TL", msg);
                            break;
                        case 10003:
                            result.payload = fromJsonList(parseObject(msg).get("data").toString(), TtBean.TtDetail.class);
                            AppLog.logDebug("REQUEST_ACTION_YH", msg);
                            break;
                        case 10002:
                            result.payload = fromJsonList(parseObject(msg).get("data").toString(), TtBean.TtDetail.class);
                            AppLog.logDebug("REQUEST_ACTION_YW", msg);
                            break;
                        case 10013:
                        // Five action codes share one mapping, a list of TtBean.TtDetail, by
                        // falling through to the same statement.
                        case 10025:
                        case 10026:
                        case 10027:
                        case 10030:
                            result.payload = fromJsonList(parseObject(msg).get("data").toString(), TtBean.TtDetail.class);
                            AppLog.logDebug("REQUEST_ACTION_GOLDZS", msg);
                            break;
                        case 10028:
                            result.payload = fromJsonList(parseObject(msg).get("data").toString(), HomeBean.Bottom.class);
                            AppLog.logDebug("REQUEST_ACTION_GOLDZIXUN", msg);
                            break;
                        case 10029:
                            result.payload = fromJsonList(parseObject(msg).get("data").toString(), HomeAllBean.HomeBottom.class);
                            AppLog.logDebug("REQUEST_ACTION_VIDEO", msg);
                            break;
                        case 10031:
                            result.payload = fromJsonList(parseObject(msg).get("data").toString(), ZiXunBean.class);
                            AppLog.logDebug("REQUEST_ACTION_VIDEO", msg);
                            break;
                        case 10032:
                            // Unlike the other bean actions, 10032 binds the whole reply to
                            // GuiJInShuBean, not its "data" field.
                            result.payload = fromJson(parseObject(msg).toString(), GuiJInShuBean.class);
                            AppLog.logDebug("REQUEST_ACTION_GUIJINSHU", msg);
                            break;
                        case 10034:
                            result.payload = fromJsonList(parseObject(msg).get("data").toString(), ZiXunBean.class);
                            AppLog.logDebug("REQUEST_ACTION_MANYVIDEO", msg);
                            break;
                        case 10037:
                            result.payload = fromJsonList(parseObject(msg).get("data").toString(), HomeAllBean.HomeBottom.class);
                            AppLog.logDebug("REQUEST_ACTION_SPJS", msg);
                            break;
                        case 10038:
                            result.payload = fromJsonList(parseObject(msg).get("data").toString(), GuiJInShuBean.Data.class);
                            AppLog.logDebug("REQUEST_ACTION_SPJS", msg);
                            break;
                        case 10040:
                            result.payload = fromJsonList(parseObject(msg).get("data").toString(), WendaBean.class);
                            AppLog.logDebug("REQUEST_ACTION_WD", msg);
                            break;
                        case 10041:
                            result.payload = fromJsonList(parseObject(msg).get("data").toString(), GuiJInShuBean.Data.class);
                            AppLog.logDebug("REQUEST_ACTION_WD", msg);
                            break;
                        case 10042:
                            result.payload = fromJson(parseObject(msg).get("data").toString(), WHZTBean.class);
                            AppLog.logDebug("REQUEST_ACTION_WHZT", msg);
                            break;
                        case 10024:
                            // These cases store the same whole-object payload as above and differ
                            // only in passing the action code as the log tag.
                            result.payload = parseObject(msg);
                            AppLog.logRequest(action + "", msg);
                            break;
                        case 10033:
                            result.payload = parseObject(msg);
                            AppLog.logRequest(action + "", msg);
                            break;
                        case 10035:
                            result.payload = parseObject(msg);
                            AppLog.logRequest(action + "", msg);
                            break;
                        case 10039:
                            result.payload = parseObject(msg);
                            AppLog.logRequest(action + "", msg);
                            break;
                        case 10043:
                            result.payload = parseObject(msg);
                            AppLog.logRequest(action + "", msg);
                            break;
                        case 10044:
                            result.payload = fromJsonList(parseObject(msg).get("data").toString(), VpChildBean.class);
                            AppLog.logRequest(action + "", msg);
                            break;
                        case 10049:
                            result.payload = fromJsonList(parseObject(msg).get("data").toString(), RankingBean.class);
                            AppLog.logDebug("REQUEST_ACTION_DJPH", msg);
                            break;
                        case 10048:
                            result.payload = fromJsonList(parseObject(msg).get("data").toString(), QHKTBean.class);
                            AppLog.logDebug("REQUEST_ACTION_QHKT", msg);
                            break;
                        case 10047:
                            result.payload = fromJsonList(parseObject(msg).get("data").toString(), MJZLBean.class);
                            AppLog.logDebug("REQUEST_ACTION_MJZL", msg);
                            break;
                        case 10046:
                            result.payload = fromJsonList(parseObject(msg).get("data").toString(), QHBKBean.class);
                            AppLog.logDebug("REQUEST_ACTION_QHBK", msg);
                            break;
                        case 10045:
                            result.payload = fromJsonList(parseObject(msg).get("data").toString(), HomeAllBean.class);
                            AppLog.logDebug("REQUEST_ACTION_QWSP", msg);
                            break;
                    }
                } catch (Exception e) {
                    // errCode is set but errInfo is not, and success keeps the true value set
                    // above, so callers see this failure only through errCode.
                    result.errCode = "-1";
                }
            } else {
                try {
                    // The message is parsed again for each check and each read; a reply lacking
                    // "code" or "msg" leaves errCode or errInfo as they were on the passed-in
                    // result.
                    if (parseObject(msg).containsKey("code"))
                        result.errCode = parseObject(msg).get("code").toString();
                    if (parseObject(msg).containsKey("msg"))
                        result.errInfo = parseObject(msg).get("msg").toString();
                } catch (Exception e) {
                    // A reply that is not a JSON object, such as an error page, ends here.
                    result.errCode = "-1";
                    result.errInfo = "网络好像有点问题，请检查！";
                }
            }
        }
        // The passed-in object is filled in place and returned, so the return value differs from
        // the argument only when that argument was null.
        return result;
    }





    /**
     * True only for a non-empty message whose "code" reads "200"; a message that is not a JSON
     * object, such as an error page, is no success.
     */
    public static boolean isSuccess(String msg) {
        // The message may be parsed twice. {"code":"200"} is a success, and getString also turns a
        // numeric 200 into "200"; {"code":"500","msg":"x"} is not a success and goes to the branch
        // that copies code and msg.
        return !isEmpty(msg) && parseObject(msg) != null && "200".equals(parseObject(msg).getString("code"));
    }

    /**
     * Null and zero-length text count as empty; whitespace-only text does not.
     */
    public static boolean isEmpty(String msg) {
        return (msg == null || msg.length() == 0);
    }

    /**
     * Any Throwable from fastjson is printed and swallowed, so malformed text yields null instead
     * of an exception, and callers must expect null.
     */
    public static com.alibaba.fastjson.JSONObject parseObject(String msg) {
        com.alibaba.fastjson.JSONObject result = null;
        try {
            result = com.alibaba.fastjson.JSON.parseObject(msg);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return result;
    }

    /**
     * A null json yields null without calling fastjson; a bind failure is printed, logged with the
     * class name and the input, and also yields null.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        T t = null;
        if (json != null) {
            try {
                t = com.alibaba.fastjson.JSON.parseObject(json, clazz);
            } catch (Throwable e) {
                e.printStackTrace();
                Log.e("JsonUtil.Json2T", "clazz:" + clazz.getName() + "，e = " + e.getMessage() + "\nmsg:" + json);
            }
        }
        return t;
    }

    /**
     * Binds a JSON array to a list of clazz; null input or an Exception gives null, but unlike
     * fromJson, errors that are not Exceptions still propagate.
     */
    public static <T> List<T> fromJsonList(String json, Class<T> clazz) {
        List<T> t = null;
        if (json != null) {
            try {
                t = com.alibaba.fastjson.JSON.parseArray(json, clazz);
            } catch (Exception e) {
                Log.e("JsonUtil.Json2T", e + "\r\nclazz:" + clazz.getName());
            }
        }
        return t;
    }
}
