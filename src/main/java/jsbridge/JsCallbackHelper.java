package jsbridge;

import com.alibaba.fastjson.JSON;

import webview.IWebview;
import webview.JsInjector;

/**
 * Answers a page's JS callbacks. A callback gets a status (0 failed, 1 success, 2 cancelled)
 * and a JSON text: functionName(status, json).
 */
public class JsCallbackHelper {

    public static void callback(IWebview webview, int status, String json, String functionName) {
        invoke(webview, status, json, functionName);
    }

    /**
     * Calls functionName(status, json) when the page has a function of that name; an empty json is
     * sent as "".
     */
    public static void invoke(IWebview webview, int status, String json, String functionName) {
        if (functionName == null || functionName.isEmpty()) {
            return;
        }
        String data = (json == null || json.isEmpty()) ? "\"\"" : json;
        JsInjector.evaluate(webview, "if(typeof(" + functionName + ") != \"undefined\"){" + functionName + "(" + status + "," + data + ");}");
    }

    /**
     * Calls functionName(json) with the JSON alone.
     */
    public static void invokeWithParams(IWebview webview, String json, String functionName) {
        if (functionName == null || functionName.isEmpty()) {
            return;
        }
        JsInjector.evaluate(webview, functionName + "(" + (json == null ? JSON.toJSONString("") : json) + ");");
    }

    /**
     * Runs a ready JS statement.
     */
    public static void evaluate(IWebview webview, String js) {
        JsInjector.evaluate(webview, js);
    }
}
