/*
 * Integer ids of bindable properties; InnerBrLookup in DataBinderMapperImpl maps each id back to
 * its name.
 */
package com.galderen.modiplay;

public class BR {
    public static final int _all = 0;
    public static final int view = 1;
    public static final int vm = 2;
    public static final int viewModel = 3;
}
