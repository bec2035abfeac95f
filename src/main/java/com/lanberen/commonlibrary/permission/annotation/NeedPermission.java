package com.lanberen.commonlibrary.permission.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The method (of an Activity or an androidx Fragment) runs only once all {@link #permissions()}
 * are granted; they are requested when missing. If any is refused, the method of the same class
 * annotated {@link PermissionDenied} with the same permissions runs instead and
 * {@link #deniedDesp()} is shown.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface NeedPermission {
    String[] permissions();

    String deniedDesp() default "";
}
