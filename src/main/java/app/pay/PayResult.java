/*
 * Splits a payment result string on semicolons and keeps the text inside resultStatus={...}.
 */
package app.pay;

/** Alipay's answer "resultStatus={..};result={..};memo={..}"; its status is what the app reads. */
public class PayResult {
    private String resultStatus = "";

    public PayResult(String rawResult) {
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus={") && part.endsWith("}")) {
                // resultStatus={42} gives "42"; a later matching part overwrites it, and no match
                // leaves "".
                resultStatus = part.substring("resultStatus={".length(), part.length() - 1);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
