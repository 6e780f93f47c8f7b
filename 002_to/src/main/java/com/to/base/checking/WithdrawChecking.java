/*
 * A checking report of type "WITHDRAW". Its text is the bracketed type, then a SUCCESS or FAIL
 * line taken from configOk, then the free-form details, each on its own line.
 */
package com.to.base.checking;

public class WithdrawChecking extends CheckingInfo {

    public boolean configOk;
    public String details;

    public WithdrawChecking() {
        type = "WITHDRAW";
    }

    @Override
    public String getCheckingInfo() {
        StringBuilder sb = new StringBuilder();
        sb.append("【").append(type).append("】")
                .append("\n")
                .append("config status：").append(configOk ? "SUCCESS" : "FAIL")
                .append("\n")
                .append(details);
        return sb.toString();
    }
}
