package app.data;

import com.google.android.gms.internal.ads.ReportBuilder;

import java.nio.charset.Charset;

/**
 * Base for report values that turn themselves into a ReportBuilder.
 */
public abstract class ReportBase {
   public static final Charset UTF_8 = Charset.forName("UTF-8");

   public abstract ReportBuilder toProto();
}
