/*
 * Groups four UploadLogEntity results, for the error, login failure, network and zip logs, filled
 * through one of two constructors.
 */
package com.pelmevex.app247567.entity;

public class UploadLogGroup {
    /**
     * These fields are package-private, so classes in this package can read them directly as well
     * as through the getters.
     */
    UploadLogEntity erorLog;//错误日志
    UploadLogEntity loginLog;//登录失败
    UploadLogEntity httpLog;//无法联网
    /**
     * zipLog has no getter or setter; only the four-argument constructor fills it, and the
     * three-argument one leaves it null.
     */
    UploadLogEntity zipLog;//内部zip

    public UploadLogEntity getErorLog() {
        return erorLog;
    }

    public UploadLogEntity getHttpLog() {
        return httpLog;
    }

    public UploadLogEntity getLoginLog() {
        return loginLog;
    }

    public void setErorLog(UploadLogEntity erorLog) {
        this.erorLog = erorLog;
    }

    public void setHttpLog(UploadLogEntity httpLog) {
        this.httpLog = httpLog;
    }

    public void setLoginLog(UploadLogEntity loginLog) {
        this.loginLog = loginLog;
    }

    public UploadLogGroup(UploadLogEntity erorLog, UploadLogEntity loginLog, UploadLogEntity httpLog) {
        this.erorLog = erorLog;
        this.loginLog = loginLog;
        this.httpLog = httpLog;

    }

    public UploadLogGroup(UploadLogEntity erorLog, UploadLogEntity loginLog, UploadLogEntity httpLog, UploadLogEntity zipLog) {
        this.erorLog = erorLog;
        this.loginLog = loginLog;
        this.httpLog = httpLog;
        this.zipLog = zipLog;
    }
}
