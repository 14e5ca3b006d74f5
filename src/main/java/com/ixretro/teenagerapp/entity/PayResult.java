/*
 * Copies the three known keys out of a result map into Strings that are never null;
 * getResultStatus and toString read them back.
 */
package com.ixretro.teenagerapp.entity;

import java.util.Map;

/**
 * Alipay PayTask.payV2 result map: resultStatus ("9000" paid, "6001" cancelled), result, memo.
 */
public class PayResult {
    private String resultStatus = "";
    private String result = "";
    private String memo = "";

    public PayResult(Map<String, String> rawResult) {
        // A null map or a missing key leaves the field at "", so getResultStatus never returns
        // null.
        if (rawResult == null) return;
        if (rawResult.get("resultStatus") != null) resultStatus = rawResult.get("resultStatus");
        if (rawResult.get("result") != null) result = rawResult.get("result");
        if (rawResult.get("memo") != null) memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    @Override
    public String toString() {
        // For example, status 9000 with an empty memo and result gives
        // resultStatus={9000};memo={};result={}.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
