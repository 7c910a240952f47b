/*
 * Annotation carrying one string value, retained at runtime so reflection can read it.
 */
package json;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface JsonKey {
    String value();
}
