package app.data;

import com.google.android.gms.internal.ads.q6_2;

import java.nio.charset.Charset;

/**
 * Base for report values that turn themselves into a q6_2 builder.
 */
public abstract class ReportBase {
   public static final Charset UTF_8 = Charset.forName("UTF-8");

   public abstract q6_2 toProto();
}
