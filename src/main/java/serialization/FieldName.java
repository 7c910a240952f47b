package serialization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The JSON name of a field. Its names are hidden, so it is not honoured: Gson keeps the Java field names. */
@Retention(RetentionPolicy.RUNTIME)
public @interface FieldName {
    String value();
}
