// Stand-in for Architectury's @ExpectPlatform: the platform's Impl class supplies the method's body.
package dev.architectury.injectables.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface ExpectPlatform {
    @Retention(RetentionPolicy.CLASS)
    @interface Transformed {
    }
}
