/*
 * Annotation kept at run time that carries one required string value.
 */
package vyPo0XI_cakemerge;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface FieldName {
    String value();
}
