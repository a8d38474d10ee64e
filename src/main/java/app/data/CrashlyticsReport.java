/*
 * Immutable value for one crash report: SDK and build versions, app and installation identifiers,
 * a platform code, and optional session, native payload and exit information. toProto copies all
 * eleven fields into a ReportBuilder, and equals, hashCode and toString walk the same fields in
 * the constructor's parameter order, which differs from the declaration order below. equals and
 * hashCode call methods on sdkVersion, gmpAppId, installationUuid, buildVersion and displayVersion
 * without null checks, so those five must be non-null; the other reference fields may be null.
 */
package app.data;

import com.google.android.gms.internal.ads.ReportBuilder;

public final class CrashlyticsReport extends ReportBase {
   public final String appQualitySessionId;
   public final AppExitInfo appExitInfo;
   public final String buildVersion;
   public final String displayVersion;
   public final String firebaseInstallationId;
   public final String gmpAppId;
   public final String installationUuid;
   public final int platform;
   public final String sdkVersion;
   public final Session session;
   public final NdkPayload ndkPayload;

   /**
    * Stores the arguments as given, with no validation; the parameter order here is the order the
    * other methods follow.
    */
   public CrashlyticsReport(String sdkVersion, String gmpAppId, int platform, String installationUuid, String firebaseInstallationId, String appQualitySessionId, String buildVersion, String displayVersion, Session session, NdkPayload ndkPayload, AppExitInfo appExitInfo) {
      this.sdkVersion = sdkVersion;
      this.gmpAppId = gmpAppId;
      this.platform = platform;
      this.installationUuid = installationUuid;
      this.firebaseInstallationId = firebaseInstallationId;
      this.appQualitySessionId = appQualitySessionId;
      this.buildVersion = buildVersion;
      this.displayVersion = displayVersion;
      this.session = session;
      this.ndkPayload = ndkPayload;
      this.appExitInfo = appExitInfo;
   }

   @Override
   public final ReportBuilder toProto() {
      // Each field goes into the builder field of the same name.
      ReportBuilder builder = new ReportBuilder();
      builder.sdkVersion = this.sdkVersion;
      builder.gmpAppId = this.gmpAppId;
      builder.platform = this.platform;
      builder.installationUuid = this.installationUuid;
      builder.firebaseInstallationId = this.firebaseInstallationId;
      builder.appQualitySessionId = this.appQualitySessionId;
      builder.buildVersion = this.buildVersion;
      builder.displayVersion = this.displayVersion;
      builder.session = this.session;
      builder.ndkPayload = this.ndkPayload;
      builder.appExitInfo = this.appExitInfo;
      return builder;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (other instanceof CrashlyticsReport) {
         CrashlyticsReport report = (CrashlyticsReport)other;
         // Every field must match; nullable fields count as equal when both are null, and platform
         // is compared with ==. Since the class is final, instanceof is an exact type check here.
         return this.sdkVersion.equals(report.sdkVersion)
            && this.gmpAppId.equals(report.gmpAppId)
            && this.platform == report.platform
            && this.installationUuid.equals(report.installationUuid)
            && (this.firebaseInstallationId == null ? report.firebaseInstallationId == null : this.firebaseInstallationId.equals(report.firebaseInstallationId))
            && (this.appQualitySessionId == null ? report.appQualitySessionId == null : this.appQualitySessionId.equals(report.appQualitySessionId))
            && this.buildVersion.equals(report.buildVersion)
            && this.displayVersion.equals(report.displayVersion)
            && (this.session == null ? report.session == null : this.session.equals(report.session))
            && (this.ndkPayload == null ? report.ndkPayload == null : this.ndkPayload.equals(report.ndkPayload))
            && (this.appExitInfo == null ? report.appExitInfo == null : this.appExitInfo.equals(report.appExitInfo));
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Each step multiplies the running value by 1000003 and XORs in the next field's hash, in
      // the same order as equals, with int overflow wrapping; a null field contributes 0. For
      // example, fields hashing to 5 and 7 give (5 ^ 1000003) * 1000003 ^ 7.
      int hash = this.sdkVersion.hashCode();
      hash = (hash ^ 1000003) * 1000003 ^ this.gmpAppId.hashCode();
      // The platform int is XORed in directly, not through a hash call.
      hash = (hash * 1000003 ^ this.platform) * 1000003 ^ this.installationUuid.hashCode();
      int fieldHash;
      if (this.firebaseInstallationId == null) {
         fieldHash = 0;
      } else {
         fieldHash = this.firebaseInstallationId.hashCode();
      }

      // accumulated carries the running value while hash is reused for the appQualitySessionId
      // hash; further down, fieldHash takes session and hash takes ndkPayload in the same way.
      int accumulated = (hash * 1000003 ^ fieldHash) * 1000003;
      if (this.appQualitySessionId == null) {
         hash = 0;
      } else {
         hash = this.appQualitySessionId.hashCode();
      }

      hash = (((accumulated ^ hash) * 1000003 ^ this.buildVersion.hashCode()) * 1000003 ^ this.displayVersion.hashCode()) * 1000003;
      if (this.session == null) {
         fieldHash = 0;
      } else {
         fieldHash = this.session.hashCode();
      }

      accumulated = (hash ^ fieldHash) * 1000003;
      if (this.ndkPayload == null) {
         hash = 0;
      } else {
         hash = this.ndkPayload.hashCode();
      }

      int exitInfoHash = this.appExitInfo == null ? 0 : this.appExitInfo.hashCode();
      return (accumulated ^ hash) * 1000003 ^ exitInfoHash;
   }

   @Override
   public final String toString() {
      // String concatenation prints null fields as the text null, so this never throws on missing
      // values.
      return "CrashlyticsReport{sdkVersion="
         + this.sdkVersion
         + ", gmpAppId="
         + this.gmpAppId
         + ", platform="
         + this.platform
         + ", installationUuid="
         + this.installationUuid
         + ", firebaseInstallationId="
         + this.firebaseInstallationId
         + ", appQualitySessionId="
         + this.appQualitySessionId
         + ", buildVersion="
         + this.buildVersion
         + ", displayVersion="
         + this.displayVersion
         + ", session="
         + this.session
         + ", ndkPayload="
         + this.ndkPayload
         + ", appExitInfo="
         + this.appExitInfo
         + "}";
   }
}
