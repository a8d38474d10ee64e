/*
 * Unit tests of CrashlyticsReport's value behaviour. They check that toProto copies each
 * constructor argument into the ReportBuilder slot of the same name, that equals and hashCode take
 * every field into account, nulls included, and that toString lists all eleven fields in
 * constructor order. The report factory varies only the display version, while bare leaves the
 * firebase id, the session id and the three objects null.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import com.google.android.gms.internal.ads.ReportBuilder;

import org.junit.Test;

public class CrashlyticsReportTest {
    /**
     * Shared instances, so that assertSame can prove toProto hands on these very objects.
     */
    private final Session session = new Session();
    private final NdkPayload ndkPayload = new NdkPayload();
    private final AppExitInfo appExitInfo = new AppExitInfo();

    private CrashlyticsReport report(String displayVersion) {
        return new CrashlyticsReport("sdk", "gmp", 4, "uuid", "fid", "aqs", "build", displayVersion, session, ndkPayload, appExitInfo);
    }

    private static CrashlyticsReport bare() {
        return new CrashlyticsReport("sdk", "gmp", 4, "uuid", null, null, "build", "display", null, null, null);
    }

    @Test
    public void toProtoFillsSlotsInConstructorOrder() {
        ReportBuilder proto = report("display").toProto();
        assertEquals("sdk", proto.sdkVersion);
        assertEquals("gmp", proto.gmpAppId);
        assertEquals(4, proto.platform);
        assertEquals("uuid", proto.installationUuid);
        assertEquals("fid", proto.firebaseInstallationId);
        assertEquals("aqs", proto.appQualitySessionId);
        assertEquals("build", proto.buildVersion);
        assertEquals("display", proto.displayVersion);
        assertSame(session, proto.session);
        assertSame(ndkPayload, proto.ndkPayload);
        assertSame(appExitInfo, proto.appExitInfo);
    }

    @Test
    public void equalityAndHashCoverEveryField() {
        assertEquals(report("display"), report("display"));
        assertEquals(report("display").hashCode(), report("display").hashCode());
        assertEquals(bare(), bare());
        assertEquals(bare().hashCode(), bare().hashCode());
        // Differing in displayVersion alone must be enough to break equality.
        assertNotEquals(report("display"), report("other"));
        // A null field compared with a non-null one must give unequal, not an exception.
        assertNotEquals(bare(), report("display"));
        // An anonymous ReportBase subclass checks that equals also rejects other types that share
        // the ReportBase parent.
        assertNotEquals(bare(), new ReportBase() {
            @Override
            public ReportBuilder toProto() {
                return null;
            }
        });
    }

    @Test
    public void toStringNamesEveryField() {
        assertEquals("CrashlyticsReport{sdkVersion=sdk, gmpAppId=gmp, platform=4, installationUuid=uuid, "
                + "firebaseInstallationId=null, appQualitySessionId=null, buildVersion=build, displayVersion=display, "
                + "session=null, ndkPayload=null, appExitInfo=null}", bare().toString());
    }
}
