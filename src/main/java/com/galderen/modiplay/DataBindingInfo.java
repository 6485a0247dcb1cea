/*
 * Declares an empty public class with no fields or methods.
 */
package com.galderen.modiplay;

public class DataBindingInfo {
}
