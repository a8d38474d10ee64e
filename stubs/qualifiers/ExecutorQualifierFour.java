package qualifiers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Replacement for a component framework's executor qualifier annotation. */
@Retention(RetentionPolicy.RUNTIME)
public @interface ExecutorQualifierFour {
}
