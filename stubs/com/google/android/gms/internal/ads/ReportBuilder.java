package com.google.android.gms.internal.ads;

import app.data.AppExitInfo;
import app.data.NdkPayload;
import app.data.Session;

/** Replacement for the crash report's proto builder: one slot per report field. */
public final class ReportBuilder {
    public String sdkVersion;
    public String gmpAppId;
    public int platform;
    public String installationUuid;
    public String firebaseInstallationId;
    public String appQualitySessionId;
    public String buildVersion;
    public String displayVersion;
    public Session session;
    public NdkPayload ndkPayload;
    public AppExitInfo appExitInfo;
}
