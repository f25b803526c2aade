/*
 * Declares an empty public class with no fields or methods.
 */
package com.melnovik;

public class DataBindingInfo {
}
