/*
 * Stand-in for the mapper the data-binding compiler generates for BaseRecyclerViewAdapterHelper in a
 * Gradle build: it maps no layouts.
 */
package com.chad.library;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
