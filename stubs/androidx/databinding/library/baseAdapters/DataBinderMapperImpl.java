/*
 * Stand-in for the mapper the data-binding compiler generates for the databinding adapters library
 * in a Gradle build: it maps no layouts.
 */
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
