/*
 * Groups named integer codes used when talking to the server. In the shown code, codeHeartbeat and
 * codeUpdateCheck are passed as the request type to ParamMap.send, so the class holds outgoing
 * type numbers as well as result values.
 */
package com.syrovio.app.student.config;

public class ResultCode {

    public static final int codeAuthFailed = 10001;
    public static final int codeServerError = 500;
    public static final int codeSuccess = 10000;
    public static final int codeNetworkOk = 1000;
    public static final int codeMessageOk = 2006;
    public static final int codeNoticeOk = 2008;
    public static final int codeVersionOne = 1001;

    public static final int codeCourseOk = 2010;
    public static final int codeTokenInvalid = 80002;

    /**
     * Six consecutive values, 5005 through 5010.
     */
    public static final int codePushOne = 5005;
    public static final int codePushTwo = 5006;
    public static final int codePushThree = 5007;
    public static final int codePushFour = 5008;
    public static final int codePushFive = 5009;
    public static final int codePushSix = 5010;

    public static final int codeVersionTooOld = 30005;
    public static final int codeClassFull = 30010;
    public static final int codeOrderInvalid = 30003;

    public static final int codeReserved1100 = 1100;
    public static final int codeReserved1200 = 1200;
    public static final int codeReserved1201 = 1201;
    public static final int codeReserved1500 = 1500;

    public static final int codeMsgAlpha = 20001;
    public static final int codeMsgBeta = 20002;
    public static final int codeMsgGamma = 20010;

    public static final int codeFileTooLarge = 60001;
    public static final int codeUploadFailed = 50001;

    /**
     * These small state values sit in the same numeric run as codeStateFive, codeHeartbeat and
     * codeUpdateCheck below, so a bare value does not show which named constant was meant.
     */
    public static final int codeStateZero = 0;
    public static final int codeStateOne = 1;
    public static final int codeStateTwo = 2;
    public static final int codeSessionNone = 10002;

    public static final int codeSessionExpired = 80001;
    public static final int codeAccountLocked = 80020;

    public static final int codeUserMissing = 10017;
    public static final int codeNotFound = 10003;
    public static final int codeDuplicate = 10010;
    public static final int codeNotBound = 10018;
    public static final int codeSyncFail = 10011;

    public static final int codeNoPermission = 10005;
    public static final int codeAuthRetry = 30002;

    public static final int codeSyncOk = 2001;
    public static final int codeBindOk = 2011;
    public static final int codeUnbindOk = 2012;
    public static final int codeAckOk = 2002;
    public static final int codeResourceBusy = 1600;
    public static final int codeLimitExceeded = 1700;
    public static final int codeLimitExceededAlt = 1701;
    public static final int codeLoginOk = 2000;
    public static final int codeRequestLimit = 10006;
    public static final int codeParamMissing = 10007;
    public static final int codeUploadOk = 2005;
    public static final int codeAuthOk = 30000;
    public static final int codeTimeout = 10008;
    public static final int codeServerBusy = 10009;
    /**
     * Same value as codeStateOne, so the two cannot both be case labels in one switch, and a
     * comparison against either matches the same code.
     */
    public static final int codeStateOneAlt = 1;
    public static final int codeStateFive = 5;
    public static final int codeSignOk = 2015;
    /**
     * SyncScheduler sends this as the request type with an empty body for each periodic heartbeat.
     */
    public static final int codeHeartbeat = 6;
    public static final int codeStateSeven = 7;
    public static final int codeStateEight = 8;
    /**
     * ServiceManager sends this with a new Json9Bean when it first initialises, and again when the
     * app returns to the foreground at least five minutes after the last such send.
     */
    public static final int codeUpdateCheck = 9;

}
