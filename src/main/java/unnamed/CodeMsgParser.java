/*
 * Copies a response's code, msg and data into a CodeMsgModel; getString makes code mandatory and
 * throws if it is missing, while optString turns a missing msg or data into an empty string.
 */
package unnamed;

import com.torvara.android.model.more.CodeMsgModel;

import org.json.JSONObject;

public class CodeMsgParser extends ResponseParser<CodeMsgModel> {

    @Override
    public CodeMsgModel parse(String json) throws Exception {
        CodeMsgModel codeModel = new CodeMsgModel();
        JSONObject jsonObject = new JSONObject(json);
        String code = jsonObject.getString("code");
        String msg = jsonObject.optString("msg");
        String data = jsonObject.optString("data");
        codeModel.setCode(code);
        codeModel.setMsg(msg);
        codeModel.setData(data);
        return codeModel;
    }
}
