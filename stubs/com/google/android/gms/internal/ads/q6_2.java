package com.google.android.gms.internal.ads;

import app.data.AppExitInfo;
import app.data.NdkPayload;
import app.data.Session;

/** Replacement for the crash report's proto builder: one slot per report field. */
public final class q6_2 {
    public String a;
    public String b;
    public int c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;
    public Session i;
    public NdkPayload j;
    public AppExitInfo k;
}
