/*
 * Declares an empty public class with no fields or methods.
 */
package com.melnelix.zhuoyuenovel;

public class DataBindingTriggerClass {
}
