/*
 * Stand-in for androidx.databinding.DataBinderMapper (databinding-runtime, not served): the base of
 * the generated layout mappers, with the one member the app's mapper overrides.
 */
package androidx.databinding;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
