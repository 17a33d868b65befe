/*
 * JsonParser whose parse returns the response text unchanged, with no JSON handling.
 */
package unnamed;

public class PlainTextParser extends JsonParser {

    @Override
    public Object parse(String jsonText) throws Exception {
        return parseText(jsonText);
    }

    public String parseText(String text) throws Exception {
        return text;
    }
}
