// Stand-in for the annotation of a Gson extension (not Gson's own; no registry serves it): marks a
// field of a server model that the server may leave out or send as null.
package com.google.gson.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface GsonNullable {
}
